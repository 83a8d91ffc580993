package messages;

import common.Message;

/**
 * Holds the raise amount details of a game option.
  */
public class LimitGameOption extends Message {
    private static final String MESSAGE_NAME = "LimitGameOption";
    /**
     * The Option is stored by reference and may be null. Within this class only toString reads it.
     */
    private Option option;

    /**
     * None of the amounts is checked against another. sliderAmount may exceed maxRaiseLimit, and
     * isMaxRaiseAllIn is not derived from any amount.
     */
    private long maxRaiseLimit;

    private long clientAmt;

    private long sliderAmount;

    private boolean isMaxRaiseAllIn; //for checking All in

    private long currentMaxBet;

    //Constructor
    public LimitGameOption() {
        
    }
    
    /**
     * Create a new LimitGameOption object.
     * 
     * @param messageNumber the message number
     * @param option the option
     * @param maxRaiseLimit the maximum raise limit
     * @param clientAmt the client amount
     * @param sliderAmount the slider amount
     * @param isMaxRaiseAllIn whether the maximum raise is all in
     * @param currentMaxBet the current maximum bet
     */
    public LimitGameOption(int messageNumber, Option option, long maxRaiseLimit,
        long clientAmt, long sliderAmount, boolean isMaxRaiseAllIn,
        long currentMaxBet) {
        // Seven arguments select this overload and six select the next. The three amounts after
        // option are adjacent longs, so two of them swapped in a call compile without error.
        super(messageNumber);
        this.option = option;
        this.maxRaiseLimit = maxRaiseLimit;
        this.clientAmt = clientAmt;
        this.sliderAmount = sliderAmount;
        this.isMaxRaiseAllIn = isMaxRaiseAllIn;
        this.currentMaxBet = currentMaxBet;
    }

    /**
     * Create a new LimitGameOption object.
     * 
     * @param option the option
     * @param maxRaiseLimit the maximum raise limit
     * @param clientAmt the client amount
     * @param sliderAmount the slider amount
     * @param isMaxRaiseAllIn whether the maximum raise is all in
     * @param currentMaxBet the current maximum bet
     */
    public LimitGameOption(Option option, long maxRaiseLimit, long clientAmt,
        long sliderAmount, boolean isMaxRaiseAllIn, long currentMaxBet) {
        this.option = option;
        this.maxRaiseLimit = maxRaiseLimit;
        this.clientAmt = clientAmt;
        this.sliderAmount = sliderAmount;
        this.isMaxRaiseAllIn = isMaxRaiseAllIn;
        this.currentMaxBet = currentMaxBet;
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
     *Returns the value of ClientAmt.
     *
     * @return Returns the ClientAmt
    */
    public long getClientAmt() {
        return clientAmt;
    }

    /**
     *Returns the value of CurrentMaxBet.
     *
     * @return Returns the CurrentMaxBet
    */
    public long getCurrentMaxBet() {
        return currentMaxBet;
    }

    /**
     *Returns the value of IsMaxRaiseAllIn.
     *
     * @return Returns the IsMaxRaiseAllIn
    */
    public boolean getIsMaxRaiseAllIn() {
        return isMaxRaiseAllIn;
    }

    /**
     *Returns the value of MaxRaiseLimit.
     *
     * @return Returns the MaxRaiseLimit
    */
    public long getMaxRaiseLimit() {
        return maxRaiseLimit;
    }

    /**
     *Returns the value of Option.
     *
     * @return Returns the Option
    */
    public Option getOption() {
        return option;
    }

    /**
     *Returns the value of SliderAmount.
     *
     * @return Returns the SliderAmount
    */
    public long getSliderAmount() {
        return sliderAmount;
    }

    /**
     *Sets the value of ClientAmt.
     * 
     * @param clientAmt The ClientAmt to set
     */
    public void setClientAmt(long clientAmt) {
        this.clientAmt = clientAmt;
    }

    /**
     *Sets the value of CurrentMaxBet.
     * 
     * @param currentMaxBet The CurrentMaxBet to set
     */
    public void setCurrentMaxBet(long currentMaxBet) {
        this.currentMaxBet = currentMaxBet;
    }

    /**
     *Sets the value of IsMaxRaiseAllIn.
     * 
     * @param isMaxRaiseAllIn The IsMaxRaiseAllIn to set
     */
    public void setIsMaxRaiseAllIn(boolean isMaxRaiseAllIn) {
        this.isMaxRaiseAllIn = isMaxRaiseAllIn;
    }

    /**
     *Sets the value of MaxRaiseLimit.
     * 
     * @param maxRaiseLimit The MaxRaiseLimit to set
     */
    public void setMaxRaiseLimit(long maxRaiseLimit) {
        this.maxRaiseLimit = maxRaiseLimit;
    }

    /**
     *Sets the value of Option.
     * 
     * @param option The Option to set
     */
    public void setOption(Option option) {
        this.option = option;
    }

    /**
     *Sets the value of SliderAmount.
     * 
     * @param sliderAmount The SliderAmount to set
     */
    public void setSliderAmount(long sliderAmount) {
        this.sliderAmount = sliderAmount;
    }

    /**
     *Returns a String representation of the object.
     *
     * @return A string containing information about the object.
    */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();

        // option prints through String.valueOf, so a null option reads |o-null and any other
        // option uses its own toString. The flag prints as true or false.
        buff.append("|MN-").append(MESSAGE_NAME)
            .append("|mN-")
            .append(msgNumber).append("|o-").append(option)
            .append("|mRL-").append(maxRaiseLimit)
            .append("|cA-").append(clientAmt)
            .append("|sA-").append(sliderAmount)
            .append("|iMRAI-").append(isMaxRaiseAllIn)
            .append("|cMB-").append(currentMaxBet);

        return buff.toString();
    }
}
