package messages;

import common.Message;

/**
 * Carries the next break time and next level value for a sync add-on break.
  */
public class LSTourneySyncAddonBreakTimeChange extends Message {
    private static final String MESSAGE_NAME = "LSTourneySyncAddonBreakTimeChange";
    /**
     * Both values are longs with no unit or range checked here. The no-argument constructor leaves
     * both at zero.
     */
    private long nextBreakTime;
    private long nextLevelValue;

    //Constructor
    public LSTourneySyncAddonBreakTimeChange() {
        
    }
    
    /**
     * Create a new LSTourneySyncAddonBreakTimeChange object.
     * 
     * @param messageNumber the message number
     * @param nextBreakTime the next break time
     * @param nextLevelValue the next level value
     */
    public LSTourneySyncAddonBreakTimeChange(int messageNumber,
        long nextBreakTime, long nextLevelValue) {
        // Three arguments select this overload, and the first must be an int because a long does
        // not narrow to int in a call. Two arguments select the next overload, where int arguments
        // widen to long.
        super(messageNumber);
        this.nextBreakTime = nextBreakTime;
        this.nextLevelValue = nextLevelValue;
    }

    /**
     * Create a new LSTourneySyncAddonBreakTimeChange object.
     * 
     * @param nextBreakTime the next break time
     * @param nextLevelValue the next level value
     */
    public LSTourneySyncAddonBreakTimeChange(long nextBreakTime,
        long nextLevelValue) {
        this.nextBreakTime = nextBreakTime;
        this.nextLevelValue = nextLevelValue;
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
     *Returns the value of NextBreakTime.
     *
     * @return Returns the NextBreakTime
    */
    public long getNextBreakTime() {
        return nextBreakTime;
    }

    /**
     *Returns the value of NextLevelValue.
     *
     * @return Returns the NextLevelValue
    */
    public long getNextLevelValue() {
        return nextLevelValue;
    }

    /**
     *Sets the value of NextBreakTime.
     * 
     * @param nextBreakTime The NextBreakTime to set
     */
    public void setNextBreakTime(long nextBreakTime) {
        this.nextBreakTime = nextBreakTime;
    }

    /**
     *Sets the value of NextLevelValue.
     * 
     * @param nextLevelValue The NextLevelValue to set
     */
    public void setNextLevelValue(long nextLevelValue) {
        this.nextLevelValue = nextLevelValue;
    }

    /**
     *This method is used to get the string representation of LSTourneySyncAddonBreakTimeChange Message.
     * 
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();

        // The output order is nBT then nLV. With nextBreakTime 0 and nextLevelValue 2, the tail
        // reads |nBT-0|nLV-2.
        buff.append("|MN-").append(MESSAGE_NAME)
            .append("|mN-")
            .append(msgNumber).append("|nBT-")
            .append(nextBreakTime).append("|nLV-")
            .append(nextLevelValue);

        return buff.toString();
    }
}
