/*
 * Holds a card id with a tag byte and a last-played flag as one message. Here cardId is an int,
 * unlike the byte id of the registration-status card message, so ids above 127 keep their sign.
 */
package messages;

import common.Message;

public class UpdateCardTag extends Message {

    public UpdateCardTag() {
    }

    /**
     * Does not pass a message number; the base class's no-argument constructor decides it.
     */
    public UpdateCardTag(int cardId, byte tag, boolean lastPlayed) {
        super();
        this.cardId = cardId;
        this.tag = tag;
        this.lastPlayed = lastPlayed;
    }

    public UpdateCardTag(int msgNumber, int cardId, byte tag, boolean lastPlayed) {
        super(msgNumber);
        this.cardId = cardId;
        this.tag = tag;
        this.lastPlayed = lastPlayed;
    }

    private int cardId;
    private byte tag;
    private boolean lastPlayed;
    private static final String MESSAGE_NAME = "UpdateCardTag";

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getCardId() {
        return this.cardId;
    }

    public boolean getLastPlayed() {
        return this.lastPlayed;
    }

    public byte getTag() {
        return this.tag;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setLastPlayed(boolean lastPlayed) {
        this.lastPlayed = lastPlayed;
    }

    public void setTag(byte tag) {
        this.tag = tag;
    }

    /**
     * For number 5, card 12, tag 3 and lastPlayed true the text is
     * |MN-UpdateCardTag|mN-5|cI-12|t-3|lP-true.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|cI-" + cardId + "|t-" + tag + "|lP-" + lastPlayed;
    }
}
