package messages;

import common.Message;

/**
 * The <code>PlayerBalance</code> message holds the balance
 * of the player at a seat.
 */
public class PlayerBalance extends Message {

    private static final String MESSAGE_NAME = "PlayerBalance"; // The message-name is stored to be printed in the toString

    /**
     * A byte limits seat numbers to -128 through 127; (byte) 130 is stored as -126.
     */
    private byte seatNo;

    private long balance;

    public PlayerBalance() {
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor.
     */
    public PlayerBalance(byte sN, long b) {
        this.seatNo = sN;
        this.balance = b;
    }

    public PlayerBalance(int msgNumber, byte sN, long b) {
        super(msgNumber);
        this.seatNo = sN;
        this.balance = b;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return the long
     */
    public long getBalance() {
        return balance;
    }

    /**
     * @return the byte
     */
    public byte getSeatNo() {
        return seatNo;
    }

    /**
     * @param b the long to set
     */
    public void setBalance(long b) {
        this.balance = b;
    }

    /**
     * @param sN the byte to set
     */
    public void setSeatNo(byte sN) {
        this.seatNo = sN;
    }

    /**
     * The toString is overriden for debugging and printing
     */
    public String toString() {
        // The seat number is appended as a number, because StringBuffer widens the byte to int.
        return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(

        "|mN-").append(msgNumber).append(

        "|sN-").append(seatNo).append(

        "|b-").append(balance).toString();
    }

}
