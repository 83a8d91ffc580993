/*
 * Announces a tournament's new total prize pool as a Message, pairing an int id with a long
 * amount; one constructor also passes a message number to Message.
 */
package messages;

import common.Message;

public class MTCTPrizePoolChangeEvent extends Message
{
    private int mtctId;

    /**
     * Held as a long, unlike the int id, so pool values past the int range stay exact.
     */
    private long totalPrizePool;

    public MTCTPrizePoolChangeEvent()
    {
    }

    public MTCTPrizePoolChangeEvent(int msgNumber, int mtctId, long totalPrizePool)
    {
        super(msgNumber);
        this.mtctId = mtctId;

        this.totalPrizePool = totalPrizePool;
    }

    public MTCTPrizePoolChangeEvent(int mtctId, long totalPrizePool)
    {
        this.mtctId = mtctId;

        this.totalPrizePool = totalPrizePool;
    }

    private static final String MESSAGE_NAME = "MTCTPrizePoolChangeEvent";

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getMtctId()
    {
        return mtctId;
    }

    public long getTotalPrizePool()
    {
        return totalPrizePool;
    }

    public void setMtctId(int mtctId)
    {
        this.mtctId = mtctId;
    }

    public void setTotalPrizePool(long totalPrizePool)
    {
        this.totalPrizePool = totalPrizePool;
    }

    public String toString()
    {
        // Example: msgNumber 2, id 8, pool 50000 gives
        // |MN-MTCTPrizePoolChangeEvent|mN-2|mI-8|tPP-50000.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|mI-" + mtctId + "|tPP-"
        + totalPrizePool;
    }
}
