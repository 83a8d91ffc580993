/*
 * Declares the view for entering a custom payout, fed with the deal details and the table view
 * provider. Its Listener gets the entered value as a string and cancel clicks. It also gets
 * right-button clicks, which carry the deal details.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

public interface IDMCustomPayoutView extends IPokerActionView {
    public void dealMakindDetailsData(DealMakingDetailsVo mDealMakingDetailsVo, IPokerActionTableViewProvider provider);
	public void setListener(IDMCustomPayoutView.Listener listener);
		public interface Listener {
	    	public void updateCustomDealValue(String value);
	    	public void onCustomCancelButtonClick(IDMCustomPayoutView c);
	    	public void onCustomRightButtonClick(IDMCustomPayoutView c,  DealMakingDetailsVo mDealMakingDetailsVo);
	    }
	}
