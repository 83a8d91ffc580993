/*
 * Converts lobby messages into lobby entries, and lobby rows into the infos used to open or join a
 * table, through stateless static methods. Tournament entries are assembled from three parts: a
 * template, a time info and a dynamic info. Each change-event overload rebuilds only the part the
 * event touches, using that part's copy constructor, and passes the old entry's other parts on by
 * reference. Cash rows are built as a shared template per table info plus one entry per table.
 * Fast-forward pools either get their own template or are reshaped into cash rows. Every server
 * timestamp goes through toLocal, and every server string goes through makeString.
 */
package com.zenrino.lobby.data.pg;

import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.lobby.ff.vo.PGPoolLobbyEntry;
import com.zenrino.lobby.ff.vo.PGPoolLobbyTemplateInfo;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyDynamicInfo;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyTemplateInfo;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyTemplateTimeInfo;
import com.zenrino.lobby.mtct_details.vo.PGPokerTourneyMixMaxEntry;
import com.zenrino.lobby.mtct_details.vo.PGTourneyLobbyMixMaxInfo;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableTemplate;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyTemplateInfo;
import com.zenrino.lobby.vo.FlightedBuyinOption;
import com.zenrino.lobby.vo.FlightedMttType;
import com.zenrino.lobby.vo.FlightedNextDayDetails;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctEntryType;
import com.zenrino.lobby.vo.MtctFlightedData;
import com.zenrino.lobby.vo.MtctMultiDayData;
import com.zenrino.lobby.vo.MtctPauseType;
import com.zenrino.lobby.vo.MtctPayOutType;
import com.zenrino.lobby.vo.MtctStatus;
import com.zenrino.lobby.vo.MtctSubType;
import com.zenrino.lobby.vo.MtctType;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.table.vo.PoolTableInfo;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameSpeedType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.poker.vo.ProtectionLevelType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import common.StringEx;
import messages.LSFlightedData;
import messages.LSMTCTCustomPropertyChangeEvent;
import messages.LSMTCTLateRegistrationChangeEvent;
import messages.LSMTCTLobbyData;
import messages.LSMTCTRegistrationChangeEvent;
import messages.LSMTCTStatusChangeEvent;
import messages.LSMixMaxData;
import messages.LSMixMaxEntry;
import messages.LSMultiDayChangeData;
import messages.LSMultiDayData;
import messages.LSMultiDayWiseData;
import messages.LSPoolInfoDetails;
import messages.LSTableDetails;
import messages.LSTableInfoDetails;
import messages.LSTourneyCustomPropertyChange;
import messages.LSTourneyDeleteChange;
import messages.LSTourneyStartTimeChange;
import messages.LSTourneyStatusChange;
import messages.LSTourneyUnRegistrationCloseChangeEvent;
import messages.SNGJPCard;

/**
 * Turns the game server's lobby messages into the lobby entries the view states read, and lobby
 * entries into the table infos the games manager starts tables with. Entries are immutable for
 * their readers: a change event gives a new entry with copied template/dynamic parts.
 * Server times are converted to local time with the handler that received the message.
 */
public class LobbyConverterUtils {

    // ---------------------------------------------------------------- tournaments

