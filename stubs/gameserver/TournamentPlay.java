/*
 * Part of the game-server stand-in (stubs/gameserver), a plain replacement for the poker game
 * server, which is not rebuilt: tournaments and Jackpot Sit & Go being played.
 */
package gameserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;
import messages.CanPlayerRegister;
import messages.CanPlayerRegisterResponse;
import messages.GameTableStatus;
import messages.HUSNGRankResultWithRematchRequest;
import messages.LSTourneyLobbyStackInfo;
import messages.LSTourneyPlayerGridRow;
import messages.LSTourneyTablesGridRowDetails;
import messages.MTCTRebuyAddonStatus;
import messages.MTCTRegister;
import messages.MTCTResponse;
import messages.MTCTUnRegister;
import messages.MTTournamentFinalTable;
import messages.MoveToTable;
import messages.RemoveTourneyPauseInfo;
import messages.RequestHUSNGRematchAccepted;
import messages.RequestLSPlayerTourneyTabInfo;
import messages.RequestMTCTLobbyTablesOnPageNumber;
import messages.RequestSNGQuickRegister;
import messages.RequestTableForMTCTParticipant;
import messages.ResponseHUSNGRematchAccepted;
import messages.ResponseLSPlayerTourneyTabInfo;
import messages.ResponseMTCTTableInfoForParticipant;
import messages.ResponseSNGQuickRegister;
import messages.ResponseTourenyLobbyTablesGrid;
import messages.SNGJPGameAboutToStart;
import messages.SNGJPPayoutAnimation;
import messages.SNGJPPayoutInfo;
import messages.SNGJPPrizeInfo;
import messages.SNGJPRegistrationInfo;
import messages.SNGJPRegistrationRequest;
import messages.SNGJPRegistrationResponse;
import messages.SNGJPTournamentRankInfo;
import messages.SNGJPUnRegistrationRequest;
import messages.SNGJPUnRegistrationResponse;
import messages.SNGJackpotInfo;
import messages.SNGRankResultWithReplayRequest;
import messages.TournamentParticipantRankInfo;
import messages.TournamentShowAddonPopup;
import messages.TourneyLevelInfo;
import messages.TourneyPauseInfo;

/**
 * A tournament the player registers to (data section "tournaments") starts a few seconds later
 * at a table of its own with stand-in seats (data section "tournamentPlay": startSeconds, chips,
 * smallBlind, bigBlind, bots, reentry; highCardDraw: the seats draw for the first hand's button):
 * MoveToTable seats the player, the level and final-table
 * info follow once he is at the table, the level rises every handsPerLevel hands (blinds times the
 * level) with the rebuy status and, at the add-on level, the add-on offer of the data file's "rebuyAddon"
 * (rebuyLevels, addonLevel), the hands are the table service's, and the player's rank
 * ends it when he busts or holds every chip (MTT: rank info, re-entry offered if set; SNG: replay
 * offer; heads-up SNG: rematch offer). A ranked player may register to it again (re-entry, rematch:
 * the lobby service keeps his first registration, so this one is taken here) or replay an SNG (quick
 * registration to the same template); it starts again as before; unregistering cancels the start.
 * The tables grid of a tournament lists its tables open here. An MTT's table is its final table, where a deal may end it
 * (TournamentDeal; dealMaking). A Jackpot Sit &amp; Go (section "sngJackpots") opens its
 * table at registration; until the start the player may unregister (answered with the server's
 * text); then the seats are filled, the prize is drawn (payout animation) and the rank ends it with
 * a replay offer. A started tournament shows as running in the lobby;
 * RequestTableForMTCTParticipant names the player's table. Bounties are TournamentBounty's.
 * RequestLSPlayerTourneyTabInfo is answered from the seats still in at the tournament's tables (a Jackpot's: its table): players
 * left, the player's position by chips, the stacks. A multi-day tournament (dayEndLevel,
 * pauseSeconds) announces its day's end at the table (TourneyPauseInfo), pauses play when that
 * level ends, then removes the announcement and plays on with day 2. The players page of a
 * tournament played here is answered from its seats too (players()).
 */
