/*
 * Signals a rebuy refused for insufficient balance, holding one StringEx description in a Message
 * named ResponseRebuyFailureInsufficientBalance, with a getter and setter for it.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseRebuyFailureInsufficientBalance extends Message {

    private static final String MESSAGE_NAME = "ResponseRebuyFailureInsufficientBalance";

    /**
     * Stored exactly as passed in. Neither the constructors nor setDesc check it, so it may be
     * null.
     */
    private StringEx desc;

    public ResponseRebuyFailureInsufficientBalance() {
    }

    public ResponseRebuyFailureInsufficientBalance(int msgNumber, StringEx desc) {
        super(msgNumber);
        this.desc = desc;
    }

    public ResponseRebuyFailureInsufficientBalance(StringEx desc) {
        this.desc = desc;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public StringEx getDesc() {
        return this.desc;
    }

    public void setDesc(StringEx desc) {
        this.desc = desc;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|d-").append(this.desc).toString();
    }

}
