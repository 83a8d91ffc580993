/*
 * Requests entry into a pool as a Message subtype, with an entry count, a long buy-in amount, a
 * rebuyToMax flag and a long conversation id. isPrivileged is overridden to report true. No field
 * is validated, so zero or negative counts and amounts are stored as given.
 */
package messages;

import common.Message;

public class JoinPoolRequest extends Message {
    private static final String MESSAGE_NAME = "JoinPoolRequest";
    private int noOfEntries;
    private long buyInAmount;
    private boolean rebuyToMax;
    private long conversationId;
    
    public JoinPoolRequest() {
        super();
    }
    
    public JoinPoolRequest(int messageNumber, int noOfEntries, long buyInAmount, boolean rebuyToMax, long conversationId) {
        super(messageNumber);
        this.noOfEntries = noOfEntries;
        this.buyInAmount = buyInAmount;
        this.rebuyToMax = rebuyToMax;
        this.conversationId = conversationId;
    }
    
    /**
     * Sets all four fields but leaves the message number to Message's no-arg constructor.
     */
    public JoinPoolRequest(int noOfEntries, long buyInAmount, boolean rebuyToMax, long conversationId) {
        super();
        this.noOfEntries = noOfEntries;
        this.buyInAmount = buyInAmount;
        this.rebuyToMax = rebuyToMax;
        this.conversationId = conversationId;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public long getBuyInAmount() {
        return buyInAmount;
    }
    
    public long getConversationId() {
        return conversationId;
    }
    
    public int getNoOfEntries() {
        return noOfEntries;
    }
    
    public boolean getRebuyToMax() {
        return rebuyToMax;
    }
    
    /**
     * Returns true for every instance whatever its field values, so any code that consults
     * isPrivileged treats every JoinPoolRequest alike.
     */
    public boolean isPrivileged() {
        return true;
    }
    
    public void setBuyInAmount(long buyInAmount_) {
        buyInAmount = buyInAmount_;
    }
    
    public void setConversationId(long conversationId_) {
        conversationId = conversationId_;
    }
    
    public void setNoOfEntries(int noOfEntries_) {
        noOfEntries = noOfEntries_;
    }
    
    public void setRebuyToMax(boolean rebuyToMax_) {
        rebuyToMax = rebuyToMax_;
    }
    
    public String toString() {
        // Example: message number 1, 2 entries, buy-in 500, rebuyToMax true and conversation 9
        // give "|MN-JoinPoolRequest|mN-1|nOE-2|bIA-500|rTM-true|cI-9".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|nOE-").append(noOfEntries).append("|bIA-").append(buyInAmount).append("|rTM-").append(rebuyToMax).append("|cI-").append(conversationId).toString();
    }
}
