/*
 * Converts lobby-server tournament messages into PGMtctDetailsLobbyEntry snapshots for the
 * tournament details lobby. toMtctLobbyDetailsEntry builds the first snapshot from the full lobby
 * data plus prize, rebuy/addon, stack and blind objects, which the static converters near the end
 * of the class produce from their own messages. Each later update method makes a new snapshot from
 * the current one through the PGMtctDetailsLobbyEntry copy constructor, replaces only what its
 * message covers, and returns it, so callers must keep the returned object as the current entry.
 * Player names arrive in two steps: the players-grid converter fills names from a cache and
 * records misses in a caller-owned list, and the participant-names converter applies the fetched
 * names afterwards.
 */
package com.zenrino.lobby.data.pg;

import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.mtct_details.vo.PGMtctBlindInfo;
import com.zenrino.lobby.mtct_details.vo.PGMtctDetailsLobbyEntry;
import com.zenrino.lobby.mtct_details.vo.PGMtctDetailsLobbyPlayersEntry;
import com.zenrino.lobby.mtct_details.vo.PGMtctDetailsLobbyTablesEntry;
import com.zenrino.lobby.mtct_details.vo.PGMtctPlayerInfo;
import com.zenrino.lobby.mtct_details.vo.PGMtctPrizeInfo;
import com.zenrino.lobby.mtct_details.vo.PGMtctTableInfo;
import com.zenrino.lobby.mtct_details.vo.PGPokerTourneyBlindLevelEntry;
import com.zenrino.lobby.mtct_details.vo.PGPokerTourneyRebuyAddonsEntry;
import com.zenrino.lobby.mtct_details.vo.PGTourneyLobbyStackInfo;
import com.zenrino.lobby.vo.MtctPlayerPrizeType;
import com.zenrino.lobby.vo.MtctUserTTPAwardType;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import messages.LSHeadsUpTourenyPlayerSequence;
import messages.LSPrizeDetailsMessage;
import messages.LSTourneyBlindLevel;
import messages.LSTourneyBlindStructureDetails;
import messages.LSTourneyEventsQualifiersChange;
import messages.LSTourneyLevelChange;
import messages.LSTourneyLobbyData;
import messages.LSTourneyLobbyStackInfo;
import messages.LSTourneyPlayerGridRow;
import messages.LSTourneyPrizeInfo;
import messages.LSTourneyRebuyAddonChange;
import messages.LSTourneyRebuyAddonInfo;
import messages.LSTourneyRoundChange;
import messages.LSTourneySyncAddonBreakTimeChange;
import messages.LSTourneyTablesGridRowDetails;
import messages.ResponseTourenyLobbyPlayersGrid;
import messages.ResponseTourenyLobbyTablesGrid;

/**
 * need to transfer values from various PG messages to the PGMtctDetailsLobbyEntry
 * and will overwrite the differences one by one in here
 */
public class LobbyDetailsConverterUtils {

    /**
     * Shared by every method; it only writes debug lines from the two player-list builders when a
     * player entry or a screen name is missing.
     */
    private static LoggerD.Log log = LoggerD.getLogger(LobbyDetailsConverterUtils.class.getSimpleName());

