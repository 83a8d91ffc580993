/*
 * Declares a summary view shown before a deal is submitted. It receives the deal details, the
 * submit/cancel button panel, a handle for dismissing post-deal layouts and the table view
 * provider. Its Listener gets submit and cancel clicks, each carrying the deal details.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

public interface IDMActionSubmitCustomSummaryView extends IPokerActionView {

	public void dealMakindDetailsData(DealMakingDetailsVo mDealMakindDetailsData, IDMPokerActionSubmitCancelButtonPanelView mSwipeView, IDismissPostDealLayout mIDismissPostDealLayout, IPokerActionTableViewProvider provider);
	public interface Listener{
		public void onPostSummarySubmitDealClick(IDMActionSubmitCustomSummaryView c, DealMakingDetailsVo mDealMakingDetailsVo);
		public void onPostSummaryCancelDealClick(IDMActionSubmitCustomSummaryView c, DealMakingDetailsVo mDealMakingDetailsVo);
	}
	
	public void setListener(Listener listener);
}
