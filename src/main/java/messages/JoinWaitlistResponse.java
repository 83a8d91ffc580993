/*
 * Response message that reports a waitlist join through a boolean status, the table id and the
 * criteria object it concerns. Fields come from one of the constructors or the setters and are
 * read back by the getters. toString combines them into one pipe-delimited line tagged with the
 * message name.
 */
package messages;

import common.Message;

public class JoinWaitlistResponse extends Message

    {
    private final static String MESSAGE_NAME =
        "JoinWaitlistResponse";
    private boolean status;
    private int tableId;
    private WaitlistCriteriaType criteria;

    public JoinWaitlistResponse()
        {
        super();
        }



    public JoinWaitlistResponse(int msgNumber, boolean status, int tableId,
        WaitlistCriteriaType criteria)
        {
        super(msgNumber);
        this.status = status;
        this.tableId = tableId;
        this.criteria = criteria;
        }

    /**
     * Leaves msgNumber to Message's no-arg constructor, unlike the four-argument form, which
     * passes it up.
     */
    public JoinWaitlistResponse(boolean status, int tableId,
        WaitlistCriteriaType criteria)
        {
        this.status = status;
        this.tableId = tableId;
        this.criteria = criteria;
        }

    /**
     * Final, so subclasses cannot report a name other than MESSAGE_NAME.
     */
    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public WaitlistCriteriaType getCriteria()
        {
        return criteria;
        }

    public boolean getStatus()
        {
        return status;
        }

    public int getTableId()
        {
        return tableId;
        }

    public void setCriteria(WaitlistCriteriaType criteria)
        {
        this.criteria = criteria;
        }

    public void setStatus(boolean status)
        {
        this.status = status;
        }

    public void setTableId(int tableId)
        {
        this.tableId = tableId;
        }

    /**
     * Example: msgNumber 2, status true, tableId 40 and null criteria give
     * "|MN-JoinWaitlistResponse|mN-2|s-true|tI-40|c-null"; non-null criteria print through their
     * own toString.
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(
            MESSAGE_NAME).append("|mN-").append(msgNumber).append("|s-").append(
            status).append("|tI-").append(tableId).append("|c-").append(
            criteria).toString();
        }
    }
