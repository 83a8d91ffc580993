/*
 * Wraps a single Hashtable of actions as a Message, with or without a message number. The getter
 * and setter hand the same table reference back and forth. toString prints the message name, the
 * number and the table's own text.
 */
package messages;

import common.Message;

import java.util.Hashtable;

public class ArjelGameAllPlayersAction extends Message {

    private static final String MESSAGE_NAME = "ArjelGameAllPlayersAction";

    /**
     * Raw Hashtable, left null by the no-argument constructor until setActions is called, which
     * toString then prints as a-null.
     */
    private Hashtable actions;

    public ArjelGameAllPlayersAction() {
    }

    public ArjelGameAllPlayersAction(int msgNumber, Hashtable actions) {
        super(msgNumber);
        this.actions = actions;
    }

    public ArjelGameAllPlayersAction(Hashtable actions) {
        this.actions = actions;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the actions.
     */
    public Hashtable getActions() {
        return actions;
    }

    /**
     * @param actions
     *            The actions to set.
     */
    public void setActions(Hashtable actions) {
        this.actions = actions;
    }

    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("|MN-").append(MESSAGE_NAME);
        builder.append("|mN-").append(msgNumber);
        builder.append("|a-").append(actions);
        return builder.toString();
    }

}
