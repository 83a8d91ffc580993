/*
 * Contract for the player-selector view, which reports selection changes and left-to-play requests
 * to the Listener set on it.
 */
package com.zenrino.poker.mtct.proposals.state;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;

public interface IDMPlayerSelectorView {
	
    interface Listener {

    	public abstract void onPlayerSelectionChanged(
    			IDMPlayerSelectorView view, DealMakingDetailsVo dealMakingDetailsVo);
    	
    	/**
    	 * DMPlayerSelectorProposalState implements this by forwarding both arguments to
    	 * IDMPostDealLeftToPlayView.displayView.
    	 */
    	public abstract void displayLeftToPlayView(DealMakingDetailsVo dealMakingDetailsVo,
    			ITableContainerHolder.Listener listener);
    }

    void setListener(Listener listener);
	
}
