/*
 * Carries the same three identifiers as ItaliaAuthorizationCodes, with mtctId typed as a String
 * instead of an int. It offers the same constructors, accessors and tagged toString, with no
 * validation.
 */
package messages;

import common.Message;

public class ItaliaAuthorizationCodesForTable extends Message {
    private static final String MESSAGE_NAME = "ItaliaAuthorizationCodesForTable";
    private String sessionId;
    private String participationId;
    /**
     * As a String this field can be null, and toString then prints "|mI-null". The int field in
     * ItaliaAuthorizationCodes would print 0 when unset.
     */
    private String mtctId;
    
    public ItaliaAuthorizationCodesForTable() {
        super();
    }
    
    public ItaliaAuthorizationCodesForTable(int messageNumber, String sessionId, String participationId, String mtctId) {
        super(messageNumber);
        this.sessionId = sessionId;
        this.participationId = participationId;
        this.mtctId = mtctId;
    }
    
    /**
     * Leaves the message number to Message's no-arg constructor and stores the three strings by
     * reference.
     */
    public ItaliaAuthorizationCodesForTable(String sessionId, String participationId, String mtctId) {
        super();
        this.sessionId = sessionId;
        this.participationId = participationId;
        this.mtctId = mtctId;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public String getMtctId() {
        return mtctId;
    }
    
    public String getParticipationId() {
        return participationId;
    }
    
    public String getSessionId() {
        return sessionId;
    }
    
    public void setMtctId(String mtctId_) {
        mtctId = mtctId_;
    }
    
    public void setParticipationId(String participationId_) {
        participationId = participationId_;
    }
    
    public void setSessionId(String sessionId_) {
        sessionId = sessionId_;
    }
    
    /**
     * Uses the same tags as ItaliaAuthorizationCodes, so the two log lines differ only in the MN
     * name and in how an unset mtctId appears.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|sI-").append(sessionId).append("|pI-").append(participationId).append("|mI-").append(mtctId).toString();
    }
}
