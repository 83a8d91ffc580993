/*
 * Reports, for one card id, whether a late-registration flag is set. It is a named message with
 * plain accessors and a pipe-delimited toString.
 */
package messages;

import common.Message;

public class OneClickTourneyLateRegistrationChange extends Message {

	private static final String MESSAGE_NAME = "OneClickTourneyLateRegistrationChange";

	private int cardId;
	/**
	 * The flag is false after the no-argument constructor until a setter or the other constructors
	 * set it.
	 */
	private boolean lateRegInProgress;

	public OneClickTourneyLateRegistrationChange() {
	}

	public OneClickTourneyLateRegistrationChange(int cardId, boolean lateRegInProgress) {
		this.cardId = cardId;
		this.lateRegInProgress = lateRegInProgress;
	}

	/**
	 * msgNo precedes cardId and both are ints, so callers must keep the argument order. The first
	 * value goes to the Message constructor.
	 */
	public OneClickTourneyLateRegistrationChange(int msgNo, int cardId, boolean lateRegInProgress) {
		super(msgNo);
		this.cardId = cardId;
		this.lateRegInProgress = lateRegInProgress;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getCardId() {
		return cardId;
	}

	public boolean getLateRegInProgress() {
		return lateRegInProgress;
	}

	public void setCardId(int cardId) {
		this.cardId = cardId;
	}

	public void setLateRegInProgress(boolean lateRegInProgress) {
		this.lateRegInProgress = lateRegInProgress;
	}

	/**
	 * The flag prints as true or false, so card 7 with the flag set gives |cI-7|lRIP-true.
	 */
	public String toString() {
		return new StringBuffer()
			  .append("|MN-").append(MESSAGE_NAME)
			  .append("|mN-").append(msgNumber)
			  .append("|cI-").append(cardId)
			  .append("|lRIP-").append(lateRegInProgress)
			  .toString();
	}
}
