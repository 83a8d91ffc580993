/*
 * Request Message carrying a login id and an SSO key. Unlike most messages here it has setters, so
 * both values can be filled in or replaced after construction and before it is sent.
 */
package common.messages;

import common.Message;

/**
 * Login to the domain server with the login id and the SSO key the web login handed back.
 */
public class LoginRequest extends Message {

    private static final String MESSAGE_NAME = "LoginRequest";
    private String loginId;
    private String ssoKey;

    public LoginRequest() {
    }

    public LoginRequest(String loginId, String ssoKey) {
        this.loginId = loginId;
        this.ssoKey = ssoKey;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getSsoKey() {
        return ssoKey;
    }

    public void setSsoKey(String ssoKey) {
        this.ssoKey = ssoKey;
    }

    /**
     * Both values follow msgNumber under the |lI- and |sK- tags; unset values print as null.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|lI-").append(loginId)
                .append("|sK-").append(ssoKey).toString();
    }
}
