package messages;

import common.Message;

/**
 * Pushed after login: the unique client id the device keeps for its next logins.
 */
public class UCID extends Message {

    private static final String MESSAGE_NAME = "UCID";
    private String id;

    public UCID() {
    }

    public UCID(String id) {
        this.id = id;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getId() {
        return id;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|i-").append(id).toString();
    }
}
