/* Stand-in for the unnamed phone UI toolkit (not the real one): text shown on a screen. */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class ag extends z {
    String text = "";
    boolean editable, wrapped, scrolls;
    bc focusedStyle = new bc(), selectedStyle = new bc();

    public ag() {
    }

    public void b(String text) {
        this.text = text == null ? "" : text;
        if (item instanceof StringItem) {
            ((StringItem) item).setText(this.text);
        }
        changed();
    }

    public void a(boolean flag) {
        editable = flag;
    }

    public void c(boolean flag) {
        wrapped = flag;
    }

    public void i(boolean flag) {
        scrolls = flag;
    }

    public bc ai() {
        return focusedStyle;
    }

    public bc aj() {
        return selectedStyle;
    }

    String text() {
        return text;
    }

    Item item() {
        if (item == null) {
            StringItem shown = new StringItem(null, text);
            shown.setFont(font());
            item = shown;
        }
        return item;
    }

    int draw(Graphics g, int x, int y, int w) {
        Font f = font();
        Vector lines = wrap(text, f, w);
        if (g != null) {
            g.setFont(f);
            g.setColor(style.color);
            for (int n = 0; n < lines.size(); n++) {
                g.drawString((String) lines.elementAt(n), x + 2, y + n * f.getHeight(), Graphics.TOP | Graphics.LEFT);
            }
            if (style.border != null) {
                g.setColor(style.border.color);
                g.drawRect(x, y, w - 1, lines.size() * f.getHeight());
            }
        }
        left = x;
        top = y;
        width = w;
        height = lines.size() * f.getHeight() + 2;
        return height;
    }

    /** Breaks text into lines no wider than w, at line breaks and spaces. */
    static Vector wrap(String text, Font f, int w) {
        Vector lines = new Vector();
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            String para = text.substring(start, end < 0 ? text.length() : end);
            while (f.stringWidth(para) > w - 4 && para.indexOf(' ') > 0) {
                int cut = para.lastIndexOf(' ');
                while (cut > 0 && f.stringWidth(para.substring(0, cut)) > w - 4) {
                    cut = para.lastIndexOf(' ', cut - 1);
                }
                if (cut <= 0) {
                    break;
                }
                lines.addElement(para.substring(0, cut));
                para = para.substring(cut + 1);
            }
            lines.addElement(para);
            if (end < 0) {
                break;
            }
            start = end + 1;
        }
        return lines;
    }
}
