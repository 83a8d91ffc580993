/*
 * Declares what a deal-making seat plate state offers: showing or hiding the plate, binding
 * deal-making details for one seat index, and taking a swipe listener.
 */
package com.zenrino.poker.table.ui.dmbigtable.plate;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;

public interface IDMPlayerPlateViewState {

    void setDMSeatVisible(boolean visibility);

    void attachToData(DealMakingDetailsVo details, int seatIndex);

    void swipeListener(ITableContainerHolder.Listener listener);
}
