/*
 * Declares a post-deal summary view. It is given the deal details, the payout view it belongs to,
 * the dismiss handle and the table view provider. Its Listener gets submit and cancel clicks with
 * the deal details.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

public interface IDMPostDealSummaryView extends IPokerActionView {
		
	public void dealMakindDetailsData(DealMakingDetailsVo mDealMakingDetailsVo, IDMPostDealPayoutView post_deal_view, IDismissPostDealLayout mIDismissPostDealLayout, IPokerActionTableViewProvider provider);
	
	public interface Listener{
		public void onPostSummarySubmitDealClick(IDMPostDealSummaryView c, DealMakingDetailsVo mDealMakingDetailsVo);
		public void onPostSummaryCancelDealClick(IDMPostDealSummaryView c, DealMakingDetailsVo mDealMakingDetailsVo);
	}
	
	public void setListener(Listener listener);

}
