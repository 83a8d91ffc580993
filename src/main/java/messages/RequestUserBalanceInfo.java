/*
 * Request Message with no fields of its own, identified by its type alone. The int constructor
 * sets only msgNumber, and toString prints just the name and that number.
 */
package messages;

import common.Message;

/**
 * Asks for the balances; answered with ResponseUserBalanceInfo.
 */
public class RequestUserBalanceInfo extends Message {

    private static final String MESSAGE_NAME = "RequestUserBalanceInfo";

    public RequestUserBalanceInfo() {
    }

    public RequestUserBalanceInfo(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
    }
}
