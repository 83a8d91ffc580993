package messages;

import common.Message;

/**
 * Carries no fields beyond the message number, so only its type and name distinguish it.
 */
public class ResponseShowCardsOptionDontShow extends Message {
    private static final String MESSAGE_NAME = "ResponseShowCardsOptionDontShow";
//---------------------------empty constructor---------------------------------------
    public ResponseShowCardsOptionDontShow() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseShowCardsOptionDontShow(int _msgNumber) {
        super(_msgNumber);
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public String toString() {
        // With msgNumber 5 this yields "|MN-ResponseShowCardsOptionDontShow|mN-5".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
    }
}
