/*
 * Carries a card id, a status byte and a registration flag as one message. The two filled
 * constructors differ only in whether a message number is handed to the base class, and the
 * setters can fill an instance created empty.
 */
package messages;

import common.Message;

public class UpdateCardMTTRegistrationStatus extends Message {

    public UpdateCardMTTRegistrationStatus() {
    }

    /**
     * Leaves the message number to the base class's no-argument constructor; use the four-argument
     * form when the number is known.
     */
    public UpdateCardMTTRegistrationStatus(byte cardId, byte status, boolean registrationStatus) {
        super();
        this.cardId = cardId;
        this.status = status;
        this.registrationStatus = registrationStatus;
    }

    public UpdateCardMTTRegistrationStatus(int msgNumber, byte cardId, byte status, boolean registrationStatus) {
        super(msgNumber);
        this.cardId = cardId;
        this.status = status;
        this.registrationStatus = registrationStatus;
    }

    private byte cardId;
    private boolean registrationStatus;
    private byte status;
    private static final String MESSAGE_NAME = "UpdateCardMTTRegistrationStatus";

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public byte getCardId() {
        return this.cardId;
    }

    public boolean getRegistrationStatus() {
        return this.registrationStatus;
    }

    public byte getStatus() {
        return this.status;
    }

    public void setCardId(byte cardId) {
        this.cardId = cardId;
    }

    public void setRegistrationStatus(boolean registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    /**
     * Bytes print as signed decimals, so card (byte)200 with status 1, flag true and number 7
     * gives |MN-UpdateCardMTTRegistrationStatus|mN-7|cI--56|s-1|rS-true.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|cI-" + cardId + "|s-" + status + "|rS-" + registrationStatus;
    }
}