final class TournamentPlay {

    /** The data file's "tournamentPlay" section; chips and blinds in hundredths, as the client formats them. */
    static final class Play {
        int startSeconds = 3;
        long chips = 150000;
        int smallBlind = 1000;
        int bigBlind = 2000;
        int bots = 2;
        boolean reentry = true;
        int dialogSeconds = 30;
        boolean dealMaking = true;
        int handsPerLevel = 3;
        /** A new table's seats draw a card each for the first hand's button. */
        boolean highCardDraw = true;
    }

    /** A Jackpot Sit &amp; Go instance waiting for its start. */
    static final class JpInstance {
        final LobbyService.SngJackpot jp;
        final int instanceId;
        final TableService.Table table;
        boolean cancelled;

        JpInstance(LobbyService.SngJackpot jp, int instanceId, TableService.Table table) {
            this.jp = jp;
            this.instanceId = instanceId;
            this.table = table;
        }
    }

    private final GameServer server;
    private final TournamentTables tables;
    private final Play play;
    private final Map<Integer, LobbyService.Tournament> tournaments = new ConcurrentHashMap<>();
    private final Map<Integer, LobbyService.SngJackpot> jackpots = new ConcurrentHashMap<>();
    private final Map<Integer, JpInstance> jpInstances = new ConcurrentHashMap<>();
    /** "loginId:mtctId" of the players ranked out of a tournament, who may register to it again. */
    private final Set<String> rankedOut = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextInstanceId = new AtomicInteger(60000);
    /** The lobby status of a started tournament, and of a multi-day one between its days. */
    private static final int RUNNING = 5;
    private static final int MULTIDAY_PAUSE = 18;
    /** The table of each tournament started for a player, by "loginId:mtctId". */
    private final Map<String, TableService.Table> playing = new ConcurrentHashMap<>();
    private final TournamentDeal deal;
    private final TournamentBounty bounty;
    private TournamentService.RebuyAddon rebuyAddon = new TournamentService.RebuyAddon();
    /** "loginId:mtctId" to the start scheduled at registration. */
    private final Map<String, ScheduledFuture<?>> starts = new ConcurrentHashMap<>();
    /** Tournament id to the tables opened for it. */
    private final Map<Integer, List<TableService.Table>> tablesOf = new ConcurrentHashMap<>();

