/*
 * Holds a pair of fixed-point exchange rates scaled by 1e9. toA multiplies by rateBtoA and toB
 * multiplies by rateAtoB, and each divides by the scale. When the two rates are equal, both
 * methods return the input unchanged. That is why EMPTY (1, 1) acts as identity instead of
 * shrinking values to 0.
 */
package com.zenrino.utils;

import java.math.BigInteger;

public class CurrencyRate {
	private static BigInteger DIVIDER = BigInteger.valueOf(1000000000L);
	public final static CurrencyRate EMPTY = new CurrencyRate(1, 1);

	private long rateAtoB;
	private long rateBtoA;

	public CurrencyRate(long rateAtoB, long rateBtoA) {
		this.rateAtoB = rateAtoB;
		this.rateBtoA = rateBtoA;
	}

	public long toA(long val) {
		if (rateAtoB == rateBtoA) {
			return val;
		}
		// BigInteger keeps val × rate from overflowing a long. Division truncates toward zero: for
		// example, 3 × 1500000000 / 1e9 gives 4, not 4.5. longValue then keeps only the low 64
		// bits.
		return BigInteger.valueOf(val).multiply(BigInteger.valueOf(rateBtoA)).divide(DIVIDER).longValue();
	}

	public long toB(long val) {
		if (rateAtoB == rateBtoA) {
			return val;
		}
		return BigInteger.valueOf(val).multiply(BigInteger.valueOf(rateAtoB)).divide(DIVIDER).longValue();
	}

	/**
	 * Swaps the two rates, so toA of the result computes what toB of this instance does.
	 */
	public CurrencyRate makeReverse() {
		return new CurrencyRate(rateBtoA, rateAtoB);
	}
}
