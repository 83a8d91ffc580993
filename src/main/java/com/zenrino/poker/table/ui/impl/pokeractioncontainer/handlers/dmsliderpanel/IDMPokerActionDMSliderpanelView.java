/*
 * Declares the slider panel view used in deal making. The handler sets the slider range, the
 * button selection and the deal details, and the view reports button clicks and slider moves
 * through its Listener.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsliderpanel;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

public interface IDMPokerActionDMSliderpanelView extends IPokerActionView{
    /**
     * Takes the slider's min, max and step and the starting position of its right side.
     */
    public void setupSlider(long min, long max, long step, long rightInitialPos);
    public void setSliderPosition(long rightNewPos);
    public void setButtonSelected(int num);
    public interface Listener {
        public void onBetButtonClick(IDMPokerActionDMSliderpanelView v, int idx);
        /**
         * Reports the slider's new value after it moves.
         */
        public void onDMSliderPosChanged(IDMPokerActionDMSliderpanelView v, long newVal);
    }
    public void setListener(Listener listener);

    public void dealMakindDetailsData(DealMakingDetailsVo mDealMakingDetailsVo);
}