    //tourney lobby entry
    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntry(LSTourneyLobbyData source,
                                                                  PGMtctLobbyEntry lobbyEntry,
                                                                  PGMtctPrizeInfo prizeInfo,
                                                                  PGPokerTourneyRebuyAddonsEntry rebuyAddonsEntry,
                                                                  PGTourneyLobbyStackInfo lobbyStackInfo,
                                                                  PGMtctBlindInfo blindInfo,
                                                                  BaseMessagesHandler baseMessagesHandler) {
        // Precondition: source, its main lobby data and its round info are dereferenced without
        // checks, so none of them may be null. The five already-converted parts are stored as
        // given, without copying.
        PGMtctDetailsLobbyEntry tmpLobbyDetails = new PGMtctDetailsLobbyEntry();
        tmpLobbyDetails.setLobbyEntry(lobbyEntry);
        tmpLobbyDetails.setPrizeInfo(prizeInfo);
        tmpLobbyDetails.setRebuyAddonInfoEntry(rebuyAddonsEntry);
        tmpLobbyDetails.setTourneyLobbyStackInfo(lobbyStackInfo);
        tmpLobbyDetails.setBlindInfo(blindInfo);

        // Chip count and break settings are copied as plain values; only the two time fields below
        // are converted.
        tmpLobbyDetails.setDefaultChips(source.getDefaultChips());

        tmpLobbyDetails.setBreakDuration(source.getBreakDuration());
        tmpLobbyDetails.setBreakInterval(source.getBreakInterval());
        // Break and round-start times come in server time and are shifted to local time by the
        // handler, so the same handler must be used for later break and round updates to keep the
        // values comparable.
        tmpLobbyDetails.setNextBreakTime(baseMessagesHandler.serverTimeToLocal(source.getNextBreakTime()));
        tmpLobbyDetails.setNextLevelValue(source.getNextLevelValue());
        tmpLobbyDetails.setSynchBreak(source.getSynchronisedBreakTrny());
        tmpLobbyDetails.setNextRoundBeginsAt(baseMessagesHandler.serverTimeToLocal(source.getTourneyRoundInfo().getNextRoundBeginsAt()));

        // Seat size and blind level start from the main lobby data;
        // toMtctLobbyDetailsEntryWithCurrentBlindLevel overwrites both later from level-change
        // messages.
        tmpLobbyDetails.setCurrentBlindLevel(source.getMainLobbyData().getTourneyCurrentLevel());
        tmpLobbyDetails.setCurrentSeatSize(source.getMainLobbyData().getMaxSeats());
        // Both maps only receive keys here, with null values; a null or empty id list gives a null
        // map rather than an empty one, so readers of satellites and target events must handle
        // null.
        tmpLobbyDetails.setSatellites(getEmptyMapWithKeys(source.getMainLobbyData().getQualifiers()));
        tmpLobbyDetails.setTargetEvents(getEmptyMapWithKeys(source.getMainLobbyData().getMtctEvents()));

        // Looks up the value stored under key 0 of the target-events map, guarded against a null
        // or empty map.
        if(tmpLobbyDetails.getTargetEvents() != null &&
                tmpLobbyDetails.getTargetEvents().size() > 0 &&
                tmpLobbyDetails.getTargetEvents().get(0) != null)
        {
            tmpLobbyDetails.setFlightedTargetEvent(tmpLobbyDetails.getTargetEvents().get(0));
        }

        // The template's id lists are replaced only when the server sends a non-empty list, so an
        // empty or null list leaves the lists already on the template. This writes through the
        // lobby entry passed in, so the caller's PGMtctLobbyEntry template is changed too.
        if (source.getMainLobbyData().getQualifiers() != null && source.getMainLobbyData().getQualifiers().size() > 0) {
            tmpLobbyDetails.getLobbyEntry().getTemplate().qualifiers = source.getMainLobbyData().getQualifiers();
        }
        if (source.getMainLobbyData().getMtctEvents() != null && source.getMainLobbyData().getMtctEvents().size() > 0) {
            tmpLobbyDetails.getLobbyEntry().getTemplate().mtctEvents = source.getMainLobbyData().getMtctEvents();
        }
        return tmpLobbyDetails;
    }

    /**
     * Builds a map keyed by the given tourney ids with every value null, to be filled in once the
     * matching lobby entries are known. Example: ids [5, 9, 5] give {5=null, 9=null}, since
     * duplicates collapse; a null or empty list returns null. Each element is cast to Integer, so
     * a list of any other type throws ClassCastException.
     */
    private static HashMap<Integer, PGMtctLobbyEntry> getEmptyMapWithKeys(List qualifiers) {
        if (qualifiers != null && qualifiers.size() != 0) {
            HashMap<Integer, PGMtctLobbyEntry> retMap = new HashMap<>();
            for (Object q : qualifiers) {
                retMap.put((Integer) q, null);
            }

            return retMap;
        }

        return null;
    }

