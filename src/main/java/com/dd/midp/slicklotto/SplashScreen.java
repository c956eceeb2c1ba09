/*
 * Shows a start-up screen with three items, each with its own style: the app name, a caption next
 * to an icon, and a launch text. It then hands control back to the parent screen, either when a
 * key code or x/y pair arrives through d or b, or when the timer fires.
 */
package com.dd.midp.slicklotto;

import java.util.Timer;

import javax.microedition.lcdui.Font;

import unnamed.ar;
import unnamed.av;
import unnamed.az;
import unnamed.bs;
import unnamed.ct;
import unnamed.de;

public final class SplashScreen extends av {
    private av parent;
    private az icon;

    /**
     * One timer per screen; dismiss cancels it, which discards the pending UpdateTask.
     */
    private Timer timer = new Timer();

    public SplashScreen(av parent, String captionText, String launchText) {
        this.parent = parent;
        try {
            icon = az.a("/sl_icon.png");
        } catch (Exception e) {
        }
        // The three fonts differ only in the MIDP face, style and size constants passed in.
        de titleFont = de.a(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD | Font.STYLE_ITALIC, Font.SIZE_LARGE);
        de launchFont = de.a(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        de captionFont = de.a(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

        ct layout = new ct(3, 1);

        a(layout);

        /**
         * App name
         */
        unnamed.z packageItem = new ar("SlickLotto");
        packageItem.ah().a(titleFont);
        packageItem.ah().b(0xFF);
        bs packageStyle = ct.d();
        packageStyle.d(30);
        packageStyle.c(100);
        packageStyle.f(2);
        packageStyle.e(4);

        a(packageStyle, packageItem);

        /**
         * Caption
         */
        ar captionItem = new ar();
        captionItem.a(icon);
        captionItem.b(captionText);
        captionItem.ah().a(captionFont);
        captionItem.p(icon.b() / 2);
        captionItem.g(z());
        captionItem.a(4);
        bs captionStyle = ct.d();
        captionStyle.d(60);
        captionStyle.c(100);
        captionStyle.f(4);
        captionStyle.e(4);

        a(captionStyle, captionItem);

        /**
         * Launch text
         */
        ar launchItem = new ar(launchText);
        launchItem.ah().a(launchFont);
        bs launchStyle = ct.d();
        launchStyle.c(100);
        launchStyle.f(4);
        launchStyle.e(4);

        a(launchStyle, launchItem);

        launchItem.a(50, true);

        // UpdateTask runs once, 10000 ms (ten seconds) from now, and receives this screen.
        timer.schedule(new UpdateTask(this), 10000L);

        aN();
    }

    /**
     * Cancels the timer before calling aN on the parent, so input that arrives before the ten
     * seconds are up also stops the scheduled task.
     */
    void dismiss() {
        timer.cancel();
        parent.aN();
    }

    /**
     * Any key code dismisses the screen.
     */
    public void d(int keyCode) {
        dismiss();
    }

    public void b(int x, int y) {
        dismiss();
    }
}
