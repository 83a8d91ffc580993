/*
 * Part of the game-server stand-in (stubs/gameserver), a plain replacement for the poker game
 * server, which is not rebuilt: lobby lists, tournament details and registrations.
 */
package gameserver;

import common.Message;
import common.StringEx;
import common.messages.FXConversionFactor;
import common.messages.FXRateDetails;
import common.messages.LoginRequest;

import com.google.gson.JsonElement;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import messages.CanPlayerRegister;
import messages.CanPlayerRegisterResponse;
import messages.CurrentPlayerMTCTRegistrations;
import messages.LSMTCTDetailsDeltaUpdate;
import messages.LSMTCTLobbyData;
import messages.LSMTCTRegistrationChangeEvent;
import messages.LSMultiDayData;
import messages.LSMultiDayWiseData;
import messages.LSPoolDetails;
import messages.LSPoolInfoDetails;
import messages.LSPoolPlayerCount;
import messages.LSPoolPlayerCountDeltaUpdate;
import messages.LSTabIdLastUpdatedTime;
import messages.LSTabIdMTCTDetails;
import messages.LSTabIdPoolDetails;
import messages.LSTabIdTableDetails;
import messages.LSTableDetails;
import messages.LSTableInfoDetails;
import messages.LSTableOccupancyChange;
import messages.LSTableOccupancyDeltaUpdate;
import messages.LSTourneyBlindLevel;
import messages.LSTourneyBlindStructureDetails;
import messages.LSTourneyParticipantName;
import messages.LSTourneyPlayerGridRow;
import messages.LSTourneyLobbyData;
import messages.LSTourneyLobbyStackInfo;
import messages.LSTourneyPrizeInfo;
import messages.LSTourneyRebuyAddonInfo;
import messages.LSTourneyRegistrationChange;
import messages.LSTourneyRoundInfo;
import messages.LobbyPlayerTableCounts;
import messages.MTCTRegister;
import messages.MTCTResponse;
import messages.MTCTUnRegister;
import messages.NetRealBalance;
import messages.PlayBalance;
import messages.RequestCurrentPlayerRegistration;
import messages.RequestLSMTCTParticipantNames;
import messages.RequestLSPlayerTableCounts;
import messages.RequestLobbyUpdate;
import messages.RequestMTCTLobbyData;
import messages.RequestMTCTLobbyGridOnPageNumber;
import messages.RequestOpenMTCTLobby;
import messages.RequestSNGJPPlayNowUpdate;
import messages.ResponseLSMTCTParticipantNames;
import messages.ResponseMTCTDetailsList;
import messages.ResponseMTCTLobbyData;
import messages.ResponsePoolDetailsList;
import messages.ResponsePoolInfoDetailsList;
import messages.ResponseSNGJPPlayNowUpdate;
import messages.ResponseTableDetailsList;
import messages.ResponseTableInfoDetailsList;
import messages.ResponseTourenyLobbyPlayersGrid;
import messages.ResponseTourneyIdsAcceptingFreerolls;
import messages.ResponseTourneyLobbyDeltaChanges;
import messages.ResponseTourneyLobbyDetails;
import messages.SNGJPCard;
import messages.SNGJPPlayNowRequest;
import messages.SNGJPPlayNowResponse;
import messages.SNGJPRegistrationFailureDetails;
import messages.SNGJPRegistrationInfo;
import messages.SNGJPRegistrationRequest;
import messages.SNGJPRegistrationResponse;
import messages.SNGJPUnRegistrationRequest;
import messages.SNGJPUnRegistrationResponse;

/**
 * Lobby data and registrations, from the data file's sections "cashTables", "pools" (shared with
 * the tournament service), "tournaments" and "sngJackpots" (amounts in cents; moneyType 0 real,
 * 1 play; an entry without tabIds shows in every requested tab of its money type):
 * RequestLobbyUpdate (request type 1 cash tables of the listed tabs plus the pools of the ff tab
 * list, 4 pools, 2 tournaments, 3 Sit &amp; Gos) answered with full lists; tournament data by id;
 * the player's registrations; the buy-in options (his tickets of the "users" section, his points
 * against a tournament's fppBuyIn, the "fxRates" of a tournament in another currency); register /
 * unregister (paid with the option chosen, from and back to the balance of the request's domain,
 * whose new value is pushed; a tournament's "note" goes with both answers) while registering
 * (status 2) or, running (status 5), until the end of its lateRegLevel; the tournament details
 * lobby with its players (the data file's count
 * numbered, then the players registered here) from the "tournamentPlay" chips and blinds, and once
 * it is played (TournamentPlay) its level, players left and stacks, rebuys and add-ons bought (an
 * MTT's "rebuyAddon" terms) and a multi-day tournament's days (dayEndLevel: the level at whose end
 * its first day pauses, pauseSeconds: how long); the Jackpot Sit &amp; Go cards and their
 * registration (the instance's table is the table service's part). A registration change is pushed
 * to the sessions that show the tournament (LSMTCTDetailsDeltaUpdate to its lobby tab,
 * ResponseTourneyLobbyDeltaChanges to its open details). A seat taken or freed at a cash table, or
 * an entry joining or leaving a pool, changes its count, pushed to the sessions showing its tab
 * (LSTableOccupancyDeltaUpdate, LSPoolPlayerCountDeltaUpdate). The ids of the tournaments the
 * player holds a ticket for are pushed after his login and whenever a ticket is used or given back
 * (ResponseTourneyIdsAcceptingFreerolls, on the real-money domain).
 */
public class LobbyService implements Service {