    //players grid
    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntryWithPlayersGrid(PGMtctDetailsLobbyEntry lobbyDetails,
                                                                                 ResponseTourenyLobbyPlayersGrid pgMessage,
                                                                                 Map<Integer, String> participantNo2ScreenNameCache,
                                                                                 List<Integer> missedScreenNameQueryList) {
        // LinkedHashMap keeps the rows in the order of the received page, which later list
        // builders iterate in.
        LinkedHashMap<Integer, PGMtctPlayerInfo> tmpMap = new LinkedHashMap<>();
        List<LSTourneyPlayerGridRow> playersGridPage = pgMessage.getPage();

        // Each grid row becomes one PGMtctPlayerInfo keyed by participant number; a repeated
        // participant number replaces the earlier entry in the map.
        for (LSTourneyPlayerGridRow playerGridRow : playersGridPage) {
            PGMtctPlayerInfo mtctPlayerInfo = new PGMtctPlayerInfo();

            mtctPlayerInfo.rank = playerGridRow.getRank();
            mtctPlayerInfo.participantNo = playerGridRow.getParticipantno();
            mtctPlayerInfo.chips = playerGridRow.getChips();
            mtctPlayerInfo.chipsRank = playerGridRow.getChipsRank();

            mtctPlayerInfo.bountyValue = playerGridRow.getBountyValue();
            mtctPlayerInfo.noOfBounties = playerGridRow.getNoOfBounties();
            mtctPlayerInfo.totalBountyWon = playerGridRow.getTotalBountyWon();
            mtctPlayerInfo.specialBountyAmount = playerGridRow.getBountyOnPlayerHead();
            mtctPlayerInfo.progressiveOnHeadBountyAmount = playerGridRow.getBountyValue();

            mtctPlayerInfo.prizeAmt = playerGridRow.getPrizeAmt();
            mtctPlayerInfo.prizeMsgTemplateId = playerGridRow.getPrizeMsgTemplateId();
            // Prize type and ticket award type arrive as raw server values and are mapped to the
            // app enums through PGPokerData.fromServer.
            mtctPlayerInfo.prizeType = PGPokerData.fromServer(playerGridRow.getPrizeType(), MtctPlayerPrizeType.class);
            mtctPlayerInfo.userTTPAwardType = PGPokerData.fromServer(playerGridRow.getUserTTPAwardType(), MtctUserTTPAwardType.class);
            mtctPlayerInfo.qualifiedChips = playerGridRow.getQualifiedChips();

            // containsKey is checked rather than the result of get, so a cached null name is still
            // treated as a hit and is not queried again.
            if(participantNo2ScreenNameCache.containsKey(playerGridRow.getParticipantno())) {
                mtctPlayerInfo.participantName = participantNo2ScreenNameCache.get(playerGridRow.getParticipantno());
            }
            else {
                // Misses are appended to the caller's list, not returned; the caller fetches these
                // names and later passes them to toMtctLobbyDetailsEntryWithParticipantNames. A
                // participant repeated in the page is appended once per row.
                missedScreenNameQueryList.add(playerGridRow.getParticipantno());
            }
            tmpMap.put(playerGridRow.getParticipantno(), mtctPlayerInfo);
        }
        // The players entry holds only the current page plus the total page count reported by the
        // server, replacing any earlier page.
        PGMtctDetailsLobbyPlayersEntry tourneyRegisteredPlayersEntry = new PGMtctDetailsLobbyPlayersEntry();
        tourneyRegisteredPlayersEntry.participantNoToPlayerMap = tmpMap;
        tourneyRegisteredPlayersEntry.totalPagesWithPlayers = pgMessage.getTotalPages();

        // All other parts of the details entry come from the copy of the incoming entry; only the
        // players entry differs.
        PGMtctDetailsLobbyEntry newDetailsEntry = new PGMtctDetailsLobbyEntry(lobbyDetails);
        newDetailsEntry.setTourneyRegisteredPlayersEntry(tourneyRegisteredPlayersEntry);
        return newDetailsEntry;
    }

