package common.messages;

import common.Message;

/**
 * First reply to a successful LoginRequest, with the SSO key of the session. The user
 * profile follows in LoginSuccessUserProfile.
 */
public class LoginSuccessResponse extends Message {

    private static final String MESSAGE_NAME = "LoginSuccessResponse";
    private String ssoKey;

    public LoginSuccessResponse() {
    }

    public LoginSuccessResponse(String ssoKey) {
        this.ssoKey = ssoKey;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getSsoKey() {
        return ssoKey;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|sK-").append(ssoKey).toString();
    }
}