    /**
     * A tournament lobby entry from its lobby data. The money type follows the handler's domain.
     * Returns null for null data.
     */
    public static PGMtctLobbyEntry toMtctEntry(int tabId, LSMTCTLobbyData data, boolean hasTicket,
                                               StringExResolver nameResolver, BaseMessagesHandler handler) {
        // The null check comes before any template is built, so a caller passing absent data gets
        // null back and must handle it.
        if (data == null) return null;
        PGMtctLobbyTemplateInfo t = new PGMtctLobbyTemplateInfo();
        t.spec = new BaseTableSpec();
        t.spec.pokerType = PGPokerData.fromServer(data.getGameType(), PokerGameType.class);
        t.spec.limitType = PGPokerData.fromServer(data.getLimitType(), PokerBettingLimitType.class);
        t.spec.speedType = PGPokerData.fromServer(data.getGamePlayType(), PokerGameSpeedType.class);
        // The money type comes from the receiving handler's domain rather than from the data: the
        // Play domain gives PLAY, and any other domain or a null handler gives REAL.
        t.spec.moneyType = moneyTypeOf(handler);
        t.spec.currencyCode = data.getGameCurrency();
        t.spec.tableSeatCount = data.getMaxSeats();
        t.spec.subLiquidityType = data.getSubLiquidityType();
        t.mtctId = data.getMtctId();
        // makeString returns "" for a null name, so entryName is never null.
        t.entryName = makeString(data.getName(), nameResolver);
        t.tournyCategory = PGPokerData.fromServer(data.getTournamentCategory(), MtctCategory.class);
        // The raw category code is stored next to the mapped enum, so the server value stays
        // available even if the enum mapping changes.
        t.tournamentCatogory = data.getTournamentCategory();
        t.tournyType = PGPokerData.fromServer(data.getMttType(), MtctType.class);
        // A sub-type is mapped only for a positive code; a code of 0 or less leaves tournySubType
        // null.
        t.tournySubType = data.getTournamentType() > 0 ? PGPokerData.fromServer(data.getTournamentType(), MtctSubType.class) : null;
        t.minPlayers = data.getTrnyMinPlrs();
        t.maxParticipants = data.getMaxParticipants();
        t.maxSeats = data.getMaxSeats();
        t.tabId = tabId;
        // A new set is created even when the data has no tab ids, so tabConfigIds is never null.
        // Repeated ids collapse into one. Every element of the list must be an Integer, or the
        // cast throws.
        t.tabConfigIds = new HashSet<Integer>();
        if (data.getTabIds() != null) {
            for (Object id : data.getTabIds()) t.tabConfigIds.add((Integer) id);
        }
        t.allowedCountryCodes = data.getAllowedCountryCodes();
        t.genderAllowed = data.getGenderAllowed();
        t.blindLevelType = data.getBlindLevelType();
        t.addonSupported = data.getAddonSupported();
        // Code 100 is "not supported" in the rebuy/add-on status table.
        t.rebuyAddonStatusSupported = data.getRebuyAddonStatus() != 100;
        t.reentryNumberAllowed = data.getPlayerEntriesAllowed();
        t.participantEntryType = PGPokerData.fromServer(data.getParticipantEntryType(), MtctEntryType.class);
        t.tournyBountyType = PGPokerData.fromServer(data.getBountyType(), MtctBountyType.class);
        // When the bounty code does not map to an enum value, the type defaults to NONE, so
        // readers never see a null bounty type.
        if (t.tournyBountyType == null) t.tournyBountyType = MtctBountyType.NONE;
        t.tournyBountyTopUpPercentage = data.getBountyTopUpPercentage();
        // The same multi-day message feeds two places: the fixed schedule goes into the template
        // here, and the live day progress goes into the dynamic part below.
        t.multiDayData = toMultiDayData(data.getMultiDayData(), handler);
        t.flightedData = toFlightedData(data.getFlightedData(), handler);
        t.flightedMttType = PGPokerData.fromServer(data.getFlightedMTTType(), FlightedMttType.class);
        // When the flighted code does not map to an enum value, the type defaults to REGULAR, so
        // flightedMttType is never null.
        if (t.flightedMttType == null) t.flightedMttType = FlightedMttType.REGULAR;
        t.buyIn = data.getBuyIn();
        t.buyInEntryFee = data.getEntryFee();
        t.bountyAmount = data.getBountyAmount();
        t.buyInPartyPoints = data.getPartyPoints();
        t.allowLateRegistrationTillLevel = data.getAllowLateRegistrationTillLevel();
        t.allowedLateReg = data.getAllowLateRegistration();
        t.qualifiers = data.getQualifiers();
        t.mtctEvents = data.getMtctEvents();
        t.currencyCode = data.getGameCurrency();
        // toMixMaxInfo never returns null, so templates always carry a mix-max info, possibly
        // empty.
        t.mixMaxInfo = toMixMaxInfo(data.getMixmaxData());

        PGMtctLobbyTemplateTimeInfo time = new PGMtctLobbyTemplateTimeInfo();
        // When a time is missing or not positive, toLocal stores 0.
        time.tourneyStartTime = toLocal(data.getTourneyStartTime(), handler);
        time.registrationEndTime = toLocal(data.getRegistrationEndTime(), handler);

        PGMtctLobbyDynamicInfo d = new PGMtctLobbyDynamicInfo();
        d.mtctStatus = PGPokerData.fromServer(data.getStatus(), MtctStatus.class);
        d.noOfParticipants = data.getNoOfParticipants();
        d.noOfPlayersLeftInGame = data.getNoOfPlayers();
        d.currentLevel = data.getTourneyCurrentLevel();
        // The same current level is written to both fields, so readers of either field see the
        // same value.
        d.tourneyCurrentLevel = data.getTourneyCurrentLevel();
        d.lateRegistrationInProgress = data.getLateRegInProgress();
        d.unregistrationClosed = data.getUnregClosed();
        // The ticket flag comes from the caller, not from the message; toMtctEntryWithTicket later
        // replaces it when tickets change.
        d.hasTicket = hasTicket;
        d.multiDayData = toMultiDayDynamic(data.getMultiDayData(), handler);
        return new PGMtctLobbyEntry(t, time, d);
    }

