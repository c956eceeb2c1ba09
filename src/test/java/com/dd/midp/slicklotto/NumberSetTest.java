/*
 * Tests the NumberSet checks that the filters rely on: runs, parity counts, sorting, numbers in
 * common and random picking. set builds a board from an int array in the given order and is also
 * used by FilterChainTest.
 */
package com.dd.midp.slicklotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules of a board that the filters rest on. */
public class NumberSetTest {
    static NumberSet set(int[] numbers) {
        NumberSet set = new NumberSet();
        for (int n = 0; n < numbers.length; n++) {
            set.addElement(new Integer(numbers[n]));
        }
        return set;
    }

    @Test
    public void aRunOfLengthNeedsThatManyFollowers() {
        // 4, 5 and 6 form a run in which 4 has two followers, so hasNoRun is false for 1 and 2 and
        // true for 3; it is also false for 0.
        NumberSet board = set(new int[] { 9, 4, 6, 5, 20 });
        assertFalse(board.hasNoRun(1));
        assertFalse(board.hasNoRun(2));
        assertTrue(board.hasNoRun(3));
        assertFalse(board.hasNoRun(0));
    }

    @Test
    public void parityCountsStayWithinTheMaximum() {
        // 1 to 5 holds two even and three odd numbers; countParity holds only while the count
        // stays at or below the maximum.
        NumberSet board = set(new int[] { 1, 2, 3, 4, 5 });
        assertTrue(board.countParity(2, true));
        assertFalse(board.countParity(1, true));
        assertTrue(board.countParity(3, false));
        assertFalse(board.countParity(2, false));
    }

    @Test
    public void sortingOrdersAnyInput() {
        // Duplicates stay after sorting, and an empty set sorts to an empty string.
        assertEquals("1,3,3,7,9", set(new int[] { 9, 3, 7, 3, 1 }).sorted().toString());
        assertEquals("2,5,8", set(new int[] { 2, 5, 8 }).sorted().toString());
        assertEquals("", new NumberSet().sorted().toString());
    }

    @Test
    public void commonCountsSharedNumbers() {
        assertEquals(2, set(new int[] { 1, 2, 3 }).countCommon(set(new int[] { 3, 4, 2 })));
        assertEquals(0, set(new int[] { 1, 2 }).countCommon(set(new int[] { 5, 6 })));
    }

    @Test
    public void pickingTakesDistinctNumbersOfTheUniverseAndLeavesIt() {
        NumberSet universe = set(new int[] { 1, 2, 3, 4, 5, 6, 7 });
        // Picking all 7 numbers of a 7-number universe must give each number once, and the
        // universe must still hold 7 afterwards.
        NumberSet board = NumberSet.pickRandom(7, universe);
        assertEquals("1,2,3,4,5,6,7", board.sorted().toString());
        assertEquals(7, universe.size());
    }
}
