package com.dd.midp.slicklotto;

import java.util.Vector;

/**
 * Holds the draws generated so far as NumberSets; new draws are checked against them.
 */
public final class FilterChain {
    // The stored NumberSets.
    private Vector filters = new Vector();

    // Adds a new filter to the chain
    public synchronized void addFilter(NumberSet newFilter) {
        filters.addElement(newFilter);
    }

    /**
     * @return Returns false if any stored set has more than numbersInCommon numbers in common with newItem, else
     *         true.
     */
    public boolean matchesAll(NumberSet newItem, int numbersInCommon) {
        // Excessive amount of commons, return false.
        for (int i = 0; i < filters.size(); i++) {
            if (((NumberSet) filters.elementAt(i)).countCommon(newItem) > numbersInCommon) {
                return false;
            }
        }

        return true;
    }

    /**
     * Lists the stored sets one per line as #[n]=set, in stored order when inOrder is true, else newest first.
     */
    public synchronized String describe(boolean inOrder) {
        StringBuffer view = new StringBuffer();
        int filterListLength = filters.size();

        for (int i = 0; i < filterListLength; i++) {
            if (i > 0) {
                view.append("\n");
            }

            int index = inOrder ? i : filterListLength - 1 - i;

            view.append("#[").append(index + 1).append("]=").append(filters.elementAt(index));
        }

        return view.toString();
    }

    public synchronized void clear() {
        filters.removeAllElements();
    }

    /**
     * Returns the number of stored sets.
     */
    public int size() {
        return filters.size();
    }

    /**
     * Returns the NumberSet at this "position" (index) in the filter chain.
     *
     * @param i
     *            Index (position) of the filter to retrieve (starting from 0).
     */
    public NumberSet getFilter(int i) {
        return (NumberSet) filters.elementAt(i);
    }
}