    public static PGMtctLobbyEntry toMtctEntry(PGMtctLobbyEntry old, LSMTCTStatusChangeEvent event) {
        // Only the dynamic part is copied and changed, and withDynamic reuses the old template and
        // time info by reference.
        PGMtctLobbyDynamicInfo d = new PGMtctLobbyDynamicInfo(old.getDynamicInfo());
        d.mtctStatus = PGPokerData.fromServer(event.getStatus(), MtctStatus.class);
        return withDynamic(old, d);
    }

    public static PGMtctLobbyEntry toMtctEntry(PGMtctLobbyEntry old, LSMTCTRegistrationChangeEvent event) {
        // A registration change carries only the participant count, so it shares the code path
        // used for count updates.
        return toMtctEntryWithNoOfParticipants(old, event.getNoOfParticipants());
    }

    public static PGMtctLobbyEntry toMtctEntry(PGMtctLobbyEntry old, LSMTCTCustomPropertyChangeEvent event) {
        // The template is copied before the two property fields are overwritten, so the old
        // entry's template is left untouched.
        PGMtctLobbyTemplateInfo t = new PGMtctLobbyTemplateInfo(old.getTemplate());
        t.buyInPartyPoints = event.getPartyPoints();
        t.allowedCountryCodes = event.getAllowedCountryCodes();
        // The time and dynamic parts are passed on as they are, because a property change does not
        // touch them.
        return new PGMtctLobbyEntry(t, old.getTimeInfo(), old.getDynamicInfo());
    }

    public static PGMtctLobbyEntry toMtctEntry(PGMtctLobbyEntry old, LSMTCTLateRegistrationChangeEvent event) {
        PGMtctLobbyDynamicInfo d = new PGMtctLobbyDynamicInfo(old.getDynamicInfo());
        d.lateRegistrationInProgress = event.getLateRegInProgress();
        return withDynamic(old, d);
    }

    /** The entry with its ticket flag set, e.g. when the player's ticket set changed. */
    public static PGMtctLobbyEntry toMtctEntryWithTicket(PGMtctLobbyEntry old, boolean hasTicket) {
        PGMtctLobbyDynamicInfo d = new PGMtctLobbyDynamicInfo(old.getDynamicInfo());
        d.hasTicket = hasTicket;
        return withDynamic(old, d);
    }

    public static PGMtctLobbyEntry toMtctEntryWithUnregClosed(PGMtctLobbyEntry old, LSTourneyUnRegistrationCloseChangeEvent event) {
        PGMtctLobbyDynamicInfo d = new PGMtctLobbyDynamicInfo(old.getDynamicInfo());
        d.unregistrationClosed = event.getUnregClosed();
        return withDynamic(old, d);
    }

    public static PGMtctLobbyEntry toMtctEntryWithNewStatus(PGMtctLobbyEntry old, LSTourneyStatusChange event) {
        PGMtctLobbyDynamicInfo d = new PGMtctLobbyDynamicInfo(old.getDynamicInfo());
        d.mtctStatus = PGPokerData.fromServer(event.getStatus(), MtctStatus.class);
        return withDynamic(old, d);
    }

    /**
     * Every field other than the participant count is kept from the old dynamic part.
     */
    public static PGMtctLobbyEntry toMtctEntryWithNoOfParticipants(PGMtctLobbyEntry old, int noOfParticipants) {
        PGMtctLobbyDynamicInfo d = new PGMtctLobbyDynamicInfo(old.getDynamicInfo());
        d.noOfParticipants = noOfParticipants;
        return withDynamic(old, d);
    }

