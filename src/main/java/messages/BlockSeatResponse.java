/*
 * Carries the result of a seat-block operation back to its receiver as a plain data holder. It
 * holds balances, free-roll and fpp counts, a status code, a timeout value, two StringEx texts, an
 * FX conversion factor, the seat number and correlation ids. Either full constructor fills every
 * field at once, while the no-argument constructor plus the setters lets a reader fill fields one
 * by one. Nothing here validates or links the values, and each setter overwrites one field
 * independently. toString renders all fields, with the inherited msgNumber, as one pipe-separated
 * line keyed by short tags.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.FXConversionFactor;

public class BlockSeatResponse extends Message
{
    /**
     * Returned by _getMessageName and written as the first toString tag, so both always report the
     * same name for this class.
     */
    private static final String MESSAGE_NAME = "BlockSeatResponse";

    private long userBalance;
    private long userBalanceGC;
    private int validFreeRolls;
    private int blockSeatStatus;
    /**
     * Stored as a raw long with no unit or clock conversion applied here, so whoever sets it and
     * whoever reads it must agree on its meaning.
     */
    private long blockedSeatTimeOutAt;
    private int fppBuyIn;
    private int fppAvailable;
    /**
     * Either StringEx field may be null, in which case toString prints the literal null rather
     * than failing, since StringBuffer.append(Object) handles null.
     */
    private StringEx levelChangeInfo;
    private StringEx messageToClient;
    private FXConversionFactor fXConversionFactor;
    private boolean newMcPlayer;
    /**
     * Held as a byte, so only values from -128 to 127 fit; a caller holding an int seat index must
     * narrow it before passing it in.
     */
    private byte seatNumber;
    /**
     * conversationId and responseId are copied through untouched; this class never generates them,
     * so a reply carries whatever its creator passed in.
     */
    private long conversationId;
    private int responseId;

    /**
     * Leaves every primitive at its Java default (0 or false) and every reference null until
     * setters run, and relies on Message's no-argument constructor for msgNumber.
     */
    public BlockSeatResponse()
    {}

    public BlockSeatResponse(final int msgNumber,
                             final long userBalance,
                             final long userBalanceGC,
                             final int validFreeRolls,
                             final int blockSeatStatus,
                             final long blockedSeatTimeOutAt,
                             final int fppBuyIn,
                             final int fppAvailable,
                             final StringEx levelChangeInfo,
                             final StringEx messageToClient,
                             final FXConversionFactor fXConversionFactor,
                             final boolean newMcPlayer,
                             final byte seatNumber,
                             final long conversationId,
                             final int responseId)
    {
        // Passes msgNumber to Message; toString reads the inherited msgNumber field rather than a
        // copy kept here.
        super(msgNumber);

        this.userBalance = userBalance;
        this.userBalanceGC = userBalanceGC;
        this.validFreeRolls = validFreeRolls;
        this.blockSeatStatus = blockSeatStatus;
        this.blockedSeatTimeOutAt = blockedSeatTimeOutAt;
        this.fppBuyIn = fppBuyIn;
        this.fppAvailable = fppAvailable;
        this.levelChangeInfo = levelChangeInfo;
        this.messageToClient = messageToClient;
        this.fXConversionFactor = fXConversionFactor;
        this.newMcPlayer = newMcPlayer;
        this.seatNumber = seatNumber;
        this.conversationId = conversationId;
        this.responseId = responseId;
    }

    /**
     * Same field assignments as the constructor above but without a message number; Message's
     * no-argument constructor runs implicitly, so msgNumber keeps whatever value that gives it.
     */
    public BlockSeatResponse(final long userBalance,
                             final long userBalanceGC,
                             final int validFreeRolls,
                             final int blockSeatStatus,
                             final long blockedSeatTimeOutAt,
                             final int fppBuyIn,
                             final int fppAvailable,
                             final StringEx levelChangeInfo,
                             final StringEx messageToClient,
                             final FXConversionFactor fXConversionFactor,
                             final boolean newMcPlayer,
                             final byte seatNumber,
                             final long conversationId,
                             final int responseId)
    {
        this.userBalance = userBalance;
        this.userBalanceGC = userBalanceGC;
        this.validFreeRolls = validFreeRolls;
        this.blockSeatStatus = blockSeatStatus;
        this.blockedSeatTimeOutAt = blockedSeatTimeOutAt;
        this.fppBuyIn = fppBuyIn;
        this.fppAvailable = fppAvailable;
        this.levelChangeInfo = levelChangeInfo;
        this.messageToClient = messageToClient;
        this.fXConversionFactor = fXConversionFactor;
        this.newMcPlayer = newMcPlayer;
        this.seatNumber = seatNumber;
        this.conversationId = conversationId;
        this.responseId = responseId;
    }

    /**
     * Declared final, so a subclass cannot report a name other than MESSAGE_NAME.
     */
    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getBlockSeatStatus()
    {
        return blockSeatStatus;
    }

    public long getBlockedSeatTimeOutAt()
    {
        return blockedSeatTimeOutAt;
    }

    public long getConversationId()
    {
        return conversationId;
    }

    /**
     * Returns the stored reference, not a copy, so the caller and this message share the same
     * FXConversionFactor object.
     */
    public FXConversionFactor getFXConversionFactor()
    {
        return fXConversionFactor;
    }

    public int getFppAvailable()
    {
        return fppAvailable;
    }

    public int getFppBuyIn()
    {
        return fppBuyIn;
    }

    public StringEx getLevelChangeInfo()
    {
        return levelChangeInfo;
    }

    public StringEx getMessageToClient()
    {
        return messageToClient;
    }

    public boolean getNewMcPlayer()
    {
        return newMcPlayer;
    }

    public int getResponseId()
    {
        return responseId;
    }

    public byte getSeatNumber()
    {
        return seatNumber;
    }

    public long getUserBalance()
    {
        return userBalance;
    }

    public long getUserBalanceGC()
    {
        return userBalanceGC;
    }

    public int getValidFreeRolls()
    {
        return validFreeRolls;
    }

    public void setBlockSeatStatus(final int blockSeatStatus)
    {
        this.blockSeatStatus = blockSeatStatus;
    }

    public void setBlockedSeatTimeOutAt(final long blockedSeatTimeOutAt)
    {
        this.blockedSeatTimeOutAt = blockedSeatTimeOutAt;
    }

    public void setConversationId(final long conversationId)
    {
        this.conversationId = conversationId;
    }

    public void setFXConversionFactor(final FXConversionFactor fXConversionFactor)
    {
        this.fXConversionFactor = fXConversionFactor;
    }

    public void setFppAvailable(final int fppAvailable)
    {
        this.fppAvailable = fppAvailable;
    }

    public void setFppBuyIn(final int fppBuyIn)
    {
        this.fppBuyIn = fppBuyIn;
    }

    public void setLevelChangeInfo(final StringEx levelChangeInfo)
    {
        this.levelChangeInfo = levelChangeInfo;
    }

    public void setMessageToClient(final StringEx messageToClient)
    {
        this.messageToClient = messageToClient;
    }

    public void setNewMcPlayer(final boolean newMcPlayer)
    {
        this.newMcPlayer = newMcPlayer;
    }

    public void setResponseId(final int responseId)
    {
        this.responseId = responseId;
    }

    public void setSeatNumber(final byte seatNumber)
    {
        this.seatNumber = seatNumber;
    }

    public void setUserBalance(final long userBalance)
    {
        this.userBalance = userBalance;
    }

    public void setUserBalanceGC(final long userBalanceGC)
    {
        this.userBalanceGC = userBalanceGC;
    }

    public void setValidFreeRolls(final int validFreeRolls)
    {
        this.validFreeRolls = validFreeRolls;
    }

    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        // Each field follows as |tag-value, with the tag built from the initials of the field name
        // and the order matching the field declarations; for example, blockSeatStatus 3 becomes
        // |bSS-3.
        sb.append("|MN-").append(MESSAGE_NAME);
        sb.append("|mN-").append(msgNumber);
        sb.append("|uB-").append(userBalance);
        sb.append("|uBGC-").append(userBalanceGC);
        sb.append("|vFR-").append(validFreeRolls);
        sb.append("|bSS-").append(blockSeatStatus);
        sb.append("|bSTOA-").append(blockedSeatTimeOutAt);
        sb.append("|fBI-").append(fppBuyIn);
        sb.append("|fA-").append(fppAvailable);
        sb.append("|lCI-").append(levelChangeInfo);
        sb.append("|mTC-").append(messageToClient);
        sb.append("|fXCF-").append(fXConversionFactor);
        sb.append("|nMP-").append(newMcPlayer);
        sb.append("|sN-").append(seatNumber);
        sb.append("|cI-").append(conversationId);
        sb.append("|rI-").append(responseId);

        return sb.toString();
    }
}
