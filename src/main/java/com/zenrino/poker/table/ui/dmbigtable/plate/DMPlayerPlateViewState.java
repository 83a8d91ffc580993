/*
 * Implements IDMPlayerPlateViewState by forwarding each visibility change and each deal-making
 * update to the first two plate views in the list it was given, with the same values for both.
 */
package com.zenrino.poker.table.ui.dmbigtable.plate;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;

import java.util.ArrayList;

public class DMPlayerPlateViewState implements IDMPlayerPlateViewState {

    /**
     * The list must hold at least two views, or the get calls throw IndexOutOfBoundsException;
     * views past the second are never called.
     */
    final ArrayList<IDMPlayerPlateView> plateView;

    public interface IDMPlayerPlateView {
        void setPlateVisible(boolean dmSeatVisible);

        void attachData(DealMakingDetailsVo details, int seatIndex);
    }

    public DMPlayerPlateViewState(ArrayList<IDMPlayerPlateView> plateView) {
        this.plateView = plateView;
    }

    @Override
    public void setDMSeatVisible(boolean dmSeatVisible) {
        // Both plates get the same flag, so they always show or hide together.
        plateView.get(0).setPlateVisible(dmSeatVisible);
        plateView.get(1).setPlateVisible(dmSeatVisible);
    }

    @Override
    public void attachToData(DealMakingDetailsVo details, int seatIndex) {
        plateView.get(0).attachData(details, seatIndex);
        plateView.get(1).attachData(details, seatIndex);
    }

    @Override
    public void swipeListener(ITableContainerHolder.Listener listener) {
    }
}
