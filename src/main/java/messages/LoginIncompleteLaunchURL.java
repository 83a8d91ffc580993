package messages;

import common.Message;

/**
 * Reply to a LoginRequest when the account needs a step on the web first; error code 1
 * asks for a screen name.
 */
public class LoginIncompleteLaunchURL extends Message {

    private static final String MESSAGE_NAME = "LoginIncompleteLaunchURL";
    private int errorCode;

    public LoginIncompleteLaunchURL() {
    }

    public LoginIncompleteLaunchURL(int errorCode) {
        this.errorCode = errorCode;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|eC-").append(errorCode).toString();
    }
}
