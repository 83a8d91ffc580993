/*
 * Holds three integer results of a quick-seat fast-forward (the request id, response code and pool
 * id) in a Message named ResponseQuickSeatFastForward. Both field-setting constructors fill all
 * three, but only the four-argument one passes a message number up to Message.
 */
package messages;

import common.Message;

public class ResponseQuickSeatFastForward extends Message {

    private static final String MESSAGE_NAME = "ResponseQuickSeatFastForward";

    private int requestId;

    private int responseCode;

    private int poolId;

    public ResponseQuickSeatFastForward() {
    }

    /**
     * The resultCode argument is stored in responseCode. The message number is left to whatever
     * Message's no-argument constructor sets.
     */
    public ResponseQuickSeatFastForward(int requestId, int resultCode, int poolId) {
        this.requestId = requestId;
        this.responseCode = resultCode;
        this.poolId = poolId;
    }

    public ResponseQuickSeatFastForward(int msgNumber, int requestId, int resultCode, int poolId) {
        super(msgNumber);
        this.requestId = requestId;
        this.responseCode = resultCode;
        this.poolId = poolId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getPoolId() {
        return this.poolId;
    }

    public int getRequestId() {
        return this.requestId;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public void setPoolId(int poolId) {
        this.poolId = poolId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Output runs MN, mN, rI, rC, pI. For example, message 5, request 12, code 0 and pool 3 give
     * |MN-ResponseQuickSeatFastForward|mN-5|rI-12|rC-0|pI-3.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|rI-").append(this.requestId).append("|rC-").append(
                this.responseCode).append("|pI-").append(this.poolId).toString();
    }

}
