/*
 * Holds the prize for one rank: the rank, a long prize amount and a byte prize type. It offers
 * getters, setters and a one-line toString for logging, and performs no validation.
 */
package messages;

import common.Message;

public class SNGJPPrizeInfo extends Message {

	private static final String MESSAGE_NAME = "SNGJPPrizeInfo";

	private int rank;

	private long prizeAmount;

	private byte prizeType;

	public SNGJPPrizeInfo() {
	}

	public SNGJPPrizeInfo(int msgNumber, int rank, long prizeAmount, byte prizeType) {
		super(msgNumber);
		this.rank = rank;
		this.prizeAmount = prizeAmount;
		this.prizeType = prizeType;
	}

	/**
	 * Without a msgNumber argument, Java implicitly runs Message's no-argument constructor, which
	 * sets whatever default msgNumber that constructor leaves.
	 */
	public SNGJPPrizeInfo(int rank, long prizeAmount, byte prizeType) {
		this.rank = rank;
		this.prizeAmount = prizeAmount;
		this.prizeType = prizeType;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getPrizeAmount() {
		return this.prizeAmount;
	}

	public byte getPrizeType() {
		return this.prizeType;
	}

	public int getRank() {
		return this.rank;
	}

	public void setPrizeAmount(long prizeAmount) {
		this.prizeAmount = prizeAmount;
	}

	public void setPrizeType(byte prizeType) {
		this.prizeType = prizeType;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	@Override
	public String toString() {
		// StringBuffer has no byte overload, so prizeType widens to int and prints in decimal. For
		// example, msgNumber 7, rank 1, amount 500 and type 2 give
		// |MN-SNGJPPrizeInfo|mN-7|r-1|pA-500|pT-2.
		StringBuffer retString = new StringBuffer();

		retString.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|r-")
				.append(this.rank).append("|pA-").append(this.prizeAmount).append("|pT-").append(this.prizeType);

		return (retString.toString());
	}
}
