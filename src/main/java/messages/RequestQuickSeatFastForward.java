/*
 * Holds seven int search criteria for a quick-seat request as a Message. They are set either all
 * at once through a constructor or one by one through setters. The two full constructors differ
 * only in whether the message number is passed to the Message superclass, and the no-argument form
 * leaves every field at zero. toString lists every field in declaration order after the name and
 * the inherited msgNumber.
 */
package messages;

import common.Message;

public class RequestQuickSeatFastForward extends Message
{
    private static final java.lang.String MESSAGE_NAME = "RequestQuickSeatFastForward";
    private int    requestId;
    private int    gameType;
    private int    limitType;
    private int    lowerStakesOrBlinds;
    private int    maxSeats;
    private int    speedType;
    /**
     * buyInValue is an int here, unlike the long buy-in fields of the ring quick-seat request.
     */
    private int    buyInValue;

    /**
     * Every field stays 0 until a setter is called, so callers using this form must set each
     * criterion they need.
     */
    public RequestQuickSeatFastForward()
    {
    }

    public RequestQuickSeatFastForward(int requestId,
                                       int gameType,
                                       int limitType,
                                       int lowerStakesOrBlinds,
                                       int maxSeats,
                                       int speedType,
                                       int buyInValue)
    {
        this.requestId = requestId;
        this.gameType = gameType;
        this.limitType = limitType;
        this.lowerStakesOrBlinds = lowerStakesOrBlinds;
        this.maxSeats = maxSeats;
        this.speedType = speedType;
        this.buyInValue = buyInValue;
    }

    /**
     * Passes messageNumber to the Message constructor before copying the fields. The shorter
     * constructor skips this, leaving msgNumber to whatever Message's no-argument constructor
     * sets.
     */
    public RequestQuickSeatFastForward(int messageNumber,
                                       int requestId,
                                       int gameType,
                                       int limitType,
                                       int lowerStakesOrBlinds,
                                       int maxSeats,
                                       int speedType,
                                       int buyInValue)
    {
        super(messageNumber);
        this.requestId = requestId;
        this.gameType = gameType;
        this.limitType = limitType;
        this.lowerStakesOrBlinds = lowerStakesOrBlinds;
        this.maxSeats = maxSeats;
        this.speedType = speedType;
        this.buyInValue = buyInValue;
    }

    /**
     * Returns the name as a literal, the same text as MESSAGE_NAME and as the first tag in
     * toString.
     */
    public final java.lang.String _getMessageName()
    {
        return "RequestQuickSeatFastForward";
    }

    public int getBuyInValue()
    {
        return buyInValue;
    }

    public int getGameType()
    {
        return gameType;
    }

    public int getLimitType()
    {
        return limitType;
    }

    public int getLowerStakesOrBlinds()
    {
        return lowerStakesOrBlinds;
    }

    public int getMaxSeats()
    {
        return maxSeats;
    }

    public int getRequestId()
    {
        return requestId;
    }

    public int getSpeedType()
    {
        return speedType;
    }

    public void setBuyInValue(int buyInValue)
    {
        this.buyInValue = buyInValue;
    }

    public void setGameType(int gameType)
    {
        this.gameType = gameType;
    }

    public void setLimitType(int limitType)
    {
        this.limitType = limitType;
    }

    public void setLowerStakesOrBlinds(int lowerStakesOrBlinds)
    {
        this.lowerStakesOrBlinds = lowerStakesOrBlinds;
    }

    public void setMaxSeats(int maxSeats)
    {
        this.maxSeats = maxSeats;
    }

    public void setRequestId(int requestId)
    {
        this.requestId = requestId;
    }

    public void setSpeedType(int speedType)
    {
        this.speedType = speedType;
    }

    /**
     * Each tag abbreviates its field name. With every field 1 and msgNumber 5 the result is
     * |MN-RequestQuickSeatFastForward|mN-5|rI-1|gT-1|lT-1|lSOB-1|mS-1|sT-1|bIV-1.
     */
    public String toString()
    {
        return "|MN-" + "RequestQuickSeatFastForward" + "|mN-" +
                    msgNumber + "|rI-" +
                    requestId + "|gT-" +
                    gameType + "|lT-" +
                    limitType + "|lSOB-" +
                    lowerStakesOrBlinds + "|mS-" +
                    maxSeats + "|sT-" +
                    speedType + "|bIV-" +
                    buyInValue;
    }
}
