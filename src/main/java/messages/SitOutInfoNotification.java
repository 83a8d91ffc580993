/*
 * Carries a single byte reason code, with a fixed name and a pipe-delimited text form.
 */
package messages;

import common.Message;

public class SitOutInfoNotification extends Message {
    private static final String MESSAGE_NAME = "SitOutInfoNotification";
    private byte reasonId;

    /**
     * Default constructor
     **/
    public SitOutInfoNotification() {
    }

    /**
     * Leaves the message number to the Message no-argument constructor; a default instance holds
     * reason 0.
     */
    public SitOutInfoNotification(byte reasonId) {
        this.reasonId = reasonId;
    }

    public SitOutInfoNotification(int msgNumber, byte reasonId) {
        super(msgNumber);
        this.reasonId = reasonId;
    }

    /**
     * Override base method
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public byte getReasonId() {
        return reasonId;
    }

    public void setReasonId(byte reasonId) {
        this.reasonId = reasonId;
    }

    /**
     * toString method
     */
    public String toString() {
        // The byte prints as a signed decimal, so a code cast from 200 appears as -56.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|rI-" + reasonId;
    }
}