    /** Fields common to the lobby entries of the data file. */
    static class Entry {
        String name;
        int moneyType;
        List<Integer> tabIds;
        int gameTypeId;
        int limitType = 1;
        int seats = 6;
        String currency = "EUR";

        boolean inTab(int domain, int tabId) {
            return moneyType == domain && (tabIds == null || tabIds.contains(tabId));
        }
    }

    static final class CashTable extends Entry {
        int tableId;
        int smallBlind;
        int bigBlind;
        int minBuyin;
        int maxBuyin;
        int players;
        /** The lobby colour (an id of "tableColors") of the name. */
        byte colorCode;
    }

    static final class Pool extends Entry {
        int poolId;
        int smallBlind;
        int bigBlind;
        int players;
    }

    static final class Tournament extends Entry {
        int mtctId;
        int category;
        int type = 1;
        int status = 2;
        int buyIn;
        int fee;
        int maxParticipants = 100;
        int participants;
        int startInMinutes = 60;
        /** The points a registration with points costs; 0: no points option. */
        int fppBuyIn;
        /** The server's text sent with the registration and unregistration answers (271, 272); null: none. */
        String note;
        /** Running (status 5), registration stays open until the end of this level; 0: no late registration. */
        int lateRegLevel;
        /** The participants by participant number (index + 1), once asked for. */
        transient List<String> entrants;
        /** Multi-day (two days): the first day ends with this level, 0 for one day; the pause in seconds. */
        int dayEndLevel;
        int pauseSeconds;
        /** Once played (TournamentPlay): its start, level, day, the end of the day's pause, rebuys and add-ons bought. */
        transient long startedAt;
        transient long dayTwoAt;
        transient int level;
        transient int day = 1;
        transient int rebuys;
        transient int addons;
        /** The stacks of its seats still in, while it is played. */
        transient java.util.function.Supplier<List<Long>> stacks;
        /** Its players page while it is played (TournamentPlay), from the participants by number. */
        transient java.util.function.Function<List<String>, List<LSTourneyPlayerGridRow>> players;
        /** The finishing rank of each player out, by screen name. */
        transient Map<String, Integer> ranks = new ConcurrentHashMap<>();
        /** The bounty (TournamentBounty): 0 none, 1 regular, 2 progressive; its amount; the progressive top-up. */
        int bountyType;
        int bountyAmount;
        int bountyTopUpPercentage;
        /** Each player's knock-outs and the bounty cash he won, by screen name. */
        transient Map<String, Integer> knockOuts = new ConcurrentHashMap<>();
        transient Map<String, Long> bountiesWon = new ConcurrentHashMap<>();

        /** Running (status 5) in late registration. */
        boolean lateRegistration() {
            return status == 5 && lateRegLevel > 0;
        }

        /** Registering (status 2) or in late registration. */
        boolean registrationOpen() {
            return status == 2 || lateRegistration();
        }
    }

    static final class SngJackpot extends Entry {
        int sngJpId;
        int buyIn;
        int fee;
        int minMultiplier = 2;
        int maxMultiplier = 1000;
        /** The bounty on the player drawn for it (TournamentBounty); 0: none. */
        int bountyAmount;

        /** The prize the least multiplier draws, as the game pays it. */
        long prize() {
            return (long) buyIn * minMultiplier;
        }
    }

    /** Session attributes: the tournament, cash and pool tabs shown (suffix domain), the details lobbies open. */
    private static final String TOURNAMENT_TABS = "lobby.tournamentTabs.";
    private static final String CASH_TABS = "lobby.cashTabs.";
    private static final String POOL_TABS = "lobby.poolTabs.";
    private static final String OPEN_DETAILS = "lobby.openDetails";
    private static final int PLAYERS_PAGE = 50;
    private static final Map<GameServer, LobbyService> BY_SERVER = new ConcurrentHashMap<>();

    private GameServer server;
    private final List<CashTable> tables = new ArrayList<>();
    private final List<Pool> pools = new ArrayList<>();
    private final Map<Integer, Tournament> tournaments = new ConcurrentHashMap<>();
    private final List<SngJackpot> sngJackpots = new ArrayList<>();
    /** Login id to the ids of the tournaments the player is registered to. */
    private final Map<String, Set<Integer>> registrations = new ConcurrentHashMap<>();
    /** "loginId:mtctId" to what gives a registration's buy-in back. */
    private final Map<String, Runnable> refunds = new ConcurrentHashMap<>();
    private TournamentPlay.Play play = new TournamentPlay.Play();
    private TournamentService.RebuyAddon rebuyAddon = new TournamentService.RebuyAddon();
    private final AtomicInteger nextId = new AtomicInteger(70000);

    /** The lobby service of a server, for the services that change what its lobby shows. */
    static LobbyService of(GameServer server) {
        return BY_SERVER.get(server);
    }

    /** The data file's tournament of that id as the lobby shows it, or null. */
    Tournament tournament(int mtctId) {
        return tournaments.get(mtctId);
    }

    /** Whether the user is registered to the tournament here. */
    boolean registered(User u, int mtctId) {
        return u != null && registrations.getOrDefault(u.loginId, new HashSet<>()).contains(mtctId);
    }

