package com.dd.midp.slicklotto;

import javax.microedition.lcdui.Font;

import unnamed.ap;
import unnamed.av;
import unnamed.aw;
import unnamed.ax;
import unnamed.ay;
import unnamed.bq;
import unnamed.de;

/**
 * Base screen with a content component filling its center. The screen also handles the component's callbacks.
 */
public class BaseScreen extends av implements unnamed.v {
    private aw pageView;
    private ap pageOpener;

    // If specified, this font will be used: "system" with size, style and face words, or a font name.
    private static String fontSpec;
    private static boolean initialized = false;

    // List of font names.
    private static String fontNames[] = { "arial.12", "arial.12.bold", "arial.12.bold.italic", "arial.12.italic",
            "arial.14", "courier.10", "arial.20", "arial.bold.10", "arial.8", "h1.arial.20.bold", "small-caps.12",
            "small-caps.12.bold", };

    public BaseScreen() {
        t(false);

        // Apply the configured font, if any.
        if (fontSpec != null) {
            // Defaults
            int fontSize = Font.SIZE_MEDIUM;
            int fontFace = Font.FACE_PROPORTIONAL;

            de screenTextFont;

            // System-defined font?
            if ((fontSpec = fontSpec.toLowerCase()).startsWith("system")) {
                fontSpec = fontSpec.substring("system".length());
                // Enable size and style property checks.
                if (fontSpec.indexOf("small") != -1) {
                    fontSize = Font.SIZE_SMALL;
                } else if (fontSpec.indexOf("large") != -1) {
                    fontSize = Font.SIZE_LARGE;
                }

                int fontStyle = Font.STYLE_PLAIN;
                if (fontSpec.indexOf("bold") != -1) {
                    fontStyle = Font.STYLE_BOLD;
                } else if (fontSpec.indexOf("italic") != -1) {
                    fontStyle = Font.STYLE_ITALIC;
                }

                if (fontSpec.indexOf("system") != -1) {
                    fontFace = Font.FACE_SYSTEM;
                } else if (fontSpec.indexOf("mono") != -1) {
                    fontFace = Font.FACE_MONOSPACE;
                }

                screenTextFont = de.a(fontFace, fontStyle, fontSize);
            } else { // Not a system font spec; load it by name

                screenTextFont = de.b(fontSpec);
            }
            if (screenTextFont != null) {
                // If a valid font was set, use it for this screen.
                ax().a(screenTextFont);
                d(ax());
                aA().a(screenTextFont);
            }
        } // end font mode specs

        aw.a("send", 122);

        a(new ax());

        f(false);
        d(false);

        pageOpener = new UrlChecker();

        // The content component fills the center of the screen and reports back to this screen.
        pageView = new aw(pageOpener);
        pageView.ah().a(0, 0, 3, 3);
        pageView.a((unnamed.v) this);
        a("Center", pageView);
    }

    /**
     * Loads the page at the given address in the content component.
     */
    public final void loadPage(String url) {
        pageView.c(url);
    }

    public final void a_(String title) {
        if ((title == null) || title.equals("")) {
            title = unnamed.x.a().b("untitledText", "untitledText");
        }
        if ("adScreenTitle".equals(title)) {
            title = unnamed.x.a().b("adScreenTitle", "adScreenTitle");
        }
        i(title);
    }

    public final boolean b(String s) {
        System.out.println(s);
        return true;
    }

    public void c(int id) {
        if (id == 0) {
            aX();
            i(unnamed.x.a().b("loadingText", "loadingText"));
            return;
        } else if (id == 4) {

            aX();
            e(SlickLottoMidlet.backCommand);
            e(SlickLottoMidlet.continueCommand);
            e(SlickLottoMidlet.viewAdCommand);
            return;
        } else {
            // Statuses 3, -2 and -1: back only
            if ((id == 3) || (id == -2) || (id == -1)) {
                aX();
                e(SlickLottoMidlet.backCommand);
                return;
            }
        }
    }

    /**
     * On an error message, shows an alert and marks the field with a red border; otherwise sets the field's style
     * and returns the value.
     */
    public final String a(aw view, unnamed.ag field, String value, String currentValidity) {
        if (currentValidity != null) {
            System.out.println("Malformed text");
            String errorTitle = unnamed.x.a().b("html.format.errortitle", "Format error");
            String okStr = unnamed.x.a().b("ok", "OK");
            ay.a(errorTitle, currentValidity, okStr, null);
            view.ab().d(field);
            field.ai().a(bq.a(2, 0xFF0000));
            field.aj().a(bq.a(2, 0xFF0000));
            j(field);

            field.ac();
            return null;
        } else {
            if (!(field instanceof unnamed.bb)) {
                field.a("TextArea");
            } else {
                field.a("TextField");
            }
        }

        return value;
    }

    /**
     * Returns 0 for links the checker resolves, 2 otherwise.
     */
    public final int c(String url) {
        if (url == null) {
            System.out.println("NULL URL!!!!");
        }

        if (UrlChecker.resolve(url) == null) {
            return 2;
        } else {
            return 0;
        }
    }

    public final boolean d(String link) {
        System.out.println("Link clicked: " + link);
        return true;
    }
}
