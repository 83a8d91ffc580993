/*
 * Message that bundles settings for a flighted event: a pause type and value, the next day's
 * details as a nested LSFlightedNextDayDetails, a default chip count, a buy-in option and a
 * display id. Two constructors set all six fields, and one of them also passes msgNumber to
 * Message. Setters replace fields one at a time. toString embeds the nested message's own
 * pipe-delimited text inside this one.
 */
package messages;

import common.Message;

public class LSFlightedData extends Message

    {
    private final static String MESSAGE_NAME = "LSFlightedData";
    /**
     * Neither pauseType nor pauseValue is checked here; any int is stored as given.
     */
    private int pauseType;
    private int pauseValue;
    /**
     * Held by reference and may be null, in which case toString prints "null" for it.
     */
    private LSFlightedNextDayDetails nextDayMTT;
    /**
     * A long, unlike the int fields, so chip counts above 2,147,483,647 still fit.
     */
    private long defaultChips;
    private int flightedBuyinOption;
    private int flightedDisplayId;

    public LSFlightedData()
        {
        super();
        }

    public LSFlightedData(int msgNumber, int pauseType, int pauseValue,
        LSFlightedNextDayDetails nextDayMTT, long defaultChips,
        int flightedBuyinOption, int flightedDisplayId)
        {
        super(msgNumber);
        this.pauseType = pauseType;
        this.pauseValue = pauseValue;
        this.nextDayMTT = nextDayMTT;
        this.defaultChips = defaultChips;
        this.flightedBuyinOption = flightedBuyinOption;
        this.flightedDisplayId = flightedDisplayId;
        }

    /**
     * Skips msgNumber, which then stays at whatever Message's no-arg constructor sets.
     */
    public LSFlightedData(int pauseType, int pauseValue,
        LSFlightedNextDayDetails nextDayMTT, long defaultChips,
        int flightedBuyinOption, int flightedDisplayId)
        {
        this.pauseType = pauseType;
        this.pauseValue = pauseValue;
        this.nextDayMTT = nextDayMTT;
        this.defaultChips = defaultChips;
        this.flightedBuyinOption = flightedBuyinOption;
        this.flightedDisplayId = flightedDisplayId;
        }

    /**
     * Final, so subclasses keep reporting "LSFlightedData".
     */
    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public long getDefaultChips()
        {
        return defaultChips;
        }

    public int getFlightedBuyinOption()
        {
        return flightedBuyinOption;
        }

    public int getFlightedDisplayId()
        {
        return flightedDisplayId;
        }

    public LSFlightedNextDayDetails getNextDayMTT()
        {
        return nextDayMTT;
        }

    public int getPauseType()
        {
        return pauseType;
        }

    public int getPauseValue()
        {
        return pauseValue;
        }

    public void setDefaultChips(long defaultChips)
        {
        this.defaultChips = defaultChips;
        }

    public void setFlightedBuyinOption(int flightedBuyinOption)
        {
        this.flightedBuyinOption = flightedBuyinOption;
        }

    public void setFlightedDisplayId(int flightedDisplayId)
        {
        this.flightedDisplayId = flightedDisplayId;
        }

    public void setNextDayMTT(LSFlightedNextDayDetails nextDayMTT)
        {
        this.nextDayMTT = nextDayMTT;
        }

    public void setPauseType(int pauseType)
        {
        this.pauseType = pauseType;
        }

    public void setPauseValue(int pauseValue)
        {
        this.pauseValue = pauseValue;
        }

    /**
     * Because nextDayMTT is itself a message, its text starts with "|MN-", giving nested output
     * such as "|nDMTT-|MN-LSFlightedNextDayDetails|mN-1|mI-3|sT-null|dC-500".
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
            "|mN-").append(msgNumber).append("|pT-").append(pauseType).append(
            "|pV-").append(pauseValue).append("|nDMTT-").append(nextDayMTT).
            append("|dC-").append(defaultChips).append("|fBO-").append(
            flightedBuyinOption).append("|fDI-").append(flightedDisplayId).
            toString();
        }
    }
