/* Stand-in for the unnamed phone UI toolkit (not the real one): a component. Drawn through MIDP's lcdui. */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;

public class z {
    bc style = new bc();
    boolean focused;
    String styleName;
    i parent;
    Item item;
    // Where the component was last drawn on a canvas screen.
    int left, top, width, height;

    public bc ah() {
        return style;
    }

    public void l(boolean focus) {
        focused = focus;
    }

    public int F() {
        return font().stringWidth(text()) + 4;
    }

    public void a(String name) {
        styleName = name;
    }

    public void ac() {
        av screen = screen();
        if (screen != null) {
            screen.d(this);
        }
    }

    String text() {
        return "";
    }

    Font font() {
        return style.font != null ? style.font.font : Font.getDefaultFont();
    }

    /** The lcdui item that shows this component on a form, made once. */
    Item item() {
        return null;
    }

    /** Adds the lcdui items of this component to a form's list. */
    void items(Vector out) {
        Item it = item();
        if (it != null) {
            out.addElement(it);
        }
    }

    /** Draws the component on a canvas screen (or only measures it when g is null); gives its height. */
    int draw(Graphics g, int x, int y, int w) {
        return 0;
    }

    av screen() {
        z c = this;
        while (c.parent != null) {
            c = c.parent;
        }
        return c instanceof av ? (av) c : null;
    }

    /** Shows a change of this component on its screen. */
    void changed() {
        av screen = screen();
        if (screen != null) {
            screen.refresh();
        }
    }
}
