/* Stand-in for the unnamed phone UI toolkit (not the real one): the display of the MIDlet. */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class w {
    /** Held by each handler the stand-in calls from lcdui and each task handed to a(Runnable): they run one at a time. */
    static final Object lock = new Object();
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

    /** Runs the task later on the phone's event thread, once no handler holds the lock. */
    public void a(final Runnable task) {
        display.callSerially(new Runnable() {
            public void run() {
                synchronized (lock) {
                    task.run();
                }
            }
        });
    }

    void show(av screen) {
        current = screen;
        display.setCurrent(screen.view());
    }
}
