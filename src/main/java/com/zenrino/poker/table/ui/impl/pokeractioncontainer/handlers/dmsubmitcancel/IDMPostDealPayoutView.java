/*
 * Declares the post-deal payout view, which receives the deal details and the table view provider.
 * It exposes the IDismissPostDealLayout that callers use to close post-deal layouts. Its Listener
 * gets reset, submit and exit clicks and requests to open the custom editor for an adapter
 * position. It also gets requests for error, exit, reset and cancel popups.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

public interface IDMPostDealPayoutView extends IPokerActionView {

     public void dealMakindDetailsData(DealMakingDetailsVo mDealMakingDetailsVo, IPokerActionTableViewProvider provider);
	 public IDismissPostDealLayout getDismissPostDealLayout();
	 public interface Listener {
		 public void onPostDealResetClick(IDMPostDealPayoutView v, DealMakingDetailsVo detailVo);
	     /**
	      * Submit passes on the dismiss handle along with the deal details.
	      */
	     public void onPostSubmitDealClick(IDMPostDealPayoutView v, DealMakingDetailsVo detailVo, IDismissPostDealLayout dismissLayout);
	     public void onPostExitDealClick(IDMPostDealPayoutView v);
	     public void openCustomView(IDMPostDealPayoutView v, DealMakingDetailsVo detailVo,int adapterPosition);
		 public void showPostDealPayoutErrorPopup(Listener listener, String title, String setPrompt);
		 public void showDealExitPopup(Listener listener, String title, String setPrompt);
		 public void showPostDealResetPopUp(Listener listener, String title,String setPrompt);
		 public void cancelPostDealPayoutPopup(Listener listener, String title, String setPrompt);

	 }
	 public void setListener(Listener listener);

}