    @Override
    public void register(GameServer server) {
        this.server = server;
        BY_SERVER.put(server, this);
        TournamentPlay.Play p = server.data("tournamentPlay", TournamentPlay.Play.class);
        if (p != null) play = p;
        TournamentService.RebuyAddon r = server.data("rebuyAddon", TournamentService.RebuyAddon.class);
        if (r != null) rebuyAddon = r;
        addAll(tables, server.data("cashTables", CashTable[].class));
        addAll(pools, server.data("pools", Pool[].class));
        addAll(sngJackpots, server.data("sngJackpots", SngJackpot[].class));
        Tournament[] list = server.data("tournaments", Tournament[].class);
        if (list != null) {
            for (Tournament t : list) tournaments.put(t.mtctId, t);
        }
        server.on(RequestLobbyUpdate.class, this::lobbyUpdate);
        GameServer.Handler<LoginRequest> login = TournamentPlay.handler(server, LoginRequest.class);
        server.on(LoginRequest.class, (s, req) -> {
            login.handle(s, req);
            pushTickets(s);
        });
        server.on(RequestLSPlayerTableCounts.class, (s, req) -> {
            if (!req.msg.getSubscribed()) return;
            int players = 0;
            for (CashTable t : tables) players += t.players;
            s.reply(req, new LobbyPlayerTableCounts(tables.size(), players));
        });
        server.on(RequestMTCTLobbyData.class, (s, req) -> {
            ResponseMTCTLobbyData response = new ResponseMTCTLobbyData();
            List<LSMTCTLobbyData> list2 = new ArrayList<>();
            for (Object id : req.msg.getMtctIds()) {
                Tournament t = tournaments.get(id);
                if (t != null && t.moneyType == req.domainId) list2.add(lobbyData(t));
            }
            response.setMtctDetails(list2);
            s.reply(req, response);
        });
        server.on(RequestCurrentPlayerRegistration.class, (s, req) -> {
            CurrentPlayerMTCTRegistrations response = new CurrentPlayerMTCTRegistrations();
            List<Integer> ids = new ArrayList<>();
            for (Integer id : registered(s)) {
                Tournament t = tournaments.get(id);
                if (t != null && t.moneyType == req.domainId) ids.add(id);
            }
            response.setRegistredMtcts(ids);
            response.setUnregisteredMtcts(new ArrayList<>());
            response.setFavouriteMtctIdList(new ArrayList<>());
            response.setAlerts(new ArrayList<>());
            s.reply(req, response);
        });
        server.on(CanPlayerRegister.class, this::canRegister);
        server.on(MTCTRegister.class, this::registerMtct);
        server.on(MTCTUnRegister.class, this::unregisterMtct);
        server.on(RequestOpenMTCTLobby.class, (s, req) -> {
            @SuppressWarnings("unchecked")
            Set<Integer> open = (Set<Integer>) s.attrs().computeIfAbsent(OPEN_DETAILS, k -> ConcurrentHashMap.newKeySet());
            Tournament t = tournaments.get(req.msg.getMtctId());
            if (req.msg.getLobbyStatus() == 0) {
                open.remove(req.msg.getMtctId());
                return;
            }
            if (t == null) return;
            open.add(t.mtctId);
            s.reply(req, tourneyLobby(t));
        });
        // Page 0 is asked for as the details close: no page to answer.
        server.on(RequestMTCTLobbyGridOnPageNumber.class, (s, req) -> {
            Tournament t = tournaments.get(req.msg.getMtctId());
            if (t == null || req.msg.getPageNumber() < 1) return;
            List<String> players = entrants(t);
            // Before its start each has the starting stack, in the order of registration.
            List<LSTourneyPlayerGridRow> all = t.players != null ? t.players.apply(players) : new ArrayList<>();
            for (int i = 0; t.players == null && i < players.size(); i++) {
                LSTourneyPlayerGridRow row = new LSTourneyPlayerGridRow();
                row.setParticipantno(i + 1);
                row.setChips(play.chips);
                row.setChipsRank(i + 1);
                all.add(row);
            }
            int from = Math.min(all.size(), (req.msg.getPageNumber() - 1) * PLAYERS_PAGE);
            ResponseTourenyLobbyPlayersGrid response = new ResponseTourenyLobbyPlayersGrid();
            response.setMtctId(req.msg.getMtctId());
            response.setPageNo(req.msg.getPageNumber());
            response.setTotalPages(Math.max(1, (all.size() + PLAYERS_PAGE - 1) / PLAYERS_PAGE));
            response.setPage(new ArrayList<>(all.subList(from, Math.min(all.size(), from + PLAYERS_PAGE))));
            s.reply(req, response);
        });
        server.on(RequestLSMTCTParticipantNames.class, (s, req) -> {
            Tournament t = tournaments.get(req.msg.getMtctId());
            if (t == null) return;
            List<String> players = entrants(t);
            List<Object> names = new ArrayList<>();
            for (Object no : req.msg.getParticipantNos()) {
                int i = ((Number) no).intValue() - 1;
                if (i >= 0 && i < players.size()) {
                    LSTourneyParticipantName name = new LSTourneyParticipantName();
                    name.setParticipantNo(i + 1);
                    name.setScreenName(players.get(i));
                    names.add(name);
                }
            }
            ResponseLSMTCTParticipantNames response = new ResponseLSMTCTParticipantNames();
            response.setMtctId(req.msg.getMtctId());
            response.setParticipantNames(names);
            s.reply(req, response);
        });
        server.on(RequestSNGJPPlayNowUpdate.class, (s, req) -> {
            ResponseSNGJPPlayNowUpdate response = new ResponseSNGJPPlayNowUpdate();
            response.setDomain(req.msg.getDomain());
            response.setIsFullUpdate(true);
            List<SNGJPCard> cards = new ArrayList<>();
            for (SngJackpot jp : sngJackpots) {
                if (jp.moneyType == req.msg.getDomain()) cards.add(card(jp));
            }
            response.setSngJPCards(cards);
            response.setDeletedSNGJPCards(new ArrayList<>());
            s.reply(req, response);
        });
        server.on(SNGJPPlayNowRequest.class, (s, req) -> {
            SNGJPPlayNowResponse response = new SNGJPPlayNowResponse();
            response.setSngJackpotID(req.msg.getSngJackpotID());
            response.setResponseCode(sngJackpot(req.msg.getSngJackpotID()) == null ? 1 : 0);
            response.setAccountBalance(balance(s.user(), req.domainId));
            response.setRequestedEntries(req.msg.getEntries());
            response.setAvailableEntries(1);
            s.reply(req, response);
        });
        server.on(SNGJPRegistrationRequest.class, this::registerSngJp);
        server.on(SNGJPUnRegistrationRequest.class, (s, req) -> {
            SngJackpot jp = sngJackpot(req.msg.getSngJackpotID());
            if (jp != null) addBalance(s.user(), req.domainId, jp.buyIn + jp.fee);
            SNGJPUnRegistrationResponse response = new SNGJPUnRegistrationResponse();
            response.setSngJackpotID(req.msg.getSngJackpotID());
            response.setSngJPInstanceID(req.msg.getSngJPInstanceID());
            response.setParticipantNo(req.msg.getParticipantNo());
            response.setResponseCode(269);
            s.reply(req, response);
        });
    }

