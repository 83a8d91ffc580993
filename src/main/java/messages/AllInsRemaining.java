/*
 * Wraps one int count named allIns in a message, with a getter, a setter and a tagged text form;
 * no bounds are checked, so a negative count is kept as is.
 */
package messages;

import common.Message;

public class AllInsRemaining extends Message {
    private static final String MESSAGE_NAME = "AllInsRemaining";
    private int allIns;

    public AllInsRemaining(){
    }
    public  AllInsRemaining(final int allIns){
        this.allIns = allIns;
    }
    public  AllInsRemaining(final int msgNumber, final int allIns){
        super(msgNumber);
        this.allIns = allIns;
    }

    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public int getAllIns(){
        return allIns;
    }

    public void setAllIns(final int allIns){
        this.allIns = allIns;
    }

    /**
     * A count of 2 under message 5 gives |MN-AllInsRemaining|mN-5|aI-2.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|aI-").append(allIns);
        return stringToReturn.toString();
    }
}
