/*
 * Holds three identifiers in a Message subtype: a session id, a participation id and an int
 * mtctId. Nothing is derived or checked, so each field keeps exactly what a constructor or setter
 * put in.
 */
package messages;

import common.Message;

public class ItaliaAuthorizationCodes extends Message {
    private static final String MESSAGE_NAME = "ItaliaAuthorizationCodes";
    private String sessionId;
    private String participationId;
    /**
     * Declared int here but String in ItaliaAuthorizationCodesForTable, so copying the value
     * between the two messages needs an explicit int/String conversion.
     */
    private int mtctId;
    
    public ItaliaAuthorizationCodes() {
        super();
    }
    
    public ItaliaAuthorizationCodes(int messageNumber, String sessionId, String participationId, int mtctId) {
        super(messageNumber);
        this.sessionId = sessionId;
        this.participationId = participationId;
        this.mtctId = mtctId;
    }
    
    /**
     * Sets all three fields but leaves the message number to Message's no-arg constructor.
     */
    public ItaliaAuthorizationCodes(String sessionId, String participationId, int mtctId) {
        super();
        this.sessionId = sessionId;
        this.participationId = participationId;
        this.mtctId = mtctId;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public int getMtctId() {
        return mtctId;
    }
    
    public String getParticipationId() {
        return participationId;
    }
    
    public String getSessionId() {
        return sessionId;
    }
    
    public void setMtctId(int mtctId_) {
        mtctId = mtctId_;
    }
    
    public void setParticipationId(String participationId_) {
        participationId = participationId_;
    }
    
    public void setSessionId(String sessionId_) {
        sessionId = sessionId_;
    }
    
    /**
     * Example: message number 3, ids "s" and "p", and mtctId 42 give
     * "|MN-ItaliaAuthorizationCodes|mN-3|sI-s|pI-p|mI-42".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|sI-").append(sessionId).append("|pI-").append(participationId).append("|mI-").append(mtctId).toString();
    }
}
