/*
 * Holds one long prize amount as a named message. The amount is set through a constructor or the
 * setter, then read back or rendered into a pipe-delimited trace string by toString.
 */
package messages;

import common.Message;

/**
 * This message carries the prize of the Mega Pot
 *
 */
public class MegaPotPrize extends Message {

	private static final String MESSAGE_NAME = "MegaPotPrize";

	private long megaPotPrize;

	public MegaPotPrize() {
	}

	public MegaPotPrize(long megaPotPrize) {
		this.megaPotPrize = megaPotPrize;
	}

	public MegaPotPrize(int msgNo, long megaPotPrize) {
		super(msgNo);
		this.megaPotPrize = megaPotPrize;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getMegaPotPrize() {
		return megaPotPrize;
	}

	public void setMegaPotPrize(long megaPotPrize) {
		this.megaPotPrize = megaPotPrize;
	}

	/**
	 * For example, a prize of 500 renders as |MN-MegaPotPrize, then |mN- with the inherited
	 * message number, then |mPP-500.
	 */
	public String toString() {
		return new StringBuffer()
			  .append("|MN-").append(MESSAGE_NAME)
			  .append("|mN-").append(msgNumber)
			  .append("|mPP-").append(megaPotPrize)
			  .toString();
	}
}
