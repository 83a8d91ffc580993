/*
 * Cancels a seat block using a single byte request type. This class defines no allowed values and
 * does not check the one it is given.
 */
package messages;

import common.Message;

public class BlockSeatCancel extends Message {
    private static final String MESSAGE_NAME = "BlockSeatCancel"; 
    private byte requestType;

    // Default Constructor
    public BlockSeatCancel() {}

    // Parameterized Constructor with messageNumber mandatory parameter
    public BlockSeatCancel(int messageNumber, byte requestType) {
    	super(messageNumber);
        this.requestType = requestType;
    }
    /**
     * Sets the request type without a message number.
     */
    public BlockSeatCancel(byte requestType) {
        this.requestType = requestType;
    }
    // Getter and Setter methods

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public byte getRequestType() {
        return requestType;
    }

    public void setRequestType(byte requestType) {
        this.requestType = requestType;
    }

    @Override
    public String toString() {
        // The byte is printed as a decimal number, for example "|rT-1".
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
            append("|rT-").append(requestType).toString());
    }
}
