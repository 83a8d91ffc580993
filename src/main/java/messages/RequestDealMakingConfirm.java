/*
 * Deal-making Message without payload that reports itself as privileged; the message number, when
 * supplied, goes to Message, and toString prints name and number.
 */
package messages;

import common.Message;

public class RequestDealMakingConfirm extends Message {

    private static final String MESSAGE_NAME = "RequestDealMakingConfirm";

    public RequestDealMakingConfirm() {
    }

    public RequestDealMakingConfirm(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * Overrides Message and answers true for every instance of this class, with no condition.
     */
    @Override
    public boolean isPrivileged() {
        return true;
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("|MN-").append(MESSAGE_NAME);
        s.append("|mN-").append(msgNumber);
        return s.toString();
    }
}
