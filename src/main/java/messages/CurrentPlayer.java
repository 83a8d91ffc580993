/*
 * Names the seat number of a player as a single byte field. The field can be set through a
 * constructor or through setSeatNo. toString prints the seat number after the message name and
 * number.
 */
package messages;

import common.Message;

public class CurrentPlayer extends Message {
    private static final String MESSAGE_NAME = "CurrentPlayer";
    private byte seatNo;


    

    public CurrentPlayer() {
    }

    /**
     * The parameter is a byte, so an int argument such as a literal 5 needs a (byte) cast to
     * select this constructor.
     */
    public CurrentPlayer(byte seatNo) {
        this.seatNo = seatNo;
    }

    public CurrentPlayer(int msgNumber, byte seatNo) {
        super(msgNumber);
        this.seatNo = seatNo;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public byte getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(byte seatNo) {
        this.seatNo = seatNo;
    }

    /**
     * Java bytes are signed, so a seat value above 127 stored here prints as a negative number,
     * for example 200 prints as -56.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|sN-").append(seatNo).toString();
    }
}
