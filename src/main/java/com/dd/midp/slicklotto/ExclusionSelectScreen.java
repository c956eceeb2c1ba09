package com.dd.midp.slicklotto;

import java.util.Vector;

import unnamed.ar;
import unnamed.bd;
import unnamed.bk;
import unnamed.co;

/**
 * Screen for choosing numbers to exclude from the draws. The numbers are shown as check boxes in a grid that fills
 * the width of the screen.
 */
public final class ExclusionSelectScreen extends BasePage implements ItemChangeListener {
    // The checkboxes which are the number Items.
    private co[] numberChecks;

    // The container the check boxes are laid out in.
    private unnamed.i numberGrid;

    /**
     * Initializes the screen and adds the following items... 1) Title header. 2) Grid of number check boxes, spaced
     * out to fill the width of the screen. 3) A blank spacer label.
     */
    public ExclusionSelectScreen(String pageTitle, DrawGenerator generator) {
        super(pageTitle, generator);
        bd form = new bd(2);
        a(form);

        e(true);

        // Header text
        TitleItem header = new TitleItem(unnamed.x.a().b("exclusionSelectNumbers", "exclusionSelectNumbers"));
        a(header);

        // Number grid
        numberGrid = new unnamed.i();
        rebuildNumbers();
        a(numberGrid);
        ar spacer = new ar("      ");
        a(spacer);
        generator.addSuccessListener(this);
    }

    /**
     * Rebuilds the check boxes in the number grid. Called on screen creation, and from this.update() whenever the
     * maximum number in the draw changes.
     */
    private void rebuildNumbers() {
        int maxNumber = generator.getMaxNumber();

        // Remove the old list of numbers / check boxes.
        numberGrid.i();
        // Calc the maximum number of grid columns allowable by
        // the width of the screen and length of a double-digit
        // number
        int maxCols = z() / new co("99").F();
        int rows = (maxNumber / maxCols);
        if ((maxNumber % maxCols) > 0) {
            // If numbers are left over after the full rows,
            // add one more row.
            rows++;
        }

        // Lay the grid out with rows x maxCols cells.
        bk newMatrix = new bk(rows, maxCols);
        numberGrid.a(newMatrix);
        numberChecks = new co[maxNumber];

        // Add all the possible numbers for the draw to the grid as check boxes.
        for (int i = 0; i < maxNumber; i++) {
            numberChecks[i] = new co(String.valueOf(i + 1));
            numberGrid.a(numberChecks[i]);
        }
    }

    /**
     * Stores the checked numbers as the generator's excluded numbers and notifies listeners.
     */
    public final void applyValues() {
        NumberSet excludes = new NumberSet();

        for (int i = 0; i < numberChecks.length; i++) {
            if (numberChecks[i].aJ()) {
                excludes.addElement(new Integer(i + 1));
            }
        }

        // Set the filter property and the actual numbers to use as filters.
        if (excludes.size() > 0) {
            generator.setExcludeSelected(true);
            generator.setExcludedNumbers(excludes);
        } else {
            generator.setExcludeSelected(false);
        }

        generator.notifyListeners(true);
    }

    /**
     * Rebuilds the number grid when the maximum number of the draw has changed. The checked items are restored in
     * this.load() (below).
     */
    public final void update(DrawGenerator generator) {
        // If the maximum number has changed, rebuild the numbers entirely.
        if (generator.getMaxNumber() != numberChecks.length) {
            rebuildNumbers();
        }
    }

    /**
     * Checks all previously selected 'exclusion' numbers.
     */
    public final void load() {
        Vector excludes = generator.getExcludedNumbers();

        for (int i = 0; i < generator.getMaxNumber(); i++) {
            if (generator.isExcludeSelected() && (excludes != null) && excludes.contains(new Integer(i + 1))) {
                numberChecks[i].a(true);
            } else {
                numberChecks[i].a(false);
            }
        }
    }

    /**
     * Counts the check boxes that are checked
     */
    private int countSelected() {
        int count = 0;

        for (int i = 0; i < numberChecks.length; i++)
            if (numberChecks[i].aJ()) {
                count++;
            }

        return count;
    }

    /**
     * Reports an error when so many numbers are excluded that fewer than pickCount + 1 numbers remain.
     */
    public final String validate() {
        StringBuffer msgs = new StringBuffer();

        if (countSelected() > generator.getMaxNumber() - generator.getPickCount() - 1) {
            msgs.append(unnamed.x.a().b("exclusionTooManyError", "exclusionTooManyError"));
        }

        if (msgs.length() > 0) {
            return msgs.toString();
        }

        return null;
    }
}