    private static <T> void addAll(List<T> target, T[] items) {
        if (items != null) Collections.addAll(target, items);
    }

    // ------------------------------------------------------------------ lobby lists

    private void lobbyUpdate(Session s, Request<RequestLobbyUpdate> req) {
        RequestLobbyUpdate msg = req.msg;
        if (!msg.getActive() || msg.getRequestType() == 0) {
            for (String key : new String[] {TOURNAMENT_TABS, CASH_TABS, POOL_TABS}) s.attrs().remove(key + req.domainId);
            return;
        }
        List<Integer> tabs = tabIds(msg.getTabSnapshotTimeInNanosList());
        if (msg.getRequestType() == 2 || msg.getRequestType() == 3) s.attrs().put(TOURNAMENT_TABS + req.domainId, tabs);
        switch (msg.getRequestType()) {
            case 1:
                List<Integer> ffTabs = tabIds(msg.getFfTabSnapShotList());
                s.attrs().put(CASH_TABS + req.domainId, tabs);
                s.attrs().put(POOL_TABS + req.domainId, ffTabs);
                sendTables(s, req, tabs);
                sendPools(s, req, ffTabs);
                break;
            case 4:
                s.attrs().put(POOL_TABS + req.domainId, tabs);
                sendPools(s, req, tabs);
                break;
            case 2:
            case 3:
                sendTournaments(s, req, tabs, msg.getRequestType() == 3);
                break;
            default:
                break;
        }
    }

    private static List<Integer> tabIds(List<?> list) {
        List<Integer> ids = new ArrayList<>();
        if (list != null) {
            for (Object o : list) ids.add(((LSTabIdLastUpdatedTime) o).getTabId());
        }
        return ids;
    }

    private void sendTables(Session s, Request<?> req, List<Integer> tabs) {
        if (tabs.isEmpty()) return;
        List<LSTableInfoDetails> infos = new ArrayList<>();
        Map<Integer, LSTabIdTableDetails> byTab = new HashMap<>();
        for (CashTable t : tables) {
            if (t.moneyType == req.domainId) infos.add(tableInfo(t));
        }
        for (Integer tab : tabs) {
            List<LSTableDetails> rows = new ArrayList<>();
            for (CashTable t : tables) {
                if (t.inTab(req.domainId, tab)) rows.add(tableDetails(t));
            }
            LSTabIdTableDetails details = new LSTabIdTableDetails();
            details.setFullUpdate(true);
            details.setSnapShotTimeInNanos(System.nanoTime());
            details.setTables(rows);
            details.setDeletedTables(new ArrayList<>());
            byTab.put(tab, details);
        }
        ResponseTableInfoDetailsList infoList = new ResponseTableInfoDetailsList();
        infoList.setFullUpdate(true);
        infoList.setTableInfos(infos);
        infoList.setDeletedTableInfos(new ArrayList<>());
        s.reply(req, infoList);
        ResponseTableDetailsList tableList = new ResponseTableDetailsList();
        tableList.setTabIdTableDetailsMap(byTab);
        s.reply(req, tableList);
    }

    private static LSTableInfoDetails tableInfo(CashTable t) {
        LSTableInfoDetails info = new LSTableInfoDetails();
        info.setTableInfoId(t.tableId);
        info.setTableTypeId((byte) t.moneyType);
        info.setMaxNoOfSeats((byte) t.seats);
        info.setGameTypeId((byte) t.gameTypeId);
        info.setTableLimitType((byte) t.limitType);
        info.setSmallBlind(t.smallBlind);
        info.setBigBlind(t.bigBlind);
        info.setStakesLowerLimit(t.smallBlind);
        info.setStakesUpperLimit(t.bigBlind);
        info.setMinBuyInAmount(t.minBuyin);
        info.setMaxBuyInAmount(t.maxBuyin);
        info.setGameCurrency(t.currency);
        info.setTabIds(t.tabIds != null ? new ArrayList<>(t.tabIds) : new ArrayList<>());
        info.setAllowPlayerToSit(true);
        info.setTableColorCode(t.colorCode);
        return info;
    }

    private static LSTableDetails tableDetails(CashTable t) {
        LSTableDetails details = new LSTableDetails();
        details.setTableId(t.tableId);
        details.setTableInfoId(t.tableId);
        details.setServerPeerId(t.tableId);
        details.setTableName(text(t.name));
        details.setPlayerCount(t.players);
        return details;
    }

