/*
 * Immutable long amount paired with the formatter that turns it into display text. Sums keep the
 * left operand's formatter, and ordering compares only the raw values.
 */
package com.zenrino.poker.table.vo;

import com.zenrino.utils.NumberFormatter;

public class PokerLong implements Comparable<PokerLong> {
	final public long value;
	private final NumberFormatter formatter;
	public final static PokerLong ZERO = new PokerLong(0, null);

	public PokerLong(long value, NumberFormatter formatter) {
		this.value = value;
		// A null formatter falls back to NumberFormatter.EMPTY, so asString never calls through a
		// null formatter. ZERO is built this way.
		this.formatter = formatter == null ? NumberFormatter.EMPTY : formatter;
	}

	public static PokerLong get(long value, NumberFormatter formatter) {
		return new PokerLong(value, formatter);
	}

	public String asString() {
		return this.formatter.format(value);
	}
	
	public String asBountyString() {
		return this.formatter.bountyFormatDefault(value);
	}

	@Override
	public String toString() {
		return asString();
	}

	public PokerLong add(PokerLong other) {
		// The result keeps this object's formatter, not other's. The sum is plain long addition,
		// so it wraps on overflow.
		return new PokerLong(value + other.value, formatter);
	}

	@Override
	public int compareTo(PokerLong other) {
		// Compares explicitly instead of subtracting, so a large positive and a large negative
		// value cannot overflow. Formatters play no part.
		return value < other.value ? -1 : (value == other.value ? 0 : 1);
	}
}
