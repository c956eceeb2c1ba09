/* Stand-in for the unnamed phone UI toolkit (not the real one): a screen. Shown as an lcdui Form, as an
 * implicit List when it holds one list alone, and as a Canvas when it holds a table or a grid. */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.List;

public class av extends i {
    String title;
    Vector commands = new Vector();
    aj listener;
    Displayable view;
    bc screenStyle = new bc(), menuStyle = new bc();
    boolean scrollable, fullScreen, menuShown, titleShown;
    z focus;
    int scroll;

    public av() {
        this(null);
    }

    public av(String title) {
        this.title = title;
    }

    public void aN() {
        w.a().show(this);
    }

    public void i(String title) {
        this.title = title;
        if (view != null) {
            view.setTitle(title);
        }
    }

    public void e(cx command) {
        if (!commands.contains(command)) {
            commands.addElement(command);
            if (view != null) {
                view.addCommand(command.command);
            }
        }
    }

    public void f(cx command) {
        if (commands.removeElement(command) && view != null) {
            view.removeCommand(command.command);
        }
    }

    public void aX() {
        while (!commands.isEmpty()) {
            f((cx) commands.lastElement());
        }
    }

    public void a(aj listener) {
        this.listener = listener;
    }

    public void a(Object constraint, z child) {
        add(constraint, child);
    }

    public void a(bs constraint, z child) {
        add(constraint, child);
    }

    public int z() {
        return (view != null ? view : new Form(null)).getWidth();
    }

    public void e(boolean flag) {
        scrollable = flag;
    }

    public void f(boolean flag) {
        fullScreen = flag;
    }

    public void d(boolean flag) {
        menuShown = flag;
    }

    public void t(boolean flag) {
        titleShown = flag;
    }

    public bc ax() {
        return screenStyle;
    }

    public bc aA() {
        return menuStyle;
    }

    public void d(bc style) {
        this.style = style;
    }

    public void d(z component) {
        focus = component;
        j(component);
    }

    public void j(z component) {
        if (view instanceof Form && component.item != null) {
            w.a().display.setCurrentItem(component.item);
        } else {
            refresh();
        }
    }

    /** A key press on the screen: on a canvas the arrows move among the check boxes and fire toggles one. */
    public void d(int keyCode) {
        Vector boxes = boxes();
        if (boxes.isEmpty() || !(view instanceof Canvas)) {
            return;
        }
        int index = Math.max(0, boxes.indexOf(focus));
        int cols = focus != null && focus.parent.layout instanceof bk ? ((bk) focus.parent.layout).cols : 1;
        switch (((Canvas) view).getGameAction(keyCode)) {
        case Canvas.LEFT:
            index--;
            break;
        case Canvas.RIGHT:
            index++;
            break;
        case Canvas.UP:
            index -= cols;
            break;
        case Canvas.DOWN:
            index += cols;
            break;
        case Canvas.FIRE:
            co box = (co) boxes.elementAt(index);
            box.a(!box.aJ());
            break;
        }
        focus = (z) boxes.elementAt(Math.max(0, Math.min(boxes.size() - 1, index)));
        refresh();
    }

    /** A pointer press on the screen: on a canvas it toggles the check box under it. */
    public void b(int x, int y) {
        Vector boxes = boxes();
        for (int n = 0; n < boxes.size(); n++) {
            co box = (co) boxes.elementAt(n);
            if (x >= box.left && x < box.left + box.width && y >= box.top && y < box.top + box.height) {
                focus = box;
                box.a(!box.aJ());
            }
        }
    }

    /** The check boxes of the screen, in order; the first takes the focus when none has it. */
    Vector boxes() {
        Vector boxes = new Vector();
        collect(this, boxes);
        if (focus == null && !boxes.isEmpty()) {
            focus = (z) boxes.elementAt(0);
        }
        return boxes;
    }