    private void sendPools(Session s, Request<?> req, List<Integer> tabs) {
        if (tabs.isEmpty()) return;
        List<LSPoolInfoDetails> infos = new ArrayList<>();
        Map<Integer, LSTabIdPoolDetails> byTab = new HashMap<>();
        for (Pool p : pools) {
            if (p.moneyType != req.domainId) continue;
            LSPoolInfoDetails info = new LSPoolInfoDetails();
            info.setPoolId(p.poolId);
            info.setTableInfoId(p.poolId);
            info.setPoolName(text(p.name));
            info.setNoOfSeats(p.seats);
            info.setGameType(p.gameTypeId);
            info.setLimitType(p.limitType);
            info.setSmallBlindAmount(p.smallBlind);
            info.setBigBlindAmount(p.bigBlind);
            info.setGameCurrency(p.currency);
            infos.add(info);
        }
        for (Integer tab : tabs) {
            List<LSPoolDetails> rows = new ArrayList<>();
            for (Pool p : pools) {
                if (!p.inTab(req.domainId, tab)) continue;
                LSPoolDetails details = new LSPoolDetails();
                details.setPoolId(p.poolId);
                details.setTableInfoId(p.poolId);
                details.setServerPeerId(p.poolId);
                details.setPlayerCount(p.players);
                rows.add(details);
            }
            LSTabIdPoolDetails details = new LSTabIdPoolDetails();
            details.setFullUpdate(true);
            details.setSnapShotTimeInNanos(System.nanoTime());
            details.setPools(rows);
            details.setDeletedPools(new ArrayList<>());
            byTab.put(tab, details);
        }
        ResponsePoolInfoDetailsList infoList = new ResponsePoolInfoDetailsList();
        infoList.setFullUpdate(true);
        infoList.setPoolInfos(infos);
        infoList.setDeletedPoolInfos(new ArrayList<>());
        s.reply(req, infoList);
        ResponsePoolDetailsList poolList = new ResponsePoolDetailsList();
        poolList.setTabIdPoolDetailsMap(byTab);
        s.reply(req, poolList);
    }

    /** A seat of the cash table was taken or freed: players is its new count. */
    void tableCount(int tableId, int players) {
        for (CashTable t : tables) {
            if (t.tableId != tableId) continue;
            t.players = players;
            push(t, CASH_TABS, new LSTableOccupancyDeltaUpdate(new LSTableOccupancyChange(tableId, players, (byte) 0, 0)));
        }
    }

    /** An entry joined (change 1) or left (-1) the pool. */
    void poolCount(int poolId, int change) {
        for (Pool p : pools) {
            if (p.poolId != poolId) continue;
            p.players += change;
            push(p, POOL_TABS, new LSPoolPlayerCountDeltaUpdate(new LSPoolPlayerCount(poolId, p.players)));
        }
    }

    /** Sends m to the sessions showing a tab (kept under key) of the entry. */
    @SuppressWarnings("unchecked")
    private void push(Entry e, String key, Message m) {
        for (Session other : server.sessions()) {
            List<Integer> tabs = (List<Integer>) other.attrs().get(key + e.moneyType);
            if (tabs != null && tabs.stream().anyMatch(tab -> e.inTab(e.moneyType, tab))) other.send(e.moneyType, 0, m);
        }
    }

    /** Tournament tabs list category 0; Sit &amp; Go tabs categories 1 and 2. */
    private void sendTournaments(Session s, Request<?> req, List<Integer> tabs, boolean sng) {
        Map<Integer, LSTabIdMTCTDetails> byTab = new HashMap<>();
        for (Integer tab : tabs) {
            List<LSMTCTLobbyData> list = new ArrayList<>();
            for (Tournament t : tournaments.values()) {
                if (t.inTab(req.domainId, tab) && (t.category != 0) == sng && t.category != 3) list.add(lobbyData(t, tab));
            }
            LSTabIdMTCTDetails details = new LSTabIdMTCTDetails();
            details.setFullUpdate(true);
            details.setSnapShotTimeInNanos(System.nanoTime());
            details.setMtcts(list);
            details.setDeletedMtcts(new ArrayList<>());
            byTab.put(tab, details);
        }
        ResponseMTCTDetailsList response = new ResponseMTCTDetailsList();
        response.setTabIdMtctDetailsMap(byTab);
        s.reply(req, response);
    }

    private LSMTCTLobbyData lobbyData(Tournament t) {
        return lobbyData(t, t.tabIds != null && !t.tabIds.isEmpty() ? t.tabIds.get(0) : 0);
    }

