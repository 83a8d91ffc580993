/*
 * Part of the game-server stand-in (stubs/gameserver), a plain replacement for the poker game
 * server, which is not rebuilt: fast-forward pools, tournaments and Jackpot Sit & Go, rebuy/add-on.
 */
package gameserver;

import common.Message;
import common.StringEx;
import common.messages.LoginRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import messages.BackToPoolRequest;
import messages.JoinPoolRequest;
import messages.JoinPoolResponse;
import messages.LeavePoolRequest;
import messages.MTCTDoRebuyAddon;
import messages.MTCTRebuyAddonDialogInfo;
import messages.MTCTRequestRebuyAddonDialogInfo;
import messages.PlayerEntryStatus;
import messages.PoolAvailabilityRequest;
import messages.PoolAvailabilityResponse;
import messages.PoolEndGameNotification;
import messages.PoolRebuyRequest;
import messages.PoolRebuyResponse;
import messages.PoolRequestUserBalance;
import messages.PoolRequestUserReconnect;
import messages.PoolSitOutNotification;
import messages.PoolStartGameNotification;
import messages.PoolUserBalance;
import messages.PoolUserReconnectResponse;
import messages.PoolWaitingNotification;
import messages.PrevPlayingFastPokerPools;
import messages.RequestQuickSeatFastForward;
import messages.ResponseAddonFailureInsufficientBalance;
import messages.ResponseAddonSuccess;
import messages.ResponseQuickSeatFastForward;
import messages.ResponseRebuyFailureInsufficientBalance;
import messages.ResponseRebuySuccess;

/**
 * Fast-forward pools (data section "pools": poolId, name, moneyType 0 real / 1 play, gameTypeId,
 * limitType, smallBlind, bigBlind, minBuyin, maxBuyin, seats, currency, rebuys): availability, join
 * with a buy-in taken from the player's balance, pool balance, rebuy (with "rebuys" set, an entry's
 * rebuys past that many are refused, status 2604 with the server string "poolRebuysTemplateId"),
 * back to the pool, leave (chips paid
 * back) and reconnect; quick seat ("add same table") names the pool of the request's domain with
 * its game, limit, small blind and seats (code 1, pool not available, when none has them). The
 * lobby's count of a pool follows its joins and leaves. A joined entry is seated at once at a
 * table of stand-in seats and, after each hand, at the next one (the hands are the table
 * service's, see TournamentTables); one who sat out (RequestSitoutNextHandOn at his table), or
 * whose connection was lost, waits outside until he is back (BackToPoolRequest); after a login he
 * is told the entries he still holds;
 * tournaments and Jackpot Sit &amp; Go are played in TournamentPlay.
 * Tournament rebuy/add-on (data section "rebuyAddon": buyIn, fee, chips, buysLeft; rebuyLevels and
 * addonLevel, when TournamentPlay offers them):
 * the offer dialog and the purchase, paid from the player's balance of the request's domain; the
 * chips go to his stack at the table the request came from.
 */
public class TournamentService implements Service {

    /** One pool of the data file. */
    static final class Pool {
        int poolId;
        String name;
        int moneyType;
        int gameTypeId;
        int limitType = 1;
        int smallBlind;
        int bigBlind;
        int minBuyin;
        int maxBuyin;
        int seats = 6;
        String currency = "EUR";
        /** Rebuys an entry may make; 0: any. */
        int rebuys;
    }

    /** One player's seat in a pool. */
    static final class Entry {
        final long entryId;
        final int poolId;
        final String loginId;
        long chips;
        int rebuys;
        int status = 1; // 0 on a table, 1 waiting, 2 sitting out
        TableService.Table table;

        Entry(long entryId, int poolId, String loginId, long chips) {
            this.entryId = entryId;
            this.poolId = poolId;
            this.loginId = loginId;
            this.chips = chips;
        }
    }

    /** The rebuy / add-on offer of the data file. */
    static final class RebuyAddon {
        int buyIn = 100;
        int fee = 10;
        int chips = 100000;
        int buysLeft = 2;
        /** Rebuys are offered up to this level. */
        int rebuyLevels = 1;
        /** The add-on is offered at this level; 0: none. */
        int addonLevel = 2;
    }

