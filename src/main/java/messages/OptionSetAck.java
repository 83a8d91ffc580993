package messages;

import common.Message;

/**
 * The <code>OptionSetAck</code> message acknowledges the option-set with
 * the given id.
 */
public class OptionSetAck extends Message {

    private static final String MESSAGE_NAME = "OptionSetAck"; // The message-name is stored to be printed in the toString

    private long optionSetId;

    private long clientServerClock;

    public OptionSetAck() {
	}

    /**
     * optionSetId and clientServerClock are both long, so swapping them compiles without warning;
     * keep this order.
     */
    public OptionSetAck(int msgNumber, long optionSetId, long clientServerClock) {
        super(msgNumber);
        this.optionSetId = optionSetId;
        this.clientServerClock = clientServerClock;
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor.
     */
    public OptionSetAck(long optionSetId, long clientServerClock) {
        this.optionSetId = optionSetId;
        this.clientServerClock = clientServerClock;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return the clientServerClock
     */
    public long getClientServerClock() {
        return clientServerClock;
    }

    /**
     * @return the optionSetId
     */
    public long getOptionSetId() {
        return optionSetId;
    }

    /**
     * @param clientServerClock the clientServerClock to set
     */
    public void setClientServerClock(long clientServerClock) {
        this.clientServerClock = clientServerClock;
    }

    /**
     * @param optionSetId the optionSetId to set
     */
    public void setOptionSetId(long optionSetId) {
        this.optionSetId = optionSetId;
    }

    /**
     * The toString is overriden for debugging and printing.
     */
    public String toString() {
        // Output follows the same |tag-value form as the other messages, with |cSC- for
        // clientServerClock.
        return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(

        "|mN-").append(msgNumber).append(

        "|oSI-").append(optionSetId).append(

        "|cSC-").append(clientServerClock).toString();
    }

}
