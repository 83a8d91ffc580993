/*
 * Describes a deal under negotiation as a Message: a player type byte, raw lists of payout and
 * player entries, a deal-making time, the remaining prize pool and the chip leader's seat number.
 * It only holds values: nothing validates them or derives one from another, and the lists are
 * stored and returned by reference. DealMakingConfirmData embeds one instance and prints it
 * through this class's toString.
 */
package messages;

import common.Message;

import java.util.List;

public class DealMakingDetails extends Message
{
    /**
     * A byte holds only -128 to 127, and chipLeaderSeatNo has the same limit.
     */
    private byte playerType;
    private List payoutData;
    /**
     * The setter and getter pass this long through unchanged, with no unit conversion, and the
     * same holds for remainingprizePool.
     */
    private long dealMakingTime;
    private long remainingprizePool;
    private List playerData;
    private byte chipLeaderSeatNo;
	private static final String MESSAGE_NAME = "DealMakingDetails";

    /**
     * Fields start at 0 and null. The lists stay null until setPayoutData and setPlayerData run.
     */
    public DealMakingDetails()
    {

    }

     /**
      * Takes no msgNumber, so the number is whatever Message's no-argument constructor leaves.
      */
     public DealMakingDetails( byte playerType,
                         List payoutData,
                         long dealMakingTime,
                         long remainingprizePool,
                         List playerData,
                         byte chipLeaderSeatNo)
    {
        this.playerType = playerType;
        this.payoutData = payoutData;
        this.dealMakingTime = dealMakingTime;
        this.remainingprizePool = remainingprizePool;
        this.playerData = playerData;
        this.chipLeaderSeatNo = chipLeaderSeatNo;
    }

    /**
     * Hands msgNumber to Message first, then stores the six values in the same order as the
     * constructor above.
     */
    public DealMakingDetails( int msgNumber,
                        byte playerType,
                        List payoutData,
                        long dealMakingTime,
                        long remainingprizePool,
                        List playerData,
                        byte chipLeaderSeatNo)
    {
       super(msgNumber);
       this.playerType = playerType;
       this.payoutData = payoutData;
       this.dealMakingTime = dealMakingTime;
       this.remainingprizePool = remainingprizePool;
       this.playerData = playerData;
       this.chipLeaderSeatNo = chipLeaderSeatNo;
    }

    public byte getChipLeaderSeatNo()
    {
        return chipLeaderSeatNo;
    }

    public long getDealMakingTime()
    {
        return dealMakingTime;
    }
    public List getPayoutData()
    {
        return payoutData;
    }

    public List getPlayerData()
    {
        return playerData;
    }

    public byte getPlayerType()
    {
        return playerType;
    }

    public long getRemainingprizePool()
    {
        return remainingprizePool;
    }

    public void setChipLeaderSeatNo(byte chipLeaderSeatNo)
    {
        this.chipLeaderSeatNo = chipLeaderSeatNo;
    }

    public void setDealMakingTime(long dealMakingTime)
    {
        this.dealMakingTime = dealMakingTime;
    }

    public void setPayoutData(List payoutData)
    {
        this.payoutData = payoutData;
    }

    public void setPlayerData(List playerData)
    {
        this.playerData = playerData;
    }

    public void setPlayerType(byte playerType)
    {
        this.playerType = playerType;
    }

    public void setRemainingprizePool(long remainingprizePool)
    {
        this.remainingprizePool = remainingprizePool;
    }

    /**
     * Final, and the name matches the class's simple name.
     */
    public final String _getMessageName()
    {
       	return MESSAGE_NAME;
    }

    /**
     * payoutData and playerData both print under |pD-, so the first |pD- is the payout list and
     * the second is the player list. With zeros and empty lists the line ends
     * |pT-0|pD-[]|dMT-0|rP-0|pD-[]|cLSN-0.
     */
    public String toString()
    {
        return new StringBuffer(500)
                            .append("|MN-")
                            .append(MESSAGE_NAME)
                            .append("|mN-")
                            .append(this.msgNumber)
                            .append("|pT-")
                            .append(playerType)
                            .append("|pD-")
                            .append(payoutData)
                            .append("|dMT-")
                            .append(dealMakingTime)
                            .append("|rP-")
                            .append(remainingprizePool)
                            .append("|pD-")
                            .append(playerData)
                            .append("|cLSN-")
                            .append(chipLeaderSeatNo)
                            .toString();
    }
}
