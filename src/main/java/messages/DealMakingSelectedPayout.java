/*
 * Names the payout a player picked, as a Message holding a raw list of payouts and a byte payout
 * type. DealMakingSubmitDeal carries one instance of it as its selected payout.
 */
package messages;

import common.Message;

import java.util.List;

public class DealMakingSelectedPayout extends Message
{
    private List payouts;
    private byte payoutType;
	private static final String MESSAGE_NAME = "DealMakingSelectedPayout";

    public DealMakingSelectedPayout()
    {

    }

    /**
     * Passes msgNumber to Message before storing the list reference and the type.
     */
    public DealMakingSelectedPayout( int msgNumber,
                        List payouts,
                        byte payoutType)
    {
       super(msgNumber);
       this.payouts = payouts;
       this.payoutType = payoutType;
    }

    /**
     * Takes no msgNumber, so the number is whatever Message's no-argument constructor leaves.
     */
    public DealMakingSelectedPayout( List payouts,
                         byte payoutType)
   {
       this.payouts = payouts;
       this.payoutType = payoutType;
   }


    public byte getPayoutType()
    {
        return payoutType;
    }

    public List getPayouts()
    {
        return payouts;
    }

    public void setPayoutType(byte payoutType)
    {
        this.payoutType = payoutType;
    }

    public void setPayouts(List payouts)
    {
        this.payouts = payouts;
    }

    public final String _getMessageName()
    {
       	return MESSAGE_NAME;
    }

     /**
      * A null list prints as null and an empty one as [], so the log shows whether payouts were
      * ever set.
      */
     public String toString()
    {
        return new StringBuffer(180)
                            .append("|MN-")
                            .append(MESSAGE_NAME)
                            .append("|mN-")
                            .append(this.msgNumber)
                            .append("|p-")
                            .append(payouts)
                            .append("|pT-")
                            .append(payoutType)
                            .toString();
    }

}
