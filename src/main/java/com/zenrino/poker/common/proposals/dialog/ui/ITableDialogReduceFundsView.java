package com.zenrino.poker.common.proposals.dialog.ui;

/**
 * The reduce-funds dialog: the amount to take off the table, the balance, and a seek bar.
 */
public interface ITableDialogReduceFundsView {

    interface Listener {
        void onReduceFundsResult(ITableDialogReduceFundsView invoker);

        void onReduceFundsCanceled(ITableDialogReduceFundsView invoker);

        void onReduceFundsSeekChanged(ITableDialogReduceFundsView invoker, int pos, int max);
    }

    void setMultiCurrency(boolean isMultiCurrency);

    void setReduceFundsAmount(String amount, String conv);

    void setCurrentBalance(String amount, String conv);

    void setReduceFundsConv(String text);

    void setCurrentBalanceConv(String amount, String conv);

    void setSeekBarPosition(int value, int maxValue);

    void disableReduceFunds(boolean disable);
}
