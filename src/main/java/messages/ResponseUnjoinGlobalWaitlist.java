/*
 * Reports the outcome of leaving a global waitlist as a Message: a boolean status paired with the
 * integer request id it answers. Constructors and setters only store the values, and toString
 * prints name, msgNumber, status and request id in that order.
 */
package messages;

import common.Message;

public class ResponseUnjoinGlobalWaitlist extends Message {
    private static final String MESSAGE_NAME = "ResponseUnjoinGlobalWaitlist";
    private boolean  status;
    private int requestId;

    public ResponseUnjoinGlobalWaitlist() {
    }

    /**
     * msgNumber goes to Message; the two-argument form relies on Message's no-argument
     * constructor.
     */
    public ResponseUnjoinGlobalWaitlist(int msgNumber, boolean status ,int requestId) {
        super(msgNumber);
        this.status = status;
        this.requestId = requestId;
    }

    public ResponseUnjoinGlobalWaitlist(boolean status , int requestId) {
        this.status = status;
        this.requestId = requestId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getRequestId() {
        return this.requestId;
    }

    /**
     * Boolean getter named with get rather than is, so property tools expecting isStatus will not
     * find it.
     */
    public boolean getStatus() {
        return this.status;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * For msgNumber 4, status true and requestId 12 this yields
     * |MN-ResponseUnjoinGlobalWaitlist|mN-4|s-true|rI-12.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|s-").append(this.status).append(
                "|rI-").append(this.requestId).toString();
    }
}
