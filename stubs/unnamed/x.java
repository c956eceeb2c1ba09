/* Stand-in for the unnamed phone UI toolkit (not the real one): the strings and theme in use. */
package unnamed;

import java.util.Hashtable;

public class x {
    private static final x instance = new x();
    private Hashtable theme = new Hashtable();
    private Hashtable strings = new Hashtable();

    public static x a() {
        return instance;
    }

    public void a(Hashtable theme) {
        this.theme = theme != null ? theme : new Hashtable();
    }

    public void b(Hashtable strings) {
        this.strings = strings != null ? strings : new Hashtable();
    }

    public String b(String key, String fallback) {
        String text = (String) strings.get(key);
        return text != null ? text : fallback;
    }

    /** A colour of the theme, given in hex. */
    int color(String key, int fallback) {
        String value = (String) theme.get(key);
        return value != null ? Integer.parseInt(value, 16) : fallback;
    }
}