    public static PGMtctLobbyEntry toMtctEntryWithTourneyStartTime(PGMtctLobbyEntry old, LSTourneyStartTimeChange event, BaseMessagesHandler handler) {
        // Only the start time is replaced; the registration end time is carried over from the
        // copy.
        PGMtctLobbyTemplateTimeInfo time = new PGMtctLobbyTemplateTimeInfo(old.getTimeInfo());
        time.tourneyStartTime = toLocal(event.getTourneyStartTime(), handler);
        return new PGMtctLobbyEntry(old.getTemplate(), time, old.getDynamicInfo());
    }

    public static PGMtctLobbyEntry toMtctEntryWithBuyInInfo(PGMtctLobbyEntry old, LSTourneyCustomPropertyChange event) {
        // This method does the same as the custom-property-change overload, for a different event
        // type.
        PGMtctLobbyTemplateInfo t = new PGMtctLobbyTemplateInfo(old.getTemplate());
        t.buyInPartyPoints = event.getPartyPoints();
        t.allowedCountryCodes = event.getAllowedCountryCodes();
        return new PGMtctLobbyEntry(t, old.getTimeInfo(), old.getDynamicInfo());
    }

    /** A deleted tournament is shown as cancelled. */
    public static PGMtctLobbyEntry toMtctEntryWithDeleteStatusChange(PGMtctLobbyEntry old, LSTourneyDeleteChange event) {
        PGMtctLobbyDynamicInfo d = new PGMtctLobbyDynamicInfo(old.getDynamicInfo());
        // The status is set to CANCELED whatever the event holds, because a deleted tournament
        // stays listed with that status.
        d.mtctStatus = MtctStatus.CANCELED;
        return withDynamic(old, d);
    }

    public static PGMtctLobbyEntry toMtctEntryWithMultiDayChange(PGMtctLobbyEntry old, LSMultiDayChangeData event, BaseMessagesHandler handler) {
        PGMtctLobbyDynamicInfo d = new PGMtctLobbyDynamicInfo(old.getDynamicInfo());
        // A fresh multi-day dynamic part is built rather than a copy of the old one, so all three
        // of its fields come from the event.
        MtctMultiDayData.Dynamic dyn = new MtctMultiDayData.Dynamic();
        dyn.currentDay = event.getCurrentDay();
        dyn.prevDaysRunTime = event.getPrevDaysRunTime();
        dyn.currentDayStartTime = toLocal(event.getCurrentDayStartTime(), handler);
        d.multiDayData = dyn;
        return withDynamic(old, d);
    }

    /**
     * The template and time info are shared with the old entry; only the dynamic part differs.
     */
    private static PGMtctLobbyEntry withDynamic(PGMtctLobbyEntry old, PGMtctLobbyDynamicInfo d) {
        return new PGMtctLobbyEntry(old.getTemplate(), old.getTimeInfo(), d);
    }

    private static MtctMultiDayData toMultiDayData(LSMultiDayData data, BaseMessagesHandler handler) {
        if (data == null) return null;
        MtctMultiDayData result = new MtctMultiDayData();
        result.noOfDays = data.getNoOfDays();
        List<?> days = data.getDays();
        // The array length follows the size of the days list, and a null list gives an empty
        // array. noOfDays is copied separately and is not checked against that length.
        result.days = new MtctMultiDayData.DayData[days == null ? 0 : days.size()];
        for (int i = 0; i < result.days.length; i++) {
            // Every element of the days list must be an LSMultiDayWiseData, or the cast throws.
            LSMultiDayWiseData day = (LSMultiDayWiseData) days.get(i);
            MtctMultiDayData.DayData dayData = new MtctMultiDayData.DayData();
            dayData.pauseType = PGPokerData.fromServer(day.getPauseType(), MtctPauseType.class);
            dayData.pauseValue = day.getPauseValue();
            dayData.resumeTime = toLocal(day.getResumeTime(), handler);
            dayData.resumeLevel = day.getResumeLevel();
            result.days[i] = dayData;
        }
        return result;
    }

    private static MtctMultiDayData.Dynamic toMultiDayDynamic(LSMultiDayData data, BaseMessagesHandler handler) {
        // Without multi-day data the dynamic part's multiDayData stays null, matching the
        // template's.
        if (data == null) return null;
        MtctMultiDayData.Dynamic dyn = new MtctMultiDayData.Dynamic();
        dyn.currentDay = data.getCurrentDay();
        dyn.prevDaysRunTime = data.getPrevDaysRunTime();
        dyn.currentDayStartTime = toLocal(data.getCurrentDayStartTime(), handler);
        return dyn;
    }

