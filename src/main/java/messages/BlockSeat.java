/*
 * Asks to block a seat by pairing the seat number with a conversation id. Both are plain values
 * stored without range checks, and toString prints them after the message name and number.
 */
package messages;

import common.Message;

public class BlockSeat extends Message {
    private static final String MESSAGE_NAME = "BlockSeat"; 
    /**
     * An int here, while Blind keeps its seat as a byte.
     */
    private int seatNo;
    private long conversationId;

    // Default Constructor
    public BlockSeat() {
    }

    // Parameterized Constructor with messageNumber mandatory parameter
    public BlockSeat(int messageNumber, int seatNo, long conversationId) {
    	super(messageNumber);
        this.seatNo = seatNo;
        this.conversationId = conversationId;
    }
    /**
     * No message number is passed to the parent.
     */
    public BlockSeat(int seatNo, long conversationId) {
        this.seatNo = seatNo;
        this.conversationId = conversationId;
    }
    // Getter and Setter methods

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getConversationId() {
        return conversationId;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    @Override
    public String toString() {
        // Ends with "|sN-<seat>|cI-<id>".
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|sN-").
            append(seatNo).append("|cI-").append(conversationId).toString());
    }
}
