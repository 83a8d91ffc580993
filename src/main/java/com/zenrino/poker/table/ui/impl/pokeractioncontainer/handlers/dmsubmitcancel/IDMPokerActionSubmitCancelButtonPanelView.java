/*
 * Declares the submit/cancel button panel used in deal making. The handler gives it the deal
 * details with the table view provider and toggles each button's enabled state. The Listener
 * covers submit and cancel clicks, sending updates to the server and showing post-deal views. It
 * also covers several popups, each taking a listener, a title and a prompt.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

public interface IDMPokerActionSubmitCancelButtonPanelView extends IPokerActionView {
	public void setCancelButtonEnabled(boolean enabled);
	public void setSubmitButtonEnabled(boolean enabled);
	public interface Listener {
        /**
         * Carries the deal details together with the handle that can dismiss post-deal layouts.
         */
        public void onDMActionSubmitDealClick(IDMPokerActionSubmitCancelButtonPanelView d, DealMakingDetailsVo mDealMakingDetailsVo, IDismissPostDealLayout mIDismissPostDealLayout);
        public void exitDealPopup(Listener dmListener, String title, String setPrompt);
        /**
         * Reported on submit when post-deal data is to be removed from this panel.
         */
        public void onSubmitButtonClickRemovePostDealData(IDMPokerActionSubmitCancelButtonPanelView d);
        public void sendUpdateToServer(IDMPokerActionSubmitCancelButtonPanelView d, DealMakingDetailsVo mDealMakingDetailsVo);
        public void onCancelButtonClick(IDMPokerActionSubmitCancelButtonPanelView c);
        public void onSubmitButtonClick(IDMPokerActionSubmitCancelButtonPanelView d);
        public void submitChipCountPopup(Listener dmListener, String title, String setPrompt);
        public void showPostDealPayoutPopup(Listener dmListener, String title, String setPrompt);
        public void showPostDealView(IDMPokerActionSubmitCancelButtonPanelView d);
        public void showCustomPayoutErrorPopup(IDMPokerActionSubmitCancelButtonPanelView.Listener listener, String title, String setPrompt);
    }
    public void setListener(Listener listener);
    public void dealMakindDetailsData(DealMakingDetailsVo mDealMakindDetailsData, IPokerActionTableViewProvider swipeView);
}
