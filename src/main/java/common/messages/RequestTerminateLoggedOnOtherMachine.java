package common.messages;

import common.Message;

/**
 * Pushed when the same user logged in elsewhere; its arrival ends this session.
 */
public class RequestTerminateLoggedOnOtherMachine extends Message {

    private static final String MESSAGE_NAME = "RequestTerminateLoggedOnOtherMachine";

    public RequestTerminateLoggedOnOtherMachine() {
    }

    public RequestTerminateLoggedOnOtherMachine(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
    }
}
