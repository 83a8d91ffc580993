package messages;

import common.Message;

/**
 * Holds nothing but the message number; its type alone carries the meaning.
 */
public class ResponseShowCardsOptionMuck extends Message {
    private static final String MESSAGE_NAME = "ResponseShowCardsOptionMuck";
//---------------------------empty constructor---------------------------------------
    public ResponseShowCardsOptionMuck() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseShowCardsOptionMuck(int _msgNumber) {
        super(_msgNumber);
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public String toString() {
        // With msgNumber 8 this yields "|MN-ResponseShowCardsOptionMuck|mN-8".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
    }
}
