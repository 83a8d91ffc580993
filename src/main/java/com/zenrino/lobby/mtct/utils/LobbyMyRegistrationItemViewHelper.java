/*
 * Fills one row of the player's own tournament registrations through the ItemView interface,
 * choosing status text, colours, progress bar and time line from the registration's status and
 * category. setupViewWithData lays out each status group. For MTCT entries that are registering or
 * in a multi-day pause, it clears lastUsedTimeUnit and hands the countdown to
 * updateTimeInformation. updateTimeInformation can then be called repeatedly. It ignores other
 * categories and statuses, and it redraws only when the largest unit of the countdown changes.
 */
package com.zenrino.lobby.mtct.utils;

import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctMultiDayData;
import com.zenrino.lobby.vo.MtctRegType;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.lobby.vo.MtctSubType;
import com.zenrino.poker.pg.session.vo.TournamentRegistrationVo;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.TimerUtils;
import com.zenrino.utils.Tuple;

import java.util.concurrent.TimeUnit;

public class LobbyMyRegistrationItemViewHelper<T> {

    /**
     * Last countdown unit and count drawn; read and written by both methods and cleared by
     * setupViewWithData before each forced countdown draw.
     */
    Tuple.T2<TimeUnit, Integer> lastUsedTimeUnit;

    /**
     * Colours the helper applies: the status entries tint the status text and icon and the
     * progress entries the bar, while progressMultidayPaused and progressFinished also serve as
     * status icon colours.
     */
    public static class ItemViewColors<T> {
        public final T statusRunning;
        public final T statusRegistered;
        public final T statusMultidayPaused;
        public final T statusUnknown;
        public final T statusFinished;

        public final T progressBackground;
        public final T progressForeground;
        public final T progressLateReg;

        public final T progressMultidayPaused;
        public final T progressFinished;

        public ItemViewColors(T statusRunning,
                              T statusRegistered,
                              T statusMultidayPaused,
                              T statusUnknown,
                              T statusFinished,
                              T progressBackground,
                              T progressForeground,
                              T progressLateReg,
                              T progressMultidayPaused,
                              T progressFinished) {
            this.statusRunning = statusRunning;
            this.statusRegistered = statusRegistered;
            this.statusMultidayPaused = statusMultidayPaused;
            this.statusUnknown = statusUnknown;
            this.statusFinished = statusFinished;
            this.progressBackground = progressBackground;
            this.progressForeground = progressForeground;
            this.progressLateReg = progressLateReg;
            this.progressMultidayPaused = progressMultidayPaused;
            this.progressFinished = progressFinished;
        }
    }

    public static interface ItemView<T> {
        public void setTableNameText(String nameText);
        public void setBuyInText(String text);
        public void setTimeInformationText(String text);
        public void setTimeProgressLineColors(T backgroundColor, T lineForegroundColor);
        public void setTimeProgressValue(float value);
        public void setTimeProgressVisible(boolean timeProgressVisible);
        public void setMtctStatusText(String mtctStatusText);
        public void setMtctStatusTextColor(T mtctStatusTextColor);
        public void setMtctStatusIconColor(T mtctStatusIconColor);
        public void setTimeProgressText(String timeProgressText);
    }

    final ItemView<T> itemView;
    ItemViewColors<T> itemColors;

    public LobbyMyRegistrationItemViewHelper(ItemView<T> itemView, ItemViewColors<T> itemColors) {
        this.itemView = itemView;
        this.itemColors = itemColors;
    }

