/*
 * Carries the same request type, conversation id and table category as JoinTableAutoBuyIn, without
 * a password, seat or source. It is a Message subtype with plain accessors, and isPrivileged
 * always returns true. The byte fields accept only -128 to 127.
 */
package messages;

import common.Message;

public class JoinTableQS extends Message {
    private static final String MESSAGE_NAME = "JoinTableQS";
    private byte requestType;
    private long conversationId;
    private byte tableCategory;
    
    public JoinTableQS() {
        super();
    }
    
    /**
     * Unlike the numbered overload, this one leaves the message number to Message's no-arg
     * constructor. The two take different numbers of arguments, so a call cannot reach the wrong
     * one.
     */
    public JoinTableQS(byte requestType, long conversationId, byte tableCategory) {
        super();
        this.requestType = requestType;
        this.conversationId = conversationId;
        this.tableCategory = tableCategory;
    }
    
    public JoinTableQS(int messageNumber, byte requestType, long conversationId, byte tableCategory) {
        super(messageNumber);
        this.requestType = requestType;
        this.conversationId = conversationId;
        this.tableCategory = tableCategory;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public long getConversationId() {
        return conversationId;
    }
    
    public byte getRequestType() {
        return requestType;
    }
    
    public byte getTableCategory() {
        return tableCategory;
    }
    
    /**
     * Returns true for every instance.
     */
    public boolean isPrivileged() {
        return true;
    }
    
    public void setConversationId(long conversationId_) {
        conversationId = conversationId_;
    }
    
    public void setRequestType(byte requestType_) {
        requestType = requestType_;
    }
    
    public void setTableCategory(byte tableCategory_) {
        tableCategory = tableCategory_;
    }
    
    public String toString() {
        // Example: message number 2, request type 1, conversation 9 and category 3 give
        // "|MN-JoinTableQS|mN-2|rT-1|cI-9|tC-3".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|rT-").append(requestType).append("|cI-").append(conversationId).append("|tC-").append(tableCategory).toString();
    }
}
