package messages;

import common.Message;

import java.util.List;

/**
 * The <code>OptionSet</code> message carries an option-set along with its
 * bet time-out and time-bank settings.
 */
public class OptionSet extends Message {

    /**
     * Final, so a subclass cannot change the name that toString prints first.
     */
    private static final String MESSAGE_NAME = "OptionSet"; // The message-name is stored to be printed in the toString

    private long optionSetId;

    private List optionSet;

    private long generatedAt;

    private int betTimeOutPeriod;

    /**
     * A short holds -32768 to 32767; a larger int must be cast by the caller and wraps, so (short)
     * 40000 is stored as -25536.
     */
    private short timeBankAvailableTime;

    private boolean timeBankAutoEnable;

    private List limitGameOptionSet;

    /**
     * Leaves every field at its Java default: zero, false, or null for both lists.
     */
    public OptionSet() {
	}

    /**
     * optionSet and limitGameOptionSet are both raw Lists, so passing them in swapped order still
     * compiles; keep each argument matched to the field it fills.
     */
    public OptionSet(int msgNumber, long optionSetId, List optionSet, long generatedAt,
            int betTimeOutPeriod, short timeBankAvailableTime, boolean timeBankAutoEnable,
            List limitGameOptionSet) {
        super(msgNumber);
        this.optionSetId = optionSetId;
        // The list reference is kept as given, not copied, so later changes by the caller show up
        // in this message and in toString.
        this.optionSet = optionSet;
        this.generatedAt = generatedAt;
        this.betTimeOutPeriod = betTimeOutPeriod;
        this.timeBankAvailableTime = timeBankAvailableTime;
        this.timeBankAutoEnable = timeBankAutoEnable;
        this.limitGameOptionSet = limitGameOptionSet;
    }

    /**
     * Same as the constructor above, but leaves msgNumber to Message's no-argument constructor.
     */
    public OptionSet(long optionSetId, List optionSet, long generatedAt, int betTimeOutPeriod,
            short timeBankAvailableTime, boolean timeBankAutoEnable, List limitGameOptionSet) {
        this.optionSetId = optionSetId;
        this.optionSet = optionSet;
        this.generatedAt = generatedAt;
        this.betTimeOutPeriod = betTimeOutPeriod;
        this.timeBankAvailableTime = timeBankAvailableTime;
        this.timeBankAutoEnable = timeBankAutoEnable;
        this.limitGameOptionSet = limitGameOptionSet;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return the betTimeOutPeriod
     */
    public int getBetTimeOutPeriod() {
        return betTimeOutPeriod;
    }

    /**
     * @return the generatedAt
     */
    public long getGeneratedAt() {
        return generatedAt;
    }

    /**
     * @return the limitGameOptionSet
     */
    public List getLimitGameOptionSet() {
        return limitGameOptionSet;
    }

    /**
     * @return the optionSet
     */
    public List getOptionSet() {
        return optionSet;
    }

    /**
     * @return the optionSetId
     */
    public long getOptionSetId() {
        return optionSetId;
    }

    /**
     * @return the timeBankAutoEnable
     */
    public boolean getTimeBankAutoEnable() {
        return timeBankAutoEnable;
    }

    /**
     * @return the timeBankAvailableTime
     */
    public short getTimeBankAvailableTime() {
        return timeBankAvailableTime;
    }

    /**
     * @param betTimeOutPeriod the betTimeOutPeriod to set
     */
    public void setBetTimeOutPeriod(int betTimeOutPeriod) {
        this.betTimeOutPeriod = betTimeOutPeriod;
    }

    /**
     * @param generatedAt the generatedAt to set
     */
    public void setGeneratedAt(long generatedAt) {
        this.generatedAt = generatedAt;
    }

    /**
     * @param limitGameOptionSet the limitGameOptionSet to set
     */
    public void setLimitGameOptionSet(List limitGameOptionSet) {
        this.limitGameOptionSet = limitGameOptionSet;
    }

    /**
     * @param optionSet the optionSet to set
     */
    public void setOptionSet(List optionSet) {
        this.optionSet = optionSet;
    }

    /**
     * @param optionSetId the optionSetId to set
     */
    public void setOptionSetId(long optionSetId) {
        this.optionSetId = optionSetId;
    }

    /**
     * @param timeBankAutoEnable the timeBankAutoEnable to set
     */
    public void setTimeBankAutoEnable(boolean timeBankAutoEnable) {
        this.timeBankAutoEnable = timeBankAutoEnable;
    }

    /**
     * @param timeBankAvailableTime the timeBankAvailableTime to set
     */
    public void setTimeBankAvailableTime(short timeBankAvailableTime) {
        this.timeBankAvailableTime = timeBankAvailableTime;
    }

    /**
     * The toString is overriden for debugging and printing.
     */
    public String toString() {
        // Fields print in declaration order under abbreviated tags, such as |oSI- for optionSetId;
        // a null list prints as the text null.
        return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(

        "|mN-").append(msgNumber).append(

        "|oSI-").append(optionSetId).append(

        "|oS-").append(optionSet).append(

        "|gA-").append(generatedAt).append(

        "|bTOP-").append(betTimeOutPeriod).append(

        "|tBAT-").append(timeBankAvailableTime).append(

        "|tBAE-").append(timeBankAutoEnable).append(

        "|lGOS-").append(limitGameOptionSet).toString();
    }

}
