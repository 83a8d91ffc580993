package com.zenrino.ui.view;

/**
 * Top panel that also shows the balance on its deposit button.
 */
public interface ITopPanelBalanceContainer extends ITopPanelContainer {
    void showDepositButton(boolean visible);

    void updateBalance(String balance);

    void onResumeContainer();
}
