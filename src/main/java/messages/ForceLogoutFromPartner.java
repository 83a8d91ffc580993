package messages;

import common.Message;

/**
 * Pushed when the partner site logs the user out; its arrival ends this session.
 */
public class ForceLogoutFromPartner extends Message {

    private static final String MESSAGE_NAME = "ForceLogoutFromPartner";

    public ForceLogoutFromPartner() {
    }

    public ForceLogoutFromPartner(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
    }
}
