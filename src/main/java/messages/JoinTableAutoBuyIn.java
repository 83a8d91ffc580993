/*
 * Requests a table join as a Message subtype. It carries a password plus a byte request type, a
 * long conversation id, and byte table category, seat number and source. Like JoinTable, it always
 * reports isPrivileged as true. All values are stored unchecked, and the byte fields keep only the
 * signed range -128 to 127.
 */
package messages;

import common.Message;

public class JoinTableAutoBuyIn extends Message {
    private static final String MESSAGE_NAME = "JoinTableAutoBuyIn";
    private String password;
    private byte requestType;
    private long conversationId;
    private byte tableCategory;
    /**
     * A seat number above 127 must be cast and wraps, so (byte) 130 is stored as -126.
     */
    private byte seatNumber;
    private byte source;
    
    public JoinTableAutoBuyIn() {
        super();
    }
    
    /**
     * The last three parameters are all bytes, so passing tableCategory, seatNumber and source in
     * the wrong order still compiles.
     */
    public JoinTableAutoBuyIn(int messageNumber, String password, byte requestType, long conversationId, byte tableCategory, byte seatNumber, byte source) {
        super(messageNumber);
        this.password = password;
        this.requestType = requestType;
        this.conversationId = conversationId;
        this.tableCategory = tableCategory;
        this.seatNumber = seatNumber;
        this.source = source;
    }
    
    /**
     * Takes the same six values but leaves the message number to Message's no-arg constructor.
     */
    public JoinTableAutoBuyIn(String password, byte requestType, long conversationId, byte tableCategory, byte seatNumber, byte source) {
        super();
        this.password = password;
        this.requestType = requestType;
        this.conversationId = conversationId;
        this.tableCategory = tableCategory;
        this.seatNumber = seatNumber;
        this.source = source;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public long getConversationId() {
        return conversationId;
    }
    
    public String getPassword() {
        return password;
    }
    
    public byte getRequestType() {
        return requestType;
    }
    
    public byte getSeatNumber() {
        return seatNumber;
    }
    
    public byte getSource() {
        return source;
    }
    
    public byte getTableCategory() {
        return tableCategory;
    }
    
    /**
     * Returns true whatever the field values.
     */
    public boolean isPrivileged() {
        return true;
    }
    
    public void setConversationId(long conversationId_) {
        conversationId = conversationId_;
    }
    
    public void setPassword(String password_) {
        password = password_;
    }
    
    public void setRequestType(byte requestType_) {
        requestType = requestType_;
    }
    
    public void setSeatNumber(byte seatNumber_) {
        seatNumber = seatNumber_;
    }
    
    public void setSource(byte source_) {
        source = source_;
    }
    
    public void setTableCategory(byte tableCategory_) {
        tableCategory = tableCategory_;
    }
    
    public String toString() {
        // The byte fields widen to int and print as signed decimals; a seat stored as -126 appears
        // as "|sN--126".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|p-").append(password).append("|rT-").append(requestType).append("|cI-").append(conversationId).append("|tC-").append(tableCategory).append("|sN-").append(seatNumber).append("|s-").append(source).toString();
    }
}
