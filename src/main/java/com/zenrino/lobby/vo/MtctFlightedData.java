/*
 * Holds one flighted tournament's data and turns stage identifiers into localized labels. The
 * static helpers switch over FlightedMttType or FlightedDisplayId, pick a resource string through
 * ResourcesManager and fill in a stage number with String.format, returning an empty string for
 * values without a case. The instance methods read nextDayDetails to tell whether this is the last
 * day and whether a next day can be offered.
 */
package com.zenrino.lobby.vo;

import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class MtctFlightedData {

    public FlightedBuyinOption flightedBuyinOption;
    public long defaultChips;
    public MtctPauseType pauseType;
    public int pauseValue;
    /**
     * Null marks the last day, as isLastDay and isNextDayAvailable both read it.
     */
    public FlightedNextDayDetails nextDayDetails;
    /**
     * Raw int id; the static helpers take FlightedDisplayId or FlightedMttType values instead.
     */
    public int flightedDisplayId;


    /**
     * FLIGHTED_DAY1 maps to phase 1, while each later FLIGHTED_DAYn maps to day n minus 1, so
     * FLIGHTED_DAY4 with isStartPhase true formats the start-day resource with 3. A null argument
     * makes the switch throw NullPointerException.
     */
    public static String getPhaseDayStartOrEndString(FlightedMttType flightedDisplayId, boolean isStartPhase) {

        switch (flightedDisplayId) {
            case FLIGHTED_DAY1:
                if (isStartPhase) {
                    return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_start_phase_frmt), 1);
                } else {
                    return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_end_phase_frmt), 1);
                }

            case FLIGHTED_DAY2:
                if (isStartPhase) {
                    return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_start_day_frmt), 1);
                } else {
                    return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_end_day_frmt), 1);
                }

            case FLIGHTED_DAY3:
                if (isStartPhase) {
                    return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_start_day_frmt), 2);
                } else {
                    return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_end_day_frmt), 2);
                }

            case FLIGHTED_DAY4:
                if (isStartPhase) {
                    return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_start_day_frmt), 3);
                } else {
                    return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_end_day_frmt), 3);
                }

            case FLIGHTED_DAY5:
                if (isStartPhase) {
                    return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_start_day_frmt), 4);
                } else {
                    return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_end_day_frmt), 4);
                }

            case FLIGHTED_DAY6:
                if (isStartPhase) {
                    return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_start_day_frmt), 5);
                } else {
                    return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_end_day_frmt), 5);
                }

            default:
                return "";
        }
    }

    /**
     * Builds the qualified-to label for a display id: numbered phases, days and rounds fill a
     * shared format with their number, and final stages use fixed strings with no number.
     */
    public static String getFLightedQualifiedString(FlightedDisplayId flightedDisplayId) {

        switch (flightedDisplayId) {
            // None yields the same label as Phase_1.
            case None:
                return getPhasedString(1);
            case Phase_1:
                return getPhasedString(1);

            case Phase_2:
                return getPhasedString(2);

            case Phase_3:
                return getPhasedString(3);

            case Final_Phase:
                return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_qualifiedtofinalphase);

            case Day_1:
                return getPhasedDayString(1);
                
            case Day_2:
                return getPhasedDayString(2);
                
            case Day_3:
                return getPhasedDayString(3);
                
            case Final_Day:
                return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_qualifiedtofinalday);
                
            case Quater_Final:
                return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_qualifiedtoquaterfinal);

            case Semi_Final:
                return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_qualifiedtosemifinal);
                
            case Final:
                return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_qualifiedtofinal);

            // Phase_4, Phase_5, Day_4 and Day_5 reuse the helpers of the earlier stages, changing
            // only the number.
            case Phase_4:
                return getPhasedString(4);
            case Phase_5:
                return getPhasedString(5);
            case Day_4:
                return getPhasedDayString(4);
            case Day_5:
                return getPhasedDayString(5);
            // Rounds use the qualification-to-round format, so Round_3 fills it with 3.
            case Round_1:
                return getPhasedRoundString(1);

            case Round_2:
                return getPhasedRoundString(2);

            case Round_3:
                return getPhasedRoundString(3);

            case Round_4:
                return getPhasedRoundString(4);

            case Round_5:
                return getPhasedRoundString(5);

            // Formatted with no arguments, so the resource must hold no placeholder that needs a
            // value, or String.format throws MissingFormatArgumentException.
            case Final_Round:
                return String.format(
                        ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_qualificationtofinalround));

            default:
                return "";
        }
    }


    /**
     * @param isStartPhase true if you want to extract the Start phase.
     */
    public static String getPhaseDayStartOrEndString(FlightedDisplayId flightedDisplayId, boolean isStartPhase) {

        // Picks a start or end label per display id; numbered phases, days and rounds go to the
        // two-argument helpers, so Day_2 formats the day resource with 2, whereas FLIGHTED_DAY2 in
        // the other overload gives 1. None is handled like Phase_1.
        switch (flightedDisplayId) {
            case None:
                return getPhasedString(1, isStartPhase);

            case Phase_1:
                return getPhasedString(1, isStartPhase);
            case Phase_2:
                return getPhasedString(2, isStartPhase);
            case Phase_3:
                return getPhasedString(3, isStartPhase);
            // Final_Phase ignores isStartPhase and always returns its start-time string.
            case Final_Phase:
                return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_finalphasestarttime);
            case Day_1:
                return getPhasedDayString(1, isStartPhase);

            case Day_2:
                return getPhasedDayString(2, isStartPhase);

            case Day_3:
                return getPhasedDayString(3, isStartPhase);

            // Final_Day, Quater_Final, Semi_Final and Final_Round choose between separate fixed
            // start and end strings here, with no number to fill in.
            case Final_Day:
                if (isStartPhase) {
                    return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_finaldaystarttime);
                } else {
                    return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_finalends);
                }

            case Quater_Final:
               if (isStartPhase) {
                    return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_quarterfinalstarttime);
                } else {
                    return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_quarterfinalends);
                }


            case Semi_Final:
                if (isStartPhase) {
                    return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_semifinalstarttime);
                } else {
                    return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_semifinalends);
                }
                
            // Final likewise has only a start-time string, returned for both values of
            // isStartPhase.
            case Final:
                 return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_finalstarttime);

            case Phase_4:
                return getPhasedString(4, isStartPhase);

            case Phase_5:
                return getPhasedString(5, isStartPhase);

            case Day_4:
                return getPhasedDayString(4, isStartPhase);

            case Day_5:
                return getPhasedDayString(5, isStartPhase);

            case Round_1:
                return getPhasedRoundString(1, isStartPhase);

            case Round_2:
                return getPhasedRoundString(2, isStartPhase);

            case Round_3:
                return getPhasedRoundString(3, isStartPhase);

            case Round_4:
                return getPhasedRoundString(4, isStartPhase);

            case Round_5:
                return getPhasedRoundString(5, isStartPhase);

            case Final_Round:
                if (isStartPhase) {
                    return ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_finalroundstarttime);
                } else {
                    // Formatted with no arguments, as for Final_Round in
                    // getFLightedQualifiedString.
                    return String.format((ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_finalroundends)));
                }

            default:
                return "";
        }
    }

    /**
     * The one-argument helpers give qualified-to labels, and the two-argument ones choose a start
     * or an end format by isStartPhase; each fills in level as the only argument.
     */
    private static String getPhasedString(int level) {
        return String
                .format(ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_qualifiedtophase), level);
    }


    /**
     * Rounds have their own qualification format, filled with level, such as 2 for Round_2.
     */
    private static String getPhasedRoundString(int level) {
        return String
                .format(ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_qualificationtoround),
                        level);
    }

    private static String getPhasedDayString(int level) {
        return String
                .format(ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_qualifiedtoday), level);
    }


    /**
     * Uses the same phase resources as the FLIGHTED_DAY1 case of the FlightedMttType overload.
     */
    private static String getPhasedString(int level, boolean isStartPhase) {
        if (isStartPhase) {
            return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_start_phase_frmt), level);
        } else {
            return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_end_phase_frmt), level);
        }
    }

    /**
     * Round start and end labels come from the phased round resources, unlike phase and day
     * labels, which use the lobby_mtt_flighted formats.
     */
    private static String getPhasedRoundString(int level, boolean isStartPhase) {
        if (isStartPhase) {
            return String
                    .format(ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_roundstarttime),
                            level);

        } else {
            return String.format(ResourcesManager.getString(RR_basepokerapp.string.party_poker_gc_tournamentlobby_phased_roundends),
                    level);
        }

    }

    /**
     * Uses the same day resources as the FLIGHTED_DAY2 to FLIGHTED_DAY6 cases of the
     * FlightedMttType overload, but passes the level through unchanged.
     */
    private static String getPhasedDayString(int level, boolean isStartPhase) {
        if (isStartPhase) {
            return String
                    .format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_start_day_frmt), level);
        } else {
            return String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_flighted_end_day_frmt), level);
        }

    }

    public boolean isLastDay(){
        return nextDayDetails == null;
    }

    /**
     * Requires details with a positive mtctId and a positive startTime, so a flight that is not
     * the last day by isLastDay can still report no next day when either value is zero.
     */
    public boolean isNextDayAvailable(){
        return nextDayDetails != null && nextDayDetails.mtctId > 0 && nextDayDetails.startTime > 0;
    }

    /**
     * Returns the raw int field, not a FlightedDisplayId.
     */
    public int getFlightedDisplayId() {
        return flightedDisplayId;
    }
}
