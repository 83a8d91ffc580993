/*
 * Carries a card id with a byte status code as a named message. The meaning of each status value
 * is not defined here.
 */
package messages;

import common.Message;

public class OneClickTourneyStatusChange extends Message {

	private static final String MESSAGE_NAME = "OneClickTourneyStatusChange";

	private int cardId;
	/**
	 * status is a signed byte, so only codes from -128 to 127 fit, and toString prints the code in
	 * decimal.
	 */
	private byte status;

	public OneClickTourneyStatusChange() {
	}

	public OneClickTourneyStatusChange(int cardId, byte status) {
		this.cardId = cardId;
		this.status = status;
	}

	public OneClickTourneyStatusChange(int msgNo, int cardId, byte status) {
		super(msgNo);
		this.cardId = cardId;
		this.status = status;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getCardId() {
		return cardId;
	}

	public byte getStatus() {
		return status;
	}

	public void setCardId(int cardId) {
		this.cardId = cardId;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	public String toString() {
		return new StringBuffer()
			  .append("|MN-").append(MESSAGE_NAME)
			  .append("|mN-").append(msgNumber)
			  .append("|cI-").append(cardId)
			  .append("|s-").append(status)
			  .toString();
	}
}
