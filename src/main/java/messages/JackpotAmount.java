/*
 * Reports one jackpot figure as a Message subtype: an int jackpot id, a long amount and a byte
 * family id. No unit, sign or range is enforced on any of them.
 */
package messages;

import common.Message;

public class JackpotAmount extends Message {
    private static final String MESSAGE_NAME = "JackpotAmount";
    private int jackpotId;
    private long jackpotAmount;
    /**
     * A Java byte is signed and holds -128 to 127. A larger int must be cast and wraps, so (byte)
     * 200 is stored as -56.
     */
    private byte familyId;
    
    public JackpotAmount() {
        super();
    }
    
    public JackpotAmount(int messageNumber, int jackpotId, long jackpotAmount, byte familyId) {
        super(messageNumber);
        this.jackpotId = jackpotId;
        this.jackpotAmount = jackpotAmount;
        this.familyId = familyId;
    }
    
    /**
     * Stores the three values but leaves the message number to Message's no-arg constructor.
     */
    public JackpotAmount(int jackpotId, long jackpotAmount, byte familyId) {
        super();
        this.jackpotId = jackpotId;
        this.jackpotAmount = jackpotAmount;
        this.familyId = familyId;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public byte getFamilyId() {
        return familyId;
    }
    
    public long getJackpotAmount() {
        return jackpotAmount;
    }
    
    public int getJackpotId() {
        return jackpotId;
    }
    
    public void setFamilyId(byte familyId_) {
        familyId = familyId_;
    }
    
    public void setJackpotAmount(long jackpotAmount_) {
        jackpotAmount = jackpotAmount_;
    }
    
    public void setJackpotId(int jackpotId_) {
        jackpotId = jackpotId_;
    }
    
    public String toString() {
        // StringBuffer has no append(byte), so familyId widens to int and prints as a signed
        // decimal; a stored -56 appears as "|fI--56".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|jI-").append(jackpotId).append("|jA-").append(jackpotAmount).append("|fI-").append(familyId).toString();
    }
}
