/*
 * Carries a raw List of card ids as one named message.
 */
package messages;

import common.Message;

import java.util.List;

public class OneClickTourneyTicketCardChanges extends Message {

	private static final String MESSAGE_NAME = "OneClickTourneyTicketCardChanges";

	/**
	 * The list reference is kept as passed, not copied, so the sender and any reader share it. It
	 * is null after the no-argument constructor.
	 */
	private List cardIds;

	public OneClickTourneyTicketCardChanges() {
	}

	public OneClickTourneyTicketCardChanges(List cardIds) {
		this.cardIds = cardIds;
	}

	public OneClickTourneyTicketCardChanges(int msgNo, List cardIds) {
		super(msgNo);
		this.cardIds = cardIds;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public List getCardIds() {
		return cardIds;
	}

	public void setCardIds(List cardIds) {
		this.cardIds = cardIds;
	}

	/**
	 * The whole list is printed under the cI tag through its own toString.
	 */
	public String toString() {
		return new StringBuffer()
			  .append("|MN-").append(MESSAGE_NAME)
			  .append("|mN-").append(msgNumber)
			  .append("|cI-").append(cardIds)
			  .toString();
	}
}
