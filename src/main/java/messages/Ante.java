/*
 * Describes one ante with an int ante type, a long amount, an accepted flag and the seat as a
 * byte. Like the other messages it only stores and returns these values, and no ante type values
 * are checked or interpreted here.
 */
package messages;

import common.Message;

public class Ante extends Message {
    private static final String MESSAGE_NAME = "Ante";
    private int anteType;
    private long amount;
    private boolean accepted;
    /**
     * A byte, so seat values outside -128 to 127 cannot be stored; a seat held as an int must be
     * cast by the caller.
     */
    private byte seatNo;

    public Ante(){
    }
    public  Ante(final int anteType,final long amount,final boolean accepted,final byte seatNo){
        this.anteType = anteType;
        this.amount = amount;
        this.accepted = accepted;
        this.seatNo = seatNo;
    }
    public  Ante(final int msgNumber, final int anteType,final long amount,final boolean accepted,final byte seatNo){
        super(msgNumber);
        this.anteType = anteType;
        this.amount = amount;
        this.accepted = accepted;
        this.seatNo = seatNo;
    }

    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public boolean getAccepted(){
        return accepted;
    }

    public long getAmount(){
        return amount;
    }

    public int getAnteType(){
        return anteType;
    }

    public byte getSeatNo(){
        return seatNo;
    }

    public void setAccepted(final boolean accepted){
        this.accepted = accepted;
    }

    public void setAmount(final long amount){
        this.amount = amount;
    }

    public void setAnteType(final int anteType){
        this.anteType = anteType;
    }

    public void setSeatNo(final byte seatNo){
        this.seatNo = seatNo;
    }

    /**
     * amount and accepted both use the tag |a-; the first is the number and the second true or
     * false, as in |a-100|a-true. The byte seat prints as a decimal number.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|aT-").append(anteType);
        stringToReturn.append("|a-").append(amount);
        stringToReturn.append("|a-").append(accepted);
        stringToReturn.append("|sN-").append(seatNo);
        return stringToReturn.toString();
    }
}
