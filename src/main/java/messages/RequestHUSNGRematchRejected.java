/*
 * Holds a single int targetSNGId next to the Message number. Only the two-argument constructor
 * numbers the message through super, and toString prints the id last, e.g.
 * "|MN-RequestHUSNGRematchRejected|mN-4|tSNGI-77".
 */
package messages;

import common.Message;

public class RequestHUSNGRematchRejected extends Message {

    private static final String MESSAGE_NAME = "RequestHUSNGRematchRejected";
    /**
     * Defaults to 0 when built with the no-argument constructor, as for any unset int field.
     */
    private int targetSNGId;

    public RequestHUSNGRematchRejected() {
    }

    public RequestHUSNGRematchRejected(int targetSNGId) {
        this.targetSNGId = targetSNGId;
    }

    public RequestHUSNGRematchRejected(int msgNumber, int targetSNGId) {
        super(msgNumber);
        this.targetSNGId = targetSNGId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getTargetSNGId() {
        return targetSNGId;
    }

    public void setTargetSNGId(int targetSNGId) {
        this.targetSNGId = targetSNGId;
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("|MN-").append(MESSAGE_NAME);
        s.append("|mN-").append(msgNumber);
        s.append("|tSNGI-").append(targetSNGId);
        return s.toString();
    }
}