    TournamentPlay(GameServer server, TournamentTables tables) {
        this.server = server;
        this.tables = tables;
        bounty = new TournamentBounty(server, tables);
        Play p = server.data("tournamentPlay", Play.class);
        play = p != null ? p : new Play();
        LobbyService.Tournament[] list = server.data("tournaments", LobbyService.Tournament[].class);
        if (list != null) for (LobbyService.Tournament t : list) tournaments.put(t.mtctId, t);
        LobbyService.SngJackpot[] jps = server.data("sngJackpots", LobbyService.SngJackpot[].class);
        if (jps != null) for (LobbyService.SngJackpot jp : jps) jackpots.put(jp.sngJpId, jp);
        TournamentService.RebuyAddon r = server.data("rebuyAddon", TournamentService.RebuyAddon.class);
        if (r != null) rebuyAddon = r;

        // The lobby service registers; a registration paid for starts the tournament.
        GameServer.Handler<MTCTRegister> register = handler(server, MTCTRegister.class);
        server.on(MTCTRegister.class, (s, req) -> {
            User u = s.user();
            LobbyService.Tournament t = tournaments.get(req.msg.getMtctId());
            if (t != null && u != null && rankedOut.contains(u.loginId + ":" + t.mtctId)) {
                boolean paid = TournamentService.debit(u, req.domainId, (long) t.buyIn + t.fee + t.bountyAmount);
                MTCTResponse response = new MTCTResponse();
                response.setMtctID(t.mtctId);
                response.setResponseId(paid ? 267 : -4);
                response.setParticipantNo(t.participants);
                s.reply(req, response);
                if (paid && rankedOut.remove(u.loginId + ":" + t.mtctId)) {
                    starts.put(u.loginId + ":" + t.mtctId, server.scheduler().schedule(() -> start(s, t), play.startSeconds, TimeUnit.SECONDS));
                }
                return;
            }
            LobbyService lobby = LobbyService.of(server);
            boolean before = t == null || lobby.registered(u, t.mtctId);
            register.handle(s, req);
            if (!before && lobby.registered(u, t.mtctId)) {
                starts.put(u.loginId + ":" + t.mtctId, server.scheduler().schedule(() -> start(s, t), play.startSeconds, TimeUnit.SECONDS));
            }
        });
        GameServer.Handler<MTCTUnRegister> unregister = handler(server, MTCTUnRegister.class);
        server.on(MTCTUnRegister.class, (s, req) -> {
            unregister.handle(s, req);
            ScheduledFuture<?> start = s.user() == null ? null : starts.get(s.user().loginId + ":" + req.msg.getMtctId());
            if (start != null && !LobbyService.of(server).registered(s.user(), req.msg.getMtctId())) start.cancel(false);
        });
        server.on(RequestMTCTLobbyTablesOnPageNumber.class, (s, req) -> {
            List<Object> rows = new ArrayList<>();
            for (TableService.Table table : tablesOf.getOrDefault(req.msg.getMtctId(), Collections.emptyList())) {
                if (!tables.isOpen(table)) continue;
                long largest = 0;
                long smallest = Long.MAX_VALUE;
                int players = 0;
                for (TableService.Seat seat : table.seats) {
                    if (seat == null) continue;
                    players++;
                    largest = Math.max(largest, seat.stack);
                    smallest = Math.min(smallest, seat.stack);
                }
                rows.add(new LSTourneyTablesGridRowDetails(table.cfg.tableId, players, largest, players == 0 ? 0 : smallest, table.cfg.tableId, rows.size() + 1));
            }
            s.reply(req, new ResponseTourenyLobbyTablesGrid(req.msg.getMtctId(), 1, rows, 1, false));
        });
        GameServer.Handler<CanPlayerRegister> canRegister = handler(server, CanPlayerRegister.class);
        server.on(CanPlayerRegister.class, (s, req) -> {
            if (s.user() == null || !rankedOut.contains(s.user().loginId + ":" + req.msg.getMtctId())) {
                canRegister.handle(s, req);
                return;
            }
            CanPlayerRegisterResponse response = new CanPlayerRegisterResponse();
            response.setMtctId(req.msg.getMtctId());
            response.setIsRealMoney(req.domainId == 0);
            response.setBalance(balance(s.user(), req.domainId));
            response.setBuyInType(1);
            s.reply(req, response);
        });
        // SNG replay: a quick registration to the template (the ranked SNG's id), paid at once.
        server.on(RequestSNGQuickRegister.class, (s, req) -> {
            LobbyService.Tournament t = tournaments.get(req.msg.getSngTemplateId());
            boolean paid = t != null && s.user() != null && TournamentService.debit(s.user(), req.domainId, (long) t.buyIn + t.fee);
            s.reply(req, new ResponseSNGQuickRegister(req.msg.getRequestId(), 0, 0, paid ? null : TournamentService.text("Registration failed"),
                    paid ? t.mtctId : 0, (byte) (paid ? 0 : 1), new ArrayList<>(), 0, 1));
            if (paid) server.scheduler().schedule(() -> start(s, t), play.startSeconds, TimeUnit.SECONDS);
        });
        // Heads-up rematch: the stand-in opponent always accepts; the client then registers again.
        server.on(RequestHUSNGRematchAccepted.class, (s, req) -> {
            LobbyService.Tournament t = tournaments.get(req.msg.getTargetSNGId());
            if (t != null) s.reply(req, new ResponseHUSNGRematchAccepted(t.mtctId, t.mtctId, t.buyIn, req.domainId, 0));
        });
        deal = new TournamentDeal(server, this::dealDone);
        // After a new login the client asks for the player's table of each running tournament.
        server.on(RequestTableForMTCTParticipant.class, (s, req) -> {
            TableService.Table table = s.user() == null ? null : playing.get(s.user().loginId + ":" + req.msg.getMtctId());
            int tableId = table != null && table.seatOf(s) >= 0 ? table.cfg.tableId : 0;
            s.reply(req, new ResponseMTCTTableInfoForParticipant(req.msg.getMtctId(), 1, tableId, tableId));
        });
        server.on(RequestLSPlayerTourneyTabInfo.class, (s, req) -> {
            List<TableService.Table> played = new ArrayList<>(tablesOf.getOrDefault(req.msg.getMtctId(), Collections.emptyList()));
            for (JpInstance i : jpInstances.values()) if (played.isEmpty() && i.table.cfg.tableId == req.msg.getTableId()) played.add(i.table);
            if (played.isEmpty()) return;
            List<Long> stacks = stacks(played);
            long own = 0;
            for (TableService.Table table : played) if (table.seatOf(s) >= 0) own = table.seats[table.seatOf(s)].stack;
            int position = own > 0 ? 1 : 0;
            for (long c : stacks) if (own > 0 && c > own) position++;
            LSTourneyLobbyStackInfo info = LobbyService.stackInfo(req.msg.getMtctId(), stacks);
            s.reply(req, new ResponseLSPlayerTourneyTabInfo(info.getChipsInPlay(), info.getLargestStack(), info.getSmallestStack(),
                    info.getAverageStack(), stacks.size(), 0, position, req.msg.getTableId()));
        });
        server.on(SNGJPRegistrationRequest.class, this::registerJp);
        server.on(SNGJPUnRegistrationRequest.class, this::unregisterJp);
    }

