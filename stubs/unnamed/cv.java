/* Stand-in for the unnamed phone UI toolkit (not the real one): a list model; its lists follow its changes. */
package unnamed;

import java.util.Vector;

public class cv {
    Vector items = new Vector();
    Vector views = new Vector();

    public cv() {
    }

    public cv(String[] entries) {
        for (int n = 0; n < entries.length; n++) {
            items.addElement(entries[n]);
        }
    }

    public int a() {
        return items.size();
    }

    public void b(String entry) {
        items.addElement(entry);
        changed();
    }

    public void c() {
        items.removeAllElements();
        changed();
    }

    private void changed() {
        for (int n = 0; n < views.size(); n++) {
            ((an) views.elementAt(n)).modelChanged();
        }
    }
}
