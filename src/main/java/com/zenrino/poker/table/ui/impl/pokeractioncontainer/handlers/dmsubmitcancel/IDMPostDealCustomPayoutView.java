/*
 * Declares the view for editing a post-deal custom payout. Besides the deal details and the table
 * view provider, it takes an int size and a prize money string. Its Listener gets the edited value
 * as a string, plus close and right-button clicks.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

public interface IDMPostDealCustomPayoutView extends IPokerActionView {

    public void dealMakindDetailsData(DealMakingDetailsVo mDealMakingDetailsVo, int size, IPokerActionTableViewProvider provider, String prizeMoney);
	public void setListener(IDMPostDealCustomPayoutView.Listener listener);
		public interface Listener {
	    	public void updatePostDealValue(String value);
	    	public void onPostDealCustomCloseClick(IDMPostDealCustomPayoutView c);
	    	public void onPostDealCustomRightClick(IDMPostDealCustomPayoutView c, DealMakingDetailsVo mDealMakingDetailsVo);
	    }
	}
