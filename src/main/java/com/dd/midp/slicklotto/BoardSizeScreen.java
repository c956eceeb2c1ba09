package com.dd.midp.slicklotto;

import unnamed.bb;
import unnamed.bd;

/**
 * Provides a section to define the board size
 */
public final class BoardSizeScreen extends GeneratorScreen {
    private bb sizeField;

    public BoardSizeScreen(String pageTitle, DrawGenerator generator) {
        super(pageTitle, generator);
        bd layout = new bd(2);
        a(layout);

        TitleItem title = new TitleItem(unnamed.x.a().b("boardSizeText", "boardSizeText"));

        a(title);

        sizeField = new bb();
        sizeField.c(2);
        sizeField.a(2);
        a(sizeField);
    }

    /**
     * Validate that the maxNumber is greater than the number of picks and that more than one number is picked
     */
    public String validate() {
        StringBuffer msgs = new StringBuffer();

        int maxNumber = generator.getMaxNumber();
        try {
            int pickCount = Integer.parseInt(sizeField.j());
            // The number of picks must be less than the maximum number
            if (pickCount >= maxNumber) {
                msgs.append(unnamed.x.a().b("boardSizeLessThanRangeError", "boardSizeLessThanRangeError"));
            }

            // At least two numbers must be picked
            if (pickCount <= 1) {
                msgs.append(unnamed.x.a().b("boardSizeError", "boardSizeError"));
            }
        } catch (Exception e) {
            msgs.append(unnamed.x.a().b("boardSizeError", "boardSizeError"));
        }

        if (msgs.length() > 0) {
            return msgs.toString();
        }

        return null;
    }

    /**
     * De-selects all filters when the size of a pick is changed, then stores the size and notifies listeners
     */
    public void applyValues() {
        int pickCount = Integer.parseInt(sizeField.j());

        if (pickCount != generator.getPickCount()) {
            generator.setUseEvenFilter(false);
            generator.setUseOddFilter(false);
            generator.setExcludeSelected(false);
            generator.setUseConsecutiveFilter(false);
            generator.setUseCommonFilter(false);
        }

        generator.setPickCount(pickCount);
        generator.notifyListeners(true);
    }
}
