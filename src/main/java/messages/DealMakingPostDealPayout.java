/*
 * Records one post-deal payout as a Message: an amount in cents, a percentage and a place. The
 * values are stored and read back unchanged, and nothing checks that the cents and the percentage
 * agree.
 */
package messages;

import common.Message;

public class DealMakingPostDealPayout extends Message
{
    /**
     * A long, so amounts above the int limit of 2147483647 cents still fit.
     */
    private long payoutInCents;
    /**
     * A short, so the largest value it can carry is 32767.
     */
    private short payoutinPercentage;
    /**
     * A byte, so the place numbers this message can carry run from -128 to 127.
     */
    private byte place;
	private static final String MESSAGE_NAME = "DealMakingPostDealPayout";

    public DealMakingPostDealPayout()
    {

    }

    /**
     * Passes msgNumber to Message. The three-argument constructor below keeps Message's default
     * number.
     */
    public DealMakingPostDealPayout( int msgNumber,
                        long payoutInCents,
                        short payoutinPercentage,
                        byte place)
    {
       super(msgNumber);
       this.payoutInCents = payoutInCents;
       this.payoutinPercentage = payoutinPercentage;
       this.place = place;
    }

    /**
     * The percentage is a short and the place a byte, so int literals need a cast when calling
     * this.
     */
    public DealMakingPostDealPayout(long payoutInCents,
                         short payoutinPercentage,
                         byte place)
    {
    	this.payoutInCents = payoutInCents;
    	this.payoutinPercentage = payoutinPercentage;
    	this.place = place;
    }

    public long getPayoutInCents()
    {
        return payoutInCents;
    }

    public short getPayoutinPercentage()
    {
        return payoutinPercentage;
    }

    public byte getPlace()
    {
        return place;
    }

    public void setPayoutInCents(long payoutInCents)
    {
        this.payoutInCents = payoutInCents;
    }

    public void setPayoutinPercentage(short payoutinPercentage)
    {
        this.payoutinPercentage = payoutinPercentage;
    }

    public void setPlace(byte place)
    {
        this.place = place;
    }

    public final String _getMessageName()
    {
       	return MESSAGE_NAME;
    }

    /**
     * For example, 150000 cents, 25 percent and place 2 print as |pIC-150000|pP-25|p-2 after the
     * name and number tags.
     */
    public String toString()
    {
        return new StringBuffer(180)
                            .append("|MN-")
                            .append(MESSAGE_NAME)
                            .append("|mN-")
                            .append(this.msgNumber)
                            .append("|pIC-")
                            .append(payoutInCents)
                            .append("|pP-")
                            .append(payoutinPercentage)
                            .append("|p-")
                            .append(place)
                            .toString();
    }
}
