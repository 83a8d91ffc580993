/*
 * Carries one long jpHitTime value in a Message subtype with a getter, a setter and a tagged
 * toString. No unit or range is applied.
 */
package messages;

import common.Message;

public class JackpotHitTime extends Message {
    private static final String MESSAGE_NAME = "JackpotHitTime";
    private long jpHitTime;
    
    public JackpotHitTime() {
        super();
    }
    
    public JackpotHitTime(int messageNumber, long jpHitTime) {
        super(messageNumber);
        this.jpHitTime = jpHitTime;
    }
    
    /**
     * Stores the time but leaves the message number to Message's no-arg constructor.
     */
    public JackpotHitTime(long jpHitTime) {
        super();
        this.jpHitTime = jpHitTime;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public long getJpHitTime() {
        return jpHitTime;
    }
    
    public void setJpHitTime(long jpHitTime_) {
        jpHitTime = jpHitTime_;
    }
    
    public String toString() {
        // Example: message number 7 and jpHitTime 1000 yield "|MN-JackpotHitTime|mN-7|jHT-1000".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|jHT-").append(jpHitTime).toString();
    }
}
