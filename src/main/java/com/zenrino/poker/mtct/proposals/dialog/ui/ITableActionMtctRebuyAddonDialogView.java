package com.zenrino.poker.mtct.proposals.dialog.ui;

/**
 * The rebuy / add-on dialog: title, question, up to two purchase options, buys left, bankroll, the
 * buy button and the time left to answer.
 */
public interface ITableActionMtctRebuyAddonDialogView {

    interface Listener {
        /**
         * index is the position of the checked option, -1 when none is checked.
         */
        void onRebuyButtonClicked(ITableActionMtctRebuyAddonDialogView dialog, int index);

        void onCancel(ITableActionMtctRebuyAddonDialogView dialog);
    }

    void setListener(Listener listener);

    void setDialogTitle(String rebuyAddonTitle);

    void setRebuyAddonMessage(String rebuyAddonMessage);

    void setRebuyAddonOptionButtons(String[] rebuyAddonButtonTitles);

    void setRebuyAddonLeftAmount(String rebuyAddonLeftAmount);

    void setBankroll(String bankroll);

    void setRebuyAddonBuyButtonTitle(String buyButtonTitle);

    void setTimeToAct(long dueTime, long dueTimeTickMS);

    void setProgressbarVisible(boolean isVisible);
}
