/*
 * Carries an int popup id and a plain String description, with a fixed name and a pipe-delimited
 * text form.
 */
package messages;

import common.Message;

public class ShowPopup extends Message {
    private static final String MESSAGE_NAME = "ShowPopup";
    private int popupId;
    private String description;

    /**
     * Default constructor
     **/
    public ShowPopup() {
    }

    public ShowPopup(int msgNumber, int popupId, String description) {
        super(msgNumber);
        this.popupId = popupId;
        this.description = description;
    }

    /**
     * Leaves the message number to the Message no-argument constructor.
     */
    public ShowPopup(int popupId, String description) {
        this.popupId = popupId;
        this.description = description;
    }

    /**
     * Override base method
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getDescription() {
        return description;
    }

    public int getPopupId() {
        return popupId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPopupId(int popupId) {
        this.popupId = popupId;
    }

    /**
     * toString method
     */
    public String toString() {
        // The description is a plain String, not a StringEx, and prints as null when unset; a
        // default instance ends |pI-0|d-null.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|pI-" + popupId + "|d-" + description;
    }
}
