/* Stand-in for the unnamed phone UI toolkit (not the real one): the canvas that draws a screen laid out as a
 * table or grid, and hands its key and pointer presses to that screen. */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class ScreenCanvas extends Canvas {
    private final av screen;

    ScreenCanvas(av screen) {
        this.screen = screen;
    }

    protected void paint(Graphics g) {
        int w = getWidth(), h = getHeight();
        // Measure first, so that the focused component can be scrolled into view.
        screen.boxes();
        screen.draw(null, 0, 0, w);
        z focus = screen.focus;
        if (focus != null) {
            if (focus.top + focus.height > screen.scroll + h) {
                screen.scroll = focus.top + focus.height - h;
            } else if (focus.top < screen.scroll) {
                screen.scroll = focus.top;
            }
        }
        g.setColor(x.a().color("bgColor", 0xFFFFFF));
        g.fillRect(0, 0, w, h);
        screen.draw(g, 0, -screen.scroll, w);
    }

    protected void keyPressed(int keyCode) {
        screen.d(keyCode);
    }

    protected void pointerPressed(int px, int py) {
        screen.b(px, py);
        repaint();
    }
}
