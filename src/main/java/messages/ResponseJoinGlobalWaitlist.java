/*
 * Holds the result of a request as a boolean status plus two ints, requestId and responseId, next
 * to the inherited message number. Values come in through either full constructor or through the
 * setters. Nothing checks the values or ties them together, and toString prints all of them after
 * the fixed name.
 */
package messages;

import common.Message;

public class ResponseJoinGlobalWaitlist extends Message {

    private static final String MESSAGE_NAME = "ResponseJoinGlobalWaitlist";
    /**
     * Stays false when the no-arg constructor is used and setStatus is never called.
     */
    private boolean status;
    private int requestId;
    private int responseId;



    public ResponseJoinGlobalWaitlist() {
        super();
    }

    public ResponseJoinGlobalWaitlist(int messageNumber, boolean status, int requestId, int responseId) {
        super(messageNumber);
        this.status = status;
        this.requestId = requestId;
        this.responseId = responseId;
    }

    public ResponseJoinGlobalWaitlist(boolean status, int requestId, int responseId) {
        super();
        this.status = status;
        this.requestId = requestId;
        this.responseId = responseId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getRequestId() {
        return requestId;
    }

    public int getResponseId() {
        return responseId;
    }

    public boolean getStatus() {
        return status;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setResponseId(int codeId) {
        this.responseId = codeId;
    }


    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Prints requestId before responseId. With number 2, status true and ids 10 and 4, the result
     * is |MN-ResponseJoinGlobalWaitlist|mN-2|s-true|rI-10|rI-4.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("|MN-");
        buff.append(MESSAGE_NAME);
        buff.append("|mN-");
        buff.append(super.msgNumber);
        buff.append("|s-");
        buff.append(this.status);
        buff.append("|rI-");
        buff.append(this.requestId);
        buff.append("|rI-");
        buff.append(this.responseId);
        return buff.toString();
    }
}
