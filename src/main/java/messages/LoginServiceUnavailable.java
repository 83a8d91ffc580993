/*
 * Message with no fields of its own, so the type itself carries the information. The int
 * constructor sets only the inherited message number, which toString prints after the name.
 */
package messages;

import common.Message;

/**
 * Reply to a LoginRequest when the login service is down.
 */
public class LoginServiceUnavailable extends Message {

    private static final String MESSAGE_NAME = "LoginServiceUnavailable";

    public LoginServiceUnavailable() {
    }

    public LoginServiceUnavailable(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
    }
}