    private LSMTCTLobbyData lobbyData(Tournament t, int tab) {
        LSMTCTLobbyData data = new LSMTCTLobbyData();
        data.setMtctId(t.mtctId);
        data.setName(text(t.name));
        data.setGameType(t.gameTypeId);
        data.setLimitType(t.limitType);
        data.setBuyIn(t.buyIn);
        data.setEntryFee(t.fee);
        data.setStatus(t.status);
        data.setTournamentCategory(t.category);
        data.setMttType(t.type);
        data.setMaxParticipants(t.maxParticipants);
        data.setNoOfParticipants(t.participants);
        List<Long> stacks = t.stacks == null ? null : t.stacks.get();
        data.setNoOfPlayers(stacks == null ? t.participants : stacks.size());
        data.setTourneyCurrentLevel(t.level);
        data.setTrnyMinPlrs(2);
        data.setMaxSeats(t.seats);
        data.setGameCurrency(t.currency);
        data.setTourneyStartTime(new Timestamp(t.startedAt > 0 ? t.startedAt : System.currentTimeMillis() + t.startInMinutes * 60000L));
        List<Integer> tabIds = new ArrayList<>();
        tabIds.add(tab);
        data.setTabIds(tabIds);
        data.setQualifiers(new ArrayList<>());
        data.setMtctEvents(new ArrayList<>());
        data.setRebuyAddonStatus((byte) 100);
        data.setAllowLateRegistration(t.lateRegLevel > 0);
        data.setAllowLateRegistrationTillLevel(t.lateRegLevel);
        data.setLateRegInProgress(t.lateRegistration());
        data.setAddonSupported(t.category == 0 && rebuyAddon.addonLevel > 0);
        if (t.dayEndLevel > 0) {
            // Sub-type 7, multi-day: day 1 pauses at the end of a level (pause type 2), day 2 plays to the end.
            long now = System.currentTimeMillis();
            long dayOne = t.startedAt > 0 ? t.startedAt : now + t.startInMinutes * 60000L;
            long dayTwo = t.dayTwoAt > 0 ? t.dayTwoAt : Math.max(now, dayOne) + t.pauseSeconds * 1000L;
            List<Object> days = new ArrayList<>();
            days.add(new LSMultiDayWiseData(2, t.dayEndLevel, new Timestamp(dayOne), 1));
            days.add(new LSMultiDayWiseData(0, 0, new Timestamp(dayTwo), t.dayEndLevel + 1));
            long dayStart = t.day == 1 ? dayOne : dayTwo;
            int prevDays = t.day == 1 ? 0 : (int) (dayTwo - t.pauseSeconds * 1000L - dayOne);
            data.setTournamentType(7);
            data.setMultiDayData(new LSMultiDayData(2, t.day, prevDays, new Timestamp(dayStart), days));
        }
        data.setBountyType((byte) t.bountyType);
        data.setBountyAmount(t.bountyAmount);
        data.setBountyTopUpPercentage(t.bountyTopUpPercentage);
        return data;
    }

    /** The stack figures of a tournament's seats still in (its tables and watchers not counted). */
    static LSTourneyLobbyStackInfo stackInfo(int mtctId, List<Long> stacks) {
        long sum = 0;
        for (long c : stacks) sum += c;
        return new LSTourneyLobbyStackInfo(mtctId, stacks.isEmpty() ? 0 : Collections.max(stacks), stacks.isEmpty() ? 0 : Collections.min(stacks),
                stacks.isEmpty() ? 0 : sum / stacks.size(), sum, 0, 0);
    }

    // ------------------------------------------------------------------ tournament details

