package com.dd.midp.slicklotto;

import java.util.Random;

/**
 * Uniform random number generator.
 *
 */
public final class UniformRandom extends Random {	
	/**
	 * Gives uniform random number from 0 to (n-1).
	 * Draws 31-bit values until one is found that gives an unbiased result.
	 * 
	 * @param n Range for random number.
	 * @return Random in [0, n-1] range.
	 */
	public final int nextInt(int n) {
		if (n <= 0) {
			throw new IllegalArgumentException("n must be positive");
		}
		if ((n & -n) == n) { // i.e., n is a power of 2
			return (int) ((n * (long) this.next(31)) >> 31);
		}
		int bits, val;
		do {
			bits = this.next(31);
			val = bits % n;
		}
		while (bits - val + (n - 1) < 0);
		return val;
	}
}