    //tables grid
    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntryWithTablesGrid(PGMtctDetailsLobbyEntry lobbyDetails,
                                                                                ResponseTourenyLobbyTablesGrid pgMessage) {

        // Each table row is mapped one to one, keeping the server's row order; the list is sized
        // up front to the row count.
        List<LSTourneyTablesGridRowDetails> pmTableDetailsList = pgMessage.getPageRows();

        ArrayList<PGMtctTableInfo> newTables = new ArrayList<>(pmTableDetailsList.size());
        for (LSTourneyTablesGridRowDetails details : pmTableDetailsList) {
            PGMtctTableInfo tableInfo = new PGMtctTableInfo(
                    details.getTableId(),
                    details.getPlayerCount(),
                    details.getLargestStack(),
                    details.getSmallestStack(),
                    details.getTableNumber());
            newTables.add(tableInfo);
        }

        // The tables entry keeps the page number along with the total, so the UI can tell which
        // page of tables it shows.
        PGMtctDetailsLobbyTablesEntry tourneyTablesEntry = new PGMtctDetailsLobbyTablesEntry();
        tourneyTablesEntry.totalPagesWithTables = pgMessage.getTotalPages();
        tourneyTablesEntry.tables = newTables;
        tourneyTablesEntry.pageNo = pgMessage.getPageNo();

        PGMtctDetailsLobbyEntry newDetailsEntry = new PGMtctDetailsLobbyEntry(lobbyDetails);
        newDetailsEntry.setTourneyTablesEntry(tourneyTablesEntry);
        return newDetailsEntry;
    }

    //names fetch faster
    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntryWithParticipantNames(PGMtctDetailsLobbyEntry lobbyDetailsEntry,
                                                                                      HashMap<Integer, String> participantNo2ScreenName) {

        // Builds the display list of players whose names are now known, in the iteration order of
        // participantNoToPlayerMap, which the players-grid converter fills in page order.
        // Precondition: the entry must already hold a players entry.
        ArrayList<PGMtctPlayerInfo> playersWithFinalizedScreenNames = new ArrayList<>();
        for (Map.Entry participantNo2MtctPlayerInfoEntry : lobbyDetailsEntry.getTourneyRegisteredPlayersEntry().participantNoToPlayerMap.entrySet()) {
            PGMtctPlayerInfo mtctPlayerInfo = (PGMtctPlayerInfo) participantNo2MtctPlayerInfoEntry.getValue();
            if (mtctPlayerInfo != null) {
                // The name is written into the PGMtctPlayerInfo object held in the incoming
                // entry's map, so that entry sees the name as well. Example: map {11, 12} with
                // names {11="A"} gives a list with only player 11; player 12 is left out and only
                // logged.
                if (participantNo2ScreenName.containsKey(participantNo2MtctPlayerInfoEntry.getKey())) {
                    mtctPlayerInfo.participantName = participantNo2ScreenName.get(participantNo2MtctPlayerInfoEntry.getKey());
                    playersWithFinalizedScreenNames.add(mtctPlayerInfo);
                } else {
                    log.d("toMtctLobbyDetailsEntryWithParticipantNames final cache miss for player no = " + participantNo2MtctPlayerInfoEntry.getKey());
                }
            } else {
                log.d("toMtctLobbyDetailsEntryWithParticipantNames mtctPlayerInfo is null for player no = " + participantNo2MtctPlayerInfoEntry.getKey());
            }
        }
        // The new entry carries the filtered list; players without a fetched name are not in it
        // but stay in the players map.
        PGMtctDetailsLobbyEntry newDetailsEntry = new PGMtctDetailsLobbyEntry(lobbyDetailsEntry);
        newDetailsEntry.setPlayersWithScreenNameList(playersWithFinalizedScreenNames);
        return newDetailsEntry;
    }


