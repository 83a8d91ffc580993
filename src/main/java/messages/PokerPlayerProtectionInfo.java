/*
 * Carries one int protection level as a message; here the constructor without a message number
 * comes before the one with it, which changes nothing at run time.
 */
package messages;

import common.Message;

public class PokerPlayerProtectionInfo extends Message {

	private static final String MESSAGE_NAME = "PokerPlayerProtectionInfo";
	/* Instance variables */

	/** Attribute protectionLevel */
	private int protectionLevel;

	/** Default constructor */
	public PokerPlayerProtectionInfo() {

	}

	/** All Attribute Constructor */
	public PokerPlayerProtectionInfo(

	final int protectionLevel_) {
		protectionLevel = protectionLevel_;
	}

	/** All Attribute Constructor */
	public PokerPlayerProtectionInfo(int msgNum_,

	final int protectionLevel_) {
		// Only this constructor forwards a number to Message; toString prints the inherited
		// msgNumber after the mN tag.
		super(msgNum_);

		protectionLevel = protectionLevel_;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/** Getter for protectionLevel */
	public int getProtectionLevel() {
		return protectionLevel;
	}

	/** Setter for protectionLevel */
	public void setProtectionLevel(final int protectionLevel_) {
		protectionLevel = protectionLevel_;
	}

	/** @see java.lang.Object#toString() */
	public String toString() {
		final StringBuffer sb = new StringBuffer();

		sb.append("|MN-").append(MESSAGE_NAME);

		sb.append("|mN-").append(msgNumber);
		// Any int, including zero or a negative value, is printed as it is.
		sb.append("|pL-").append(protectionLevel);

		return sb.toString();
	}

}
