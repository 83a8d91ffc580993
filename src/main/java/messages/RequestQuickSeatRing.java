/*
 * Bundles the criteria of a quick-seat search for ring tables into one Message: table ids, game
 * and stake settings, buy-in bounds, several int flags, a list of seats seen in earlier searches
 * and a few extra table options. Both full constructors assign all twenty fields in the same
 * order, and one of them also passes a message number to the Message superclass. The two lists are
 * kept as the exact references handed in, through constructors, getters and setters alike, so a
 * caller that changes its list afterwards changes this message too. toString prints every field,
 * with lists rendered by their own toString.
 */
package messages;

import common.Message;

public class RequestQuickSeatRing extends Message
{
    private static final java.lang.String MESSAGE_NAME = "RequestQuickSeatRing";
    private int              requestId;
    /**
     * This is a raw List, so the element type is not checked. A null here is printed as null by
     * toString and returned as null by getTableIdList.
     */
    private java.util.List   tableIdList;
    private int              gameType;
    private int              limitType;
    private int              lowerStakesOrBlinds;
    private int              maxSeats;
    private int              speedType;
    /**
     * The two buy-in amounts are long, while anteAmount and the stake fields are int, so values
     * above 2147483647 fit only here.
     */
    private long             selectedBuyIn;
    private long             minBuyIn;
    /**
     * noOfTables is stored independently of tableIdList, and nothing here keeps it equal to the
     * list size.
     */
    private int              noOfTables;
    private int              anonymousFlag;
    private int              actionType;
    private int              cardId;
    private int              beginnerFlag;
    /**
     * Handled the same way as tableIdList: raw type, stored by reference, and null when the
     * no-argument constructor is used.
     */
    private java.util.List   prevSearchedSeats;
    private int              protectionLevel;
    /**
     * This is a byte, so toString shows it as a signed decimal: a stored value of (byte) 200
     * prints as -56.
     */
    private byte             actionButtonId;
    private int              subLiquidityType;
    /**
     * The only boolean field. It defaults to false, and toString prints it as true or false.
     */
    private boolean          realNameTable;
    private int              anteAmount;

    /**
     * Leaves both lists null, the numbers at 0 and realNameTable false, so each needed field must
     * then be set through its setter.
     */
    public RequestQuickSeatRing()
    {
    }

    /**
     * Parameter order matches the field declaration order. Adjacent int parameters such as
     * limitType and lowerStakesOrBlinds can therefore be swapped by a caller without a compile
     * error.
     */
    public RequestQuickSeatRing(int messageNumber,
                                int requestId,
                                java.util.List tableIdList,
                                int gameType,
                                int limitType,
                                int lowerStakesOrBlinds,
                                int maxSeats,
                                int speedType,
                                long selectedBuyIn,
                                long minBuyIn,
                                int noOfTables,
                                int anonymousFlag,
                                int actionType,
                                int cardId,
                                int beginnerFlag,
                                java.util.List prevSearchedSeats,
                                int protectionLevel,
                                byte actionButtonId,
                                int subLiquidityType,
                                boolean realNameTable,
                                int anteAmount)
    {
        // Hands messageNumber to Message before any field is assigned, as Java requires the super
        // call to come first.
        super(messageNumber);
        this.requestId = requestId;
        // The list reference is stored directly, so this message and the caller share one list
        // object.
        this.tableIdList = tableIdList;
        this.gameType = gameType;
        this.limitType = limitType;
        this.lowerStakesOrBlinds = lowerStakesOrBlinds;
        this.maxSeats = maxSeats;
        this.speedType = speedType;
        this.selectedBuyIn = selectedBuyIn;
        this.minBuyIn = minBuyIn;
        this.noOfTables = noOfTables;
        this.anonymousFlag = anonymousFlag;
        this.actionType = actionType;
        this.cardId = cardId;
        this.beginnerFlag = beginnerFlag;
        this.prevSearchedSeats = prevSearchedSeats;
        this.protectionLevel = protectionLevel;
        this.actionButtonId = actionButtonId;
        this.subLiquidityType = subLiquidityType;
        this.realNameTable = realNameTable;
        this.anteAmount = anteAmount;
    }

    /**
     * Makes the same assignments as the constructor above, but msgNumber is left to the Message
     * no-argument constructor.
     */
    public RequestQuickSeatRing(int requestId,
                                java.util.List tableIdList,
                                int gameType,
                                int limitType,
                                int lowerStakesOrBlinds,
                                int maxSeats,
                                int speedType,
                                long selectedBuyIn,
                                long minBuyIn,
                                int noOfTables,
                                int anonymousFlag,
                                int actionType,
                                int cardId,
                                int beginnerFlag,
                                java.util.List prevSearchedSeats,
                                int protectionLevel,
                                byte actionButtonId,
                                int subLiquidityType,
                                boolean realNameTable,
                                int anteAmount)
    {
        this.requestId = requestId;
        this.tableIdList = tableIdList;
        this.gameType = gameType;
        this.limitType = limitType;
        this.lowerStakesOrBlinds = lowerStakesOrBlinds;
        this.maxSeats = maxSeats;
        this.speedType = speedType;
        this.selectedBuyIn = selectedBuyIn;
        this.minBuyIn = minBuyIn;
        this.noOfTables = noOfTables;
        this.anonymousFlag = anonymousFlag;
        this.actionType = actionType;
        this.cardId = cardId;
        this.beginnerFlag = beginnerFlag;
        this.prevSearchedSeats = prevSearchedSeats;
        this.protectionLevel = protectionLevel;
        this.actionButtonId = actionButtonId;
        this.subLiquidityType = subLiquidityType;
        this.realNameTable = realNameTable;
        this.anteAmount = anteAmount;
    }

