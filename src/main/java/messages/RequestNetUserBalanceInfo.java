/*
 * Request Message with no fields of its own. The int constructor sets only the inherited
 * msgNumber, which the no-argument form leaves at 0, and isPrivileged is not overridden, so it
 * returns false.
 */
package messages;

import common.Message;

/**
 * Asks for the net balances; answered with ResponseNetUserBalanceInfo.
 */
public class RequestNetUserBalanceInfo extends Message {

    private static final String MESSAGE_NAME = "RequestNetUserBalanceInfo";

    public RequestNetUserBalanceInfo() {
    }

    public RequestNetUserBalanceInfo(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
    }
}