    private ResponseTourneyLobbyDetails tourneyLobby(Tournament t) {
        LSTourneyLobbyData data = new LSTourneyLobbyData();
        data.setMtctId(t.mtctId);
        data.setMainLobbyData(lobbyData(t));
        data.setDefaultChips(play.chips);
        data.setTourneyRoundInfo(new LSTourneyRoundInfo());
        List<LSTourneyBlindLevel> levels = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            LSTourneyBlindLevel level = new LSTourneyBlindLevel();
            level.setLevel(i);
            level.setSmallBlind((long) play.smallBlind * i);
            level.setBigBlind((long) play.bigBlind * i);
            level.setBlindLevelValue(play.handsPerLevel);
            levels.add(level);
        }
        LSTourneyBlindStructureDetails blinds = new LSTourneyBlindStructureDetails();
        blinds.setBlindStructureDetails(levels);
        data.setBlindStructureDetails(blinds);
        LSTourneyPrizeInfo prizes = new LSTourneyPrizeInfo();
        prizes.setTotalPrizePool((long) t.buyIn * t.participants);
        prizes.setPrizeMessages(new ArrayList<>());
        data.setPrizeInfo(prizes);
        if (t.stacks != null) data.setStackInfo(stackInfo(t.mtctId, t.stacks.get()));
        if (t.category == 0) {
            TournamentService.RebuyAddon o = rebuyAddon;
            data.setRebuyAddonInfo(new LSTourneyRebuyAddonInfo(o.buysLeft, 0, o.addonLevel > 0, o.addonLevel > 0 ? 1 : 0, o.buyIn, o.chips, o.buyIn,
                    o.chips, t.rebuys, t.addons, (byte) 0, o.fee, o.fee, 0, o.rebuyLevels));
        }
        ResponseTourneyLobbyDetails response = new ResponseTourneyLobbyDetails();
        response.setLsTourneyLobbyData(data);
        return response;
    }

    // ------------------------------------------------------------------ registration

    private Set<Integer> registered(Session s) {
        if (s.user() == null) return new HashSet<>();
        return registrations.computeIfAbsent(s.user().loginId, k -> ConcurrentHashMap.newKeySet());
    }

    private void canRegister(Session s, Request<CanPlayerRegister> req) {
        Tournament t = tournaments.get(req.msg.getMtctId());
        CanPlayerRegisterResponse response = new CanPlayerRegisterResponse();
        response.setMtctId(req.msg.getMtctId());
        if (t == null || !t.registrationOpen()) {
            response.setErrorMessage(text("Registration is closed"));
        } else if (registered(s).contains(t.mtctId)) {
            response.setErrorMessage(text("You are already registered"));
        }
        User u = s.user();
        response.setIsRealMoney(req.domainId == 0);
        response.setBalance(balance(u, req.domainId));
        if (t != null && u != null) {
            response.setFreeRollBalance(u.tickets == null ? 0 : u.tickets.getOrDefault(t.mtctId, 0));
            response.setFppBalance(u.points);
            response.setFppBuyIn(t.fppBuyIn);
            FXConversionFactor f = req.domainId == 0 ? fx(server, t.currency, u.currency, "tournament") : null;
            if (f != null) {
                response.setFxRateDetails(new FXRateDetails(t.currency, u.currency, f.getConversionFactor4Client(), f.getReverseConversionFactor4Client()));
            }
        }
        response.setBuyInType(1);
        s.reply(req, response);
    }

    private void registerMtct(Session s, Request<MTCTRegister> req) {
        Tournament t = tournaments.get(req.msg.getMtctId());
        if (t != null && ResponsibleGaming.refused(s, req, t.buyIn + t.fee)) return;
        MTCTResponse response = new MTCTResponse();
        response.setMtctID(req.msg.getMtctId());
        synchronized (this) {
            if (t == null || !t.registrationOpen() || t.participants >= t.maxParticipants || registered(s).contains(t.mtctId)) {
                response.setResponseId(268);
                response.setMessage(text("Registration failed"));
            } else if (!pay(s.user(), t, req)) {
                response.setResponseId(-4);
            } else {
                entrants(t).add(s.user().screenName);
                t.participants++;
                registered(s).add(t.mtctId);
                // With the tournament's note: 271, registered with the server's text.
                response.setResponseId(t.note == null ? 267 : 271);
                if (t.note != null) response.setMessage(text(t.note));
                response.setParticipantNo(t.participants);
            }
        }
        s.reply(req, response);
        if (response.getResponseId() == 267 || response.getResponseId() == 271) {
            pushBalance(s, req.domainId);
            pushParticipants(t);
        }
    }

    /**
     * Takes the buy-in the player chose: a ticket, points, else the cash converted to his currency;
     * keeps what gives it back. False when he has not enough of it.
     */
    private boolean pay(User u, Tournament t, Request<MTCTRegister> req) {
        if (u == null) return false;
        String key = u.loginId + ":" + t.mtctId;
        if (req.msg.getUseFreeRolls()) {
            int tickets = u.tickets == null ? 0 : u.tickets.getOrDefault(t.mtctId, 0);
            if (tickets < 1) return false;
            u.tickets.put(t.mtctId, tickets - 1);
            pushTickets(u.session);
            refunds.put(key, () -> {
                u.tickets.merge(t.mtctId, 1, Integer::sum);
                pushTickets(u.session);
            });
        } else if (req.msg.getUseFPP()) {
            if (t.fppBuyIn <= 0 || u.points < t.fppBuyIn) return false;
            u.points -= t.fppBuyIn;
            refunds.put(key, () -> u.points += t.fppBuyIn);
        } else {
            long cost = t.buyIn + t.fee + t.bountyAmount;
            FXConversionFactor f = req.domainId == 0 ? fx(server, t.currency, u.currency, "tournament") : null;
            if (f != null) cost = cost * f.getConversionFactor4Client() / 1000000000L;
            if (balance(u, req.domainId) < cost) return false;
            long paid = cost;
            addBalance(u, req.domainId, -paid);
            refunds.put(key, () -> addBalance(u, req.domainId, paid));
        }
        return true;
    }

    /** Tells the player the ids of the tournaments he holds a ticket for. */
    private static void pushTickets(Session s) {
        User u = s == null ? null : s.user();
        if (u == null) return;
        List<Integer> ids = new ArrayList<>();
        if (u.tickets != null) {
            for (Map.Entry<Integer, Integer> e : u.tickets.entrySet()) if (e.getValue() > 0) ids.add(e.getKey());
        }
        s.send(0, 0, new ResponseTourneyIdsAcceptingFreerolls(ids, true));
    }

    /** Pushes the balance of the domain to the player, as after each change of it. */
    static void pushBalance(Session s, int domain) {
        User u = s.user();
        if (u == null) return;
        s.send(domain, 0, domain == 0 ? new NetRealBalance(u.real, u.currency, u.real, null, u.real, u.payPal) : new PlayBalance(u.play));
    }

    /** The participants of t by participant number: the data file's count numbered, then those registered here. */
    private synchronized List<String> entrants(Tournament t) {
        if (t.entrants == null) {
            t.entrants = new ArrayList<>();
            for (int i = 1; i <= t.participants; i++) t.entrants.add("Player " + i);
        }
        return t.entrants;
    }

    /** Numbers a player seated at a table of t as its participant, unless he is one (TournamentPlay's stand-in seats). */
    synchronized void enter(Tournament t, String name) {
        if (!entrants(t).contains(name)) entrants(t).add(name);
    }

    /**
     * The factor of the data file's "fxRates" from one currency to another for a markup type (that of
     * the reverse pair turned round if only it is listed); null for one currency or none listed.
     */
    static FXConversionFactor fx(GameServer server, String from, String to, String markupType) {
        JsonElement rates = server.data("fxRates");
        if (from == null || from.equals(to) || rates == null) return null;
        for (JsonElement r : rates.getAsJsonArray()) {
            String rFrom = r.getAsJsonObject().get("from").getAsString();
            String rTo = r.getAsJsonObject().get("to").getAsString();
            boolean reverse = rFrom.equals(to) && rTo.equals(from);
            if (!reverse && !(rFrom.equals(from) && rTo.equals(to))) continue;
            for (JsonElement e : r.getAsJsonObject().getAsJsonArray("factors")) {
                FXConversionFactor f = server.gson().fromJson(e, FXConversionFactor.class);
                if (!markupType.equals(f.getMarkupType())) continue;
                return reverse ? new FXConversionFactor(markupType, f.getReverseConversionFactor4Client(), f.getConversionFactor4Client()) : f;
            }
        }
        return null;
    }

    private void unregisterMtct(Session s, Request<MTCTUnRegister> req) {
        Tournament t = tournaments.get(req.msg.getMtctId());
        MTCTResponse response = new MTCTResponse();
        response.setMtctID(req.msg.getMtctId());
        synchronized (this) {
            if (t != null && registered(s).remove(t.mtctId)) {
                Runnable refund = refunds.remove(s.user().loginId + ":" + t.mtctId);
                if (refund != null) refund.run();
                entrants(t).remove(s.user().screenName);
                t.participants--;
                // With the tournament's note: 272, unregistered with the server's text.
                response.setResponseId(t.note == null ? 269 : 272);
                if (t.note != null) response.setMessage(text(t.note));
            } else {
                response.setResponseId(270);
                response.setMessage(text("You are not registered"));
            }
        }
        s.reply(req, response);
        if (response.getResponseId() == 269 || response.getResponseId() == 272) {
            pushBalance(s, req.domainId);
            pushParticipants(t);
        }
    }

    /** Tells the sessions showing t its new number of participants. */
    @SuppressWarnings("unchecked")
    private void pushParticipants(Tournament t) {
        for (Session other : server.sessions()) {
            List<Integer> tabs = (List<Integer>) other.attrs().get(TOURNAMENT_TABS + t.moneyType);
            if (tabs != null) {
                for (Integer tab : tabs) {
                    if (!t.inTab(t.moneyType, tab)) continue;
                    List<Object> events = new ArrayList<>();
                    events.add(new LSMTCTRegistrationChangeEvent(t.mtctId, t.participants));
                    other.send(t.moneyType, 0, new LSMTCTDetailsDeltaUpdate(tab, System.nanoTime(), events));
                }
            }
            Set<Integer> open = (Set<Integer>) other.attrs().get(OPEN_DETAILS);
            if (open != null && open.contains(t.mtctId)) {
                List<Object> events = new ArrayList<>();
                events.add(new LSTourneyRegistrationChange(t.participants));
                other.send(t.moneyType, 0, new ResponseTourneyLobbyDeltaChanges(t.mtctId, events));
            }
        }
    }

    // ------------------------------------------------------------------ Jackpot Sit & Go

    private SngJackpot sngJackpot(int id) {
        for (SngJackpot jp : sngJackpots) {
            if (jp.sngJpId == id) return jp;
        }
        return null;
    }

    private SNGJPCard card(SngJackpot jp) {
        SNGJPCard card = new SNGJPCard();
        card.setSngJPId(jp.sngJpId);
        card.setName(text(jp.name));
        card.setBuyIn(jp.buyIn);
        card.setTourneyFee(jp.fee);
        card.setGameCurrency(jp.currency);
        card.setGameType(jp.gameTypeId);
        card.setLimitType(jp.limitType);
        card.setMaxSeats(jp.seats);
        card.setMaxRegistrations((byte) 1);
        card.setMinMultiplier(jp.minMultiplier);
        card.setMaxMultiplier(jp.maxMultiplier);
        card.setWinUptoAmount((long) jp.buyIn * jp.maxMultiplier);
        card.setTotalPrizeValue(jp.prize());
        card.setDefaultChips(play.chips);
        card.setBuyInType((byte) 1);
        card.setServerPeerId(jp.sngJpId);
        return card;
    }

    private void registerSngJp(Session s, Request<SNGJPRegistrationRequest> req) {
        SngJackpot jp = sngJackpot(req.msg.getSngJackpotID());
        SNGJPRegistrationResponse response = new SNGJPRegistrationResponse();
        response.setSngJackpotID(req.msg.getSngJackpotID());
        long cost = jp == null ? 0 : jp.buyIn + jp.fee;
        if (jp == null || balance(s.user(), req.domainId) < cost) {
            SNGJPRegistrationFailureDetails failure = new SNGJPRegistrationFailureDetails();
            failure.setErrorCode(1);
            failure.setErrorMessage(text(jp == null ? "Unknown game" : "Insufficient funds"));
            List<SNGJPRegistrationFailureDetails> failures = new ArrayList<>();
            failures.add(failure);
            response.setStatus((byte) 1);
            response.setSngjpRegistrationFailureDetails(failures);
        } else {
            addBalance(s.user(), req.domainId, -cost);
            SNGJPRegistrationInfo info = new SNGJPRegistrationInfo();
            info.setSngJackpotID(jp.sngJpId);
            info.setSngJPInstanceID(nextId.incrementAndGet());
            info.setTableId(nextId.incrementAndGet());
            info.setParticipantNo(1);
            List<SNGJPRegistrationInfo> infos = new ArrayList<>();
            infos.add(info);
            response.setStatus((byte) 0);
            response.setSngJPRegistrationInfos(infos);
        }
        s.reply(req, response);
    }

    // ------------------------------------------------------------------ helpers

    private static long balance(User u, int domain) {
        if (u == null) return 0;
        return domain == 0 ? u.real : u.play;
    }

    private static void addBalance(User u, int domain, long amount) {
        if (u == null) return;
        synchronized (u) {
            if (domain == 0) u.real += amount;
            else u.play += amount;
        }
    }

    /** A plain text as the server sends it. */
    private static StringEx text(String s) {
        Vector<Object> params = new Vector<>();
        params.add(s == null ? "" : s);
        return new StringEx(-1, params);
    }
}
