/* Stand-in for the unnamed phone UI toolkit (not the real one): a container of components. */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class i extends z {
    Vector children = new Vector();
    Vector constraints = new Vector();
    Object layout;

    public void a(z child) {
        add(null, child);
    }

    void add(Object constraint, z child) {
        child.parent = this;
        children.addElement(child);
        constraints.addElement(constraint == null ? "" : constraint);
        changed();
    }

    public void i() {
        for (int n = 0; n < children.size(); n++) {
            ((z) children.elementAt(n)).parent = null;
        }
        children.removeAllElements();
        constraints.removeAllElements();
        changed();
    }

    public void a(bd layout) {
        this.layout = layout;
    }

    public void a(ax layout) {
        this.layout = layout;
    }

    public void a(bk layout) {
        this.layout = layout;
    }

    public void j() {
        changed();
    }

    void items(Vector out) {
        for (int n = 0; n < children.size(); n++) {
            ((z) children.elementAt(n)).items(out);
        }
    }

    /** Whether this container or one inside it is laid out as a table or grid. */
    boolean needsCanvas() {
        if (layout instanceof bk) {
            return true;
        }
        for (int n = 0; n < children.size(); n++) {
            Object child = children.elementAt(n);
            if (child instanceof i && ((i) child).needsCanvas()) {
                return true;
            }
        }
        return false;
    }

    int draw(Graphics g, int x, int y, int w) {
        int total = 0;
        if (layout instanceof bk && !(layout instanceof ct)) {
            // A grid: children fill the rows from left to right.
            int cols = Math.max(1, ((bk) layout).cols);
            int cell = w / cols;
            int rowHeight = 0;
            for (int n = 0; n < children.size(); n++) {
                int col = n % cols;
                if (col == 0 && n > 0) {
                    total += rowHeight;
                    rowHeight = 0;
                }
                z child = (z) children.elementAt(n);
                rowHeight = Math.max(rowHeight, child.draw(g, x + col * cell, y + total, cell));
            }
            return total + rowHeight;
        }
        for (int n = 0; n < children.size(); n++) {
            total += ((z) children.elementAt(n)).draw(g, x, y + total, w);
        }
        return total;
    }
}
