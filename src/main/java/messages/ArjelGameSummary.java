/*
 * Wraps one Hashtable named summary in a Message. The constructors and the setter store the
 * caller's table as is, and the getter returns that same table. toString prints the message name,
 * the number and the table.
 */
package messages;

import common.Message;

import java.util.Hashtable;

public class ArjelGameSummary extends Message {

    private static final String MESSAGE_NAME = "ArjelGameSummary";

    private Hashtable summary;

    public ArjelGameSummary() {
    }

    public ArjelGameSummary(int msgNumber, Hashtable summary) {
        super(msgNumber);
        this.summary = summary;
    }

    public ArjelGameSummary(Hashtable summary) {
        this.summary = summary;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the summary.
     */
    public Hashtable getSummary() {
        return summary;
    }

    /**
     * @param summary
     *            The summary to set.
     */
    public void setSummary(Hashtable summary) {
        this.summary = summary;
    }

    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("|MN-").append(MESSAGE_NAME);
        builder.append("|mN-").append(msgNumber);
        // An empty Hashtable prints as {} and an unset one as null, so s-{} and s-null tell the
        // two cases apart.
        builder.append("|s-").append(summary);
        return builder.toString();
    }
}
