/*
 * Part of the game-server stand-in (stubs/gameserver), a plain replacement for the poker game
 * server, which is not rebuilt: deal making at a tournament's final table.
 */
package gameserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import messages.DealMakingAcceptPlayerCount;
import messages.DealMakingConfirmData;
import messages.DealMakingDetails;
import messages.DealMakingPayoutData;
import messages.DealMakingSubmitDeal;
import messages.DealMakingTrnyRank;
import messages.DealPlayerData;
import messages.Payout;
import messages.RequestDealMakingAllConfirmed;
import messages.RequestDealMakingConfirm;
import messages.RequestDealMakingExit;
import messages.RequestDealMakingPayoutVetoed;
import messages.RequestDealMakingReject;
import messages.RequestDealMakingYes;

/**
 * One deal-making round per final table: the discuss-to-deal vote is offered; when the player
 * votes yes the stand-in seats agree and the chip-count payout of the prize pool is proposed. The
 * chip leader submits the deal: the player if he leads, else the leading stand-in seat, which
 * submits the chip-count payout at once for the player to accept or reject. A deal the player
 * submits is put to the stand-in seats, each of which accepts it when it pays the seat at least
 * its chip-count share. Everyone's confirmation closes the deal (each seat paid its share, the
 * player ranked by chips); a seat's or the player's rejection refuses it ("rejected", the chip-count
 * payout proposed again); his exit ends deal making and the game goes on.
 */
final class TournamentDeal {

    /** Called on the table's thread when the deal is done: the player's rank by chips and his payout. */
    interface Done {
        void dealDone(Round round, int rank, long payout);
    }

    /** The round of one table. */
    static final class Round {
        final TableService.Table table;
        final Session player;
        final int mtctId;
        final long prizePool;
        /** Each seat's chip-count share of the payout proposed last. */
        long[] shares;
        /** A submitted deal awaits the player's confirmation. */
        boolean submitted;

        Round(TableService.Table table, Session player, int mtctId, long prizePool) {
            this.table = table;
            this.player = player;
            this.mtctId = mtctId;
            this.prizePool = prizePool;
        }
    }

    private final Map<Integer, Round> rounds = new ConcurrentHashMap<>();
    private final Done done;

    TournamentDeal(GameServer server, Done done) {
        this.done = done;
        server.on(RequestDealMakingYes.class, (s, req) -> round(req, r -> propose(r, false)));
        server.on(DealMakingSubmitDeal.class, (s, req) -> round(req, r -> {
            if (acceptedBySeats(r, req.msg)) propose(r, true);
            else refuse(r);
        }));
        server.on(RequestDealMakingConfirm.class, (s, req) -> round(req, this::close));
        server.on(RequestDealMakingReject.class, (s, req) -> round(req, this::refuse));
        server.on(RequestDealMakingExit.class, (s, req) -> round(req, r -> {
            rounds.remove(r.table.cfg.tableId);
            TournamentTables.send(r.table, r.player, new RequestDealMakingExit());
        }));
    }

    /** Offers the discuss-to-deal vote at a final table. */
    void offer(TableService.Table t, Session player, int mtctId, long prizePool) {
        Round r = new Round(t, player, mtctId, prizePool);
        rounds.put(t.cfg.tableId, r);
        TournamentTables.send(t, player, new DealMakingAcceptPlayerCount((short) 0));
    }

    private void round(Request<?> req, java.util.function.Consumer<Round> action) {
        Round r = rounds.get(req.peerId);
        if (r != null) r.table.run(() -> action.accept(r));
    }

    /** The chip-count payout; submitted (by the player, else by the leading seat), put to the vote. */
    private void propose(Round r, boolean submitted) {
        GameServer.log("deal at table " + r.table.cfg.tableId + (submitted ? ": submitted" : ": proposed"));
        TableService.Table t = r.table;
        long total = 0;
        int leader = -1;
        for (int i = 0; i < t.seats.length; i++) {
            if (t.seats[i] == null || t.seats[i].stack == 0) continue;
            total += t.seats[i].stack;
            if (leader < 0 || t.seats[i].stack > t.seats[leader].stack) leader = i;
        }
        List<Object> payouts = new ArrayList<>();
        List<Object> players = new ArrayList<>();
        r.shares = new long[t.seats.length];
        int seated = 0;
        for (int i = 0; i < t.seats.length; i++) {
            if (t.seats[i] == null || t.seats[i].stack == 0) continue;
            seated++;
            long cents = r.prizePool * t.seats[i].stack / total;
            r.shares[i] = cents;
            short percent = (short) (10000 * t.seats[i].stack / total); // hundredths of a percent
            payouts.add(new Payout((short) i, percent, cents));
            players.add(new DealPlayerData((short) i, t.seats[i].stack, cents, percent));
        }
        List<Object> payoutData = new ArrayList<>();
        payoutData.add(new DealMakingPayoutData(TournamentService.text("Chip count"), payouts, (byte) 2));
        int own = t.seatOf(r.player);
        DealMakingDetails details = new DealMakingDetails((byte) (own == leader ? 1 : 2), payoutData,
                System.currentTimeMillis() + 120000, r.prizePool, players, (byte) leader);
        if (!submitted) {
            TournamentTables.send(t, r.player, new DealMakingAcceptPlayerCount((short) seated));
            TournamentTables.send(t, r.player, details);
        }
        if (submitted || own != leader) {
            r.submitted = true;
            TournamentTables.send(t, r.player, new DealMakingConfirmData((byte) 2, (byte) (seated - 1), details,
                    new ArrayList<>(), new ArrayList<>(), false));
        }
    }

    /** Everyone confirmed: the summary, each seat paid its chip-count share, the player's rank. */
    private void close(Round r) {
        if (!r.submitted) return;
        GameServer.log("deal at table " + r.table.cfg.tableId + ": confirmed");
        rounds.remove(r.table.cfg.tableId);
        TableService.Table t = r.table;
        int own = t.seatOf(r.player);
        if (own < 0) return;
        long total = 0;
        int rank = 1;
        for (TableService.Seat seat : t.seats) {
            if (seat == null) continue;
            total += seat.stack;
            if (seat.stack > t.seats[own].stack) rank++;
        }
        long payout = r.prizePool * t.seats[own].stack / Math.max(1, total);
        TournamentTables.send(t, r.player, new RequestDealMakingAllConfirmed());
        TournamentTables.send(t, r.player, new DealMakingTrnyRank(rank, r.mtctId, 1, 0));
        done.dealDone(r, rank, payout);
    }

    /** Whether every stand-in seat gets at least its chip-count share from the submitted payouts. */
    private static boolean acceptedBySeats(Round r, DealMakingSubmitDeal submitted) {
        if (r.shares == null || submitted.getSelectedPayout() == null || submitted.getSelectedPayout().getPayouts() == null) return true;
        TableService.Table t = r.table;
        for (Object o : submitted.getSelectedPayout().getPayouts()) {
            Payout p = (Payout) o;
            TableService.Seat seat = p.getSeatNo() >= 0 && p.getSeatNo() < t.seats.length ? t.seats[p.getSeatNo()] : null;
            if (seat != null && seat.session == null && p.getPayoutInCents() < r.shares[p.getSeatNo()]) return false;
        }
        return true;
    }

    /** The deal is refused: rejected, and the talks go on from the chip-count payout. */
    private void refuse(Round r) {
        GameServer.log("deal at table " + r.table.cfg.tableId + ": refused");
        r.submitted = false;
        TournamentTables.send(r.table, r.player, new RequestDealMakingPayoutVetoed());
        propose(r, false);
    }
}
