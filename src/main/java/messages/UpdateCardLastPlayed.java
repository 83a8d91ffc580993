/*
 * Carries a card id and a lastPlayed flag as a Message. The values are stored as given, and
 * toString prints them under keys cI and lP.
 */
package messages;

import common.Message;

public class UpdateCardLastPlayed extends Message {

    private int cardId;
    /**
     * Holds false when the no-arg constructor is used, until setLastPlayed is called.
     */
    private boolean lastPlayed;

    private static final String MESSAGE_NAME = "UpdateCardLastPlayed";

    public UpdateCardLastPlayed() {
        super();
    }

    /**
     * Sets the inherited message number through Message(int); the two-argument form below leaves
     * it to Message's no-arg constructor.
     */
    public UpdateCardLastPlayed(int msgNumber, int cardId, boolean lastPlayed) {
        super(msgNumber);
        this.cardId = cardId;
        this.lastPlayed = lastPlayed;
    }

    public UpdateCardLastPlayed(int cardId, boolean lastPlayed) {
        this.cardId = cardId;
        this.lastPlayed = lastPlayed;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getCardId() {
        return cardId;
    }

    public boolean getLastPlayed() {
        return lastPlayed;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setLastPlayed(boolean lastPlayed) {
        this.lastPlayed = lastPlayed;
    }

    /**
     * Prints for example |MN-UpdateCardLastPlayed|mN-2|cI-8|lP-false.
     */
    public String toString() {
        return new StringBuffer().append("|").append("MN").append("-").append(MESSAGE_NAME).append("|").append("mN")
            .append("-").append(msgNumber).append("|").append("cI").append("-").append(cardId).append("|").append(
                "lP").append("-").append(lastPlayed).toString();
    }

}
