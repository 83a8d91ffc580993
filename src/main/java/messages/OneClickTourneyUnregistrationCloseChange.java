/*
 * Carries a single card id as a named message, with one getter, one setter and a pipe-delimited
 * toString.
 */
package messages;

import common.Message;

public class OneClickTourneyUnregistrationCloseChange extends Message {

	private static final String MESSAGE_NAME = "OneClickTourneyUnregistrationCloseChange";

	/**
	 * cardId is the only payload. It stays 0 when the no-argument constructor is used and the
	 * setter is not called.
	 */
	private int cardId;

	public OneClickTourneyUnregistrationCloseChange() {
	}

	public OneClickTourneyUnregistrationCloseChange(int cardId) {
		this.cardId = cardId;
	}

	public OneClickTourneyUnregistrationCloseChange(int msgNo, int cardId) {
		super(msgNo);
		this.cardId = cardId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getCardId() {
		return cardId;
	}

	public void setCardId(int cardId) {
		this.cardId = cardId;
	}

	public String toString() {
		return new StringBuffer()
			  .append("|MN-").append(MESSAGE_NAME)
			  .append("|mN-").append(msgNumber)
			  .append("|cI-").append(cardId)
			  .toString();
	}
}
