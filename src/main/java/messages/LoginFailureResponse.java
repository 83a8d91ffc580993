package messages;

import common.Message;

/**
 * Reply to a LoginRequest whose login id or SSO key is refused.
 */
public class LoginFailureResponse extends Message {

    private static final String MESSAGE_NAME = "LoginFailureResponse";

    public LoginFailureResponse() {
    }

    public LoginFailureResponse(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
    }
}
