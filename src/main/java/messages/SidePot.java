/*
 * Pairs an int pot number with a long amount, with a fixed name and a pipe-delimited text form.
 */
package messages;

import common.Message;

public class SidePot extends Message {
    private static final String MESSAGE_NAME = "SidePot";
    private int potNo;
    /**
     * Held as a long, so amounts above the int range fit; no sign or range check is made.
     */
    private long amount;

    /**
     * Default constructor
     **/
    public SidePot() {
    }

    public SidePot(int msgNumber, int potNo, long amount) {
        super(msgNumber);
        this.potNo = potNo;
        this.amount = amount;
    }

    /**
     * Leaves the message number to the Message no-argument constructor.
     */
    public SidePot(int potNo, long amount) {
        this.potNo = potNo;
        this.amount = amount;
    }

    /**
     * Override base method
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getAmount() {
        return amount;
    }

    public int getPotNo() {
        return potNo;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setPotNo(int potNo) {
        this.potNo = potNo;
    }

    /**
     * toString method
     */
    public String toString() {
        // For pot 1 and amount 2500 this ends |pN-1|a-2500.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|pN-" + potNo + "|a-" + amount;
    }
}
