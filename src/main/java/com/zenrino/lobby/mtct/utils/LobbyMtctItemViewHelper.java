/*
 * Fills one tournament lobby row through the ItemView interface, with the caller choosing the
 * colour type T and the icon type I. setupViewWithData writes the name, buy-in, player count, game
 * type, sub-liquidity and ticket. It then clears lastUsedTimeUnit and calls updateTimeInformation,
 * which a caller can repeat to refresh the countdown bar and the time texts. lastUsedTimeUnit is
 * the state the two methods share: the progress line is redrawn only when the largest time unit or
 * its count differs from the last draw.
 */
package com.zenrino.lobby.mtct.utils;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.TimerUtils;
import com.zenrino.utils.Tuple;

import java.util.concurrent.TimeUnit;

public class LobbyMtctItemViewHelper<T, I> {
    /**
     * Largest unit and count from the last countdown draw, compared with equals against each new
     * result; null makes the next updateTimeInformation call draw.
     */
    private Tuple.T2<TimeUnit, Integer> lastUsedTimeUnit;


    /**
     * Fixed colours (T) and icons (I) handed to the view: the late-reg and paused entries tint the
     * progress text and line in those states, and default and foreground cover the countdown.
     */
    public static class ItemViewColors<T, I> {
        public final T progressBackgroundColor;
        public final T progressForegroundColor;

        public final T progressTextLateRegColor;
        public final T progressTextPausedRegColor;
        public final T progressTextDefaultColor;

        public final T progressLineLateRegColor;
        public final T progressLinePausedRegColor;

        public final I ticketIcon;
        public final I progressiveBountyIcon;
        public final I regularBountyIcon;

        public ItemViewColors(T progressBackgroundColor,
                              T progressForegroundColor,
                              T progressTextLateRegColor,
                              T progressTextPausedRegColor,
                              T progressTextDefaultColor,
                              T progressLineLateRegColor,
                              T progressLinePausedRegColor,
                              I ticketIcon,
                              I progressiveBountyIcon,
                              I regularBountyIcon) {
            this.progressBackgroundColor = progressBackgroundColor;
            this.progressForegroundColor = progressForegroundColor;
            this.progressTextLateRegColor = progressTextLateRegColor;
            this.progressTextPausedRegColor = progressTextPausedRegColor;
            this.progressTextDefaultColor = progressTextDefaultColor;
            this.progressLineLateRegColor = progressLineLateRegColor;
            this.progressLinePausedRegColor = progressLinePausedRegColor;
            this.ticketIcon = ticketIcon;
            this.progressiveBountyIcon = progressiveBountyIcon;
            this.regularBountyIcon = regularBountyIcon;
        }
    }

    /**
     * Rendering side driven by the helper; every text it receives is already formatted, so
     * implementations only apply text, colours, visibility and progress.
     */
    public static interface ItemView<T, I> {
        public void setTableNameText(String text);
        public void setTimeProgressLineColors(T backgroundColor, T lineForegroundColor);
        public void setTimeProgressValue(float progressValue);
        public void setTimeProgressTextColor(T defaultTimeInformationTextColor);
        public void setTimeProgressText(String text);
        public void setTimeInformationText(String text);

        public void setBuyInText(String text);
        public void setParticipantText(String text);
        public void setGameTypeText(String text, boolean hideGameColor);

        public void setIconVisible(boolean visible);
        public void setIcon(I icon);

        public void setTicketVisible(boolean visible);
        public void setTicket(I icon);

        public void setSubLiquidityType(int subLiquidityType);
    }

    final ItemView<T, I> itemView;
    final ItemViewColors<T, I> itemColors;

    public LobbyMtctItemViewHelper(ItemView<T, I> itemView, ItemViewColors<T, I> itemColors) {
        this.itemView = itemView;
        this.itemColors = itemColors;
    }

    /**
     * Writes every field of the row for entry, formatting the buy-in with nf, and ends with a
     * forced time refresh; within this class only this method clears lastUsedTimeUnit.
     */
    public void setupViewWithData(PGMtctLobbyEntry entry, NumberFormatter nf) {
        itemView.setTableNameText(StringUtils.getUpdatedEntryName(entry.getEntryName()));
        itemView.setBuyInText(entry.makeBuyInText(nf, true));

        // Tall rows put the label first and, while a running tournament is in late registration,
        // show players left over total, e.g. "<label>: 37/120"; compact rows put the count first,
        // e.g. "120 <label>".
        if (isTournamentRowHeight()) {
            if (entry.getMtctStatus().isRunning() && entry.isLateRegistration()) {
                itemView.setParticipantText(ResourcesManager.getString(RR_basepokerapp.string.lobby_common_players) + ": " +
                        entry.getNoOfPlayersLeftInGame() + '/' + entry.getParticipantCount());
            } else {
                itemView.setParticipantText(ResourcesManager.getString(RR_basepokerapp.string.lobby_common_players) + ": " +
                        entry.getParticipantCount());
            }
        } else {
            itemView.setParticipantText(entry.getParticipantCount() + " " +
                    ResourcesManager.getString(RR_basepokerapp.string.lobby_common_players));
        }

        // Any limit type other than no-limit or pot-limit is shown as FL; the prefix is joined
        // with a space to the game type string.
        final String limitPrefix;
        if (entry.getLimitType() == PokerBettingLimitType.NO_LIMIT) {
            limitPrefix = "NL";
        } else if (entry.getLimitType() == PokerBettingLimitType.POT_LIMIT) {
            limitPrefix = "PL";
        } else {
            limitPrefix = "FL";
        }
        // The row-height flag is passed through as hideGameColor.
        itemView.setGameTypeText(limitPrefix + " " + PGPokerData.valueToString(entry.getGameType()), isTournamentRowHeight());
        itemView.setSubLiquidityType(entry.getSubLiquidityType());

        if (entry.hasTicket()) {
            itemView.setTicketVisible(true);
            itemView.setTicket(itemColors.ticketIcon);
        } else {
            itemView.setTicketVisible(false);
        }

        itemView.setIconVisible(false);

        // Clearing the cache makes the following call draw even if the previously bound entry
        // produced the same time unit.
        lastUsedTimeUnit = null;
        updateTimeInformation(entry);
    }

