/*
 * Pairs a seat number with an int state under the message name ChangePlayerState, both stored and
 * printed as given.
 */
package messages;

import common.Message;

public class ChangePlayerState extends Message {

	private final static String MESSAGE_NAME = "ChangePlayerState";

	/**
	 * Stored as a byte, so a seat number must lie in -128 to 127. Callers holding an int need a
	 * cast, and values outside that range wrap.
	 */
	private byte seatNo;

	private int state;

	public ChangePlayerState() {
		super();
	}

	public ChangePlayerState(byte iSeatNo, int iState) {
		this.seatNo = iSeatNo;
		this.state = iState;
	}

	public ChangePlayerState(int iMessageNumber, byte iSeatNo, int iState) {
		super(iMessageNumber);
		this.seatNo = iSeatNo;
		this.state = iState;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the seatNo.
	 */
	public byte getSeatNo() {
		return seatNo;
	}

	/**
	 * @return Returns the state.
	 */
	public int getState() {
		return state;
	}

	/**
	 * @param iSeatNo
	 *            The seatNo to set.
	 */
	public void setSeatNo(byte iSeatNo) {
		this.seatNo = iSeatNo;
	}

	/**
	 * @param iState
	 *            The state to set.
	 */
	public void setState(int iState) {
		this.state = iState;
	}

	public String toString() {
		// The byte prints as a decimal number, so seat 2 in state 1 gives |sN-2|s-1 after the name
		// and message number.
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|sN-").append(seatNo).append(
				"|s-").append(state).toString();
	}
}
