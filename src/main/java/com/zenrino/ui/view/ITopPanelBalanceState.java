package com.zenrino.ui.view;

import com.zenrino.poker.vo.PokerGameMoneyType;

/**
 * Top panel state that shows the real or play money balance.
 */
public interface ITopPanelBalanceState extends ITopPanelState {
    void showDepositButton(boolean visible);

    void setGameMoneyType(PokerGameMoneyType type);
}