    private static final int POOL_BUY_IN_SECONDS = 60;
    private final Map<Integer, Pool> pools = new ConcurrentHashMap<>();
    private final Map<Long, Entry> entries = new ConcurrentHashMap<>();
    private final AtomicLong nextEntryId = new AtomicLong(5000);
    private RebuyAddon rebuyAddon = new RebuyAddon();
    private TournamentTables tables;
    private LobbyService lobby;
    private TournamentPlay play;

    @Override
    public void register(GameServer server) {
        tables = new TournamentTables(server);
        lobby = LobbyService.of(server);
        play = new TournamentPlay(server, tables);
        Pool[] list = server.data("pools", Pool[].class);
        if (list != null) {
            for (Pool p : list) {
                pools.put(p.poolId, p);
            }
        }
        RebuyAddon r = server.data("rebuyAddon", RebuyAddon.class);
        if (r != null) {
            rebuyAddon = r;
        }
        server.on(PoolAvailabilityRequest.class, this::availability);
        server.on(JoinPoolRequest.class, this::join);
        server.on(RequestQuickSeatFastForward.class, (s, req) -> {
            RequestQuickSeatFastForward m = req.msg;
            int poolId = 0;
            for (Pool p : pools.values()) {
                if (p.moneyType == req.domainId && p.gameTypeId == m.getGameType() && p.limitType == m.getLimitType()
                        && p.smallBlind == m.getLowerStakesOrBlinds() && p.seats == m.getMaxSeats()) poolId = p.poolId;
            }
            s.reply(req, new ResponseQuickSeatFastForward(m.getRequestId(), poolId > 0 ? 0 : 1, poolId));
        });
        server.on(PoolRequestUserBalance.class, (s, req) -> {
            Entry e = entry(s, req.msg.getEntryId());
            if (e != null) s.reply(req, balance(s, e));
        });
        server.on(PoolRebuyRequest.class, this::rebuy);
        server.on(BackToPoolRequest.class, (s, req) -> {
            Entry e = entry(s, req.msg.getEntryId());
            if (e != null) {
                e.status = 1;
                s.reply(req, new PoolWaitingNotification(e.entryId));
                if (e.table == null) seatEntry(s, e);
            }
        });
        server.on(LeavePoolRequest.class, (s, req) -> {
            Entry e = entry(s, req.msg.getEntryId());
            if (e == null) return;
            entries.remove(e.entryId);
            lobby.poolCount(e.poolId, -1);
            TableService.Table t = e.table;
            if (t == null) {
                credit(s.user(), pools.get(e.poolId).moneyType, e.chips);
            } else {
                // At a table the chips come back through the table, as a cash player's.
                t.run(() -> {
                    if (t.seatOf(s) >= 0) t.leave(s);
                    tables.close(t);
                });
            }
        });
        server.on(PoolRequestUserReconnect.class, (s, req) -> {
            List<PlayerEntryStatus> res = new ArrayList<>();
            for (Object id : req.msg.getEntryIds()) {
                Entry e = entry(s, ((Number) id).longValue());
                if (e != null) res.add(new PlayerEntryStatus(e.entryId, e.status, e.table == null ? 0 : e.table.cfg.tableId, e.chips));
            }
            s.reply(req, new PoolUserReconnectResponse(res));
        });
        server.on(MTCTRequestRebuyAddonDialogInfo.class, (s, req) -> {
            User u = s.user();
            if (u == null) return;
            RebuyAddon o = rebuyAddon;
            s.reply(req, new MTCTRebuyAddonDialogInfo(0, req.msg.getAddonDialog(), o.buyIn, o.fee, o.chips, 0, 0, o.buysLeft, null,
                    balanceOf(u, req.domainId), 0, false, (short) 0, null, !req.msg.getAddonDialog(), false, 0, 0));
        });
        server.on(MTCTDoRebuyAddon.class, this::doRebuyAddon);
        // After a login the player is told the entries he still holds, one message a pool.
        GameServer.Handler<LoginRequest> login = TournamentPlay.handler(server, LoginRequest.class);
        server.on(LoginRequest.class, (s, req) -> {
            login.handle(s, req);
            for (Pool p : pools.values()) {
                List<Long> ids = new ArrayList<>();
                for (Entry e : entries.values()) {
                    if (e.poolId == p.poolId && s.user() != null && e.loginId.equals(s.user().loginId)) ids.add(e.entryId);
                }
                if (!ids.isEmpty()) s.reply(req, new PrevPlayingFastPokerPools(ids, p.poolId, null, null, null, p.maxBuyin, p.minBuyin,
                        text(p.name), p.moneyType, p.gameTypeId, p.seats, p.smallBlind, p.bigBlind, p.limitType, p.smallBlind, p.bigBlind,
                        p.currency, 0, 0, (byte) 0));
            }
        });
    }

