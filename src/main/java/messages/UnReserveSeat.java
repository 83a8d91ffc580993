/*
 * Carries a single seat number as a Message, and toString prints it under key sN.
 */
package messages;

import common.Message;

public class UnReserveSeat extends Message {

    private int seatNumber;

    private static final String MESSAGE_NAME = "UnReserveSeat";

    public UnReserveSeat() {
        super();
    }

    /**
     * Both constructors take ints, so UnReserveSeat(5) sets seat 5, while UnReserveSeat(1, 5) sets
     * message number 1 and seat 5.
     */
    public UnReserveSeat(int seatNumber) {
        this.seatNumber = seatNumber;
    }

    public UnReserveSeat(int msgNumber, int seatNumber) {
        super(msgNumber);
        this.seatNumber = seatNumber;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
    }

    /**
     * Prints for example |MN-UnReserveSeat|mN-1|sN-5.
     */
    public String toString() {
        return new StringBuffer().append("|").append("MN").append("-").append(MESSAGE_NAME).append("|").append("mN")
            .append("-").append(msgNumber).append("|").append("sN").append("-").append(seatNumber).toString();
    }

}
