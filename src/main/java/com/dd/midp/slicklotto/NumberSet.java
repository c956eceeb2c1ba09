package com.dd.midp.slicklotto;

import java.util.Vector;

/**
 * A class for keeping track of a set of LOTTO numbers.  This 
 * is just a thin wrapper on Vector.
 */
public final class NumberSet extends Vector {
	/**
	 * The random number generator used to pick numbers for this 
	 * set. 
	 */
	private static UniformRandom random = new UniformRandom();
	
	/**
	 * Create a new number set.
	 */
	public NumberSet() {
		super();
	}

	/**
	 * Create an internal vector of a specified length.
	 */
	private NumberSet(int capacity) {
		super(capacity);
	}

	/**
	 * Pick a specified number of random numbers from a universe of numbers.
	 * @param pickCount is the number of distinct numbers we want to pick.
	 * @param universe is the universe which has all the possibilities.
	 * @return a new set of numbers which is the result of the drawing.
	 */
	public static NumberSet pickRandom(int pickCount, NumberSet universe) {
		// Works on a copy so picked numbers can be removed without changing the caller's universe.
		Vector u = new NumberSet(universe.size());
		
		for (int i = 0; i < universe.size(); i++) {
			u.addElement(universe.elementAt(i));
		}
		
		NumberSet s = new NumberSet();
		
		// Each pick removes its element, so no number repeats; pickCount must not exceed the
		// universe size, or the copy runs out.
		for (int i = 0; i < pickCount; i++) {
			int n = u.size();
			int index = random.nextInt(n);
			s.addElement(u.elementAt(index));
			u.removeElementAt(index);
		}
		
		return s;
	}
	
	/**
	 * Count the number of numbers this set has in common with 
	 * another set.
	 * @param set is the set of numbers we want to intersect with 
	 * <I>this</I>.
	 * @return the number of shared elements.
	 */
	public final int countCommon(NumberSet set) {
		int common = 0;
		
		for (int i = 0; i < size(); i++) {
			// contains compares with equals, so Integers match by value; each duplicate in this
			// set is counted.
			if (set.contains(elementAt(i))) {
				common++;
			}
		}
		
		return common;
	}
	
	/**
	 * Check whether no number in this set is followed by the next 
	 * <I>length</I> consecutive numbers.
	 * @param length is the run length we need to find.
	 * @return <CODE>true</CODE> if there are no runs of the specified 
	 * length in this set, <CODE>false</CODE> otherwise or if 
	 * <I>length</I> is not positive.
	 */
	public final boolean hasNoRun(int length) {
		if (length <= 0) {
			return false;
		}
		
		for (int i = 0; i < size(); i++) {
			// Every element must be an Integer, or this cast throws.
			int n = ((Integer)elementAt(i)).intValue();
			int j;
			
			// Checks that n+1 to n+length are all present, so a run needs length+1 numbers: with
			// length 2, {4,5,6} returns false at 4.
			for (j = 1; j <= length; j++) {
				if (!contains(new Integer(n+j))) {
					break;
				}
			}
			
			// j passes length only when the inner loop ran without a break.
			if (j > length) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Find the number of even numbers in this set.
	 * @param numberOfEvens is the maximum number of even numbers 
	 * allowed in this set.
	 * @param even is a flag which tells us if we want to compute 
	 * even numbers (<CODE>true</CODE>) or odd numbers (<CODE>false</CODE>).
	 * @return <CODE>true</CODE> if the number of even numbers 
	 * in this set is equal (or less) than <I>numberOfEvens</I>, 
	 * <CODE>false</CODE> otherwise.
	 */
	public final boolean countParity(int numberOfEvens, boolean even) {
		// x % 2 is -1 for negative odd numbers, so only non-negative odd values are counted when
		// even is false.
		int n = even ? 0 : 1;
		int count = 0;
		
		for (int i = 0; i < size(); i++) {
			int x = ((Integer)elementAt(i)).intValue();
			
			if (x % 2 == n) {
				count++;
			}
		}
		
		// Returns whether the count stays within the maximum; with even false, odd numbers are
		// counted.
		return count <= numberOfEvens;
	}
	
	/**
	 * Print the current number set with the numbers separated by 
	 * commas.  No newline gets appended at the end.
	 * @return a string representing this number set.
	 */
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		
		for (int i = 0; i < size(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			
			sb.append(elementAt(i));
		}
		
		return sb.toString();
	}
	
	/**
	 * Sort this array of loto numbers into ascending order.  The 
	 * sort is done using an insertion sort on a range which is 
	 * always sorted.
	 * @return the sorted set.
	 */
	public final NumberSet sorted() {
		NumberSet set = new NumberSet();
		
		for (int i = 0; i < size(); i++) {
			Integer n = (Integer)elementAt(i);
			int setSize = set.size();
			
			// Appending when n is larger than the last element skips the search for input that is
			// already in order.
			if (
					setSize == 0 || 
					((Integer)set.lastElement()).intValue() < n.intValue()) {
				set.addElement(n);
			} else {
				// n is not larger than the last element here, so the slot always lies within
				// 0..setSize-1; equal values are inserted before existing ones.
				set.insertElementAt(
						n, 
						findInsertIndex(set, n, 0, setSize-1));
			}
		}
		
		return set;
	}
	
	/**
	 * Find the index in a sorted vector where a number should 
	 * be inserted.
	 * @param set is the set in which we are looking for the insertion 
	 * point.
	 * @param n is the number for which we are performing the insertion.
	 * @param left is the start index in which we have to look for 
	 * our insertion point.
	 * @param right is the last index in the vector occupied by an 
	 * item.
	 */
	private static int findInsertIndex(Vector set, Integer n, int left, int right) {
		while (left != right) {
			// Binary search for the first element not less than n. Example: in 3,7,9 with n = 5, m
			// = 1 (7) sets right to 1, then m = 0 (3) sets left to 1, so the result is 1.
			int m = (left + right) / 2;
			
			if (((Integer)set.elementAt(m)).intValue() < n.intValue()) {
				left = m+1;
			} else {
				right = m;
			}
		}
		
		return left;
	}
}
