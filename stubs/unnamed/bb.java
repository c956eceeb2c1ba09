/* Stand-in for the unnamed phone UI toolkit (not the real one): a text field the user types in. */
package unnamed;

import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

public class bb extends ag {
    private int maxSize = 32;
    private int constraints = TextField.ANY;

    public bb() {
    }

    public void c(int maxSize) {
        this.maxSize = maxSize;
        if (item != null) {
            ((TextField) item).setMaxSize(maxSize);
        }
    }

    public void a(int constraints) {
        this.constraints = constraints;
        if (item != null) {
            ((TextField) item).setConstraints(constraints);
        }
    }

    public void b(String text) {
        this.text = text == null ? "" : text;
        if (item != null) {
            ((TextField) item).setString(this.text);
        }
    }

    public String j() {
        return item != null ? ((TextField) item).getString() : text;
    }

    Item item() {
        if (item == null) {
            item = new TextField(null, text, maxSize, constraints);
        }
        return item;
    }
}
