/* Stand-in for the unnamed phone UI toolkit (not the real one): a command, shown on a soft key. */
package unnamed;

import javax.microedition.lcdui.Command;

public class cx {
    final Command command;

    public cx(String label) {
        command = new Command(label, Command.SCREEN, 1);
    }

    public String a() {
        return command.getLabel();
    }
}
