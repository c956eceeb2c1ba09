/* Stand-in for the unnamed phone UI toolkit (not the real one): a check box. */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;

public class co extends ar {
    private static final int BOX = 10;
    private boolean checked;

    public co(String text) {
        super(text);
    }

    public void a(boolean checked) {
        this.checked = checked;
        if (item != null) {
            ((ChoiceGroup) item).setSelectedIndex(0, checked);
        }
        changed();
    }

    public boolean aJ() {
        return item != null ? ((ChoiceGroup) item).isSelected(0) : checked;
    }

    public int F() {
        return BOX + super.F() + 4;
    }

    Item item() {
        if (item == null) {
            ChoiceGroup box = new ChoiceGroup(null, Choice.MULTIPLE, new String[] { text }, null);
            box.setSelectedIndex(0, checked);
            item = box;
        }
        return item;
    }

    int draw(Graphics g, int x, int y, int w) {
        Font f = font();
        int h = Math.max(BOX, f.getHeight()) + 4;
        if (g != null) {
            int by = y + (h - BOX) / 2;
            g.setColor(style.color);
            g.drawRect(x + 2, by, BOX, BOX);
            if (checked) {
                g.fillRect(x + 4, by + 2, BOX - 3, BOX - 3);
            }
            g.setFont(f);
            g.drawString(text, x + BOX + 6, y + 2, Graphics.TOP | Graphics.LEFT);
            if (screen() != null && screen().focus == this) {
                g.setColor(0x0000FF);
                g.drawRect(x, y, w - 2, h - 1);
            }
        }
        left = x;
        top = y;
        width = w;
        height = h;
        return h;
    }
}
