package messages;

import common.Message;

/**
 * seatNo is a short, limited to -32768 to 32767. chipCount is a long. Both are 0 after the default
 * constructor.
 */
public class PlayersChipCount extends Message {

	private static final String MESSAGE_NAME = "PlayersChipCount";
	/* Instance variables */

	/** Attribute seatNo */
	private short seatNo;
	/** Attribute chipCount */
	private long chipCount;

	/** Default constructor */
	public PlayersChipCount() {

	}

	/** All Attribute Constructor */
	public PlayersChipCount(int msgNum_,

	final short seatNo_, final long chipCount_) {
		// Sets the msgNumber that toString prints.
		super(msgNum_);

		seatNo = seatNo_;
		chipCount = chipCount_;
	}

	/** All Attribute Constructor */
	public PlayersChipCount(

	final short seatNo_, final long chipCount_) {
		seatNo = seatNo_;
		chipCount = chipCount_;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/** Getter for chipCount */
	public long getChipCount() {
		return chipCount;
	}

	/** Getter for seatNo */
	public short getSeatNo() {
		return seatNo;
	}

	/** Setter for chipCount */
	public void setChipCount(final long chipCount_) {
		chipCount = chipCount_;
	}

	/** Setter for seatNo */
	public void setSeatNo(final short seatNo_) {
		seatNo = seatNo_;
	}

	/** @see java.lang.Object#toString() */
	public String toString() {
		final StringBuffer sb = new StringBuffer();

		sb.append("|MN-").append(MESSAGE_NAME);

		sb.append("|mN-").append(msgNumber);
		// The short widens to int and prints as decimal, e.g. "|sN-4".
		sb.append("|sN-").append(seatNo);
		sb.append("|cC-").append(chipCount);

		return sb.toString();
	}

}
