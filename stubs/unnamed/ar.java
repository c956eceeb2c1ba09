/* Stand-in for the unnamed phone UI toolkit (not the real one): a label with an optional icon. */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class ar extends z {
    String text = "";
    az icon;
    int alignment, gap, preferredWidth;
    int scrollOffset;

    public ar() {
    }

    public ar(String text) {
        b(text);
    }

    public void b(String text) {
        this.text = text == null ? "" : text;
        if (item instanceof StringItem) {
            ((StringItem) item).setText(this.text);
        } else if (item instanceof ImageItem) {
            ((ImageItem) item).setAltText(this.text);
        }
        changed();
    }

    public void a(az icon) {
        this.icon = icon;
    }

    public void a(int alignment) {
        this.alignment = alignment;
    }

    public void p(int gap) {
        this.gap = gap;
    }

    public void g(int width) {
        preferredWidth = width;
    }

    /** Makes the text run across the label, one pixel each delay, while its screen is shown. */
    public void a(long delay, boolean on) {
        if (!on) {
            return;
        }
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            private boolean seen;

            public void run() {
                av screen = screen();
                boolean shown = screen != null && screen.view != null && screen.view.isShown();
                if (seen && !shown) {
                    timer.cancel();
                }
                seen |= shown;
                scrollOffset++;
                if (shown) {
                    screen.refresh();
                }
            }
        }, delay, delay);
    }

    String text() {
        return text;
    }

    Item item() {
        if (item == null) {
            item = icon != null ? (Item) new ImageItem(text, icon.image, ImageItem.LAYOUT_CENTER, text) : new StringItem(null, text);
        }
        return item;
    }

    int draw(Graphics g, int x, int y, int w) {
        Font f = font();
        int h = 0;
        if (preferredWidth > 0 && preferredWidth < w) {
            w = preferredWidth;
        }
        if (icon != null) {
            if (g != null) {
                g.drawImage(icon.image, x + av.offset(alignment, w - icon.image.getWidth()), y, Graphics.TOP | Graphics.LEFT);
            }
            h = icon.b() + gap;
        }
        if (g != null) {
            int textWidth = f.stringWidth(text);
            int tx = x + av.offset(alignment, w - textWidth);
            if (scrollOffset > 0) {
                tx = x + w - scrollOffset % (w + textWidth);
            }
            g.setFont(f);
            g.setColor(style.color);
            g.setClip(x, y + h, w, f.getHeight());
            g.drawString(text, tx, y + h, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, 10000, 10000);
        }
        left = x;
        top = y;
        width = w;
        height = h + f.getHeight() + 2;
        return height;
    }
}
