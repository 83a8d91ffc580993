package messages;

import common.Message;

/**
 * Carries one flag. The no-argument constructor leaves it false, as for any boolean field.
 */
public class LSTourneyUnRegistrationCloseChangeEvent extends Message {
    private static final String MESSAGE_NAME =
        "LSTourneyUnRegistrationCloseChangeEvent";
    private boolean unregClosed;

    //Constructor
    public LSTourneyUnRegistrationCloseChangeEvent() {
        
    }

    /**
     * Create a new LSTourneyUnRegistrationCloseChangeEvent object.
     * 
     * @param messageNumber the message number
     * @param unregClosed whether unregistration is closed
     */
    public LSTourneyUnRegistrationCloseChangeEvent(int messageNumber, boolean unregClosed) {
        super(messageNumber);
        this.unregClosed = unregClosed;
    }

    /**
     * Create a new LSTourneyUnRegistrationCloseChangeEvent object.
     * 
     * @param unregClosed whether unregistration is closed
     */
    public LSTourneyUnRegistrationCloseChangeEvent(boolean unregClosed) {
        // With one argument the value is the flag itself. The message number is taken only by the
        // two-argument form.
        this.unregClosed = unregClosed;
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
     *Returns the value of UnregClosed.
     *
     * @return Returns the UnregClosed
    */
    public boolean getUnregClosed() {
        return unregClosed;
    }

    /**
     *Sets the value of UnregClosed.
     * 
     * @param unregClosed The UnregClosed to set
     */
    public void setUnregClosed(boolean unregClosed) {
        this.unregClosed = unregClosed;
    }

    /**
     *This method is used to get the string representation of LSTourneyUnRegistrationCloseChangeEvent Message.
     * 
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();

        // The flag prints as the word true or false, so a closed state reads |uC-true.
        buff.append("|MN-").append(MESSAGE_NAME)
            .append("|mN-")
            .append(msgNumber).append("|uC-")
            .append(unregClosed);

        return buff.toString();
    }
}
