/*
 * Creates eight StyledItem fields, one each for range, board size, boards, excluded numbers, even,
 * odd, consecutive and in-common limits.
 */
package com.dd.midp.slicklotto;

import unnamed.av;
import unnamed.bd;

public final class NumberSlotsScreen extends av {
    public NumberSlotsScreen(String title) {
        super(title);

        bd layout = new bd(2);
        a(layout);
        e(true);

        rangeText = new StyledItem("");
        boardSizeText = new StyledItem("");
        boardsText = new StyledItem("");
        excludedText = new StyledItem("");
        maxEvenText = new StyledItem("");
        maxOddText = new StyledItem("");
        maxConsecutiveText = new StyledItem("");
        maxInCommonText = new StyledItem("");
    }

    /**
     * Package-private, so other classes in this package can reach these fields; each starts with
     * empty text.
     */
    StyledItem rangeText, boardSizeText, boardsText, excludedText, maxEvenText, maxOddText, maxConsecutiveText, maxInCommonText;
}
