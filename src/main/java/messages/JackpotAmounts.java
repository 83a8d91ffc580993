/*
 * Wraps a single raw List in a Message subtype. This code does not fix the element type.
 */
package messages;

import common.Message;

import java.util.List;

public class JackpotAmounts extends Message {
    private static final String MESSAGE_NAME = "JackpotAmounts";
    /**
     * Kept by reference, so the constructors, getter and setter all share the caller's list, and
     * later changes on either side show through.
     */
    private List jackpotAmounts;
    
    public JackpotAmounts() {
        super();
    }
    
    public JackpotAmounts(int messageNumber, List jackpotAmounts) {
        super(messageNumber);
        this.jackpotAmounts = jackpotAmounts;
    }
    
    public JackpotAmounts(List jackpotAmounts) {
        super();
        this.jackpotAmounts = jackpotAmounts;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public List getJackpotAmounts() {
        return jackpotAmounts;
    }
    
    public void setJackpotAmounts(List jackpotAmounts_) {
        jackpotAmounts = jackpotAmounts_;
    }
    
    public String toString() {
        // The list is rendered by its own toString, and a null list prints "null".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|jA-").append(jackpotAmounts).toString();
    }
}
