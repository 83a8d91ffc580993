/*
 * Declares a view interface for binding deal-making details to a seat index, while the class's own
 * attachToData ignores its arguments.
 */
package com.zenrino.poker.table.ui.dmbigtable.plate;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;

public class CustomAmountHandlingViewState {
    public interface ICustomAmountHandlingView {
        void attachToData(DealMakingDetailsVo details, int seatIndex);
    }

    public void attachToData(DealMakingDetailsVo details, int seatIndex) {

    }
}
