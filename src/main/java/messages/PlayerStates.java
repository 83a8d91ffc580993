package messages;

import common.Message;

import java.util.Map;

/**
 * Holds one raw Map, kept by reference, so the caller's later changes show through.
 */
public class PlayerStates extends Message {

	private static final String MESSAGE_NAME = "PlayerStates";
	/* Instance variables */

	/** Attribute states */
	private Map states;

	/** Default constructor */
	public PlayerStates() {

	}

	/** All Attribute Constructor */
	public PlayerStates(int msgNum_,

	final Map states_) {
		super(msgNum_);

		states = states_;
	}

	/** All Attribute Constructor */
	public PlayerStates(

	final Map states_) {
		states = states_;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/** Getter for states */
	public Map getStates() {
		return states;
	}

	/** Setter for states */
	public void setStates(final Map states_) {
		states = states_;
	}

	/** @see java.lang.Object#toString() */
	public String toString() {
		final StringBuffer sb = new StringBuffer();

		sb.append("|MN-").append(MESSAGE_NAME);

		sb.append("|mN-").append(msgNumber);
		// The map prints through its own toString, e.g. "{a=1}", in the map's iteration order.
		sb.append("|s-").append(states);

		return sb.toString();
	}

}