    private static MtctFlightedData toFlightedData(LSFlightedData data, BaseMessagesHandler handler) {
        if (data == null) return null;
        MtctFlightedData result = new MtctFlightedData();
        result.flightedBuyinOption = PGPokerData.fromServer(data.getFlightedBuyinOption(), FlightedBuyinOption.class);
        result.defaultChips = data.getDefaultChips();
        result.pauseType = PGPokerData.fromServer(data.getPauseType(), MtctPauseType.class);
        result.pauseValue = data.getPauseValue();
        result.flightedDisplayId = data.getFlightedDisplayId();
        // Next-day details are created only when the message has a next-day tournament; otherwise
        // nextDayDetails stays null.
        if (data.getNextDayMTT() != null) {
            result.nextDayDetails = new FlightedNextDayDetails();
            result.nextDayDetails.mtctId = data.getNextDayMTT().getMtctId();
            result.nextDayDetails.startTime = toLocal(data.getNextDayMTT().getStartTime(), handler);
        }
        return result;
    }

    private static PGTourneyLobbyMixMaxInfo toMixMaxInfo(LSMixMaxData data) {
        List<PGPokerTourneyMixMaxEntry> entries = new ArrayList<PGPokerTourneyMixMaxEntry>();
        // For null data the method still returns an info, with type 0 and an empty list, so
        // callers need no null check.
        if (data == null) return new PGTourneyLobbyMixMaxInfo(0, entries);
        if (data.getMixmaxEntries() != null) {
            for (Object o : data.getMixmaxEntries()) {
                LSMixMaxEntry e = (LSMixMaxEntry) o;
                // Each range and its value are copied in message order; an entry list that is
                // absent gives an empty list with the message's mix-max type.
                entries.add(new PGPokerTourneyMixMaxEntry(e.getStartRange(), e.getEndRange(), e.getValue()));
            }
        }
        return new PGTourneyLobbyMixMaxInfo(data.getMixmaxType(), entries);
    }

    // ---------------------------------------------------------------- Jackpot Sit & Go

    /** A Jackpot Sit &amp; Go card as a lobby entry; cards carry no live data. */
    public static PGSngJpLobbyEntry toSngJpEntry(SNGJPCard card, PokerGameMoneyType moneyType, StringExResolver nameResolver) {
        // Only template fields are filled, because a card carries no live counts.
        PGSngJpLobbyTemplateInfo t = new PGSngJpLobbyTemplateInfo();
        t.sngJpId = card.getSngJPId();
        t.spec = new BaseTableSpec();
        t.spec.pokerType = PGPokerData.fromServer(card.getGameType(), PokerGameType.class);
        t.spec.limitType = PGPokerData.fromServer(card.getLimitType(), PokerBettingLimitType.class);
        t.spec.speedType = PGPokerData.fromServer(card.getGamePlayType(), PokerGameSpeedType.class);
        // The money type is taken from the caller, since the card itself does not supply it here.
        t.spec.moneyType = moneyType;
        t.spec.currencyCode = card.getGameCurrency();
        t.spec.tableSeatCount = card.getMaxSeats();
        t.spec.subLiquidityType = card.getSubLiquidityType();
        t.ticketType = card.getSngJPType();
        t.buyInType = PGPokerData.fromServer(card.getBuyInType(), MtctBuyInType.class);
        t.payOutType = PGPokerData.fromServer(card.getPayOutType(), MtctPayOutType.class);
        t.name = makeString(card.getName(), nameResolver);
        t.promotionTitle = card.getPromotionalTitle();
        t.promotionSubTitle = card.getPromotionalSubTitle();
        t.buyIn = card.getBuyIn();
        t.tourneyFee = card.getTourneyFee();
        t.minMultiplier = card.getMinMultiplier();
        t.maxMultiplier = card.getMaxMultiplier();
        t.winUpToAmount = card.getWinUptoAmount();
        t.totalPrizeValue = card.getTotalPrizeValue();
        t.defaultChips = card.getDefaultChips();
        t.currencyCode = card.getGameCurrency();
        t.moreInfoUrl = card.getMoreInfoUrl();
        t.summary = makeString(card.getSummary(), nameResolver);
        // The dynamic part is null; readers of Jackpot Sit & Go entries must not expect live data.
        return new PGSngJpLobbyEntry(t, null);
    }

