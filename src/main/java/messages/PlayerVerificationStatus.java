/*
 * Wraps one boolean verification flag as a message, set by a constructor or the setter and shown
 * by toString as pipe-separated tags after the message name and number.
 */
package messages;

import common.Message;

public class PlayerVerificationStatus extends Message {

	private static final String MESSAGE_NAME = "PlayerVerificationStatus";
	/* Instance variables */

	/** Attribute verified */
	private boolean verified;

	/** Default constructor */
	public PlayerVerificationStatus() {

	}

	/** All Attribute Constructor */
	public PlayerVerificationStatus(int msgNum_,

	final boolean verified_) {
		// Only this constructor hands a number to Message; the other relies on Message's
		// no-argument constructor.
		super(msgNum_);

		verified = verified_;
	}

	/** All Attribute Constructor */
	public PlayerVerificationStatus(

	final boolean verified_) {
		verified = verified_;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/** Getter for verified */
	public boolean getVerified() {
		return verified;
	}

	/** Setter for verified */
	public void setVerified(final boolean verified_) {
		verified = verified_;
	}

	/** @see java.lang.Object#toString() */
	public String toString() {
		final StringBuffer sb = new StringBuffer();

		sb.append("|MN-").append(MESSAGE_NAME);

		sb.append("|mN-").append(msgNumber);
		// Appends the literal true or false.
		sb.append("|v-").append(verified);

		return sb.toString();
	}

}
