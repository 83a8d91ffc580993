/*
 * Keeps a table information panel in step with the latest info-on-table proposal. The panel shows
 * the blinds and ante of the next level, a countdown or level text until it, SNG jackpot prize and
 * bounty, a regulation clock, the hand number, tournament info and players. handleProposal stores
 * each new proposal and, while a provider is attached, fetches the panel and refreshes it;
 * attached replays a stored proposal. A one-second timer that re-arms itself refreshes the
 * next-level text and the clock, and it is cancelled on detach and before every refresh.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.infoontable;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.customization.BaseBrandCustomizationConfig;
import com.zenrino.customization.delegates.TableClockDelegate;
import com.zenrino.lobby.mtct.utils.MtctTimeUtils;
import com.zenrino.poker.common.proposals.cooked.PokerTableActionInfoOnTableProposal;
import com.zenrino.poker.common.proposals.state.vo.InfoOnTableEntryVo;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

public class PokerActionInfoOnTableHandler implements PokerActionTableContainer.IHandler, TimerUtils.Callback {

    private IPokerActionTableViewProvider provider;
    private IPokerActionInfoOnTableView container;

    private PokerTableActionInfoOnTableProposal activeProposal;
    /**
     * Public static copy of the last hand number shown, overwritten on each refresh by any
     * instance of this handler.
     */
    public static String HANDNUMBER = "";

    /**
     * Copied from the last level data by updateNextLevelInfo; blindLevelType decides whether
     * updateNextLevelTitle reads nextLevelValue as a timestamp (type 2) or as a value fed into a
     * format string.
     */
    private long blindLevelType;
    /**
     * Zero or less means no next-level text, and without a clock it also means no timer.
     */
    private long nextLevelValue;
    private int currentLevel;

    private TimerUtils.Cancelable updateTimer;

    private TableClockDelegate clockDelegate;

    @Override
    public TableActionProposalType type() {
        return TableActionProposalType.INFO_ON_TABLE;
    }

    @Override
    public void attached(IPokerActionTableViewProvider provider) {
        this.provider = provider;

        if (activeProposal != null) {
            allocateContainer();
            updateWithProposal();
        }
    }

    @Override
    public void detached() {
        stopTimer();

        if (container != null) {
            container.dismiss();
            container = null;
        }

        provider = null;
    }

    @Override
    public void handleProposal(ITableActionProposal proposal_) {
        if (activeProposal == proposal_) {
            return;
        }

        // Null and proposals of any other type are ignored, and the current proposal stays in
        // place.
        if (!(proposal_ instanceof PokerTableActionInfoOnTableProposal)) {
            return;
        }

        activeProposal = (PokerTableActionInfoOnTableProposal) proposal_;

        // The proposal is kept even without a provider, so attached can display it later.
        if (provider == null) {
            return;
        }


        if (container == null) {
            allocateContainer();
        }

        updateWithProposal();
    }

    private void allocateContainer() {
        container = provider.getInfoOnTableView();

        String titleTotalPrize = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_table_total_prize);
        String titleBounty = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_table_bounty);

        container.setupTitles(titleTotalPrize, titleBounty);
        container.makeVisible();

    }

    private void updateWithProposal() {
        // Cancelling the timer and clearing the next-level text first keeps a countdown from the
        // previous proposal from lingering; the timer restarts below only if needed.
        stopTimer();

        container.setNextLevelTime(null);

        if (activeProposal == null) {
            container.dismiss();
            return;
        }

        InfoOnTableEntryVo entry = activeProposal.getEntry();
        updateNextLevelInfo(entry.getLevelVo());
        updateSngJpInfo(entry.getSngJpVo());

        updateTableInfoClockView(activeProposal.getClock());

        container.setHandNumber(entry.getHandNumber());
        HANDNUMBER = entry.getHandNumber();

        container.setTournamentInfo(entry.getTournamentInfo());
        container.setPlayers(entry.getPlayers());

        // The per-second refresh is only needed for a clock or a pending level.
        if (clockDelegate != null  || nextLevelValue>0) {
            startUpdateTimer();
        }
    }

    private void updateNextLevelInfo(InfoOnTableEntryVo.LevelVo level) {
        if (level != null) {
            // The low and high stakes are formatted and joined by a slash, then the blinds label
            // follows; a second line with the ante is added only when the ante is above zero.
            String blinds = NumberFormatter.EMPTY.format(level.getNextLevelLowStake(), true) + "/" +
                    NumberFormatter.EMPTY.format(level.getNextLevelHighStake(), true) + " " +
                    ResourcesManager.getString(RR_basepokerapp.string.table_sng_next_game_label_blinds);

            if (level.getNextLevelAnte() > 0) {
                blinds = blinds + "\n" + ResourcesManager.getString(RR_basepokerapp.string.table_sng_next_game_label_ante) + " " +
                        NumberFormatter.EMPTY.format(level.getNextLevelAnte(), true);
            }

            container.setBlinds(blinds);

            blindLevelType = level.getBlindLevelType();
            nextLevelValue = level.getNextLevelValue();
            currentLevel = level.getCurrentLevel();
            updateNextLevelTitle();
        } else {
            // Without level data the blinds are cleared and nextLevelValue is zeroed, so the timer
            // stops writing level text; the stored level type and level number keep their old
            // values.
            container.setBlinds(null);
            nextLevelValue = 0;
        }
    }

    private void updateSngJpInfo(InfoOnTableEntryVo.SngJpVo sngJpVo) {
        com.zenrino.customization.BaseBrandCustomizationConfig brandCustomizationConfig = BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig();
        if (sngJpVo != null) {
            // On tables with fewer than 4 seats, brands with the dot-com label or the new SNG JP
            // animation show prize and bounty through the table holder manager and blank them in
            // this panel. For example, 3 seats shows them at table level, while 6 seats shows them
            // in the panel.
            if (provider != null && provider.getTableContainerHolderManager() != null && sngJpVo.getTotalSeat() < 4 && (brandCustomizationConfig.isDotComLabel() || brandCustomizationConfig.isNewAnimationSngjpEnabled())) {
                provider.getTableContainerHolderManager().showSngjpTotalPrize(sngJpVo.getTotalPrize(), sngJpVo.getBountyAmount());
                container.setSngJpValues(null, null);
            } else {
                container.setSngJpValues(sngJpVo.getTotalPrize(), sngJpVo.getBountyAmount());
            }
        } else {
            container.setSngJpValues(null, null);
            // Without jackpot data, brands with the dot-com label also clear the table-level prize
            // display by passing nulls.
            if (provider != null && provider.getTableContainerHolderManager() != null && brandCustomizationConfig.isDotComLabel()) {
                provider.getTableContainerHolderManager().showSngjpTotalPrize(null, null);
            }
        }
    }

    private void updateTableInfoClockView(TableClockDelegate clock) {
        // The clock is stored so onTimer can redraw it whenever it reports a change.
        clockDelegate = clock;
        if (clockDelegate != null) {
            container.regulationDisplayTime(clockDelegate.getTime());
        } else {
            container.regulationDisplayTime(null);
        }
    }

    private void startUpdateTimer() {
        stopTimer();
        // This schedules a single one-second delay; onTimer schedules the next one, which forms
        // the loop.
        updateTimer = TimerUtils.delayMS(TimerUtils.SECOND, this);
    }

    private void stopTimer() {
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
    }

    @Override
    public void onTimer(TimerUtils.Cancelable cancelable) {
        // A callback from a timer that was cancelled or replaced is ignored, so only one loop is
        // ever live.
        if (updateTimer != cancelable) {
            return;
        }

        updateNextLevelTitle();
        if (clockDelegate != null && clockDelegate.isChanged()) {
            container.regulationDisplayTime(clockDelegate.getTime());
        }

        updateTimer = TimerUtils.delayMS(TimerUtils.SECOND, this);
    }

    private void updateNextLevelTitle() {
        if (nextLevelValue <= 0) {
            return;
        }

        // level type 2: nextLevelValue is a timestamp, show the remaining time
        if (blindLevelType == 2) {
            // The remaining time is the target timestamp minus the current one, clamped at zero.
            // For example, a target 90 units ahead gives 90, which goes to getLeftTimeString. At
            // zero nothing is set, so the text set earlier is left unchanged.
            long timeLeft = nextLevelValue - TimerUtils.timeStamp();

            timeLeft = Math.max(0, timeLeft);

            if (timeLeft > 0) {
                String title = ResourcesManager.getString(RR_basepokerapp.string.table_next_level_title) + "\n";

                String value = MtctTimeUtils.getLeftTimeString(timeLeft);

                title = title + value;

                container.setNextLevelTime(title);
            }
        } else if (nextLevelValue >= 1) {
            String staticText = ResourcesManager.getString(RR_basepokerapp.string.table_sng_next_game_label_static_text);
            // nextLevelValue fills the placeholder in the static label; for example, 3 is
            // formatted into it as 3.
            String tableInfoLabelLevel = String.format(staticText, nextLevelValue);
            container.setNextLevelTime(tableInfoLabelLevel);
        } else {
            String staticText = ResourcesManager.getString(RR_basepokerapp.string.table_sng_next_game_label_static_text);
            container.setNextLevelTime(staticText);
        }
    }
}