    /**
     * Returns a literal equal to MESSAGE_NAME, the same text toString puts after |MN-.
     */
    public final java.lang.String _getMessageName()
    {
        return "RequestQuickSeatRing";
    }

    public byte getActionButtonId()
    {
        return actionButtonId;
    }

    public int getActionType()
    {
        return actionType;
    }

    public int getAnonymousFlag()
    {
        return anonymousFlag;
    }

    public int getAnteAmount()
    {
        return anteAmount;
    }

    public int getBeginnerFlag()
    {
        return beginnerFlag;
    }

    public int getCardId()
    {
        return cardId;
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

    public long getMinBuyIn()
    {
        return minBuyIn;
    }

    public int getNoOfTables()
    {
        return noOfTables;
    }

    /**
     * Returns the stored reference itself, so changes the caller makes to the list show up in this
     * message.
     */
    public java.util.List getPrevSearchedSeats()
    {
        return prevSearchedSeats;
    }

    public int getProtectionLevel()
    {
        return protectionLevel;
    }

    public boolean getRealNameTable()
    {
        return realNameTable;
    }

    public int getRequestId()
    {
        return requestId;
    }

    public long getSelectedBuyIn()
    {
        return selectedBuyIn;
    }

    public int getSpeedType()
    {
        return speedType;
    }

    public int getSubLiquidityType()
    {
        return subLiquidityType;
    }

    /**
     * Returns the list held by this message, not a copy, or null if none was set.
     */
    public java.util.List getTableIdList()
    {
        return tableIdList;
    }

    public void setActionButtonId(byte actionButtonId)
    {
        this.actionButtonId = actionButtonId;
    }

    public void setActionType(int actionType)
    {
        this.actionType = actionType;
    }

    public void setAnonymousFlag(int anonymousFlag)
    {
        this.anonymousFlag = anonymousFlag;
    }

    public void setAnteAmount(int anteAmount)
    {
        this.anteAmount = anteAmount;
    }

    public void setBeginnerFlag(int beginnerFlag)
    {
        this.beginnerFlag = beginnerFlag;
    }

    public void setCardId(int cardId)
    {
        this.cardId = cardId;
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

    /**
     * No check ties minBuyIn to selectedBuyIn, so either may be set to any long.
     */
    public void setMinBuyIn(long minBuyIn)
    {
        this.minBuyIn = minBuyIn;
    }

    public void setNoOfTables(int noOfTables)
    {
        this.noOfTables = noOfTables;
    }

    /**
     * Stores the given reference without copying or checking it, and null is accepted.
     */
    public void setPrevSearchedSeats(java.util.List prevSearchedSeats)
    {
        this.prevSearchedSeats = prevSearchedSeats;
    }

    public void setProtectionLevel(int protectionLevel)
    {
        this.protectionLevel = protectionLevel;
    }

    public void setRealNameTable(boolean realNameTable)
    {
        this.realNameTable = realNameTable;
    }

    public void setRequestId(int requestId)
    {
        this.requestId = requestId;
    }

    public void setSelectedBuyIn(long selectedBuyIn)
    {
        this.selectedBuyIn = selectedBuyIn;
    }

    public void setSpeedType(int speedType)
    {
        this.speedType = speedType;
    }

    public void setSubLiquidityType(int subLiquidityType)
    {
        this.subLiquidityType = subLiquidityType;
    }

    /**
     * Works like setPrevSearchedSeats: the reference is kept as given.
     */
    public void setTableIdList(java.util.List tableIdList)
    {
        this.tableIdList = tableIdList;
    }

    /**
     * Fields appear in declaration order behind short tags. A null list prints as null, and for an
     * ArrayList holding 10 and 20, tIL- is followed by [10, 20].
     */
    public String toString()
    {
        return "|MN-" + "RequestQuickSeatRing" + "|mN-" +
                    msgNumber + "|rI-" +
                    requestId + "|tIL-" +
                    tableIdList + "|gT-" +
                    gameType + "|lT-" +
                    limitType + "|lSOB-" +
                    lowerStakesOrBlinds + "|mS-" +
                    maxSeats + "|sT-" +
                    speedType + "|sBI-" +
                    selectedBuyIn + "|mBI-" +
                    minBuyIn + "|nOT-" +
                    noOfTables + "|aF-" +
                    anonymousFlag + "|aT-" +
                    actionType + "|cI-" +
                    cardId + "|bF-" +
                    beginnerFlag + "|pSS-" +
                    prevSearchedSeats + "|pL-" +
                    protectionLevel + "|aBI-" +
                    actionButtonId + "|sLT-" +
                    subLiquidityType + "|rNT-" +
                    realNameTable + "|aA-" +
                    anteAmount;
    }
}