    // ------------------------------------------------------------------ MTT / SNG

    private void start(Session s, LobbyService.Tournament t) {
        if (!s.isOpen()) return;
        TableService.Table table = tables.open(t.name, t.moneyType, play.smallBlind, play.bigBlind, t.seats, t.currency, play.bots, play.chips);
        tablesOf.computeIfAbsent(t.mtctId, k -> new CopyOnWriteArrayList<>()).add(table);
        if (play.highCardDraw) tables.drawForButton(table);
        tables.seat(table, s, play.chips, false);
        playing.put(s.user().loginId + ":" + t.mtctId, table);
        bounty.track(table, t);
        LobbyService lobby = LobbyService.of(server);
        LobbyService.Tournament shown = lobby.tournament(t.mtctId);
        shown.status = RUNNING;
        shown.startedAt = System.currentTimeMillis();
        shown.stacks = () -> stacks(tablesOf.get(t.mtctId));
        shown.players = entrants -> players(shown, entrants);
        for (TableService.Seat seat : table.seats) if (seat != null) lobby.enter(shown, seat.name);
        lobby.enter(shown, s.user().screenName);
        table.run(() -> {
            GameTableStatus gts = table.tableStatus();
            gts.setMtctId(t.mtctId);
            gts.setTournamentCategory(t.category);
            gts.setTrnyChips(play.chips);
            s.send(t.moneyType, 0, new MoveToTable(TournamentService.text(t.name), gts, 0, 0));
        });
        int[] hands = {0};
        tables.whenJoined(table, s, () -> {
            // A multi-day tournament's first day ends with its dayEndLevel (pause type 2, level based; paused by 1, multi-day).
            if (t.dayEndLevel > 0 && shown.day == 1) {
                TournamentTables.send(table, s, new TourneyPauseInfo(new java.sql.Timestamp(System.currentTimeMillis() + t.pauseSeconds * 1000L),
                        2, t.dayEndLevel, (byte) 1, 0, 0));
            }
            level(table, s, t, 1);
            if (t.category != 0) return;
            TournamentTables.send(table, s, new MTTournamentFinalTable(t.mtctId, table.cfg.tableId));
            if (play.dealMaking) deal.offer(table, s, t.mtctId, prizePool(t));
        });
        tables.afterEachHand(table, tb -> {
            bounty.handEnd(tb, s);
            rankBusted(tb, shown);
            int rank = ranked(tb, s);
            if (rank == 0) {
                if (++hands[0] % play.handsPerLevel != 0) return;
                int next = hands[0] / play.handsPerLevel + 1;
                if (next - 1 != t.dayEndLevel || shown.day != 1) {
                    level(tb, s, t, next);
                    return;
                }
                // The day ends with this level: no hand until the pause is over, then day 2's
                // level and the announcement removed.
                shown.status = MULTIDAY_PAUSE;
                shown.dayTwoAt = System.currentTimeMillis() + t.pauseSeconds * 1000L;
                tb.later(t.pauseSeconds * 1000L, () -> {
                    shown.day = 2;
                    shown.status = RUNNING;
                    level(tb, s, t, next);
                    TournamentTables.send(tb, s, new RemoveTourneyPauseInfo());
                    tb.maybeStartHand();
                });
                return;
            }
            shown.ranks.put(s.user().screenName, rank);
            rankedOut.add(s.user().loginId + ":" + t.mtctId);
            TournamentTables.send(tb, s, rankMessage(s, t, rank, tb));
        });
    }

