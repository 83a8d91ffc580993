package messages;

import common.Message;

/**
 * Carries one status code as an int. No value is checked, so any int is stored as given.
 */
public class LSTourneyStatusChange extends Message {
    private static final String MESSAGE_NAME = "LSTourneyStatusChange";
    private int status;

    //Constructor
    public LSTourneyStatusChange() {
        
    }
    
    /**
     * Create a new LSTourneyStatusChange object.
     * 
     * @param status the tourney status
     */
    public LSTourneyStatusChange(int status) {
        // With a single int the value is the status, not a message number. new
        // LSTourneyStatusChange(5) sets status 5.
        this.status = status;
    }

    /**
     * Create a new LSTourneyStatusChange object.
     * 
     * @param messageNumber the message number
     * @param status the tourney status
     */
    public LSTourneyStatusChange(int messageNumber, int status) {
        super(messageNumber);
        this.status = status;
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
     *Returns the value of Status.
     *
     * @return Returns the Status
    */
    public int getStatus() {
        return status;
    }

    /**
     *Sets the value of Status.
     * 
     * @param status The Status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     *This method is used to get the string representation of LSTourneyStatusChange Message.
     * 
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();

        // A status of 3 ends the text with |s-3.
        buff.append("|MN-").append(MESSAGE_NAME)
            .append("|mN-")
            .append(msgNumber).append("|s-").append(status);

        return buff.toString();
    }
}
