package messages;

import common.Message;

/**
 * Identifies an entry and a conversation by two longs. Neither id is checked, and the no-argument
 * constructor leaves both at zero.
 */
public class LeavePoolRequest extends Message {
    private static final String MESSAGE_NAME = "LeavePoolRequest";
    private long entryId;
    private long conversationId;

    //Constructor
    public LeavePoolRequest() {
        
    }
    
    /**
     * Create a new LeavePoolRequest object.
     * 
     * @param messageNumber the message number
     * @param entryId the entry id
     * @param conversationId the conversation id
     */
    public LeavePoolRequest(int messageNumber, long entryId,
        long conversationId) {
        // Both ids are longs, so passing conversationId before entryId compiles and goes
        // unnoticed. entryId must come first in both overloads.
        super(messageNumber);
        this.entryId = entryId;
        this.conversationId = conversationId;
    }

    /**
     * Create a new LeavePoolRequest object.
     * 
     * @param entryId the entry id
     * @param conversationId the conversation id
     */
    public LeavePoolRequest(long entryId, long conversationId) {
        this.entryId = entryId;
        this.conversationId = conversationId;
    }

    /**
     *Returns the message name.
     *
     * @return String containing the message name.
    */
    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     *Returns the value of ConversationId.
     *
     * @return Returns the ConversationId
    */
    public long getConversationId() {
        return conversationId;
    }

    /**
     *Returns the value of EntryId.
     *
     * @return Returns the EntryId
    */
    public long getEntryId() {
        return entryId;
    }

    /**
     *Sets the value of ConversationId.
     * 
     * @param conversationId The ConversationId to set
     */
    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    /**
     *Sets the value of EntryId.
     * 
     * @param entryId The EntryId to set
     */
    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    /**
     *This method is used to get the string representation of LeavePoolRequest Message.
     * 
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();

        // The output order is eI then cI, matching the constructor parameter order.
        buff.append("|MN-").append(MESSAGE_NAME)
            .append("|mN-")
            .append(msgNumber).append("|eI-")
            .append(entryId).append("|cI-")
            .append(conversationId);

        return buff.toString();
    }
}