    /**
     * Unlike the participant-names converter, this keeps every non-null player whatever its name
     * state, in map iteration order, and returns the list instead of a new details entry.
     */
    public static List<PGMtctPlayerInfo> preparePlayerWithScreenNameList(PGMtctDetailsLobbyEntry lobbyDetailsEntry) {


        ArrayList<PGMtctPlayerInfo> playersWithFinalizedScreenNames = new ArrayList<>();
        for (Map.Entry participantNo2MtctPlayerInfoEntry : lobbyDetailsEntry.getTourneyRegisteredPlayersEntry().participantNoToPlayerMap.entrySet()) {
            PGMtctPlayerInfo mtctPlayerInfo = (PGMtctPlayerInfo) participantNo2MtctPlayerInfoEntry.getValue();
            if (mtctPlayerInfo != null) {
                playersWithFinalizedScreenNames.add(mtctPlayerInfo);
            } else {
                log.d("toMtctLobbyDetailsEntryWithParticipantNames mtctPlayerInfo is null for player no = " + participantNo2MtctPlayerInfoEntry.getKey());
            }
        }
        return playersWithFinalizedScreenNames;
    }

    //blinds
    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntryWithCurrentBlindLevel(PGMtctDetailsLobbyEntry lobbyDetails,
                                                                                       LSTourneyLevelChange pgMessage) {

        // A level-change message updates both the blind level and the current seat size together.
        PGMtctDetailsLobbyEntry newDetailsEntry = new PGMtctDetailsLobbyEntry(lobbyDetails);
        newDetailsEntry.setCurrentBlindLevel(pgMessage.getLevel());
        newDetailsEntry.setCurrentSeatSize(pgMessage.getCurrSeatSize());
        return newDetailsEntry;
    }

    //blinds
    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntryWithBlindsInfo(PGMtctDetailsLobbyEntry lobbyDetails,
                                                                                PGMtctBlindInfo blindInfo) {
        // The blind info is stored as given; toBlindsInfo may have produced null here for a
        // missing structure.
        PGMtctDetailsLobbyEntry newDetailsEntry = new PGMtctDetailsLobbyEntry(lobbyDetails);
        newDetailsEntry.setBlindInfo(blindInfo);
        return newDetailsEntry;
    }