    /**
     * Starts a level: the blinds times the level, its info and, at an MTT, the rebuy status (rebuy
     * up to rebuyLevels, the add-on at addonLevel with its offer, then none).
     */
    private void level(TableService.Table table, Session s, LobbyService.Tournament t, int no) {
        LobbyService.of(server).tournament(t.mtctId).level = no;
        table.cfg.smallBlind = play.smallBlind * no;
        table.cfg.bigBlind = play.bigBlind * no;
        TourneyLevelInfo level = new TourneyLevelInfo();
        level.setLevelNo(no);
        level.setNextLevelNo(no + 1);
        level.setLowstake(table.cfg.smallBlind);
        level.setHighstake(table.cfg.bigBlind);
        level.setNextLevelLowStake((long) play.smallBlind * (no + 1));
        level.setNextLevelHighStake((long) play.bigBlind * (no + 1));
        level.setBlindLevelType(1);
        level.setNoOfPlayers(play.bots + 1);
        level.setLevelInfo(TournamentService.text("Level " + no));
        TournamentTables.send(table, s, level);
        if (t.category != 0 || no > Math.max(rebuyAddon.rebuyLevels, rebuyAddon.addonLevel) + 1) return;
        int status = no <= rebuyAddon.rebuyLevels ? 1 : no == rebuyAddon.addonLevel ? 2 : 3;
        TournamentTables.send(table, s, new MTCTRebuyAddonStatus((byte) status, rebuyAddon.addonLevel > 0, (byte) 0));
        if (status == 2) {
            TournamentTables.send(table, s, new TournamentShowAddonPopup(rebuyAddon.buyIn, rebuyAddon.chips, balance(s.user(), t.moneyType),
                    play.dialogSeconds, rebuyAddon.fee, false));
        }
    }

    /** Ranks the seats busted in a tournament's hand after the seats left with chips, as ranked() ranks the player. */
    private static void rankBusted(TableService.Table t, LobbyService.Tournament shown) {
        int left = 0;
        for (TableService.Seat seat : t.seats) if (seat != null && seat.stack > 0) left++;
        for (TableService.Seat seat : t.seats) if (seat != null && seat.stack == 0) shown.ranks.put(seat.name, left + 1);
    }

    /** Unseats busted seats; the player's rank once he is out or alone with chips, else 0. */
    private int ranked(TableService.Table t, Session player) {
        int left = 0;
        for (int i = 0; i < t.seats.length; i++) {
            TableService.Seat seat = t.seats[i];
            if (seat != null && seat.session == null && seat.stack == 0) tables.unseat(t, i);
            else if (seat != null && seat.stack > 0) left++;
        }
        int own = t.seatOf(player);
        if (own < 0 || (t.seats[own].stack > 0 && left > 1)) return 0;
        int rank = t.seats[own].stack > 0 ? 1 : left + 1;
        // The winner keeps his seat, where the bounty of his last knock-out shows.
        if (rank > 1) tables.unseat(t, own);
        tables.close(t);
        return rank;
    }

