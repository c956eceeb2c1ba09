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

    private boolean useConsecutiveFilter = false;
    private int maxConsecutive;

    // The maximum number of numbers a new draw may share with each earlier draw.
    private boolean useCommonFilter = false;
    private int maxInCommon;

    private boolean excludeSelected = false;
    private NumberSet excludedNumbers;

    private boolean useEvenFilter = false;

    private int maxEven;

    private boolean useOddFilter = false;

    private int maxOdd;

    // The pool of available numbers to choose from.
    private NumberSet pool = new NumberSet();

    // List of the resulting draws (as
    // NumberSets).
    private FilterChain filters = new FilterChain();

    // Status codes:
    public static final int RUNNING = 0;
    public static final int FINISHED = 1;
    public static final int ERROR = 2;

    // Default to RUNNING status.
    private int status;

    private NumberSet generateValidDraw() throws Exception {
        int attempt = 0;
        NumberSet draw = null;

        // Set once a draw passes every enabled filter
        boolean success = false;

        while (attempt < maxAttempts) {
            // Stop and exit - do not throw an exception.
            if (status != RUNNING) {
                break;
            }

            draw = NumberSet.pickRandom(pickCount, pool);

            attempt++;

            // Check across all filter options, if they are enabled.
            // A false-test will continue the loop immediately (redo).
            if (useConsecutiveFilter && !draw.hasNoRun(maxConsecutive)) {
                continue;
            }

            if (useEvenFilter && !draw.countParity(maxEven, true)) {
                continue;
            }

            if (useOddFilter && !draw.countParity(maxOdd, false)) {
                continue;
            }

            if (useCommonFilter && !filters.matchesAll(draw, maxInCommon)) {
                continue;
            }

            // We found a match this time.
            success = true;
            break;
        }

        if (!success) {
            if (status == RUNNING) {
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
            pool.addElement(element);
        }
        filters.clear();
        setStatus(RUNNING);

        int i = 0;
        try {
            for (i = 0; i < drawCount; i++) {
                if (status != RUNNING) {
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
                if (status == RUNNING) {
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
     * @return Returns the maxConsecutive.
     */
    public int getMaxConsecutive() {
        return maxConsecutive;
    }

    /**
     * @param maxConsecutive
     *            The maxConsecutive to set.
     */
    public void setMaxConsecutive(int maxConsecutive) {
        this.maxConsecutive = maxConsecutive;
    }

    /**
     * @return Returns the maxEven.
     */
    public int getMaxEven() {
        return maxEven;
    }

    public FilterChain getFilters() {
        return filters;
    }

    /**
     * @param maxEven
     *            The maxEven to set.
     */
    public void setMaxEven(int maxEven) {
        this.maxEven = maxEven;
    }

    /**
     * @return Returns the maxInCommon.
     */
    public int getMaxInCommon() {
        return maxInCommon;
    }

    /**
     * @param maxInCommon
     *            The maxInCommon to set.
     */
    public void setMaxInCommon(int maxInCommon) {
        this.maxInCommon = maxInCommon;
    }

    /**
     * @return Returns the maxOdd.
     */
    public int getMaxOdd() {
        return maxOdd;
    }

    /**
     * @param maxOdd
     *            The maxOdd to set.
     */
    public void setMaxOdd(int maxOdd) {
        this.maxOdd = maxOdd;
    }

    public boolean isUseEvenFilter() {
        return useEvenFilter;
    }

    public void setUseEvenFilter(boolean useEvenFilter) {
        this.useEvenFilter = useEvenFilter;
    }

    public boolean isExcludeSelected() {
        return excludeSelected;
    }

    public void setExcludeSelected(boolean excludeSelected) {
        this.excludeSelected = excludeSelected;
    }

    public boolean isUseConsecutiveFilter() {
        return useConsecutiveFilter;
    }

    public void setUseConsecutiveFilter(boolean useConsecutiveFilter) {
        this.useConsecutiveFilter = useConsecutiveFilter;
    }

    public boolean isUseCommonFilter() {
        return useCommonFilter;
    }

    public void setUseCommonFilter(boolean useCommonFilter) {
        this.useCommonFilter = useCommonFilter;
    }

    public boolean isUseOddFilter() {
        return useOddFilter;
    }

    public void setUseOddFilter(boolean useOddFilter) {
        this.useOddFilter = useOddFilter;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyListeners(false);
    }
}