    // ---------------------------------------------------------------- cash tables and pools

    /** The shared part of the cash tables of one table info (stakes, seats, game), for the tabs it lists. */
    public static PGRingLobbyTableTemplate toRingTableTemplate(LSTableInfoDetails info, int tabConfigId) {
        // One template is shared by all tables of a table info, so each table entry keeps only its
        // id, name and player count.
        PGRingLobbyTableTemplate t = new PGRingLobbyTableTemplate();
        t.smallBlind = info.getSmallBlind();
        t.bigBlind = info.getBigBlind();
        t.ante = info.getAnte();
        t.pokerType = PGPokerData.fromServer(info.getGameTypeId(), PokerGameType.class);
        t.limitType = PGPokerData.fromServer(info.getTableLimitType(), PokerBettingLimitType.class);
        t.speedType = PGPokerData.fromServer(info.getGamePlayType(), PokerGameSpeedType.class);
        // Unlike tournaments, a cash table's money type is read from the table type id in the
        // message, not from the handler's domain.
        t.moneyType = PGPokerData.fromServer(info.getTableTypeId(), PokerGameMoneyType.class);
        t.protectionLevelType = PGPokerData.fromServer(info.getProtectionLevel(), ProtectionLevelType.class);
        t.currencyCode = info.getGameCurrency();
        t.stakesLowerLimit = info.getStakesLowerLimit();
        t.stakesUpperLimit = info.getStakesUpperLimit();
        t.subLiquidityType = info.getSubLiquidityType();
        t.tableSeatCount = info.getMaxNoOfSeats();
        t.anteCashAmount = info.getAnteCashAmount();
        t.isRealNameDisplay = info.getRealNameTable();
        t.tableProfileType = info.getTableProfileType();
        t.isFfTable = info.getFfPool();
        t.minBuyInAmount = info.getMinBuyInAmount();
        t.maxBuyInAmount = info.getMaxBuyInAmount();
        t.colorCodeId = info.getTableColorCode();
        // The tab config id is passed in, so the same info converted for two tabs gives two
        // separate templates.
        t.tabConfigId = tabConfigId;
        return t;
    }

    public static PGRingLobbyTableEntry toRingTableEntry(PGRingLobbyTableTemplate template, LSTableDetails table, StringExResolver nameResolver) {
        return new PGRingLobbyTableEntry(template, table.getTableId(), makeString(table.getTableName(), nameResolver), table.getPlayerCount());
    }

    /** The template of a fast-forward pool. */
    public static PGPoolLobbyTemplateInfo toPoolTemplate(LSPoolInfoDetails info, PokerGameMoneyType moneyType, StringExResolver nameResolver) {
        // Pool templates put their game data in a BaseTableSpec, which toRingPoolEntry and
        // toPoolTableEntry later read.
        PGPoolLobbyTemplateInfo t = new PGPoolLobbyTemplateInfo();
        t.poolId = info.getPoolId();
        t.poolName = makeString(info.getPoolName(), nameResolver);
        t.colorCodeId = info.getColorCode();
        t.spec = new BaseTableSpec();
        t.spec.tableSeatCount = info.getNoOfSeats();
        t.spec.pokerType = PGPokerData.fromServer(info.getGameType(), PokerGameType.class);
        t.spec.limitType = PGPokerData.fromServer(info.getLimitType(), PokerBettingLimitType.class);
        // The speed is fixed to STANDARD for every pool, whatever the message holds.
        t.spec.speedType = PokerGameSpeedType.STANDARD;
        t.spec.moneyType = moneyType;
        t.spec.smallBlind = info.getSmallBlindAmount();
        t.spec.bigBlind = info.getBigBlindAmount();
        t.spec.currencyCode = info.getGameCurrency();
        t.spec.subLiquidityType = info.getSubLiquidityType();
        t.spec.anteCashAmount = info.getAnteCashAmount();
        return t;
    }