    private Message rankMessage(Session s, LobbyService.Tournament t, int rank, TableService.Table table) {
        List<Object> info = Collections.singletonList(TournamentService.text("You finished " + rank + (rank == 1 ? "st" : rank == 2 ? "nd" : rank == 3 ? "rd" : "th") + " in " + t.name));
        if (t.category == 0) {
            TournamentParticipantRankInfo r = new TournamentParticipantRankInfo();
            r.setMtctId(t.mtctId);
            r.setTournamentCategory((byte) t.category);
            r.setRank(rank);
            r.setRankInfo(new ArrayList<>(info));
            r.setReentryAllowed(play.reentry && rank > 1);
            r.setDialogDisplayTimeInsSecs(play.dialogSeconds);
            r.setBuyIn(t.buyIn);
            r.setEntryFee(t.fee);
            if (rank == 1) r.setWinAmount(new CurrencyAmount(t.currency, prizePool(t)));
            return r;
        }
        if (t.seats == 2) {
            String other = "";
            for (TableService.Seat seat : table.seats) if (seat != null && seat.session == null) other = seat.name;
            return new HUSNGRankResultWithRematchRequest(play.dialogSeconds, t.mtctId, t.gameTypeId, TournamentService.text(t.name), t.buyIn, t.fee,
                    s.user().screenName, other, new ArrayList<>(info), false, (byte) 1, rank, 1, (byte) 0);
        }
        return new SNGRankResultWithReplayRequest(t.mtctId, 1, t.buyIn, t.fee, TournamentService.text(t.name), t.gameTypeId, new ArrayList<>(info),
                rank, 1, t.mtctId, 0, 0, 0, null, (byte) 0);
    }

    /** The stacks of the seats still in (with chips, or all in during a hand) at the open tables of a list. */
    private List<Long> stacks(List<TableService.Table> list) {
        List<Long> stacks = new ArrayList<>();
        eachSeatIn(list, (table, seat) -> stacks.add(seat.stack));
        return stacks;
    }

    /** Each seat still in at the open tables of a list (with chips, or all in during the running hand), with its table. */
    private void eachSeatIn(List<TableService.Table> list, java.util.function.BiConsumer<TableService.Table, TableService.Seat> each) {
        for (TableService.Table table : list == null ? Collections.<TableService.Table>emptyList() : list) {
            if (!tables.isOpen(table)) continue;
            for (TableService.Seat seat : table.seats) if (seat != null && (seat.stack > 0 || table.running && seat.inHand())) each.accept(table, seat);
        }
    }

    /**
     * The players page of a tournament being played, from its participants by number: those still in at its open tables
     * with their stacks, by chips (chip rank 1 the largest), then those out by their finishing rank (their chip rank too);
     * with a bounty, each one's knock-outs, the bounty cash he won and the bounty on the head of those still in.
     */
    private List<LSTourneyPlayerGridRow> players(LobbyService.Tournament shown, List<String> entrants) {
        Map<String, LSTourneyPlayerGridRow> in = new HashMap<>();
        eachSeatIn(tablesOf.get(shown.mtctId), (table, seat) -> {
            LSTourneyPlayerGridRow row = new LSTourneyPlayerGridRow();
            row.setChips(seat.stack);
            row.setBountyValue((int) bounty.head(table, seat.name));
            in.put(seat.name, row);
        });
        List<LSTourneyPlayerGridRow> rows = new ArrayList<>();
        for (int i = 0; i < entrants.size(); i++) {
            String name = entrants.get(i);
            LSTourneyPlayerGridRow row = in.get(name);
            if (row == null && shown.ranks.containsKey(name)) {
                row = new LSTourneyPlayerGridRow();
                row.setRank(shown.ranks.get(name));
            }
            if (row == null) continue;
            row.setParticipantno(i + 1);
            row.setNoOfBounties(shown.knockOuts.getOrDefault(name, 0));
            row.setTotalBountyWon(shown.bountiesWon.getOrDefault(name, 0L).intValue());
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt(LSTourneyPlayerGridRow::getRank).thenComparing(LSTourneyPlayerGridRow::getChips, Comparator.reverseOrder()));
        for (int i = 0; i < rows.size(); i++) rows.get(i).setChipsRank(rows.get(i).getRank() > 0 ? rows.get(i).getRank() : i + 1);
        return rows;
    }

