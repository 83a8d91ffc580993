/*
 * Message pairing an int amount, an accepted flag and a byte seat number, which are settable by
 * constructor or setters; toString gives a pipe-separated dump of all three.
 */
package messages;

import common.Message;

public class StayIn extends Message
{
    private static final String MESSAGE_NAME = "StayIn" ;
    private int amount;
    private boolean accepted;
    /**
     * A byte limits seatNo to -128..127, so a caller holding an int must cast it, and (byte) 130,
     * for example, becomes -126.
     */
    private byte seatNo;


    /**
      * Default constructor
      */

    public StayIn() {
    }


    /**
      * Constructor
      */

    public StayIn( int msgNumber , int amount, boolean accepted, byte seatNo) {
        super( msgNumber);
        this.amount	=	amount ;
    this.accepted	=	accepted ;
    this.seatNo	=	seatNo ;
    }

    /**
     * Constructor without header
     */

    public StayIn(int amount, boolean accepted, byte seatNo ) {
        // msgNumber is not set by this constructor; it is left to Message's no-argument
        // constructor.
        this.amount	=	amount ;
    this.accepted	=	accepted ;
    this.seatNo	=	seatNo ;
    }


    /**
     * Returns the Message Name
     */

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getAccepted() {
        return accepted;
    }

    public int getAmount() {
        return amount;
    }

    public byte getSeatNo() {
        return seatNo;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setSeatNo(byte seatNo) {
        this.seatNo = seatNo;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer('|' + "MN-" + MESSAGE_NAME);
        sb.append('|' + "mN-" + msgNumber);
        // For amount 500, accepted true, seat 3 and msgNumber 7 the result is
        // |MN-StayIn|mN-7|a-500|a-true|sN-3.
        sb.append('|'+"a-"+ amount);
        sb.append('|'+"a-"+accepted);
        sb.append('|'+"sN-"+seatNo);
        return sb.toString();
    }
}
