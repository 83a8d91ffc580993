/*
 * Wraps a single raw Map in a Message subtype. This code fixes neither the key nor the value
 * types.
 */
package messages;

import common.Message;

import java.util.Map;

public class JackpotSnapshots extends Message {
    private static final String MESSAGE_NAME = "JackpotSnapshots";
    /**
     * Held by reference, so the map passed in or returned is the same object, and changes made
     * through any holder are visible to all of them.
     */
    private Map jackpotSnapshots;
    
    public JackpotSnapshots() {
        super();
    }
    
    public JackpotSnapshots(int messageNumber, Map jackpotSnapshots) {
        super(messageNumber);
        this.jackpotSnapshots = jackpotSnapshots;
    }
    
    public JackpotSnapshots(Map jackpotSnapshots) {
        super();
        this.jackpotSnapshots = jackpotSnapshots;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public Map getJackpotSnapshots() {
        return jackpotSnapshots;
    }
    
    public void setJackpotSnapshots(Map jackpotSnapshots_) {
        jackpotSnapshots = jackpotSnapshots_;
    }
    
    public String toString() {
        // The map is appended through its own toString, and null prints as "null".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|jS-").append(jackpotSnapshots).toString();
    }
}
