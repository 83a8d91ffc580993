/*
 * Describes one blind for a seat: its type, its amount, the dead blind and dead ante amounts,
 * whether it was accepted, and the seat number. Both argument constructors set all six fields, but
 * only the first passes a message number to Message. No field is checked, so amounts may be zero
 * or negative and the type may be any int. toString prints the fields in declaration order after
 * the name and number.
 */
package messages;

import common.Message;

public class Blind extends Message {
    private static final String MESSAGE_NAME = "Blind"; 
    private int blindType;
    private long amount;
    private long deadAmt;	// dead blind amount
    private boolean accepted;
    /**
     * A byte, so seat values above 127 cannot be stored, and callers holding an int must cast.
     */
    private byte seatNo;
    /**
     * Kept apart from deadAmt and printed under its own dAA- tag.
     */
    private long deadAnteAmount;

    // Default Constructor
    public Blind() {}

    // Parameterized Constructor with messageNumber mandatory parameter
    public Blind(int messageNumber, int blindType, long amount, long deadAmt, boolean accepted, byte seatNo, long deadAnteAmount) {
    	 super(messageNumber);
        this.blindType = blindType;
        this.amount = amount;
        this.deadAmt = deadAmt;
        this.accepted = accepted;
        this.seatNo = seatNo;
        this.deadAnteAmount = deadAnteAmount;
    }
    
    /**
     * Leaves the message number to Message's no-argument constructor.
     */
    public Blind(int blindType, long amount, long deadAmt, boolean accepted, byte seatNo, long deadAnteAmount) {
        this.blindType = blindType;
        this.amount = amount;
        this.deadAmt = deadAmt;
        this.accepted = accepted;
        this.seatNo = seatNo;
        this.deadAnteAmount = deadAnteAmount;
    }

    // Getter and Setter methods
    
    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getAccepted() {
        return accepted;
    }

    public long getAmount() {
        return amount;
    }

    public int getBlindType() {
        return blindType;
    }

    public long getDeadAmt() {
        return deadAmt;
    }

    public long getDeadAnteAmount() {
        return deadAnteAmount;
    }

    public byte getSeatNo() {
        return seatNo;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBlindType(int blindType) {
        this.blindType = blindType;
    }

    public void setDeadAmt(long deadAmt) {
        this.deadAmt = deadAmt;
    }

    public void setDeadAnteAmount(long deadAnteAmount) {
        this.deadAnteAmount = deadAnteAmount;
    }

    public void setSeatNo(byte seatNo) {
        this.seatNo = seatNo;
    }

    @Override
    public String toString() {
        // Produces, for example, "|MN-Blind|mN-7|bT-1|a-50|dA-0|a-true|sN-3|dAA-0", so values are
        // told apart by their position as well as by their tag.
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|bT-").
            append(blindType).append("|a-").append(amount).append("|dA-").append(deadAmt).append("|a-").append(accepted).
            append("|sN-").append(seatNo).append("|dAA-").append(deadAnteAmount).toString());
    }
}