    /** A fast-forward pool shown among the cash tables (CASH_FF tabs): the pool id stands as table id. */
    public static PGRingLobbyTableEntry toRingPoolEntry(PGPoolLobbyTemplateInfo pool, int tabConfigId, int playerCount) {
        // Fields the pool spec does not supply, such as ante, protection level, stakes limits and
        // buy-in limits, keep the template's defaults.
        PGRingLobbyTableTemplate t = new PGRingLobbyTableTemplate();
        BaseTableSpec s = pool.spec;
        t.smallBlind = s.smallBlind;
        t.bigBlind = s.bigBlind;
        t.pokerType = s.pokerType;
        t.limitType = s.limitType;
        t.speedType = s.speedType;
        t.moneyType = s.moneyType;
        t.currencyCode = s.currencyCode;
        t.subLiquidityType = s.subLiquidityType;
        t.tableSeatCount = s.tableSeatCount;
        t.anteCashAmount = s.anteCashAmount;
        t.colorCodeId = pool.colorCodeId;
        // The flag is always true here, which marks the row as a pool and not as a cash table.
        t.isFfTable = true;
        t.tabConfigId = tabConfigId;
        // The pool id goes into the table id slot, so toPoolTableEntry can read it back through
        // getTableId.
        return new PGRingLobbyTableEntry(t, pool.poolId, pool.poolName, playerCount);
    }

    /** What the games manager needs to open a cash table from the ring lobby. */
    public static CashTableInfo toCashTableEntry(PGRingLobbyTableEntry entry) {
        CashTableInfo info = new CashTableInfo();
        info.name = entry.getTableName();
        info.tableId = entry.getTableId();
        // The buy-in limits are narrowed with an int cast before the games manager sees them.
        info.minBuyInAmount = (int) entry.getMinBuyIn();
        info.maxBuyInAmount = (int) entry.getMaxBuyIn();
        info.isRealNameDisplay = entry.isRealNameDisplay();
        info.tableProfileType = entry.getTableProfileType();
        // The spec object is handed over as it is, not rebuilt from the entry's fields.
        info.spec = entry.getSpec();
        return info;
    }

    /** What the games manager needs to join a fast-forward pool from a ring lobby row. */
    public static PoolTableInfo toPoolTableEntry(PGRingLobbyTableEntry entry) {
        PoolTableInfo info = new PoolTableInfo();
        info.name = entry.getTableName();
        // The row's table id is read as the pool id; this is correct for rows built by
        // toRingPoolEntry, where the pool id was stored there.
        info.poolId = entry.getTableId();
        info.minBuyInAmount = (int) entry.getMinBuyIn();
        info.maxBuyInAmount = (int) entry.getMaxBuyIn();
        info.spec = entry.getSpec();
        return info;
    }

    /** What the games manager needs to join a fast-forward pool from the pool lobby. */
    public static PoolTableInfo toPoolTableEntry(PGPoolLobbyEntry entry) {
        PoolTableInfo info = new PoolTableInfo();
        info.name = entry.getPoolName();
        info.poolId = entry.getPoolId();
        // The spec is shared by reference with the pool's template, and no buy-in limits are set
        // on this path.
        info.spec = entry.getTemplate().spec;
        return info;
    }

    // ---------------------------------------------------------------- helpers

    private static PokerGameMoneyType moneyTypeOf(BaseMessagesHandler handler) {
        return handler != null && handler.getPeerDomain() == IPGPokerBackend.Domain.Play ? PokerGameMoneyType.PLAY : PokerGameMoneyType.REAL;
    }

    private static long toLocal(Timestamp serverTime, BaseMessagesHandler handler) {
        // A null time, or a time of 0 ms or earlier, maps to 0; for example, a Timestamp at the
        // epoch yields 0 instead of being converted.
        if (serverTime == null || serverTime.getTime() <= 0) return 0;
        // Without a handler, the server milliseconds are returned unconverted.
        return handler != null ? handler.serverTimeToLocal(serverTime.getTime()) : serverTime.getTime();
    }

    /** The text of a server string: resolved through the resolver, else its plain text. */
    static String makeString(StringEx stringEx, StringExResolver resolver) {
        // A null string gives "", so callers never store a null name or summary.
        if (stringEx == null) return "";
        // The resolver is tried only when one is given; if it is absent or yields null, the
        // string's plain text is used.
        String text = resolver != null ? StringExUtils.makeString(stringEx, resolver, true) : null;
        return text != null ? text : stringEx.readAsPlainString();
    }
}
