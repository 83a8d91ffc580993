/*
 * Carries a raw List of table ids as a Message. The list is stored and returned by reference, and
 * toString prints it through the list's own toString.
 */
package messages;

import common.Message;

import java.util.List;

public class UnjoinAllWaitlist extends Message {

    /**
     * A raw List, so element types are not enforced. An empty or null list is accepted and printed
     * as [] for a standard list, or as null.
     */
    private List tableids;

    private static final String MESSAGE_NAME = "UnjoinAllWaitlist";

    public UnjoinAllWaitlist() {
        super();
    }

    /**
     * Sets the inherited message number through Message(int) before storing the list reference.
     */
    public UnjoinAllWaitlist(int msgNumber, List tableids) {
        super(msgNumber);
        this.tableids = tableids;
    }

    public UnjoinAllWaitlist(List tableids) {
        this.tableids = tableids;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getTableids() {
        return tableids;
    }

    public void setTableids(List tableids) {
        this.tableids = tableids;
    }

    public String toString() {
        return new StringBuffer().append("|").append("MN").append("-").append(MESSAGE_NAME).append("|").append("mN")
            .append("-").append(msgNumber).append("|").append("t").append("-").append(tableids).toString();
    }

}
