/*
 * Pairs an automatic buy-in error code with a conversation id, both plain primitives with no
 * checking. toString prints them after the message name and number.
 */
package messages;

import common.Message;

public class AutoBuyInError extends Message {
    private static final String MESSAGE_NAME = "AutoBuyInError"; 
    private int errorCode;
    private long conversationId;

    // Default Constructor
    public AutoBuyInError() {}

    // Parameterized Constructor with messageNumber mandatory parameter
    public AutoBuyInError(int messageNumber, int errorCode, long conversationId) {
        super(messageNumber);
        this.errorCode = errorCode;
        this.conversationId = conversationId;
    }

    /**
     * Sets the same fields as the constructor above but leaves the message number to Message's
     * no-argument constructor.
     */
    public AutoBuyInError(int errorCode, long conversationId) {
        this.errorCode = errorCode;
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

    public int getErrorCode() {
        return errorCode;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // Output has the form "|MN-AutoBuyInError|mN-<n>|eC-<code>|cI-<id>".
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|eC-").
            append(errorCode).append("|cI-").append(conversationId).toString());
    }
}
