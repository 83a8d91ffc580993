package messages;

import common.Message;

/**
 * Holds nothing but the message number; its type alone carries the meaning.
 */
public class ResponseShowRabbitHunt extends Message {
    private static final String MESSAGE_NAME = "ResponseShowRabbitHunt";
//---------------------------empty constructor---------------------------------------
    public ResponseShowRabbitHunt() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseShowRabbitHunt(int _msgNumber) {
        super(_msgNumber);
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public String toString() {
        // With msgNumber 7 this yields "|MN-ResponseShowRabbitHunt|mN-7".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
    }
}
