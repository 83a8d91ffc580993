/*
 * Part of the game-server stand-in (stubs/gameserver), a plain replacement for the poker game
 * server, which is not rebuilt: bounties at tournament and Jackpot Sit & Go tables.
 */
package gameserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import common.messages.CurrencyAmount;
import messages.PlayersBountyInfo;
import messages.ProgressiveBountyAnimationInfo;
import messages.SNGJPBountyAwardInfo;
import messages.SNGJPBountyInfo;
import messages.SNGJPBountyWinner;

/**
 * Bounties at the tables TournamentPlay plays. A tournament of the data file may carry a bounty:
 * bountyType (1 regular, 2 progressive), bountyAmount (on each player's head, in cents, paid with
 * the buy-in) and, for a progressive one, bountyTopUpPercentage (in hundredths of a percent: the
 * part of a bounty won that goes onto the winner's head; the rest is paid to him). When a hand
 * starts each seat's bounty is sent (PlayersBountyInfo); a seat busted in a hand is knocked out by
 * the seat that won most chips in it. A regular bounty pays its amount per knock-out; a progressive
 * one pays the cash share, tops the winner's bounty up and shows it (ProgressiveBountyAnimationInfo).
 * What the player wins reaches his balance, which is pushed; each seat's knock-outs, the bounty cash
 * he won and the bounty on his head show on the tournament's players page. A Jackpot Sit &amp; Go
 * with a bountyAmount draws its first stand-in seat as the bounty player (SNGJPBountyInfo); the
 * player who knocks him out is told (SNGJPBountyAwardInfo) and paid, and his rank info carries the
 * bounty won.
 */
final class TournamentBounty {

    private static final int REGULAR = 1, PROGRESSIVE = 2;
    /** How long the bounty-won message shows, in milliseconds. */
    private static final int MESSAGE_MS = 5000;

    /** The bounties of one table. */
    private static final class Bounties {
        int type;
        long amount;
        int topUp;
        int moneyType;
        int mtctId;
        /** Each seat's bounty on head, by name; at a Jackpot only the bounty player's. */
        final Map<String, Long> heads = new LinkedHashMap<>();
        /** Each seat's chips before the hand, by name. */
        final Map<String, Long> before = new HashMap<>();
        /** A Jackpot's bounty player, and what the player won. */
        String target;
        long won;
    }

    private final GameServer server;
    private final TournamentTables tables;
    private final Map<Integer, Bounties> byTable = new ConcurrentHashMap<>();

    TournamentBounty(GameServer server, TournamentTables tables) {
        this.server = server;
        this.tables = tables;
    }

    /** Keeps the bounties of a tournament's table, when the tournament carries one. */
    void track(TableService.Table table, LobbyService.Tournament t) {
        if (t.bountyType != REGULAR && t.bountyType != PROGRESSIVE) return;
        Bounties b = new Bounties();
        b.type = t.bountyType;
        b.amount = t.bountyAmount;
        b.topUp = t.bountyTopUpPercentage;
        b.moneyType = t.moneyType;
        b.mtctId = t.mtctId;
        watch(table, b);
    }

    /** Draws a Jackpot's bounty player, the first stand-in seat, for its payout info; null without a bounty. */
    SNGJPBountyInfo draw(TableService.Table table, LobbyService.SngJackpot jp) {
        if (jp.bountyAmount <= 0 || table.seats.length < 2 || table.seats[1] == null) return null;
        Bounties b = new Bounties();
        b.amount = jp.bountyAmount;
        b.moneyType = jp.moneyType;
        b.target = table.seats[1].name;
        b.heads.put(b.target, b.amount);
        watch(table, b);
        return new SNGJPBountyInfo(b.target, jp.bountyAmount, new ArrayList<>());
    }

    /** The bounty the player won at a Jackpot's table, for its rank info; null for none. */
    CurrencyAmount won(TableService.Table table, String currency) {
        Bounties b = byTable.get(table.cfg.tableId);
        return b == null || b.won == 0 ? null : new CurrencyAmount(currency, b.won);
    }

