/*
 * Carries a card id and a participant count as a named message. Both are ints stored as given,
 * with accessors and a pipe-delimited toString.
 */
package messages;

import common.Message;

/**
 * Just an information that something changed in the 
 * participant list.
 * 
 *
 */
public class OneClickTourneyRegistrationChange extends Message {

	private static final String MESSAGE_NAME = "OneClickTourneyRegistrationChange";

	private int cardId;
	/**
	 * noOfParticipants is not checked against zero or negatives, and it is 0 after the no-argument
	 * constructor.
	 */
	private int noOfParticipants;

	public OneClickTourneyRegistrationChange() {
	}

	public OneClickTourneyRegistrationChange(int cardId, int noOfParticipants) {
		this.cardId = cardId;
		this.noOfParticipants = noOfParticipants;
	}

	public OneClickTourneyRegistrationChange(int msgNo, int cardId, int noOfParticipants) {
		super(msgNo);
		this.cardId = cardId;
		this.noOfParticipants = noOfParticipants;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getCardId() {
		return cardId;
	}

	public int getNoOfParticipants() {
		return noOfParticipants;
	}

	public void setCardId(int cardId) {
		this.cardId = cardId;
	}

	public void setNoOfParticipants(int noOfParticipants) {
		this.noOfParticipants = noOfParticipants;
	}

	/**
	 * For card 7 with 12 participants, the tail of the output is |cI-7|nOP-12.
	 */
	public String toString() {
		return new StringBuffer()
			  .append("|MN-").append(MESSAGE_NAME)
			  .append("|mN-").append(msgNumber)
			  .append("|cI-").append(cardId)
			  .append("|nOP-").append(noOfParticipants)
			  .toString();
	}
}
