/*
 * Tests FilterChain, which holds the boards a run has made so far. matchesAll tells whether a new
 * board shares no more than a given count of numbers with each stored board, and describe lists
 * the boards as #[n]= lines. The last test lists the chain on the test thread while a second
 * thread keeps clearing and refilling it; it fails only if describe throws on the test thread.
 */
package com.dd.midp.slicklotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The boards made so far: the in-common check and the listing shown while running and when done. */
public class FilterChainTest {
    /**
     * Each call builds a new chain holding {1,2,3} as #[1] and {4,5,6} as #[2], so no assertion
     * sees state left by another.
     */
    private static FilterChain chain() {
        FilterChain chain = new FilterChain();
        chain.addFilter(NumberSetTest.set(new int[] { 1, 2, 3 }));
        chain.addFilter(NumberSetTest.set(new int[] { 4, 5, 6 }));
        return chain;
    }

    @Test
    public void aNewBoardMustNotShareMoreThanTheMaximumWithAnyBoard() {
        // {1,2,6} shares 1 and 2 with the first board and 6 with the second, so a maximum of 1 is
        // broken and a maximum of 2 holds.
        NumberSet next = NumberSetTest.set(new int[] { 1, 2, 6 });
        assertFalse(chain().matchesAll(next, 1));
        assertTrue(chain().matchesAll(next, 2));
    }

    @Test
    public void listingIsNewestFirstWhileRunningAndInOrderWhenDone() {
        assertEquals("#[2]=4,5,6\n#[1]=1,2,3", chain().describe(false));
        assertEquals("#[1]=1,2,3\n#[2]=4,5,6", chain().describe(true));
    }

    @Test
    public void listingWhileARunClearsAndRefillsTheChainDoesNotThrow() throws InterruptedException {
        final FilterChain chain = chain();
        final long end = System.currentTimeMillis() + 500;
        // For about half a second the chain is emptied and filled again, so describe may find it
        // empty or half filled.
        Thread run = new Thread() {
            public void run() {
                while (System.currentTimeMillis() < end) {
                    chain.clear();
                    chain.addFilter(NumberSetTest.set(new int[] { 1, 2, 3 }));
                    chain.addFilter(NumberSetTest.set(new int[] { 4, 5, 6 }));
                }
            }
        };
        run.start();
        while (run.isAlive()) {
            chain.describe(false);
        }
    }
}
