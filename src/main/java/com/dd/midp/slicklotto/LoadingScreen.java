package com.dd.midp.slicklotto;

/**
 * Screen that shows a loading title while its content loads.
 */
public final class LoadingScreen extends BaseScreen {
    public void c(int id) {
        if (id == 0) {
            aX();
            i(unnamed.x.a().b("loadingText", "loadingText"));
        } else {
            aX();
            e(SlickLottoMidlet.backCommand);
        }
    }
}
