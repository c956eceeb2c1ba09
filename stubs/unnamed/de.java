/* Stand-in for the unnamed phone UI toolkit (not the real one): a font, one of MIDP's. */
package unnamed;

import javax.microedition.lcdui.Font;

public class de {
    final Font font;

    private de(Font font) {
        this.font = font;
    }

    public static de a(int face, int style, int size) {
        return new de(Font.getFont(face, style, size));
    }

    /** A font named as face.size.style words (for instance arial.12.bold), or null for no name. */
    public static de b(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        int size = Font.SIZE_MEDIUM;
        for (int n = 0; n < name.length(); n++) {
            if (Character.isDigit(name.charAt(n))) {
                int end = n;
                while (end < name.length() && Character.isDigit(name.charAt(end))) {
                    end++;
                }
                int points = Integer.parseInt(name.substring(n, end));
                size = points < 10 ? Font.SIZE_SMALL : points > 14 ? Font.SIZE_LARGE : Font.SIZE_MEDIUM;
                break;
            }
        }
        int style = (name.indexOf("bold") >= 0 ? Font.STYLE_BOLD : 0) | (name.indexOf("italic") >= 0 ? Font.STYLE_ITALIC : 0);
        int face = name.startsWith("courier") ? Font.FACE_MONOSPACE : Font.FACE_PROPORTIONAL;
        return a(face, style, size);
    }
}