    /** The bounty on the head of a seat at a tournament's table (before its first hand, the tournament's); 0 without one. */
    long head(TableService.Table table, String name) {
        Bounties b = byTable.get(table.cfg.tableId);
        return b == null ? 0 : b.heads.getOrDefault(name, b.amount);
    }

    /** Sends the seats' bounties at each hand's start while the table is open. */
    private void watch(TableService.Table table, Bounties b) {
        byTable.put(table.cfg.tableId, b);
        tables.atEachHandStart(table, t -> {
            Map<String, Integer> heads = new HashMap<>();
            for (TableService.Seat seat : t.seats) {
                if (seat == null) continue;
                if (b.target == null) b.heads.putIfAbsent(seat.name, b.amount);
                b.before.putIfAbsent(seat.name, seat.stack + seat.bet);
                if (b.heads.containsKey(seat.name)) heads.put(seat.name, b.heads.get(seat.name).intValue());
            }
            t.broadcast(new PlayersBountyInfo(heads, new HashMap<>(), new HashMap<>()));
        });
    }

    /**
     * After a hand, on the table's thread and before its busted seats leave: the seats knocked out
     * in it, paid to the seat that won most chips in it as the table's bounty says.
     */
    void handEnd(TableService.Table table, Session player) {
        Bounties b = byTable.get(table.cfg.tableId);
        if (b == null) return;
        List<String> out = new ArrayList<>();
        int winner = -1;
        long most = Long.MIN_VALUE;
        for (int i = 0; i < table.seats.length; i++) {
            TableService.Seat seat = table.seats[i];
            if (seat == null) continue;
            long won = seat.stack - b.before.getOrDefault(seat.name, seat.stack);
            if (seat.stack == 0) {
                out.add(seat.name);
            } else if (won > most) {
                most = won;
                winner = i;
            }
        }
        b.before.clear();
        for (TableService.Seat seat : table.seats) if (seat != null && seat.stack > 0) b.before.put(seat.name, seat.stack);
        if (out.isEmpty() || winner < 0) return;
        String name = table.seats[winner].name;
        boolean own = winner == table.seatOf(player);
        long cash = b.type == REGULAR ? b.amount * out.size() : b.amount;
        long bounties = 0;
        if (b.target != null) {
            if (!out.contains(b.target) || !own) return;
            b.won += cash;
        } else if (b.type == PROGRESSIVE) {
            for (String k : out) bounties += b.heads.getOrDefault(k, 0L);
            for (String k : out) b.heads.remove(k);
            cash = bounties * (10000 - b.topUp) / 10000;
            b.heads.merge(name, bounties - cash, Long::sum);
        }
        if (b.target == null) {
            LobbyService.Tournament t = LobbyService.of(server).tournament(b.mtctId);
            t.knockOuts.merge(name, out.size(), Integer::sum);
            t.bountiesWon.merge(name, cash, Long::sum);
        }
        if (own && player.user() != null) {
            TournamentService.credit(player.user(), b.moneyType, cash);
            LobbyService.pushBalance(player, b.moneyType);
        }
        if (b.target != null) {
            SNGJPBountyInfo info = new SNGJPBountyInfo(b.target, (int) cash,
                    new ArrayList<>(Collections.singletonList(new SNGJPBountyWinner(name, cash))));
            TournamentTables.send(table, player, new SNGJPBountyAwardInfo(new ArrayList<>(Collections.singletonList(TournamentService.text(
                    String.format("You knocked out %s and won the bounty of %d.%02d", b.target, cash / 100, cash % 100)))), MESSAGE_MS, info));
        } else if (b.type == PROGRESSIVE) {
            Map<String, Integer> heads = new HashMap<>();
            for (Map.Entry<String, Long> e : b.heads.entrySet()) heads.put(e.getKey(), e.getValue().intValue());
            table.broadcast(new ProgressiveBountyAnimationInfo(new ArrayList<>(out), new HashMap<>(Collections.singletonMap(name, (int) cash)),
                    heads, new HashMap<>(Collections.singletonMap(name, (int) (bounties - cash)))));
        }
    }
}
