/*
 * Asks to join a table's waitlist as a Message subtype, carrying an int table id and a
 * WaitlistCriteriaType criteria. It has plain getters and setters, and no checks on either value.
 */
package messages;

import common.Message;

public class JoinWaitlist extends Message {
    private static final String MESSAGE_NAME = "JoinWaitlist";
    /**
     * The lowercase "id" carries into the accessor names getTableid and setTableid, which differ
     * from getTableId in InviteBuddyRequest.
     */
    private int tableid;
    private WaitlistCriteriaType criteria;
    
    public JoinWaitlist() {
        super();
    }
    
    public JoinWaitlist(int messageNumber, int tableid, WaitlistCriteriaType criteria) {
        super(messageNumber);
        this.tableid = tableid;
        this.criteria = criteria;
    }
    
    /**
     * Sets both fields but leaves the message number to Message's no-arg constructor.
     */
    public JoinWaitlist(int tableid, WaitlistCriteriaType criteria) {
        super();
        this.tableid = tableid;
        this.criteria = criteria;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public WaitlistCriteriaType getCriteria() {
        return criteria;
    }
    
    public int getTableid() {
        return tableid;
    }
    
    public void setCriteria(WaitlistCriteriaType criteria_) {
        criteria = criteria_;
    }
    
    public void setTableid(int tableid_) {
        tableid = tableid_;
    }
    
    public String toString() {
        // Example: message number 6, table 12 and a null criteria give
        // "|MN-JoinWaitlist|mN-6|t-12|c-null".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|t-").append(tableid).append("|c-").append(criteria).toString();
    }
}