    //lobby entry
    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntryWithLobbyEntry(PGMtctDetailsLobbyEntry lobbyDetails,
                                                                                PGMtctLobbyEntry lobbyEntry) {
        // Replaces the whole lobby entry, including its template and the qualifier and event id
        // lists on it.
        PGMtctDetailsLobbyEntry newDetailsEntry = new PGMtctDetailsLobbyEntry(lobbyDetails);
        newDetailsEntry.setLobbyEntry(lobbyEntry);
        return newDetailsEntry;
    }

    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntryWithStackInfo(PGMtctDetailsLobbyEntry lobbyDetails,
                                                                                PGTourneyLobbyStackInfo lobbyStackInfo) {
        // Stack info is swapped whole; toLobbyStackInfo never returns null, so the value set here
        // is not null when it comes from that converter.
        PGMtctDetailsLobbyEntry newDetailsEntry = new PGMtctDetailsLobbyEntry(lobbyDetails);
        newDetailsEntry.setTourneyLobbyStackInfo(lobbyStackInfo);
        return newDetailsEntry;
    }

    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntryWithRebuyAddonEntry(PGMtctDetailsLobbyEntry lobbyDetails,
                                                                                     PGPokerTourneyRebuyAddonsEntry rebuyAddonEntry) {
        // The rebuy/addon entry is replaced whole; for count-only updates see
        // toTourneyRebuyAddonsEntryWithRebuyAddonData.
        PGMtctDetailsLobbyEntry newDetailsEntry = new PGMtctDetailsLobbyEntry(lobbyDetails);
        newDetailsEntry.setRebuyAddonInfoEntry(rebuyAddonEntry);
        return newDetailsEntry;
    }

    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntryWithRoundChangeInfo(PGMtctDetailsLobbyEntry lobbyDetails,
                                                                                     LSTourneyRoundChange roundChange,
                                                                                     BaseMessagesHandler baseMessagesHandler) {
        // Only the round start time changes; all other fields come from the copy.
        PGMtctDetailsLobbyEntry newDetailsEntry = new PGMtctDetailsLobbyEntry(lobbyDetails);
        // The next round start, converted from server time, is stored as the next round begins time.
        newDetailsEntry.setNextRoundBeginsAt(baseMessagesHandler.serverTimeToLocal(roundChange.getNextRoundBeginsAt()));
        return newDetailsEntry;
    }

    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntryWithNextBreak(PGMtctDetailsLobbyEntry lobbyDetails,
                                                                               LSTourneySyncAddonBreakTimeChange breakTimeChange,
                                                                               BaseMessagesHandler baseMessagesHandler) {
        // Like the initial build, the next break time is shifted from server time to local time
        // before it is stored.
        PGMtctDetailsLobbyEntry newDetailsEntry = new PGMtctDetailsLobbyEntry(lobbyDetails);
        newDetailsEntry.setNextBreakTime(baseMessagesHandler.serverTimeToLocal(breakTimeChange.getNextBreakTime()));
        return newDetailsEntry;
    }

    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntryWithPrizeInfo(PGMtctDetailsLobbyEntry oldLobbyDetails,
                                                                               PGMtctPrizeInfo prizeInfo) {
        // The prize info is stored as given; toPrizeInfo returns a non-null object even for a
        // missing message.
        PGMtctDetailsLobbyEntry newDetailsEntry = new PGMtctDetailsLobbyEntry(oldLobbyDetails);
        newDetailsEntry.setPrizeInfo(prizeInfo);
        return newDetailsEntry;
    }

    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntryWithHeadsUpPlayers(PGMtctDetailsLobbyEntry oldLobbyDetails,
                                                                               LSHeadsUpTourenyPlayerSequence headsUpTourenyPlayerSequence) {
        // The bye-round flag and the player order list are taken together from the same heads-up
        // sequence message.
        PGMtctDetailsLobbyEntry newDetailsEntry = new PGMtctDetailsLobbyEntry(oldLobbyDetails);
        newDetailsEntry.setByeRound(headsUpTourenyPlayerSequence.getIsByeRound());
        newDetailsEntry.setOrderList(headsUpTourenyPlayerSequence.getOrderList());
        return newDetailsEntry;
    }

    //static converters list

    public static PGMtctPrizeInfo toPrizeInfo(LSTourneyPrizeInfo lsTourneyPrizeInfo, StringExUtils stringExUtils, int build, NumberFormatter formatter) {
        // Builds the prize lines shown in the lobby. A null message gives total 0, no lines and
        // false, rather than null.
        ArrayList<String> prizes = new ArrayList<>();

        if (lsTourneyPrizeInfo == null) {
            return new PGMtctPrizeInfo(0L, prizes, false);
        }

        // Each prize message is turned into one display string; when there are no messages the
        // list stays empty and the summary lines below are skipped too.
        if (lsTourneyPrizeInfo.getPrizeMessages() != null && !lsTourneyPrizeInfo.getPrizeMessages().isEmpty() ) {
            for (LSPrizeDetailsMessage prizeMsg : (List<LSPrizeDetailsMessage>) lsTourneyPrizeInfo.getPrizeMessages()) {
                prizes.add(stringExUtils.makeString(prizeMsg.getPrizeMessage()));
            }
            // The three summary lines are added only when build is positive and a formatter is
            // given, after all prize lines. Example: two prize messages with build 1 give five
            // lines; with build 0 they give two.
            if (build > 0 && formatter != null) {
                prizes.add(ResourcesManager.getString(RR_basepokerapp.string.dm_Total_Distributed) + " " + formatter.format(lsTourneyPrizeInfo.getTotalDistributed()));
                prizes.add(ResourcesManager.getString(RR_basepokerapp.string.dm_Deals_Distributed) + " " + formatter.format(lsTourneyPrizeInfo.getDealDistributed()));
                prizes.add(ResourcesManager.getString(RR_basepokerapp.string.dm_Remaining_prize_pool) + " " + formatter.format(lsTourneyPrizeInfo.getRemainingPrizePool()));
            }
        }

        // Total prize pool and the close-config flag are passed through unchanged, whether or not
        // any lines were built.
        return new PGMtctPrizeInfo(lsTourneyPrizeInfo.getTotalPrizePool(), prizes, lsTourneyPrizeInfo.getConsiderLRCloseConfig());
    }

