/*
 * Keeps an info view in step with the latest info-on-table proposal. A proposal without a time
 * formatter shows its plain message. One with a formatter shows the formatted milliseconds left
 * until expiry, rebuilt by a one-second timer. A null proposal hides the text and stops the timer.
 */
package com.zenrino.poker.table.ui.bigtable;

import com.zenrino.poker.common.proposals.cooked.TableActionInfoOnTableProposal;
import com.zenrino.utils.TimerUtils;

public class BigTableInfoOnTableLayerState implements TimerUtils.Callback {

    public BigTableInfoOnTableLayerState(IInfoOnTableView layerView) {
        this.layerView = layerView;
    }

    public void handleProposal(TableActionInfoOnTableProposal infoOnTableProposal) {
        // Compared by identity, so passing the same object again neither restarts the timer nor
        // redraws.
        if (infoOnTableProposal == lastSeenProposal)
            return;

        lastSeenProposal = infoOnTableProposal;
        updateInfoText();
    }

    /// Internal

    private void updateInfoText() {
        // Ensures at most one timer is pending per state.
        cancelTimer();

        if(lastSeenProposal == null) {
            layerView.setInfoText(null);
            return;
        }

        if(lastSeenProposal.getTimeFormatter() != null) {
            // Example: an expiry 4500 ms ahead gives 4500, and one already past gives 0. The timer
            // keeps rescheduling at 0 until a different proposal arrives.
            long millisBeforeZero = lastSeenProposal.getExpiredAt() - TimerUtils.timeStamp();
            if(millisBeforeZero < 0)
                millisBeforeZero = 0;
            String messageText = lastSeenProposal.getTimeFormatter().buildMessage(millisBeforeZero);
            layerView.setInfoText(messageText);
            timerRef = TimerUtils.delayMS(TimerUtils.SECOND, this);
        }
        else
            layerView.setInfoText(lastSeenProposal.getMessage());
    }

    @Override
    public void onTimer(TimerUtils.Cancelable timerRef) {
        // Ignores a callback from a timer that was replaced or cancelled in the meantime.
        if (this.timerRef != timerRef)
            return;
        updateInfoText();
    }

    /// Internal

    private void cancelTimer() {
        if (timerRef == null)
            return;
        timerRef.cancel();
        timerRef = null;
    }

    /// Types

    public interface IInfoOnTableView {
        public void setInfoText(String infoTextOrNull);
    }

    /// Data member

    private final IInfoOnTableView layerView;
    /**
     * The last proposal handled, which handleProposal checks for repeats and the timer reads on
     * each tick.
     */
    private TableActionInfoOnTableProposal lastSeenProposal;
    private TimerUtils.Cancelable timerRef;
}