    /**
     * Branches first on running-or-seating versus everything else, then on exact status and
     * category, setting status text, status colours, time line and bar visibility as each branch
     * requires.
     */
    public void setupViewWithData(TournamentRegistrationVo tournament, NumberFormatterMap formatterMap) {
        itemView.setTableNameText(StringUtils.getUpdatedEntryName(tournament.getEntryName()));

        boolean isPlayEntry = tournament.getMoneyType() == PokerGameMoneyType.PLAY;
        NumberFormatter nf = formatterMap.formatterForEntry(tournament.getCurrencyCode(), isPlayEntry);
        // Play-money and other non-real entries end up with NumberFormatter.EMPTY whatever
        // formatter was looked up for them.
        if (!tournament.getMoneyType().isReal()) {
            nf = NumberFormatter.EMPTY;
        }
        itemView.setBuyInText(tournament.makeBuyInText(nf));

        if (tournament.getMtctStatus().isRunning() || tournament.getMtctStatus() == MtctStatus.SEATING) {
            // A multi-day pause inside this group gets the paused colours, the waiting status and
            // a countdown to resumption; the rank line then shows "-" while the rank is 0.
            if (tournament.getMtctStatus() == MtctStatus.MULTIDAY_PAUSE) {
                itemView.setMtctStatusIconColor(itemColors.progressMultidayPaused);
                itemView.setMtctStatusTextColor(itemColors.statusMultidayPaused);

                // Status Waiting
                String timeString = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_tourney_status_waiting);
                // Cleared so the countdown always redraws when the row is rebound. The rank text
                // set below overrides whatever time information this call writes.
                lastUsedTimeUnit = null;
                updateTimeInformation(tournament);
                itemView.setMtctStatusText(timeString);

                // rank
                String rankStr = "-";
                if (tournament.getRank() != 0) {
                    rankStr = String.valueOf(tournament.getRank());
                }

                itemView.setTimeInformationText(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sng_players_tab_rank_column)
                        + ": " + rankStr);
                itemView.setTimeProgressVisible(true);
            } else {
                itemView.setMtctStatusIconColor(itemColors.statusRunning);
                itemView.setMtctStatusTextColor(itemColors.statusRunning);

                // mtct running status text
                String mtctStatusText = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tourney_status_running);
                // A positive rank while still in this group switches the row to the finished
                // status, finished colours and a "<rank label>: n" line; otherwise the time line
                // shows the current level, or stays empty for SNG_JP.
                if (tournament.getRank() > 0) {
                    mtctStatusText = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_players_tab_finished);
                    String timeString = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sng_players_tab_rank_column)
                            + ": " + tournament.getRank();
                    itemView.setTimeInformationText(timeString);
                    itemView.setMtctStatusIconColor(itemColors.progressFinished);
                    itemView.setMtctStatusTextColor(itemColors.statusFinished);
                } else {
                    String timeString;
                    if (tournament.getMtctCategory() == MtctCategory.SNG_JP) {
                        timeString = ""; // JP SNG time text is empty
                    } else {
                        timeString = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tourney_level) + ": " + tournament.getCurrentLevel(); // level <current level>
                    }
                    itemView.setTimeInformationText(timeString);
                }

                itemView.setMtctStatusText(mtctStatusText);
                // Running and finished-while-running rows hide the bar.
                itemView.setTimeProgressVisible(false);
            }

        } else {
            // Registering and registration-closed rows read as registered, or as qualified for an
            // MTCT whose reg type is QUALIFIED.
            if (tournament.getMtctStatus() == MtctStatus.REGISTERING || tournament.getMtctStatus() == MtctStatus.REGISTRATION_CLOSED) {
                itemView.setMtctStatusIconColor(itemColors.statusRegistered);
                itemView.setMtctStatusTextColor(itemColors.statusRegistered);

                String mtctStatusText = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tourney_status_registered);
                if (tournament.getMtctCategory() == MtctCategory.MTCT && tournament.asMtct().getRegType() == MtctRegType.QUALIFIED) {
                    mtctStatusText = ResourcesManager.getString(RR_basepokerapp.string.flighted_qualified_reg_status);
                }
                itemView.setMtctStatusText(mtctStatusText);
                // Sit-and-go categories use the bar for seats filled: 6 of 9 gives the text "6/9"
                // and 6f / 9 ≈ 0.67. A maximum of 0 makes the float division yield NaN or
                // infinity.
                if (tournament.getMtctCategory() == MtctCategory.SNG_SINGLE_TABLE
                        || tournament.getMtctCategory() == MtctCategory.SNG_MULTI_TABLE
                        || tournament.getMtctCategory() == MtctCategory.SNG_JP) {
                    // registered seats xx/yy
                    itemView.setTimeProgressVisible(true);
                    itemView.setTimeProgressText(tournament.getParticipantCount() + "/" + tournament.getMaxParticipantCount());
                    itemView.setTimeProgressLineColors(itemColors.progressBackground, itemColors.progressForeground);
                    itemView.setTimeProgressValue((float) tournament.getParticipantCount() / tournament.getMaxParticipantCount());

                    itemView.setTimeInformationText("");
                } else if (tournament.getMtctCategory() == MtctCategory.MTCT) {
                    // MTCT rows get a forced countdown draw; for REGISTRATION_CLOSED,
                    // updateTimeInformation returns at once and leaves the time texts as they
                    // were.
                    lastUsedTimeUnit = null;
                    updateTimeInformation(tournament);
                }
                itemView.setTimeProgressVisible(true);
            } else {
                // Finished phased-flighted MTCT rows show the finished status with a rank line; a
                // player holding qualified chips before the last day sees "-" in place of the
                // rank.
                if (tournament.getMtctStatus().isFinished() && tournament.getMtctCategory() == MtctCategory.MTCT
                        && tournament.asMtct().getLobbyData().getMtctSubType() == MtctSubType.PHASED_FLIGHTED) {
                    itemView.setMtctStatusIconColor(itemColors.progressFinished);
                    itemView.setMtctStatusTextColor(itemColors.statusFinished);

                    itemView.setMtctStatusText(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_players_tab_finished));

                    boolean isLastDay = tournament.asMtct().getLobbyData().getFlightedData().isLastDay();
                    String rankStr;
                    if (tournament.asMtct().getQualifiedChips() > 0 && !isLastDay) {
                        rankStr = "-";
                    } else {
                        rankStr = String.valueOf(tournament.getRank());
                    }

                    itemView.setTimeInformationText(ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sng_players_tab_rank_column) + ": " + rankStr);
                    itemView.setTimeProgressVisible(false);
                } else {
                    // Any other status or category falls through to the unknown status with an
                    // empty time line and no bar.
                    itemView.setMtctStatusIconColor(itemColors.statusUnknown);
                    itemView.setMtctStatusTextColor(itemColors.statusUnknown);

                    itemView.setMtctStatusText(ResourcesManager.getString(RR_basepokerapp.string.lobby_my_mtt_tourney_status_unknown));
                    itemView.setTimeInformationText("");
                    itemView.setTimeProgressVisible(false);
                }
            }
        }
    }

    /**
     * Draws the countdown only for MTCT entries that are registering (time to start) or in a
     * multi-day pause (time to resume); every other case returns without touching the view.
     */
    public void updateTimeInformation(TournamentRegistrationVo tournament) {
        if (tournament.getMtctCategory() != MtctCategory.MTCT) {
            return;
        }

        if (!(tournament.getMtctStatus() == MtctStatus.REGISTERING || tournament.getMtctStatus() == MtctStatus.MULTIDAY_PAUSE)) {
            return;
        }

        long timeDiff;
        // currentDay is used as a 1-based index: with currentDay 2 it counts down to
        // days[1].resumeTime if that is still ahead, otherwise to days[2].resumeTime. currentDay
        // must be at least 1, and days must hold currentDay + 1 entries once the first resume time
        // has passed, or an ArrayIndexOutOfBoundsException is thrown.
        if (tournament.getMtctStatus() == MtctStatus.MULTIDAY_PAUSE) {
            int currentDay = tournament.asMtct().getLobbyData().getDynamicInfo().multiDayData.currentDay;
            MtctMultiDayData.DayData[] multiDayData = tournament.asMtct().getLobbyData().getMultiDayData().days;
            if (multiDayData[currentDay - 1].resumeTime > TimerUtils.timeStamp()) {
                timeDiff = multiDayData[currentDay - 1].resumeTime - TimerUtils.timeStamp();
            } else {
                timeDiff = multiDayData[currentDay].resumeTime - TimerUtils.timeStamp();
            }
        } else {
            timeDiff = tournament.getTourneyStartTime() - TimerUtils.timeStamp();
        }

        final Tuple.T2<TimeUnit, Integer> biggestTime = MtctTimeUtils.getBiggestPossibleTimeUnit(timeDiff);
        // An unchanged unit and count would give the same bar and bar text, so the view is left
        // alone.
        if (lastUsedTimeUnit != null && biggestTime.equals(lastUsedTimeUnit)) {
            return; // display does not need to be updated yet
        } else {
            lastUsedTimeUnit = biggestTime;
        }

        // And because it needs update...
        Float progress = null;
        String timeProgressText = "";
        if (timeDiff > 0) {
            // Under an hour the bar fills as time runs out: 10 minutes left gives (60 - 10) / 60 ≈
            // 0.83; hours or days give 0.
            if (biggestTime.a == TimeUnit.SECONDS || biggestTime.a == TimeUnit.MINUTES) {
                progress = (60 - biggestTime.b) / 60f;
            } else {
                progress = 0f;
            }
            timeProgressText = MtctTimeUtils.timeUnitToString(biggestTime.a, biggestTime.b, "\n");
        } else {
            itemView.setTimeProgressLineColors(itemColors.progressBackground, itemColors.progressForeground);
            itemView.setTimeProgressValue(0f);
        }

        // progress is null only when the target time has passed, giving a full bar in the late-reg
        // colour with empty text.
        if (progress == null) {
            itemView.setTimeProgressLineColors(itemColors.progressBackground, itemColors.progressLateReg);
            itemView.setTimeProgressValue(1f);
        } else {
            itemView.setTimeProgressLineColors(itemColors.progressBackground, itemColors.progressForeground);
            itemView.setTimeProgressValue(progress);
        }

        itemView.setTimeProgressText(timeProgressText);

        String timeString;
        // During a pause the time line shows the rank ("-" for 0); while registering it shows the
        // starting label, followed by the time until start while that is still ahead.
        if (tournament.getMtctStatus() == MtctStatus.MULTIDAY_PAUSE) {
            // rank
            String rankStr = "-";
            if (tournament.getRank() != 0) {
                rankStr = String.valueOf(tournament.getRank());
            }
            timeString = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sng_players_tab_rank_column)
                    + ": " + rankStr;
            itemView.setTimeInformationText(timeString);
        } else {
            timeString = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_cell_starting_text);
            if (timeDiff > 0) {
                timeString += ": " + MtctTimeUtils.getFutureTimeString(tournament.getTourneyStartTime());
            }
            itemView.setTimeInformationText(timeString);
        }
    }
}
