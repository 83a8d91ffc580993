/*
 * Drives the buy-in dialog from a buy-in proposal. It fills the view from the proposal, tracks the
 * amount the user picks on the slider, and reports the final choice or a cancel to its listener.
 * setup runs when the view attaches and again on each new proposal. Each run rewrites every field
 * and resets the selection to the larger buy-in limit. Slider moves map linearly onto the range
 * from the minimum to the maximum buy-in, and onBuyInResult reports whatever amount was last
 * computed.
 */
package com.zenrino.poker.common.proposals.dialog.ui;

import com.zenrino.poker.common.proposals.cooked.TableActionGenericBuyInProposal;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.dialog.impl.DialogPresenter;
import com.zenrino.utils.CurrencyConverter;

@DialogIdTag("InitialCashBuyInView")
public class TableDialogGenericBuyInPresenter extends DialogPresenter implements ITableDialogGenericBuyInView.Listener {

    public interface Listener {
        public void onBuyRefillClick(TableDialogGenericBuyInPresenter presenter);
        public void onBuyInResult(TableDialogGenericBuyInPresenter presenter, long buyInAmount, boolean sitOut);
        public void onBuyInCanceled(TableDialogGenericBuyInPresenter presenter);
    }

    /**
     * Assigned in attachedToView; setup and the view callbacks use it, so they work only after the
     * view is attached.
     */
    private ITableDialogGenericBuyInView container;
    private TableDialogGenericBuyInPresenter.Listener listener;

    private TableActionGenericBuyInProposal proposal;
    /**
     * The selected buy-in in game units. setup resets it and each slider change recomputes it;
     * onBuyInResult reports it.
     */
    private long buyInAmount;

    public TableDialogGenericBuyInPresenter(String presenterID, TableActionGenericBuyInProposal proposal,
                                            TableDialogGenericBuyInPresenter.Listener listener) {
        super(0, 4000, presenterID);
        this.listener = listener;
        this.proposal = proposal;
    }

    /**
     * Replacing the proposal reruns setup, which also throws away any slider selection and returns
     * to the suggested amount.
     */
    public void onNewProposal(TableActionGenericBuyInProposal proposal) {
        this.proposal = proposal;
        setup();
    }

    @Override
    protected void attachedToView() {
        container = (ITableDialogGenericBuyInView) getContainer();
        setup();
    }

    protected void setup() {
        String balanceLabel = ResourcesManager.getString(RR_basepokerapp.string.common_balance) + ":";
        String buyInTitle = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buy_in);
        String refillTitle = ResourcesManager.getString(RR_basepokerapp.string.cashier_dialog_refill_button);
        // titleLabel and buyInTitle receive the same buy-in string.
        container.setTitles(buyInTitle, balanceLabel, refillTitle, buyInTitle);

        container.setRefillVisible(proposal.isRefillVisible());
        container.setRefillEnabled(proposal.isRefillEnabled());

        container.setRebuyVisible(proposal.isRebuyVisible());
        if (proposal.isRebuyVisible()) {
            container.setRebuyText(ResourcesManager.getString(RR_basepokerapp.string.cashier_autorebuy_to_max));
        }

        container.setBuyInEnabled(proposal.isBuyInEnabled());

        CurrencyConverter converter = proposal.getConverter();
        boolean isMultiCurrency = converter.isMultiCurrency();
        container.setMultiCurrency(isMultiCurrency);
        container.setBalance(converter.balanceStr(proposal.getBalance()));

        // Start from the larger of the buy-in limits
        long suggestedBuyin = Math.max(proposal.getMinBuyIn(), proposal.getMaxBuyIn());
        buyInAmount = suggestedBuyin;
        container.setBuyInAmount(converter.gameStr(this.buyInAmount));

        if (isMultiCurrency) {
            // Balance and buy-in each get a bracketed conversion line. The balance line comes from
            // getBalanceGC, formatted as a game amount.
            container.setBalanceConv("(" + converter.gameStr(proposal.getBalanceGC()) + ")");
            container.setBuyInConv("(" + converter.gameToBalanceStr(suggestedBuyin) + ")");
            // The rate line shows the same amount, 100, formatted as a balance and then converted
            // to game terms.
            container.setConvRate(String.format("%s = %s",
                    converter.balanceStr(100L),
                    converter.balanceToGameStr(100L, false)));
        }

        // With no range (min equal to or above max) the slider is hidden. Otherwise it starts
        // full, matching the suggested amount set above.
        if (proposal.getMinBuyIn() >= proposal.getMaxBuyIn()) {
            container.setSeekBarVisible(false);
        } else {
            container.setSeekBarVisible(true);
            container.setSeekBarPosition(100, 100);
        }

        container.setMessageToUser(proposal.getMessageToUser());
        container.setWarningText(proposal.getWarningText());

        // The view is given the proposal's creation and expiry times so it can count down.
        container.setTimeToAct(proposal.getGeneratedAt(), proposal.getExpiredAt());

        String realNameDisplay = ResourcesManager.getString(RR_basepokerapp.string.REALNAME_CASHGAME_BUYIN_INFO_MSG);
        container.setRealName(proposal.isRealNameDisplay(), realNameDisplay);
    }

    @Override
    public void onBuyInSeekChanged(ITableDialogGenericBuyInView invoker, int pos, int max) {
        // Map the seek position onto the range between min and max buy-in
        CurrencyConverter converter = proposal.getConverter();
        // amount = pos * range / max + min, in long arithmetic, with integer division truncating.
        // For example, min 200, max 1000 and pos 50 of 100 give 50 * 800 / 100 = 400, plus 200,
        // which is 600.
        long range = proposal.getMaxBuyIn() - proposal.getMinBuyIn();
        buyInAmount = pos * range / max;
        buyInAmount += proposal.getMinBuyIn();
        container.setBuyInAmount(converter.gameStr(this.buyInAmount));
        if (converter.isMultiCurrency()) {
            // The converted line is refreshed only in multi-currency mode, as in setup.
            container.setBuyInConv("(" + converter.gameToBalanceStr(this.buyInAmount) + ")");
        }
    }

    @Override
    public void onBuyInResult(ITableDialogGenericBuyInView invoker, boolean sitOut) {
        // With no listener the result is dropped silently.
        if (listener != null)
            listener.onBuyInResult(this, this.buyInAmount, sitOut);
    }

    @Override
    public void onBuyInCanceled(ITableDialogGenericBuyInView invoker) {
        if (listener != null)
            listener.onBuyInCanceled(this);
    }

    @Override
    public void onBuyRefillClick(ITableDialogGenericBuyInView invoker) {
        // The refill control stays disabled until setup runs again and reapplies isRefillEnabled
        // from a proposal.
        container.setRefillEnabled(false);
        if (listener != null) {
            listener.onBuyRefillClick(this);
        }
    }
}
