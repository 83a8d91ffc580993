/*
 * Submits a deal as a Message that pairs a DealMakingSelectedPayout with a raw list of post-deal
 * payouts. Unlike the other messages in these files, it overrides isPrivileged, which returns true
 * for every instance.
 */
package messages;

import common.Message;

import java.util.List;

public class DealMakingSubmitDeal extends Message
{
    private DealMakingSelectedPayout selectedPayout;
    private List postDealPayouts;
	private static final String MESSAGE_NAME = "DealMakingSubmitDeal";

    public DealMakingSubmitDeal()
    {
    }

	public DealMakingSubmitDeal(int msgNumber,DealMakingSelectedPayout selectedPayout,List postDealPayouts)
	{
		super(msgNumber);
		this.selectedPayout = selectedPayout;
		this.postDealPayouts = postDealPayouts;
	}

	/**
	 * Takes no msgNumber, so the number is whatever Message's no-argument constructor leaves.
	 */
	public DealMakingSubmitDeal(DealMakingSelectedPayout selectedPayout,List postDealPayouts)
	{
		this.selectedPayout = selectedPayout;
		this.postDealPayouts = postDealPayouts;
	}

	public List getPostDealPayouts()
	{
		return postDealPayouts;
	}

	public DealMakingSelectedPayout getSelectedPayout()
	{
		return selectedPayout;
	}

    /**
     * Returns true whatever the fields hold, so an empty or default-constructed instance counts as
     * privileged too.
     */
    @Override
	public boolean isPrivileged()
	{
		return true;
	}

	public void setPostDealPayouts(List postDealPayouts)
	{
		this.postDealPayouts = postDealPayouts;
	}

	public void setSelectedPayout(DealMakingSelectedPayout selectedPayout)
	{
		this.selectedPayout = selectedPayout;
	}

    public final String _getMessageName()
    {
       	return MESSAGE_NAME;
    }

    /**
     * selectedPayout prints through its own toString, which nests a second
     * |MN-DealMakingSelectedPayout segment after |sP-. It prints null when unset.
     */
    public String toString()
    {
        return new StringBuffer(180)
                            .append("|MN-")
                            .append(MESSAGE_NAME)
                            .append("|mN-")
                            .append(this.msgNumber)
                            .append("|sP-")
                            .append(selectedPayout)
                            .append("|pDP-")
                            .append(postDealPayouts)
                            .toString();
    }

}
