/*
 * Payload-free Message whose only data is the number handed to Message; toString prints the fixed
 * name and that number, e.g. "|MN-RequestEndOfTheGame|mN-3".
 */
package messages;

import common.Message;

public class RequestEndOfTheGame extends Message {

    private static final String MESSAGE_NAME = "RequestEndOfTheGame";

    public RequestEndOfTheGame() {
    }

    public RequestEndOfTheGame(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("|MN-").append(MESSAGE_NAME);
        s.append("|mN-").append(msgNumber);
        return s.toString();
    }
}
