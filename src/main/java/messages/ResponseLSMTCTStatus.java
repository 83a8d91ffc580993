/*
 * Reports a status for an mtctId as two ints, mtctId and responseId, together with the inherited
 * message number. The class only stores and returns these values.
 */
package messages;

import common.Message;

public class ResponseLSMTCTStatus extends Message {

    private static final String MESSAGE_NAME = "ResponseLSMTCTStatus";

    private int mtctId;

    private int responseId;

    public ResponseLSMTCTStatus() {
        super();
    }

    /**
     * This overload takes mtctId first and then responseId. The three-argument overload puts
     * messageNumber before both.
     */
    public ResponseLSMTCTStatus(int mtctId, int responseId) {
        super();
        this.mtctId = mtctId;
        this.responseId = responseId;
    }

    public ResponseLSMTCTStatus(int messageNumber, int mtctId, int responseId) {
        super(messageNumber);
        this.mtctId = mtctId;
        this.responseId = responseId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMtctId() {
        return mtctId;
    }

    public int getResponseId() {
        return responseId;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setResponseId(int responseId) {
        this.responseId = responseId;
    }

    /**
     * For number 6, mtctId 15 and responseId 2 it yields |MN-ResponseLSMTCTStatus|mN-6|mI-15|rI-2.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("|MN-");
        buff.append(MESSAGE_NAME);
        buff.append("|mN-");
        buff.append(super.msgNumber);
        buff.append("|mI-");
        buff.append(this.mtctId);
        buff.append("|rI-");
        buff.append(this.responseId);
        return buff.toString();
    }
}
