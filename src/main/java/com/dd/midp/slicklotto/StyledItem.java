/*
 * A TitleItem whose constructor only changes two four-number settings.
 */
package com.dd.midp.slicklotto;

final class StyledItem extends TitleItem {

    public StyledItem(String defValue) {
        super(defValue);

        ah().a(0, 0, 0, 0);
        ah().b(0, 0, 2, 2);
    }
}