    /**
     * Recomputes the countdown to entry's start time and redraws the progress line and time texts.
     * It returns without touching the view when the time unit and count match the last draw, so a
     * change to paused or late-registration status alone shows only after the unit changes or
     * setupViewWithData runs.
     */
    public void updateTimeInformation(PGMtctLobbyEntry entry) {
        // Positive while the start time is ahead, zero or negative once it has passed.
        long timeDiff = entry.getTourneyStartTime() - TimerUtils.timeStamp();

        final Tuple.T2<TimeUnit, Integer> biggestTime = MtctTimeUtils.getBiggestPossibleTimeUnit(timeDiff);
        if (lastUsedTimeUnit != null && biggestTime.equals(lastUsedTimeUnit)) {
            return; // display does not need to be updated yet
        } else {
            lastUsedTimeUnit = biggestTime;
        }

        // And because it needs update...
        Float progress;
        String timeProgressText;
        // Paused and late-registration states show a fixed word over a full bar in their own
        // colours; the late-reg text has each space turned into a line break.
        if (entry.getMtctStatus().isPaused()) {
            timeProgressText = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_paused);
            itemView.setTimeProgressText(timeProgressText);

            itemView.setTimeProgressTextColor(itemColors.progressTextPausedRegColor);
            itemView.setTimeProgressLineColors(itemColors.progressBackgroundColor, itemColors.progressLinePausedRegColor);
            itemView.setTimeProgressValue(1f);
        } else if (entry.getMtctStatus().isRunning() && entry.isLateRegistration()) {
            timeProgressText = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_late_reg_text).replace(" ", "\n");
            itemView.setTimeProgressText(timeProgressText);

            itemView.setTimeProgressTextColor(itemColors.progressTextLateRegColor);
            itemView.setTimeProgressLineColors(itemColors.progressBackgroundColor, itemColors.progressLineLateRegColor);
            itemView.setTimeProgressValue(1f);
        } else {
            progress = null;
            timeProgressText = "";

            if (!entry.getMtctStatus().isRunning()) {
                if (timeDiff > 0) {
                    if (biggestTime.a == TimeUnit.SECONDS || biggestTime.a == TimeUnit.MINUTES) {
                        // Under an hour the bar fills as the count drops: 45 minutes left gives
                        // (60 - 45) / 60 = 0.25; hours or days leave it at 0.
                        progress = (60 - biggestTime.b) / 60f;
                    } else {
                        progress = 0f;
                    }
                    timeProgressText = MtctTimeUtils.timeUnitToString(biggestTime.a, biggestTime.b, "\n");
                } else {
                    itemView.setTimeProgressLineColors(itemColors.progressBackgroundColor, itemColors.progressForegroundColor);
                    itemView.setTimeProgressValue(0f);
                }
            }

            // null is left for a running tournament outside late registration and for one not yet
            // running whose start time has passed; both get a full bar in the late-reg line colour
            // and empty text.
            if (progress == null) {
                itemView.setTimeProgressLineColors(itemColors.progressBackgroundColor, itemColors.progressLineLateRegColor);
                itemView.setTimeProgressValue(1f);
            } else {
                itemView.setTimeProgressLineColors(itemColors.progressBackgroundColor, itemColors.progressForegroundColor);
                itemView.setTimeProgressValue(progress);
            }

            itemView.setTimeProgressTextColor(itemColors.progressTextDefaultColor);
            itemView.setTimeProgressText(timeProgressText);
        }

        // Tall rows show the start time string; compact rows show a running or starting label,
        // adding the elapsed running time once started or the time until start while it is still
        // ahead.
        if (isTournamentRowHeight()) {
            itemView.setTimeInformationText(MtctTimeUtils.getMTCTimeString(entry.getTourneyStartTime()));
        } else {
            String timeInformationText;
            if (entry.getMtctStatus().isRunning()) {
                timeInformationText = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tourney_status_running);
                if (timeDiff < 0) {
                    timeInformationText += ": " + MtctTimeUtils.getRunningTimeString(
                            MtctTimeUtils.getRunningTimeValue(entry.getTourneyStartTime(), entry.getDynamicInfo().multiDayData));
                }
            } else {
                timeInformationText = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_starting_text);
                if (timeDiff > 0) {
                    timeInformationText += ": " + MtctTimeUtils.getFutureTimeString(entry.getTourneyStartTime());
                }
            }
            itemView.setTimeInformationText(timeInformationText);
        }
    }

    /**
     * Gives false while no application context exists, so the compact layout is used then.
     */
    private boolean isTournamentRowHeight() {
        AppContext appContext = BaseApplicationController.instance().appContext();

        return (appContext != null && appContext.appConfig().isTournamentRowHeight()) && appContext.appConfig().isTournamentRowHeight();
    }

}
