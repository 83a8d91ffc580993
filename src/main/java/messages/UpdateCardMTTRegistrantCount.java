/*
 * Carries a card id and a registrant count as a Message. The values are stored as given, and
 * toString prints them under keys cI and rC.
 */
package messages;

import common.Message;

public class UpdateCardMTTRegistrantCount extends Message {

    private int cardId;
    /**
     * No lower bound is enforced, so a negative count is stored and printed as is.
     */
    private int registrantCount;

    private static final String MESSAGE_NAME = "UpdateCardMTTRegistrantCount";

    public UpdateCardMTTRegistrantCount() {
        super();
    }

    /**
     * Every parameter is an int, so UpdateCardMTTRegistrantCount(3, 40) sets card 3 with 40
     * registrants, while the three-int form below puts the message number first.
     */
    public UpdateCardMTTRegistrantCount(int cardId, int registrantCount) {
        this.cardId = cardId;
        this.registrantCount = registrantCount;
    }

    public UpdateCardMTTRegistrantCount(int msgNumber, int cardId, int registrantCount) {
        super(msgNumber);
        this.cardId = cardId;
        this.registrantCount = registrantCount;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getCardId() {
        return cardId;
    }

    public int getRegistrantCount() {
        return registrantCount;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setRegistrantCount(int registrantCount) {
        this.registrantCount = registrantCount;
    }

    /**
     * Prints for example |MN-UpdateCardMTTRegistrantCount|mN-6|cI-3|rC-40.
     */
    public String toString() {
        return new StringBuffer().append("|").append("MN").append("-").append(MESSAGE_NAME).append("|").append("mN")
            .append("-").append(msgNumber).append("|").append("cI").append("-").append(cardId).append("|").append(
                "rC").append("-").append(registrantCount).toString();
    }

}
