/* Stand-in for the unnamed phone UI toolkit (not the real one): a dialog, shown as an lcdui Alert until the user
 * dismisses it, then the screen that was current. */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class ay extends av {
    public static void a(String title, String text, String okLabel, String cancelLabel) {
        a(title, text, 0, null, okLabel, cancelLabel);
    }

    public static void a(String title, String text, int type, az icon, String okLabel, String cancelLabel) {
        final w display = w.a();
        final Displayable before = display.j() != null ? display.j().view() : display.display.getCurrent();
        AlertType alertType = type == 3 ? AlertType.ERROR : type == 4 ? AlertType.INFO : null;
        Alert alert = new Alert(title, text, icon != null ? icon.image : null, alertType);
        alert.setTimeout(Alert.FOREVER);
        if (okLabel != null) {
            alert.addCommand(new Command(okLabel, Command.OK, 1));
        }
        if (cancelLabel != null) {
            alert.addCommand(new Command(cancelLabel, Command.CANCEL, 2));
        }
        alert.setCommandListener(new CommandListener() {
            public void commandAction(Command command, Displayable d) {
                display.display.setCurrent(before);
            }
        });
        display.display.setCurrent(alert);
    }
}
