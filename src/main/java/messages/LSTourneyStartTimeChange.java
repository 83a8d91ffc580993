package messages;

import common.Message;

import java.sql.Timestamp;

/**
 * Carries one start time. Every constructor and the setter store the Timestamp by reference, and
 * the getter returns that same object. A caller that later changes the passed Timestamp therefore
 * changes this message too.
 */
public class LSTourneyStartTimeChange extends Message {
    private static final String MESSAGE_NAME = "LSTourneyStartTimeChange";
    private Timestamp tourneyStartTime;

    //Constructor
    public LSTourneyStartTimeChange() {
        
    }
    
    /**
     * Create a new LSTourneyStartTimeChange object.
     * 
     * @param messageNumber the message number
     * @param tourneyStartTime the tourney start time
     */
    public LSTourneyStartTimeChange(int messageNumber, Timestamp tourneyStartTime) {
        super(messageNumber);
        this.tourneyStartTime = tourneyStartTime;
    }

    /**
     * Create a new LSTourneyStartTimeChange object.
     * 
     * @param tourneyStartTime the tourney start time
     */
    public LSTourneyStartTimeChange(Timestamp tourneyStartTime) {
        this.tourneyStartTime = tourneyStartTime;
    }

    /**
     *Returns the message name.
     *
     * @return String containing the message name.
    */
    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     *Returns the value of TourneyStartTime.
     *
     * @return Returns the TourneyStartTime
    */
    public Timestamp getTourneyStartTime() {
        return tourneyStartTime;
    }

    /**
     *Sets the value of TourneyStartTime.
     * 
     * @param tourneyStartTime The TourneyStartTime to set
     */
    public void setTourneyStartTime(Timestamp tourneyStartTime) {
        this.tourneyStartTime = tourneyStartTime;
    }

    /**
     *This method is used to get the string representation of LSTourneyStartTimeChange Message.
     * 
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();

        // A null start time prints as |tST-null, since StringBuffer.append(Object) writes the word
        // null for a null reference.
        buff.append("|MN-").append(MESSAGE_NAME)
            .append("|mN-")
            .append(msgNumber).append("|tST-")
            .append(tourneyStartTime);

        return buff.toString();
    }
}