    private void availability(Session s, Request<PoolAvailabilityRequest> req) {
        Pool p = pools.get(req.peerId);
        User u = s.user();
        if (p == null || u == null) {
            reply(s, req, new PoolAvailabilityResponse(0, 0, null, null, 1, 0, 0, text("?"), 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, (byte) 0, 0));
            return;
        }
        long timeoutAt = System.currentTimeMillis() + POOL_BUY_IN_SECONDS * 1000L;
        reply(s, req, new PoolAvailabilityResponse(balanceOf(u, p.moneyType), timeoutAt, null, null, 0, p.maxBuyin, p.minBuyin,
                text(p.name), p.moneyType, p.gameTypeId, p.seats, p.smallBlind, p.bigBlind, p.limitType, p.smallBlind, p.bigBlind,
                p.currency, 0, 0, (byte) 0, 0));
    }

    /** Takes the buy-in from the balance; status 0 with the new entry, 4 when the balance is short. */
    private void join(Session s, Request<JoinPoolRequest> req) {
        Pool p = pools.get(req.peerId);
        User u = s.user();
        if (p == null || u == null) return;
        long buyIn = Math.max(p.minBuyin, Math.min(p.maxBuyin, req.msg.getBuyInAmount()));
        if (!debit(u, p.moneyType, buyIn)) {
            reply(s, req, new JoinPoolResponse(balanceOf(u, p.moneyType), 1, new ArrayList<Long>(), null, null, null, 4, null));
            return;
        }
        Entry e = new Entry(nextEntryId.incrementAndGet(), p.poolId, u.loginId, buyIn);
        entries.put(e.entryId, e);
        lobby.poolCount(p.poolId, 1);
        List<Long> ids = new ArrayList<>();
        ids.add(e.entryId);
        reply(s, req, new JoinPoolResponse(buyIn, 0, ids, null, null, null, 0, null));
        s.send(req.domainId, req.peerId, new PoolWaitingNotification(e.entryId));
        seatEntry(s, e);
    }

    /**
     * Seats the entry at a fresh table of its pool with stand-in seats; when the hand is over it
     * leaves that table and, with chips left, is seated at the next one at once.
     */
    private void seatEntry(Session s, Entry e) {
        Pool p = pools.get(e.poolId);
        if (!s.isOpen() || !entries.containsKey(e.entryId) || e.chips <= 0) return;
        TableService.Table t = tables.open(p.name, p.moneyType, p.smallBlind, p.bigBlind, p.seats, p.currency, 2, p.maxBuyin);
        e.table = t;
        e.status = 0;
        s.send(p.moneyType, p.poolId, new PoolStartGameNotification(e.entryId, t.cfg.tableId));
        tables.seat(t, s, e.chips, true);
        tables.afterEachHand(t, tb -> {
            int own = tb.seatOf(s);
            boolean sitOut = own >= 0 && tb.seats[own].sitOutNextHand;
            if (own >= 0) {
                e.chips = tb.seats[own].stack;
                tables.unseat(tb, own);
            }
            tables.close(tb);
            e.table = null;
            if (!entries.containsKey(e.entryId)) return;
            s.send(p.moneyType, p.poolId, new PoolEndGameNotification(e.entryId, tb.cfg.tableId));
            if (sitOut) {
                // Sitting out leaves the pool's tables until the player is back (BackToPoolRequest).
                e.status = 2;
                s.send(p.moneyType, p.poolId, new PoolSitOutNotification(e.entryId));
            } else if (e.chips > 0) {
                seatEntry(s, e);
            } else {
                e.status = 1;
                s.send(p.moneyType, p.poolId, new PoolWaitingNotification(e.entryId));
            }
        });
    }