    //pgmessage ---> PGTourneyRebuyAddonsEntry
    public static PGPokerTourneyRebuyAddonsEntry toTourneyRebuyAddonsEntry(LSTourneyRebuyAddonInfo rebuyAddonInfo) {
        // A null message gives null here, unlike toPrizeInfo and toLobbyStackInfo, which return
        // empty objects.
        if (rebuyAddonInfo == null) {
            return null;
        }
        // Every rebuy and addon field is copied in this argument order, which must match the
        // PGPokerTourneyRebuyAddonsEntry constructor.
        return new PGPokerTourneyRebuyAddonsEntry(rebuyAddonInfo.getRebuyChips(),
                rebuyAddonInfo.getAddonChips(),
                rebuyAddonInfo.getRebuyCountTillNow(),
                rebuyAddonInfo.getAddonCountTillNow(),
                rebuyAddonInfo.getAddonBuyIn(),
                rebuyAddonInfo.getAddonFee(),
                rebuyAddonInfo.getRebuyBuyIn(),
                rebuyAddonInfo.getRebuyFee(),
                rebuyAddonInfo.getRebuyEndBreakNumber(),
                rebuyAddonInfo.getMaxAddonCount(),
                rebuyAddonInfo.getMaxRebuyCount(),
                rebuyAddonInfo.getRebuyEndMode(),
                rebuyAddonInfo.getRebuyEndValue());
    }


    public static PGPokerTourneyRebuyAddonsEntry toTourneyRebuyAddonsEntryWithRebuyAddonData(PGPokerTourneyRebuyAddonsEntry rebuyAddonsEntry,
                                                                         LSTourneyRebuyAddonChange rebuyAddonChange) {
        // Only the two running counts change on a rebuy/addon message; prices, limits and end
        // rules stay as copied from the existing entry.
        PGPokerTourneyRebuyAddonsEntry newRebuyAddonsEntry = new PGPokerTourneyRebuyAddonsEntry(rebuyAddonsEntry);
        newRebuyAddonsEntry.setRebuys(rebuyAddonChange.getRebuyCountTillNow());
        newRebuyAddonsEntry.setAddons(rebuyAddonChange.getAddonCountTillNow());
        return newRebuyAddonsEntry;
    }

    //pgmessage ---> PGTourneyLobbyStackInfo
    public static PGTourneyLobbyStackInfo toLobbyStackInfo(LSTourneyLobbyStackInfo stackInfo) {
        // A null message gives a default-constructed stack info instead of null, so callers always
        // get an object.
        if(stackInfo == null) {
            return new PGTourneyLobbyStackInfo();
        }
        // Values are passed positionally; the trailing comments name the constructor slot each one
        // fills.
        return new PGTourneyLobbyStackInfo(
                stackInfo.getAverageStack(), //averageStack
                stackInfo.getChipsInPlay(), //chipsInPlay
                stackInfo.getLargestStack(), //largestStack
                stackInfo.getSmallestStack(), //smallestStack
                stackInfo.getTotalTablesCount(), //tablesCount
                stackInfo.getWatchersCount()); //watchersCount
    }

