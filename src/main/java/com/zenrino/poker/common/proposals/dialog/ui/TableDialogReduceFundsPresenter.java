/*
 * Drives the reduce-funds dialog from a reduce-funds proposal. Amounts are shown two ways: as a
 * count of ante units, and as a formatted game amount of that count times the ante. setup runs on
 * attach and on each new proposal and starts the slider at full. Each slider move recomputes the
 * selected amount, refreshes the display and toggles the reduce control. onReduceFundsResult
 * reports the last computed amount.
 */
package com.zenrino.poker.common.proposals.dialog.ui;

import com.zenrino.poker.common.proposals.cooked.TableActionReduceFundsProposal;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.dialog.impl.DialogPresenter;
import com.zenrino.utils.CurrencyConverter;

@DialogIdTag("IntialCashReduceFundsView")
public class TableDialogReduceFundsPresenter extends DialogPresenter implements ITableDialogReduceFundsView.Listener {

    public interface Listener {
        public void onReduceFundsResult(TableDialogReduceFundsPresenter presenter, long buyInAmount, boolean sitOut);
        public void onReduceFundsCanceled(TableDialogReduceFundsPresenter presenter);
    }

    /**
     * Set in attachedToView; setup and the slider callback need it, so they work only after the
     * view is attached.
     */
    private ITableDialogReduceFundsView container;
    private TableDialogReduceFundsPresenter.Listener listener;

    private TableActionReduceFundsProposal proposal;
    /**
     * The selected amount in game units, which is reported to the listener on confirm.
     */
    private long ReduceFundsbuyInAmount;

    public TableDialogReduceFundsPresenter(String presenterID, TableActionReduceFundsProposal proposal,
                                            TableDialogReduceFundsPresenter.Listener listener) {
        super(0, 4000, presenterID);
        this.listener = listener;
        this.proposal = proposal;
    }

    /**
     * Rebuilding on a new proposal resets the selection to the full seat balance.
     */
    public void onNewProposal(TableActionReduceFundsProposal proposal) {
        this.proposal = proposal;
        setup();
    }

    @Override
    protected void attachedToView() {
        container = (ITableDialogReduceFundsView) getContainer();
        setup();
    }

    protected void setup() {
        CurrencyConverter converter = proposal.getConverter();
        container.setReduceFundsAmount(
                "" + proposal.getMinBuyInThreshold(),
                "(" + converter.gameStr(proposal.getMinBuyInThreshold() * proposal.getAnte()) + ")");

        container.setMultiCurrency(true);
        container.setReduceFundsConv("($3000)");

        container.setCurrentBalance(
                "" + (proposal.getMaxBuyInSeatBalance() / proposal.getAnte()),
                "(" + converter.gameStr(proposal.getMaxBuyInSeatBalance()) + ")");
        // The starting selection is the larger of the threshold and the seat balance, which
        // matches the slider being placed at full below.
        long suggestedReduceFundsbuyin = Math.max(proposal.getMinBuyInThreshold(), proposal.getMaxBuyInSeatBalance());
        ReduceFundsbuyInAmount = suggestedReduceFundsbuyin;
        container.setCurrentBalanceConv(
                "" + (ReduceFundsbuyInAmount / proposal.getAnte()),
                "(" + converter.gameStr(ReduceFundsbuyInAmount) + ")");

        // Default set the button to 100%
        container.setSeekBarPosition(100, 100);
        // Because the starting amount is never below the seat balance, with a positive ante this
        // branch always disables the reduce control after setup.
        if (((ReduceFundsbuyInAmount / proposal.getAnte() >= (proposal.getMaxBuyInSeatBalance() / proposal.getAnte())))) {
            container.disableReduceFunds(true);
        } else {
            container.disableReduceFunds(false);
        }
    }

    //Pass the selected value to the listener onReduceFundsResult
    @Override
    public void onReduceFundsResult(ITableDialogReduceFundsView invoker) {
        if (listener != null)
            listener.onReduceFundsResult(this, this.ReduceFundsbuyInAmount, true);
    }

    @Override
    public void onReduceFundsCanceled(ITableDialogReduceFundsView invoker) {
        if (listener != null)
            listener.onReduceFundsCanceled(this);
    }

    //Calculate the amount based on the selected button and disable the button if it is 100%
    @Override
    public void onReduceFundsSeekChanged(ITableDialogReduceFundsView invoker, int pos, int max) {
        CurrencyConverter converter = proposal.getConverter();
        // The range runs from threshold times ante up to the seat balance. For example, seat 5000,
        // threshold 10 and ante 100 give a minimum of 1000 and a range of 4000.
        long range = proposal.getMaxBuyInSeatBalance() - (proposal.getMinBuyInThreshold() * proposal.getAnte());
        ReduceFundsbuyInAmount = pos * range / max;
        // Both branches add the same minimum, so pos 0 selects exactly threshold times ante. With
        // the numbers above, pos 25 of 100 gives 1000 + 1000, which is 2000, shown as 20 units.
        if (ReduceFundsbuyInAmount == 0) {
            ReduceFundsbuyInAmount += proposal.getMinBuyInThreshold() * proposal.getAnte();
        } else {
            ReduceFundsbuyInAmount += (proposal.getMinBuyInThreshold() * proposal.getAnte());
        }
        container.setCurrentBalanceConv(
                "" + (ReduceFundsbuyInAmount / proposal.getAnte()),
                "(" + converter.gameStr(ReduceFundsbuyInAmount) + ")");
        // At pos equal to max the amount equals the seat balance, so the reduce control is
        // disabled only at the full position or above.
        if (((ReduceFundsbuyInAmount / proposal.getAnte() >= (proposal.getMaxBuyInSeatBalance() / proposal.getAnte())))) {
            container.disableReduceFunds(true);
        } else {
            container.disableReduceFunds(false);
        }
    }
}