    /** Counts a rebuy or add-on bought at a tournament's table, for its details. */
    void bought(int tableId, boolean addon, int count) {
        tablesOf.forEach((mtctId, list) -> {
            for (TableService.Table table : list) {
                if (table.cfg.tableId != tableId) continue;
                LobbyService.Tournament t = LobbyService.of(server).tournament(mtctId);
                if (addon) t.addons += count; else t.rebuys += count;
            }
        });
    }

    private static long prizePool(LobbyService.Tournament t) {
        return (long) t.buyIn * t.participants;
    }

    /** A deal ends the tournament: the table stops, the player is paid his share and ranked. */
    private void dealDone(TournamentDeal.Round round, int rank, long payout) {
        LobbyService.Tournament t = tournaments.get(round.mtctId);
        tables.close(round.table);
        LobbyService.of(server).tournament(round.mtctId).ranks.put(round.player.user().screenName, rank);
        TournamentService.credit(round.player.user(), t.moneyType, payout);
        TournamentParticipantRankInfo r = (TournamentParticipantRankInfo) rankMessage(round.player, t, rank, round.table);
        r.setReentryAllowed(false);
        r.setWinAmount(new CurrencyAmount(t.currency, payout));
        TournamentTables.send(round.table, round.player, r);
    }

    // ------------------------------------------------------------------ Jackpot Sit & Go

    /** Pays the buy-in and opens the instance's table, where the player waits for the start. */
    private void registerJp(Session s, Request<SNGJPRegistrationRequest> req) {
        LobbyService.SngJackpot jp = jackpots.get(req.msg.getSngJackpotID());
        User u = s.user();
        SNGJPRegistrationResponse response = new SNGJPRegistrationResponse();
        response.setSngJackpotID(req.msg.getSngJackpotID());
        if (jp == null || u == null || !TournamentService.debit(u, req.domainId, jp.buyIn + jp.fee)) {
            response.setStatus((byte) 1);
            response.setSngjpRegistrationFailureDetails(new ArrayList<>());
            s.reply(req, response);
            return;
        }
        TableService.Table table = tables.open(jp.name, jp.moneyType, play.smallBlind, play.bigBlind, jp.seats, jp.currency, 0, 0);
        JpInstance instance = new JpInstance(jp, nextInstanceId.incrementAndGet(), table);
        jpInstances.put(instance.instanceId, instance);
        SNGJPRegistrationInfo info = new SNGJPRegistrationInfo();
        info.setSngJackpotID(jp.sngJpId);
        info.setSngJPInstanceID(instance.instanceId);
        info.setTableId(table.cfg.tableId);
        info.setParticipantNo(1);
        response.setStatus((byte) 0);
        response.setSngJPRegistrationInfos(new ArrayList<>(Collections.singletonList(info)));
        s.reply(req, response);
        tables.whenJoined(table, s, () -> {
            SNGJackpotInfo waiting = new SNGJackpotInfo();
            waiting.setSngJackpotID(jp.sngJpId);
            waiting.setName(TournamentService.text(jp.name));
            waiting.setBuyIn(jp.buyIn);
            waiting.setTourneyFee(jp.fee);
            waiting.setGameCurrency(jp.currency);
            waiting.setMaxSeats((byte) jp.seats);
            waiting.setMinMultiplier(jp.minMultiplier);
            waiting.setMaxMultiplier(jp.maxMultiplier);
            TournamentTables.send(table, s, waiting);
            server.scheduler().schedule(() -> table.run(() -> startJp(s, instance)), play.startSeconds, TimeUnit.SECONDS);
        });
    }