    //blinds
    public static PGMtctBlindInfo toBlindsInfo(LSTourneyBlindStructureDetails blindStructureDetails) {
        // A null structure gives null; a structure with no levels gives a blind info with a null
        // level list and maxLevel 0.
        if (blindStructureDetails == null) {
            return null;
        }

        // maxLevel starts at 0, so levels whose blind level value is 0 or negative leave it at 0.
        int maxLevel = 0;

        // The list is sorted in place, so the message object itself ends up ordered by level.
        List<LSTourneyBlindLevel> messagesList = blindStructureDetails.getBlindStructureDetails();
        List<PGPokerTourneyBlindLevelEntry> pgBlindLevels = null;
        if (messagesList != null && messagesList.size() > 0) {
            // Levels are ordered by getLevel so the converted list is in ascending level order
            // whatever order the server sent.
            Collections.sort(messagesList, new Comparator<LSTourneyBlindLevel>() {
                @Override
                public int compare(LSTourneyBlindLevel o1, LSTourneyBlindLevel o2) {
                    return o1.getLevel() - o2.getLevel();
                }
            });

            // Each level keeps small blind, big blind, blind level value and ante; the level
            // number itself is used only for ordering.
            pgBlindLevels = new ArrayList<>();
            for (LSTourneyBlindLevel blindLevel : messagesList) {
                PGPokerTourneyBlindLevelEntry tmp = new PGPokerTourneyBlindLevelEntry();
                tmp.smallBlind = blindLevel.getSmallBlind();
                tmp.bigBlind = blindLevel.getBigBlind();
                tmp.blindLevelValue = blindLevel.getBlindLevelValue();
                tmp.ante = blindLevel.getAnte();
                pgBlindLevels.add(tmp);

                // maxLevel tracks the largest blind level value, not the largest level number.
                // Example: values 10, 20, 15 give maxLevel 20.
                if(blindLevel.getBlindLevelValue() > maxLevel) {
                    maxLevel = blindLevel.getBlindLevelValue();
                }
            }
        }
        return new PGMtctBlindInfo(pgBlindLevels, maxLevel);
    }


    /**
     * Applies a qualifier/event change by reconciling the id-keyed maps and replacing the template
     * id lists.
     */
    public static PGMtctDetailsLobbyEntry toMtctLobbyDetailsEntryWithEventsQualifiersChange(PGMtctDetailsLobbyEntry lobbyDetails, LSTourneyEventsQualifiersChange eventsQualifiersChange) {

        PGMtctDetailsLobbyEntry newDetailsEntry = new PGMtctDetailsLobbyEntry(lobbyDetails);

        // When the old entry already has a satellites map, that same map object is edited and set
        // on the new entry, so both entries share it; otherwise a new empty map is used.
        HashMap<Integer, PGMtctLobbyEntry> newSatellites = lobbyDetails.getSatellites() != null ? lobbyDetails.getSatellites() : new HashMap<>();
        updateMapWithKeyList(newSatellites, eventsQualifiersChange.getQualifiers());
        newDetailsEntry.setSatellites(newSatellites);
        // Unlike the initial build, the template list is replaced here even when the change sends
        // an empty list.
        newDetailsEntry.getLobbyEntry().getTemplate().qualifiers = eventsQualifiersChange.getQualifiers();

        // The target-events map follows the same reuse rule as satellites: the old map is edited
        // in place when present.
        HashMap<Integer, PGMtctLobbyEntry> newTargetEvents = lobbyDetails.getTargetEvents() != null ? lobbyDetails.getTargetEvents() : new HashMap<>();
        updateMapWithKeyList(newTargetEvents, eventsQualifiersChange.getMtctEvents());
        newDetailsEntry.setTargetEvents(newTargetEvents);
        newDetailsEntry.getLobbyEntry().getTemplate().mtctEvents = eventsQualifiersChange.getMtctEvents();

        return newDetailsEntry;
    }

    // drops keys missing from the list and adds list ids as keys with null values
    private static void updateMapWithKeyList(HashMap targetEvents, List tourneyIds) {
        // Example: map {1=e1, 2=e2} with ids [2, 3] first drops key 1, then adds 3, giving {2=e2,
        // 3=null}; values for kept keys survive. Removal goes through the iterator, since removing
        // through the map while iterating its key set would throw ConcurrentModificationException.
        for( Iterator it = targetEvents.keySet().iterator(); it.hasNext(); ) {
            Object tid = it.next();
            if( ! tourneyIds.contains(tid) ) {
                it.remove();
            }
        }
        // Only ids that are not keys yet get a null placeholder; existing entries are never
        // overwritten.
        for( Object tid : tourneyIds ) {
            if( ! targetEvents.containsKey(tid) ) {
                targetEvents.put(tid, null);
            }
        }
    }
}
