package com.dd.midp.slicklotto;

import java.util.Enumeration;
import java.util.Vector;

public final class DrawGenerator implements Runnable {
    private Vector successListeners = new Vector();
    private Vector failureListeners = new Vector();

    public void addSuccessListener(ItemChangeListener listener) {
        successListeners.addElement(listener);
    }

    public void addFailureListener(ItemChangeListener listener) {
        failureListeners.addElement(listener);
    }

    public void removeAllListeners() {
        successListeners.removeAllElements();
        failureListeners.removeAllElements();
    }

    public void notifyListeners(boolean success) {
        Enumeration e = null;
        if (success)
            e = successListeners.elements();
        else
            e = failureListeners.elements();

        while (e.hasMoreElements())
            ((ItemChangeListener) e.nextElement()).update(this);
    }

    private int maxNumber;
    private int maxAttempts;
    private int pickCount;

    private int drawCount;

    private boolean useSumFilter = false;
    private int sumTarget;

    // The maximum number of numbers a new draw may share with each earlier draw.
    private boolean useSpacingFilter = false;
    private int spacing;

    private boolean excludeSelected = false;
    private NumberSet excludedNumbers;

    private boolean useEvenOddFilter = false;

    private int evenOddTarget;

    private boolean useTailFilter = false;

    private int tailTarget;

    // The pool of available numbers to choose from.
    private NumberSet pool = new NumberSet();

    // List of the resulting draws (as
    // NumberSets).
    private FilterChain filters = new FilterChain();

    // Status codes:
    public static final int STOPPED = 0;
    public static final int FINISHED = 1;
    public static final int ERROR = 2;

    // Default to "STOPPED" status.
    private int status;

    private NumberSet generateValidDraw() throws Exception {
        int attempt = 0;
        NumberSet draw = null;

        // Set once a draw passes every enabled filter
        boolean success = false;

        while (attempt < maxAttempts) {
            // Stop and exit - do not throw an exception.
            if (status != STOPPED) {
                break;
            }

            draw = NumberSet.pickRandom(pickCount, pool);

            attempt++;

            // Check across all filter options, if they are enabled.
            // A false-test will continue the loop immediately (redo).
            if (useSumFilter && !draw.hasNoRun(sumTarget)) {
                continue;
            }

            if (useEvenOddFilter && !draw.countParity(evenOddTarget, true)) {
                continue;
            }

            if (useTailFilter && !draw.countParity(tailTarget, false)) {
                continue;
            }

            if (useSpacingFilter && !filters.matchesAll(draw, spacing)) {
                continue;
            }

            // We found a match this time.
            success = true;
            break;
        }

        if (!success) {
            if (status == STOPPED) {
                System.out.println("Maximum number of tries have been reached");
                throw new Exception("Maximum number of tries have been reached");
            }
        }

        if (success) {
            System.out.print("" + attempt + " ");
            System.out.println(draw);
            return draw;
        } else {
            return null;
        }
    }

    // Builds the pool of allowed numbers, then generates drawCount draws until stopped or failed
    public void run() {
        pool.removeAllElements();
        for (int i = 1; i <= maxNumber; i++) {
            // If we're excluding certain numbers, skip them.
            Integer element = new Integer(i);
            if (excludeSelected && excludedNumbers.contains(element)) {
                continue;
            }

            // Otherwise, include this number in the pool
            pool.addElement(new Integer(i));
        }
        filters.clear();
        setStatus(STOPPED);

        int i = 0;
        try {
            for (i = 0; i < drawCount; i++) {
                if (status != STOPPED) {
                    break;
                }

                // Continue looping until a matching random number is realized
                // or the maximum number of attempts is reached, which will
                // throw
                // an exception.
                NumberSet draw = generateValidDraw();
                // Draw is null if the search was stopped.
                if (draw != null) {
                    filters.addFilter(draw.sorted());
                    notifyListeners(false);
                }
            }

            // Finished once all draws are made - (assuming
            // not stopped)
            if (i == drawCount) {
                if (status == STOPPED) {
                    setStatus(FINISHED);
                }
            }
        } catch (Exception e) {
            setStatus(ERROR);
            return;
        }
    }

    public DrawGenerator(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public int getDrawCount() {
        return drawCount;
    }

    public void setDrawCount(int drawCount) {
        this.drawCount = drawCount;
    }

    public int getPickCount() {
        return pickCount;
    }

    public void setPickCount(int pickCount) {
        this.pickCount = pickCount;
    }

    /**
     * @param maxAttempts
     *            The maxAttempts to set.
     */
    public void setMaxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    /**
     * @return Returns the excluded numbers.
     */
    public NumberSet getExcludedNumbers() {
        return excludedNumbers;
    }

    /**
     * @param excludedNumbers
     *            The excluded numbers to set.
     */
    public void setExcludedNumbers(NumberSet excludedNumbers) {
        this.excludedNumbers = excludedNumbers;
    }

    /**
     * @return Returns the sumTarget.
     */
    public int getSumTarget() {
        return sumTarget;
    }

    /**
     * @param sumFilter
     *            The sumTarget to set.
     */
    public void setSumTarget(int sumFilter) {
        this.sumTarget = sumFilter;
    }

    /**
     * @return Returns the evenOddTarget.
     */
    public int getEvenOddTarget() {
        return evenOddTarget;
    }

    public FilterChain getFilters() {
        return filters;
    }

    /**
     * @param evenCompFilter
     *            The evenOddTarget to set.
     */
    public void setEvenOddTarget(int evenCompFilter) {
        this.evenOddTarget = evenCompFilter;
    }

    /**
     * @return Returns the spacing.
     */
    public int getSpacing() {
        return spacing;
    }

    /**
     * @param dis
     *            The spacing to set.
     */
    public void setSpacing(int dis) {
        this.spacing = dis;
    }

    /**
     * @return Returns the tailTarget.
     */
    public int getTailTarget() {
        return tailTarget;
    }

    /**
     * @param numberOfTails
     *            The tailTarget to set.
     */
    public void setTailTarget(int numberOfTails) {
        this.tailTarget = numberOfTails;
    }

    public boolean isUseEvenOddFilter() {
        return useEvenOddFilter;
    }

    public void setUseEvenOddFilter(boolean useSpaceEvenOdd) {
        this.useEvenOddFilter = useSpaceEvenOdd;
    }

    public boolean isExcludeSelected() {
        return excludeSelected;
    }

    public void setExcludeSelected(boolean excludeSelected) {
        this.excludeSelected = excludeSelected;
    }

    public boolean isUseSumFilter() {
        return useSumFilter;
    }

    public void setUseSumFilter(boolean useSumFilter) {
        this.useSumFilter = useSumFilter;
    }

    public boolean isUseSpacingFilter() {
        return useSpacingFilter;
    }

    public void setUseSpacingFilter(boolean useSpacingFilter) {
        this.useSpacingFilter = useSpacingFilter;
    }

    public boolean isUseTailFilter() {
        return useTailFilter;
    }

    public void setUseTailFilter(boolean useSpaceTail) {
        this.useTailFilter = useSpaceTail;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyListeners(false);
    }
}
