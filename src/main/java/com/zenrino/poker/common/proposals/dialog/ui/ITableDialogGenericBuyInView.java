/*
 * Defines the buy-in dialog view as a contract. The presenter pushes labels, visibility and
 * enabled flags, and already-formatted amount strings into it, and user actions come back through
 * the nested Listener. The view does no currency or range arithmetic itself; onBuyInSeekChanged
 * reports only the raw slider position and its maximum. A deadline can also be set so the dialog
 * can show how long the user has to act.
 */
package com.zenrino.poker.common.proposals.dialog.ui;

public interface ITableDialogGenericBuyInView {

    public interface Listener {
        public void onBuyRefillClick(ITableDialogGenericBuyInView view);
        /**
         * The position is reported together with the bar maximum, so the receiver can scale it
         * into an amount range.
         */
        public void onBuyInSeekChanged(ITableDialogGenericBuyInView view, int pos, int max);
        public void onBuyInCanceled(ITableDialogGenericBuyInView view);
        /**
         * sitOut is passed through unchanged to the presenter's own listener, along with the
         * chosen amount.
         */
        public void onBuyInResult(ITableDialogGenericBuyInView view, boolean sitOut);
    }

    public void setRealName(boolean visible, String name);

    /**
     * The presenter passes the buy-in title as both titleLabel and buyInTitle.
     */
    public void setTitles(
            String titleLabel, String balanceLabel,
            String refillTitle, String buyInTitle);

    public void setRefillVisible(boolean visible);
    public void setRefillEnabled(boolean enabled);

    public void setRebuyVisible(boolean visible);
    public void setRebuyText(String text);

    public void setSeekBarVisible(boolean visible);
    /**
     * The position is relative to max; the presenter sets 100 of 100 to place the bar at its full
     * end.
     */
    public void setSeekBarPosition(int position, int max);

    public void setBuyInEnabled(boolean enabled);

    public void setBalance(String balance);
    public void setBalanceConv(String balanceConv);

    public void setBuyInAmount(String amount);
    public void setBuyInConv(String buyInConv);

    /**
     * The presenter sets the conversion texts (setBalanceConv, setBuyInConv, setConvRate) only
     * when it passes true here.
     */
    public void setMultiCurrency(boolean set);

    public void setConvRate(String convRate);

    public void setMessageToUser(String message);
    public void setWarningText(String warning);

    /**
     * Set up timeout for this dialog
     * @param startAt - time when dialog was generated
     * @param expireAt - time when dialog expires
     */
    void setTimeToAct(long startAt, long expireAt);
}