    private static void collect(i container, Vector boxes) {
        for (int n = 0; n < container.children.size(); n++) {
            Object child = container.children.elementAt(n);
            if (child instanceof co) {
                boxes.addElement(child);
            } else if (child instanceof i) {
                collect((i) child, boxes);
            }
        }
    }

    /** The lcdui screen that shows this one, made when it is first shown. */
    Displayable view() {
        if (view == null) {
            Handler handler = new Handler();
            if (needsCanvas()) {
                view = new ScreenCanvas(this);
            } else if (children.size() == 1 && children.elementAt(0) instanceof an && !(children.elementAt(0) instanceof q)) {
                an menu = (an) children.elementAt(0);
                menu.choice = new List(title, Choice.IMPLICIT, menu.entries(), null);
                menu.o(menu.index);
                view = (List) menu.choice;
            } else {
                Form form = new Form(title);
                form.setItemStateListener(handler);
                view = form;
            }
            view.setTitle(title);
            for (int n = 0; n < commands.size(); n++) {
                view.addCommand(((cx) commands.elementAt(n)).command);
            }
            view.setCommandListener(handler);
            refresh();
        }
        return view;
    }

    /** Brings the shown screen up to date with the components. */
    void refresh() {
        if (view instanceof Form) {
            Form form = (Form) view;
            Vector items = new Vector();
            items(items);
            boolean same = items.size() == form.size();
            for (int n = 0; same && n < items.size(); n++) {
                same = form.get(n) == items.elementAt(n);
            }
            if (!same) {
                form.deleteAll();
                for (int n = 0; n < items.size(); n++) {
                    form.append((Item) items.elementAt(n));
                }
            }
        } else if (view instanceof Canvas) {
            ((Canvas) view).repaint();
        }
    }

    int draw(Graphics g, int x, int y, int w) {
        int total = 0;
        int screenHeight = view != null ? view.getHeight() : 0;
        for (int n = 0; n < children.size(); n++) {
            z child = (z) children.elementAt(n);
            Object constraint = constraints.elementAt(n);
            if (constraint instanceof bs) {
                bs cell = (bs) constraint;
                if (child instanceof ar && ((ar) child).alignment == 0) {
                    ((ar) child).alignment = cell.horizontal;
                }
                int cellWidth = cell.width > 0 ? w * cell.width / 100 : w;
                int natural = child.draw(null, x, y + total, cellWidth);
                int rowHeight = cell.height > 0 ? Math.max(natural, screenHeight * cell.height / 100) : natural;
                int top = y + total + offset(cell.vertical, rowHeight - natural);
                child.draw(g, x + offset(cell.horizontal, w - cellWidth), top, cellWidth);
                total += rowHeight;
            } else {
                total += child.draw(g, x, y + total, w);
            }
        }
        return total;
    }

    static int offset(int alignment, int room) {
        return alignment == 4 ? room / 2 : alignment == 2 ? room : 0;
    }

    /** Passes the lcdui events of the shown screen to this screen's listeners, one at a time with w's tasks. */
    private class Handler implements CommandListener, ItemStateListener {
        public void commandAction(Command command, Displayable d) {
            synchronized (w.lock) {
                if (command == List.SELECT_COMMAND) {
                    an menu = (an) children.elementAt(0);
                    if (menu.listener != null) {
                        menu.listener.a(new aa(null));
                    }
                    return;
                }
                for (int n = 0; n < commands.size(); n++) {
                    cx c = (cx) commands.elementAt(n);
                    if (c.command == command && listener != null) {
                        listener.a(new aa(c));
                        return;
                    }
                }
            }
        }

        public void itemStateChanged(Item item) {
            synchronized (w.lock) {
                chosen(av.this, item);
            }
        }

        private void chosen(i container, Item item) {
            for (int n = 0; n < container.children.size(); n++) {
                Object child = container.children.elementAt(n);
                if (child instanceof an && ((an) child).choice == item && ((an) child).listener != null) {
                    ((an) child).listener.a(new aa(null));
                } else if (child instanceof i) {
                    chosen((i) child, item);
                }
            }
        }
    }
}
