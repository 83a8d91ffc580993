/*
 * Carries a single entry id as a back-to-pool request message, with a getter, a setter and a
 * tagged toString.
 */
package messages;

import common.Message;

public class BackToPoolRequest extends Message {
    private static final String MESSAGE_NAME = "BackToPoolRequest"; 
    private long entryId;

    // Default Constructor
    public BackToPoolRequest() {
    }

    // Parameterized Constructor with messageNumber mandatory parameter
    public BackToPoolRequest(int messageNumber, long entryId) {
        super(messageNumber);
        this.entryId = entryId;
    }

    /**
     * No message number is given to the parent.
     */
    public BackToPoolRequest(long entryId) {
        this.entryId = entryId;
    }
    // Getter and Setter methods
    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getEntryId() {
        return entryId;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    @Override
    public String toString() {
        // Prints, for example, "|MN-BackToPoolRequest|mN-3|eI-42".
        return (new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
            append("|eI-").append(entryId).toString());
    }

}
