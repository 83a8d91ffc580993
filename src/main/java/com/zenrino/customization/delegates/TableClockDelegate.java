package com.zenrino.customization.delegates;

/**
 * Regulation clock shown on the table.
 */
public interface TableClockDelegate {
	/** The text of the clock. */
	String getTime();

	/** True when the text changed since it was last read. */
	boolean isChanged();
}
