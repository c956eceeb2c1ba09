/* Stand-in for the unnamed phone UI toolkit (not the real one): the resource file. Its format is the stand-in's
 * own: UTF-8 text in sections, "[theme NAME]" or "[BUNDLE LANGUAGE]", each followed by key=value lines; lines
 * starting with # are comments. */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

public class aq {
    private final Hashtable sections = new Hashtable();
    private final Vector themes = new Vector();

    public static aq a(String path) throws IOException {
        InputStream in = aq.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("No resource " + path);
        }
        InputStreamReader reader = new InputStreamReader(in, "UTF-8");
        StringBuffer text = new StringBuffer();
        for (int c; (c = reader.read()) >= 0;) {
            text.append((char) c);
        }
        reader.close();
        aq file = new aq();
        Hashtable section = null;
        String content = text.toString();
        for (int start = 0; start < content.length();) {
            int end = content.indexOf('\n', start);
            end = end < 0 ? content.length() : end;
            String line = content.substring(start, end);
            start = end + 1;
            if (line.endsWith("\r")) {
                line = line.substring(0, line.length() - 1);
            }
            if (line.startsWith("[") && line.endsWith("]")) {
                String name = line.substring(1, line.length() - 1).trim();
                section = new Hashtable();
                file.sections.put(name, section);
                if (name.startsWith("theme ")) {
                    file.themes.addElement(name.substring(6));
                }
            } else if (section != null && !line.startsWith("#") && line.indexOf('=') > 0) {
                int eq = line.indexOf('=');
                section.put(line.substring(0, eq).trim(), line.substring(eq + 1));
            }
        }
        return file;
    }

    public String[] a() {
        String[] names = new String[themes.size()];
        themes.copyInto(names);
        return names;
    }

    public Hashtable c(String theme) {
        return (Hashtable) sections.get("theme " + theme);
    }

    public Hashtable a(String bundle, String language) {
        return (Hashtable) sections.get(bundle + " " + language);
    }
}
