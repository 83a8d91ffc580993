package messages;

import common.Message;

/**
 * Holds nothing but the message number; its type alone carries the meaning.
 */
public class ResponseShowCardsOptionShow extends Message {
    private static final String MESSAGE_NAME = "ResponseShowCardsOptionShow";
//---------------------------empty constructor---------------------------------------
    public ResponseShowCardsOptionShow() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseShowCardsOptionShow(int _msgNumber) {
        super(_msgNumber);
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public String toString() {
        // With msgNumber 3 this yields "|MN-ResponseShowCardsOptionShow|mN-3".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
    }
}
