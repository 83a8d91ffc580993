/*
 * Declares a deal-making view with accept, reject and exit actions. Its Listener receives the
 * three button clicks. It is also asked to show reject and exit popups, each of which takes a
 * listener, a title and a prompt.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

public interface IDMAcceptRejectExitView extends IPokerActionView{
    /**
     * Enables or disables the accept and reject buttons together.
     */
    public void setAcceptRejectButtonEnabled(boolean b);
    public interface Listener {
    	public void showDealRejectPopup(IDMAcceptRejectExitView.Listener listener, String title, String setPrompt);
        public void onAcceptButtonClick(IDMAcceptRejectExitView v);
    	public void onRejectButtonClick(IDMAcceptRejectExitView c);
    	public void onExitButtonClick(IDMAcceptRejectExitView d);
    	public void showDealExitPopup(IDMAcceptRejectExitView.Listener dmListener, String title, String setPrompt);
    }

    public void dealMakindDetailsData(DealMakingDetailsVo mDealMakindDetailsData);
    public void setListener(IDMAcceptRejectExitView.Listener listener);
}
