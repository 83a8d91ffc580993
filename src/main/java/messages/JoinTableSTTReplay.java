/*
 * A Message subtype with no fields of its own, so its type and message number are its whole
 * content. isPrivileged always reports true.
 */
package messages;

import common.Message;

public class JoinTableSTTReplay extends Message {
    private static final String MESSAGE_NAME = "JoinTableSTTReplay";
    
    public JoinTableSTTReplay() {
        super();
    }
    
    public JoinTableSTTReplay(int messageNumber) {
        super(messageNumber);
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public boolean isPrivileged() {
        return true;
    }
    
    public String toString() {
        // Only the name and number are printed, for example "|MN-JoinTableSTTReplay|mN-4".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
    }
}
