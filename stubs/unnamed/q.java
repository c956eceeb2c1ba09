/* Stand-in for the unnamed phone UI toolkit (not the real one): a drop-down choice. */
package unnamed;

import javax.microedition.lcdui.Choice;

public class q extends an {
    public q(cv model) {
        super(model);
    }

    public q(String[] entries) {
        super(new cv(entries));
    }

    public void a(int index) {
        o(index);
    }

    int type() {
        return Choice.POPUP;
    }
}
