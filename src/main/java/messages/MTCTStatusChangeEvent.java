/*
 * Announces a change in a tournament's state: its id, an int status code, the first-ranked
 * player's name, and two flags for late registration in progress and unregistration closed. It is
 * a plain holder. The constructors set all five fields, with or without a message number for
 * Message, setters change them singly, and toString logs them in a fixed order.
 */
package messages;

import common.Message;

public class MTCTStatusChangeEvent extends Message {

	private static final String	MESSAGE_NAME	= "MTCTStatusChangeEvent";

	private int					mtctId;
	/**
	 * An int that is stored and logged as a number; no value is interpreted in this class.
	 */
	private int					status;
	/**
	 * Can be null, for instance after the no-argument constructor, and toString then prints
	 * |fRPN-null.
	 */
	private String				firstRankPlayerName;
	private boolean             lateRegInProgress; 
	private boolean             unregClosed;

	public MTCTStatusChangeEvent() {
	}

	public MTCTStatusChangeEvent(int msgNumber,
		int mtctId,
		int status,
		String firstRankPlayerName, 
		boolean lateRegInProgress, 
		boolean unregClosed) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.status = status;
		this.firstRankPlayerName = firstRankPlayerName;
		this.lateRegInProgress = lateRegInProgress;
		this.unregClosed = unregClosed;
	}

	public MTCTStatusChangeEvent(int mtctId,
		int status,
		String firstRankPlayerName, 
		boolean lateRegInProgress, 
		boolean unregClosed) {
		super();
		this.mtctId = mtctId;
		this.status = status;
		this.firstRankPlayerName = firstRankPlayerName;
		this.lateRegInProgress = lateRegInProgress;
		this.unregClosed = unregClosed;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getFirstRankPlayerName() {
		return firstRankPlayerName;
	}

	public boolean getLateRegInProgress() {
		return lateRegInProgress;
	}

	public int getMtctId() {
		return mtctId;
	}

	public int getStatus() {
		return status;
	}

	public boolean getUnregClosed() {
		return unregClosed;
	}

	public void setFirstRankPlayerName(String firstRankPlayerName) {
		this.firstRankPlayerName = firstRankPlayerName;
	}

	public void setLateRegInProgress(boolean lateRegInProgress) {
		this.lateRegInProgress = lateRegInProgress;
	}

	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUnregClosed(boolean unregClosed) {
		this.unregClosed = unregClosed;
	}

	/**
	 * For example, id 12, status 3, a null name, late registration true and unregClosed false give
	 * ...|mI-12|s-3|fRPN-null|lRIP-true|uC-false.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-")
				.append(MESSAGE_NAME)
				.append("|mN-")
				.append(msgNumber)
				.append("|mI-")
				.append(mtctId)
				.append("|s-")
				.append(status)
				.append("|fRPN-")
				.append(firstRankPlayerName)
				.append("|lRIP-")
				.append(lateRegInProgress)
				.append("|uC-")
				.append(unregClosed)
				.toString();
	}

}