    /** Draws the prize, fills the seats and starts the hands; the rank ends the instance. */
    private void startJp(Session s, JpInstance instance) {
        if (instance.cancelled || !s.isOpen()) return;
        LobbyService.SngJackpot jp = instance.jp;
        TableService.Table table = instance.table;
        int multiplier = jp.minMultiplier;
        for (int i = 1; i < jp.seats; i++) table.seats[i] = new TableService.Seat("Bot" + table.cfg.tableId % 100 + "_" + i, null, play.chips);
        for (int i = 1; i < jp.seats; i++) table.broadcast(table.playerStatus(i, null));
        SNGJPPayoutInfo payout = new SNGJPPayoutInfo();
        payout.setSngJackpotID(jp.sngJpId);
        payout.setSngJPInstanceID(instance.instanceId);
        payout.setTotalPrize((long) jp.buyIn * multiplier);
        payout.setPrizesInfo(new ArrayList<>(Collections.singletonList(new SNGJPPrizeInfo(1, (long) jp.buyIn * multiplier, (byte) 0))));
        payout.setSngJPBountyInfo(bounty.draw(table, jp));
        TournamentTables.send(table, s, new SNGJPGameAboutToStart(jp.sngJpId, table.cfg.tableId, instance.instanceId, "", payout));
        SNGJPPayoutAnimation animation = new SNGJPPayoutAnimation();
        animation.setSngJackpotID(jp.sngJpId);
        animation.setSngJPInstanceID(instance.instanceId);
        animation.setSngJPTableId(table.cfg.tableId);
        animation.setAnimationPayOutData(new ArrayList<>(java.util.Arrays.asList(jp.buyIn * jp.maxMultiplier, jp.buyIn * multiplier)));
        animation.setSngJPPayoutInfo(payout);
        animation.setSelectedMultiplier(multiplier);
        // The client shows this one in hundredths (x2 is 200); the other is read nowhere.
        animation.setSelectedMultiplierNew(multiplier * 100);
        animation.setBuyin(jp.buyIn);
        // A drawn bounty is animated (the client's bounty animation flag is type 1 of both).
        if (payout.getSngJPBountyInfo() != null) {
            animation.setSngJPType((byte) 1);
            animation.setAnimationType((byte) 1);
        }
        TournamentTables.send(table, s, animation);
        tables.seat(table, s, play.chips, true);
        tables.afterEachHand(table, t -> {
            bounty.handEnd(t, s);
            int rank = ranked(t, s);
            if (rank == 0) return;
            jpInstances.remove(instance.instanceId);
            long won = rank == 1 ? payout.getTotalPrize() : 0;
            if (won > 0) TournamentService.credit(s.user(), jp.moneyType, won);
            TournamentTables.send(t, s, new SNGJPTournamentRankInfo(jp.sngJpId, instance.instanceId, 1, rank,
                    new CurrencyAmount(jp.currency, won), true, balance(s.user(), jp.moneyType), false, 0, null, bounty.won(t, jp.currency), null, null, (byte) 0, false));
        });
    }

    /** Before the start: the buy-in back and the table closed. */
    private void unregisterJp(Session s, Request<SNGJPUnRegistrationRequest> req) {
        JpInstance instance = jpInstances.remove(req.msg.getSngJPInstanceID());
        SNGJPUnRegistrationResponse response = new SNGJPUnRegistrationResponse();
        response.setSngJackpotID(req.msg.getSngJackpotID());
        response.setSngJPInstanceID(req.msg.getSngJPInstanceID());
        response.setParticipantNo(req.msg.getParticipantNo());
        if (instance == null || instance.table.running || instance.table.gameId != 0) {
            response.setResponseCode(16);
        } else {
            instance.cancelled = true;
            tables.close(instance.table);
            TournamentService.credit(s.user(), req.domainId, instance.jp.buyIn + instance.jp.fee);
            response.setResponseCode(269);
        }
        // The server's texts: 11296 "You have successfully unregistered...", 12000 "...too late to unregister...".
        response.setResponseMessage(new StringEx(response.getResponseCode() == 269 ? 11296 : 12000, new java.util.Vector<>()));
        s.reply(req, response);
    }

    private static long balance(User u, int domain) {
        return u == null ? 0 : domain == 0 ? u.real : u.play;
    }

    /** The handler registered before for a message class, to be wrapped (a no-op if none). */
    static <T extends Message> GameServer.Handler<T> handler(GameServer server, Class<T> type) {
        GameServer.Handler<T> h = server.handler(type);
        return h != null ? h : (s, req) -> { };
    }
}
