/*
 * Carries one int, targetSNGId, beside the Message number. The two-argument constructor passes the
 * number to Message; the one-argument constructor sets only the id. toString appends the id after
 * name and number.
 */
package messages;

import common.Message;

public class RequestHUSNGRematchAcceptedAck extends Message {

    private static final String MESSAGE_NAME = "RequestHUSNGRematchAcceptedAck";
    /**
     * Zero after the no-argument constructor until setTargetSNGId runs; toString then shows
     * "|tSNGI-0".
     */
    private int targetSNGId;

    public RequestHUSNGRematchAcceptedAck() {
    }

    public RequestHUSNGRematchAcceptedAck(int targetSNGId) {
        this.targetSNGId = targetSNGId;
    }

    public RequestHUSNGRematchAcceptedAck(int msgNumber, int targetSNGId) {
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
