/*
 * Reports a new player count for one tournament id as a Message, built with or without a message
 * number; both values are mutable ints that toString prints as tagged pipe-separated pairs.
 */
package messages;

import common.Message;

public class MTCTPlayerCountChangeEvent extends Message
{
    private int mtctId;

    private int playerCount;

    public MTCTPlayerCountChangeEvent()
    {
    }

    public MTCTPlayerCountChangeEvent(int mtctId, int playerCount)
    {
        this.mtctId = mtctId;

        this.playerCount = playerCount;
    }

    public MTCTPlayerCountChangeEvent(int msgNumber, int mtctId, int playerCount)
    {
        super(msgNumber);
        this.mtctId = mtctId;

        this.playerCount = playerCount;
    }

    private static final String MESSAGE_NAME = "MTCTPlayerCountChangeEvent";

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getMtctId()
    {
        return mtctId;
    }

    public int getPlayerCount()
    {
        return playerCount;
    }

    public void setMtctId(int mtctId)
    {
        this.mtctId = mtctId;
    }

    public void setPlayerCount(int playerCount)
    {
        this.playerCount = playerCount;
    }

    public String toString()
    {
        // Example: msgNumber 3, id 10, count 250 gives
        // |MN-MTCTPlayerCountChangeEvent|mN-3|mI-10|pC-250.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|mI-" + mtctId + "|pC-"
        + playerCount;
    }
}
