/*
 * Wraps a single Buddy object in a message; the buddy is stored and returned by reference, and an
 * optional message number goes to the Message base constructor.
 */
package messages;

import common.Message;

public class AddBuddy extends Message {
    private static final String MESSAGE_NAME = "AddBuddy";
    private Buddy buddy;

    public AddBuddy(){
    }
    public  AddBuddy(final Buddy buddy){
        this.buddy = buddy;
    }
    public  AddBuddy(final int msgNumber, final Buddy buddy){
        super(msgNumber);
        this.buddy = buddy;
    }

    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public Buddy getBuddy(){
        return buddy;
    }

    public void setBuddy(final Buddy buddy){
        this.buddy = buddy;
    }

    /**
     * The buddy is rendered by its own toString after |b-, or as null when none is set.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|b-").append(buddy);
        return stringToReturn.toString();
    }
}
