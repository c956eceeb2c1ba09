/* Stand-in for the unnamed phone UI toolkit (not the real one): a list of entries, each shown with the text of
 * the component its renderer gives. */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;

public class an extends z {
    cv model;
    bf renderer;
    aj listener;
    int index;
    Choice choice;

    public an(cv model) {
        this.model = model;
        model.views.addElement(this);
    }

    public void a(bf renderer) {
        this.renderer = renderer;
        modelChanged();
    }

    public void a(aj listener) {
        this.listener = listener;
    }

    public int k() {
        return choice != null ? choice.getSelectedIndex() : index;
    }

    public void o(int index) {
        this.index = index;
        if (choice != null && index >= 0 && index < choice.size()) {
            choice.setSelectedIndex(index, true);
        }
    }

    /** The text of each entry, as the renderer shows it. */
    String[] entries() {
        String[] texts = new String[model.items.size()];
        for (int n = 0; n < texts.length; n++) {
            Object entry = model.items.elementAt(n);
            z shown = renderer != null ? renderer.a(this, entry, n, n == index) : null;
            texts[n] = shown != null ? shown.text() : String.valueOf(entry);
        }
        if (renderer != null) {
            renderer.c();
        }
        return texts;
    }

    int type() {
        return Choice.EXCLUSIVE;
    }

    Item item() {
        if (item == null) {
            choice = new ChoiceGroup(null, type(), entries(), null);
            o(index);
            item = (Item) choice;
        }
        return item;
    }

    /** Follows a change of the model. */
    void modelChanged() {
        if (choice != null) {
            int keep = k();
            choice.deleteAll();
            String[] texts = entries();
            for (int n = 0; n < texts.length; n++) {
                choice.append(texts[n], null);
            }
            o(keep < texts.length ? keep : 0);
        }
    }
}
