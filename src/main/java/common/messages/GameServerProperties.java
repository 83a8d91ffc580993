package common.messages;

import common.Message;

/**
 * Properties of the game server a table moves to. The client reads none of them; only
 * the message number travels.
 */
public class GameServerProperties extends Message {

    private static final String MESSAGE_NAME = "GameServerProperties";

    public GameServerProperties() {
    }

    public GameServerProperties(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
    }
}