    /** Tops the entry up from the balance, to at most the pool's maximum buy-in. */
    private void rebuy(Session s, Request<PoolRebuyRequest> req) {
        Entry e = entry(s, req.msg.getEntryId());
        if (e == null) return;
        Pool p = pools.get(e.poolId);
        if (p.rebuys > 0 && e.rebuys >= p.rebuys) {
            StringEx why = new StringEx(s.server().data("poolRebuysTemplateId").getAsInt(), new Vector<>());
            s.reply(req, new PoolRebuyResponse(e.chips, why, null, 2604, 0, e.entryId));
            return;
        }
        long amount = Math.min(req.msg.getAmount(), p.maxBuyin - e.chips);
        if (amount <= 0 || !debit(s.user(), p.moneyType, amount)) {
            s.reply(req, new PoolRebuyResponse(e.chips, null, null, 4, 0, e.entryId));
            return;
        }
        e.chips += amount;
        e.rebuys++;
        TableService.Table t = e.table;
        if (t != null) t.run(() -> {
            int own = t.seatOf(s);
            if (own >= 0) t.seats[own].stack += amount;
        });
        if (t == null && e.status == 1) seatEntry(s, e);
        s.reply(req, new PoolRebuyResponse(e.chips, null, null, 0, amount, e.entryId));
        s.reply(req, balance(s, e));
    }

    private void doRebuyAddon(Session s, Request<MTCTDoRebuyAddon> req) {
        User u = s.user();
        if (u == null) return;
        RebuyAddon o = rebuyAddon;
        int count = req.msg.getNumberOfAddons();
        boolean addon = req.msg.getAddon();
        if (o.buysLeft <= 0 || !debit(u, req.domainId, (long) (o.buyIn + o.fee) * count)) {
            StringEx why = text("insufficient balance");
            s.reply(req, addon ? new ResponseAddonFailureInsufficientBalance(0, why) : new ResponseRebuyFailureInsufficientBalance(0, why));
            return;
        }
        o.buysLeft -= count;
        tables.addChips(req.peerId, s, (long) o.chips * count);
        play.bought(req.peerId, addon, count);
        StringEx desc = text((o.chips * count) + " chips");
        s.reply(req, addon ? new ResponseAddonSuccess(0, desc, req.msg.getConversationId()) : new ResponseRebuySuccess(0, desc, req.msg.getConversationId()));
    }

    private PoolUserBalance balance(Session s, Entry e) {
        User u = s.user();
        Pool p = pools.get(e.poolId);
        return new PoolUserBalance(u.play, e.chips, balanceOf(u, p.moneyType), e.entryId, (byte) p.moneyType);
    }

    private Entry entry(Session s, long entryId) {
        Entry e = entries.get(entryId);
        return e != null && s.user() != null && e.loginId.equals(s.user().loginId) ? e : null;
    }

    /** The pool's own id travels back in the response (the client reads it as the pool id). */
    private static void reply(Session s, Request<?> req, Message m) {
        m.setReqServerPeerId(req.peerId);
        s.reply(req, m);
    }

    private static long balanceOf(User u, int moneyType) {
        return moneyType == 0 ? u.real : u.play;
    }

    static synchronized boolean debit(User u, int moneyType, long amount) {
        if (balanceOf(u, moneyType) < amount) return false;
        credit(u, moneyType, -amount);
        return true;
    }

    static synchronized void credit(User u, int moneyType, long amount) {
        if (moneyType == 0) u.real += amount; else u.play += amount;
    }

    static StringEx text(String s) {
        Vector<Object> v = new Vector<>();
        v.add(s);
        return new StringEx(-1, v);
    }
}
