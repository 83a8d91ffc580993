/*
 * Bundles a tournament prize summary as a Message: a StringEx text, amounts distributed, total and
 * remaining prize pools as longs, a flag to ignore prize updates, and a raw List of prize
 * messages. Both constructors take the same arguments, the longer one first passing a message
 * number to Message. The List and StringEx are stored by reference and returned as is, and
 * toString prints every field in constructor order.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class MTCTPrizeInfo extends Message
{
    private long dealDistributed;

    /**
     * Set from the constructor argument named ignoreUpdate and read through getIgnorePrizesUpdate,
     * a get rather than an is accessor.
     */
    private boolean ignorePrizesUpdate;

    private StringEx message;

    private List prizeMessages;

    private long remainingPrizePool;

    private long totalDistributed;

    private long totalPrizePool;

    public MTCTPrizeInfo()
    {
    }

    /**
     * Argument order is message, total distributed, deal distributed, total pool, remaining pool,
     * flag, list; the four longs sit side by side, so misordering them still compiles.
     */
    public MTCTPrizeInfo(int msgNumber, StringEx message, long totalDistributed, long dealDistributed,
    long totalPrizePool, long remainingTotalPrizePool, boolean ignoreUpdate, List prizeMessages)
    {
        super(msgNumber);
        this.message = message;

        this.totalDistributed = totalDistributed;

        this.dealDistributed = dealDistributed;

        this.totalPrizePool = totalPrizePool;

        // The remainingTotalPrizePool argument lands in remainingPrizePool; setRemainingPrizePool
        // uses the same mapping.
        this.remainingPrizePool = remainingTotalPrizePool;

        this.ignorePrizesUpdate = ignoreUpdate;

        this.prizeMessages = prizeMessages;
    }

    public MTCTPrizeInfo(StringEx message, long totalDistributed, long dealDistributed, long totalPrizePool,
    long remainingTotalPrizePool, boolean ignoreUpdate, List prizeMessages)
    {
        this.message = message;

        this.totalDistributed = totalDistributed;

        this.dealDistributed = dealDistributed;

        this.totalPrizePool = totalPrizePool;

        this.remainingPrizePool = remainingTotalPrizePool;

        this.ignorePrizesUpdate = ignoreUpdate;

        this.prizeMessages = prizeMessages;
    }

    private static final String MESSAGE_NAME = "MTCTPrizeInfo";

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public long getDealDistributed()
    {
        return dealDistributed;
    }

    public boolean getIgnorePrizesUpdate()
    {
        return ignorePrizesUpdate;
    }

    public StringEx getMessage()
    {
        return message;
    }

    /**
     * Returns the same List given to the constructor or setter, so edits made through it change
     * this message.
     */
    public List getPrizeMessages()
    {
        return prizeMessages;
    }

    public long getRemainingPrizePool()
    {
        return remainingPrizePool;
    }

    public long getTotalDistributed()
    {
        return totalDistributed;
    }

    public long getTotalPrizePool()
    {
        return totalPrizePool;
    }

    public void setDealDistributed(long dealDistributed)
    {
        this.dealDistributed = dealDistributed;
    }

    public void setIgnorePrizesUpdate(boolean ignorePrizesUpdate)
    {
        this.ignorePrizesUpdate = ignorePrizesUpdate;
    }

    public void setMessage(StringEx message)
    {
        this.message = message;
    }

    public void setPrizeMessages(List prizeMessages)
    {
        this.prizeMessages = prizeMessages;
    }

    public void setRemainingPrizePool(long remainingTotalPrizePool)
    {
        this.remainingPrizePool = remainingTotalPrizePool;
    }

    public void setTotalDistributed(long totalDistributed)
    {
        this.totalDistributed = totalDistributed;
    }

    public void setTotalPrizePool(long totalPrizePool)
    {
        this.totalPrizePool = totalPrizePool;
    }

    public String toString()
    {
        // A null message or list prints as null through string concatenation.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|m-" + message + "|tD-"
        + totalDistributed + "|dD-" + dealDistributed + "|tPP-" + totalPrizePool + "|rPP-"
        + remainingPrizePool + "|iPU-" + ignorePrizesUpdate + "|pM-" + prizeMessages;
    }
}
