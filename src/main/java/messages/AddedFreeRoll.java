/*
 * Pairs a user name with an integer free-roll id and a byte domain value in one message. It stores
 * exactly these three plus the optional message number, with plain accessors and a tagged text
 * form.
 */
package messages;

import common.Message;

public class AddedFreeRoll extends Message {
    private static final String MESSAGE_NAME = "AddedFreeRoll";
    private String userName;
    private int freeRollId;
    /**
     * Stored as a byte, so only -128 to 127 fit; callers passing an int must cast, and the higher
     * bits are dropped.
     */
    private byte domain;

    public AddedFreeRoll(){
    }
    public  AddedFreeRoll(final String userName,final int freeRollId,final byte domain){
        this.userName = userName;
        this.freeRollId = freeRollId;
        this.domain = domain;
    }
    public  AddedFreeRoll(final int msgNumber, final String userName,final int freeRollId,final byte domain){
        super(msgNumber);
        this.userName = userName;
        this.freeRollId = freeRollId;
        this.domain = domain;
    }

    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public byte getDomain(){
        return domain;
    }

    public int getFreeRollId(){
        return freeRollId;
    }

    public String getUserName(){
        return userName;
    }

    public void setDomain(final byte domain){
        this.domain = domain;
    }

    public void setFreeRollId(final int freeRollId){
        this.freeRollId = freeRollId;
    }

    public void setUserName(final String userName){
        this.userName = userName;
    }

    /**
     * For user u1, id 12 and domain 3 the text is |MN-AddedFreeRoll|mN-...|uN-u1|fRI-12|d-3, with
     * the byte printed as a decimal number.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|uN-").append(userName);
        stringToReturn.append("|fRI-").append(freeRollId);
        stringToReturn.append("|d-").append(domain);
        return stringToReturn.toString();
    }
}
