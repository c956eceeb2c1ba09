/* Stand-in for the unnamed phone UI toolkit (not the real one): an HTML page view. It shows a page's text
 * without its tags, and its links as entries that load the page they name. */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

public class aw extends i {
    private static final String[][] ENTITIES = { { "amp", "&" }, { "lt", "<" }, { "gt", ">" }, { "quot", "\"" }, { "nbsp", " " } };
    static Hashtable keyNames = new Hashtable();
    private final ap handler;
    private v callback;

    public aw(ap handler) {
        this.handler = handler;
    }

    public static void a(String name, int keyCode) {
        keyNames.put(name, new Integer(keyCode));
    }

    public void a(v callback) {
        this.callback = callback;
    }

    public av ab() {
        return screen();
    }

    /** Loads a page through the handler, off the UI thread. */
    public void c(final String url) {
        new Thread(new Runnable() {
            public void run() {
                load(url);
            }
        }).start();
    }

    private void load(String url) {
        tell(0);
        String html;
        try {
            InputStream in = handler.a(url);
            Reader reader = new InputStreamReader(in, "UTF-8");
            StringBuffer page = new StringBuffer();
            char[] buffer = new char[512];
            for (int read; (read = reader.read(buffer)) > 0;) {
                page.append(buffer, 0, read);
            }
            reader.close();
            html = page.toString();
        } catch (Exception e) {
            tell(-2);
            return;
        }
        String title = show(html);
        if (callback != null) {
            callback.a_(title);
        }
        tell(4);
    }

    private void tell(int status) {
        if (callback != null) {
            callback.c(status);
        }
    }

    public void b(String html) {
        show(html);
    }

    /** Shows the page; gives its title. */
    private String show(String html) {
        i();
        String lower = html.toLowerCase();
        String title = null;
        StringBuffer text = new StringBuffer();
        int pos = 0;
        while (pos < html.length()) {
            int open = html.indexOf('<', pos);
            if (open < 0) {
                text.append(plain(html.substring(pos)));
                break;
            }
            text.append(plain(html.substring(pos, open)));
            int close = html.indexOf('>', open);
            if (close < 0) {
                break;
            }
            String tag = lower.substring(open + 1, close).trim();
            pos = close + 1;
            if (tag.equals("title")) {
                int end = lower.indexOf("</title>", pos);
                end = end < 0 ? html.length() : end;
                title = plain(html.substring(pos, end)).trim();
                pos = Math.min(html.length(), end + 8);
            } else if (tag.equals("br") || tag.equals("br/") || tag.equals("p") || tag.equals("/p")) {
                text.append('\n');
            } else if (tag.startsWith("a ")) {
                String url = attribute(html.substring(open + 1, close), "href");
                int end = lower.indexOf("</a>", pos);
                end = end < 0 ? html.length() : end;
                String label = plain(html.substring(pos, end).replace('<', ' '));
                pos = Math.min(html.length(), end + 4);
                if (url == null || (callback != null && callback.c(url) == 2)) {
                    text.append(label);
                } else {
                    addText(text);
                    addLink(label, url);
                }
            }
        }
        addText(text);
        j();
        return title;
    }

    private void addText(StringBuffer text) {
        String shown = text.toString().trim();
        if (shown.length() > 0) {
            ag part = new ag();
            part.b(shown);
            a(part);
        }
        text.setLength(0);
    }

    private void addLink(String label, final String url) {
        an link = new an(new cv(new String[] { label }));
        link.a(new aj() {
            public void a(aa action) {
                if (callback == null || callback.d(url)) {
                    c(url);
                }
            }
        });
        a(link);
    }

    private static String attribute(String tag, String name) {
        int at = tag.toLowerCase().indexOf(name + "=");
        if (at < 0) {
            return null;
        }
        String rest = tag.substring(at + name.length() + 1).trim();
        char quote = rest.length() > 0 ? rest.charAt(0) : ' ';
        if (quote == '"' || quote == '\'') {
            int end = rest.indexOf(quote, 1);
            return rest.substring(1, end < 0 ? rest.length() : end);
        }
        int end = rest.indexOf(' ');
        return end < 0 ? rest : rest.substring(0, end);
    }

    /** Folds white space and replaces the common entities. */
    private static String plain(String s) {
        StringBuffer out = new StringBuffer();
        for (int n = 0; n < s.length(); n++) {
            char c = s.charAt(n);
            if (c == '&') {
                int end = s.indexOf(';', n);
                String name = end < 0 ? "" : s.substring(n + 1, end);
                for (int k = 0; k < ENTITIES.length; k++) {
                    if (ENTITIES[k][0].equals(name)) {
                        out.append(ENTITIES[k][1]);
                        n = end;
                        c = 0;
                    }
                }
                if (c == 0) {
                    continue;
                }
            }
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t') {
                if (out.length() == 0 || out.charAt(out.length() - 1) != ' ') {
                    out.append(' ');
                }
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
