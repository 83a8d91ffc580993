/*
 * Declares a view summarising one player's deal details, with a cancel click as its only callback.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

public interface IDMIndividualPlayerSummaryView extends IPokerActionView{
	
    public void dealMakindDetailsData(DealMakingDetailsVo details);
    public interface Listener{
    	public void onCancelButtonClick(IDMIndividualPlayerSummaryView v);
    }
    public void setListener(Listener listener);

}
