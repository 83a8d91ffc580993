/*
 * Carries a list of player statuses as a message: two constructors set the list, with or without a
 * message number handed to Message, the getter and setter read and replace it, and toString
 * renders the name, the inherited number and the list as one pipe-delimited line.
 */
package messages;

import common.Message;

import java.util.List;

public class PlayerStatuses extends Message {

	private static final String MESSAGE_NAME = "PlayerStatuses";
	/* Instance variables */

	/** Attribute playerStatuses */
	private List playerStatuses;

	/** Default constructor */
	public PlayerStatuses() {

	}

	/** All Attribute Constructor */
	public PlayerStatuses(int msgNum_,

	final List playerStatuses_) {
		super(msgNum_);

		// The list reference is stored as given, not copied, so later changes made by the caller
		// show in this message.
		playerStatuses = playerStatuses_;
	}

	/** All Attribute Constructor */
	public PlayerStatuses(

	final List playerStatuses_) {
		playerStatuses = playerStatuses_;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/** Getter for playerStatuses */
	public List getPlayerStatuses() {
		return playerStatuses;
	}

	/** Setter for playerStatuses */
	public void setPlayerStatuses(final List playerStatuses_) {
		playerStatuses = playerStatuses_;
	}

	/** @see java.lang.Object#toString() */
	public String toString() {
		final StringBuffer sb = new StringBuffer();

		sb.append("|MN-").append(MESSAGE_NAME);

		sb.append("|mN-").append(msgNumber);
		// A null list appends as the text null.
		sb.append("|pS-").append(playerStatuses);

		return sb.toString();
	}

}
