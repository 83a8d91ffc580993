/*
 * Wraps one int count of free rolls as a message, with or without an explicit message number.
 */
package messages;

import common.Message;

/**
 * Count of valid free rolls.
 */

public class ValidFreeRolls extends Message {
    private int count;
    private static final String MESSAGE_NAME = "ValidFreeRolls";

    public ValidFreeRolls() {
    }
    
    /**
     * No message number is passed here; the base class's no-argument constructor sets it.
     */
    public ValidFreeRolls(int count) {
        this.count = count;
    }
    public ValidFreeRolls(int msgNumber, int count) {
        super(msgNumber);
        this.count = count;
    }
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public int getCount() {
        return this.count;
    }
    public void setCount(int count) {
        this.count = count;
    }
    
    /**
     * A count of 3 under number 2 prints as |MN-ValidFreeRolls|mN-2|c-3.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber
                + "|c-" + count;
    }
}
