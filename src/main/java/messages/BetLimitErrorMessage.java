/*
 * Carries a bet-limit error text as a StringEx value; the object is kept by reference and written
 * through its own toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class BetLimitErrorMessage extends Message {
    private static final String MESSAGE_NAME = "BetLimitErrorMessage"; 
    private StringEx errorMsg;

    // Default Constructor
    public BetLimitErrorMessage() {
    }
    
    // Parameterized Constructor with messageNumber mandatory parameter
    public BetLimitErrorMessage(int messageNumber, StringEx errorMsg) {
    	 super(messageNumber);
        this.errorMsg = errorMsg;
    }
    /**
     * No message number is passed to the parent.
     */
    public BetLimitErrorMessage(StringEx errorMsg) {
        this.errorMsg = errorMsg;
    }
    // Getter and Setter methods

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public StringEx getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(StringEx errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        // A null errorMsg prints as "null".
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
            append("|eM-").append(errorMsg).toString());
    }
}
