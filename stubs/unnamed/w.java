/* Stand-in for the unnamed phone UI toolkit (not the real one): the display of the MIDlet. */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class w {
    private static w instance;
    Display display;
    private av current;

    public static void a(MIDlet midlet) {
        if (instance == null) {
            instance = new w();
        }
        instance.display = Display.getDisplay(midlet);
    }

    public static w a() {
        return instance;
    }

    public av j() {
        return current;
    }

    public void a(Runnable task) {
        display.callSerially(task);
    }

    void show(av screen) {
        current = screen;
        display.setCurrent(screen.view());
    }
}
