/*
 * Carries a single session key string in an immutable Message. The key is set only by the
 * constructor, read with getSessionKey, and printed after |sK- by toString, where null shows as
 * null.
 */
package messages;

import common.Message;

/**
 * Answer to the connection handshake, with the key of the new session.
 */
public class HandShakeResponse extends Message {

    private static final String MESSAGE_NAME = "HandShakeResponse";
    private String sessionKey;

    public HandShakeResponse() {
    }

    public HandShakeResponse(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|sK-").append(sessionKey).toString();
    }
}
