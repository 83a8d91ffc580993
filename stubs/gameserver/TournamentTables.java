/*
 * Part of the game-server stand-in (stubs/gameserver), a plain replacement for the poker game
 * server, which is not rebuilt: the tables of tournaments, Jackpot Sit & Go and fast-forward pools.
 */
package gameserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import common.Message;
import messages.DealHighCards;
import messages.PlayerDealCards;
import messages.RemovePlayer;

/**
 * Opens tables that the table service's hand engine plays but that this service fills: stand-in
 * seats and players seated with tournament or pool chips instead of a cash buy-in, a draw for the
 * first hand's button, and a callback after each hand (busts, ranks, re-seating).
 */
final class TournamentTables {

    private final TableService engine;
    private final Map<Integer, TableService.Table> tables;
    private final AtomicInteger nextTableId = new AtomicInteger(80000);

    TournamentTables(GameServer server) {
        engine = TableService.of(server);
        tables = engine.tables();
    }

    /** A new table; bots stand-in seats with the given chips, not refilled when they bust. */
    TableService.Table open(String name, int moneyType, int smallBlind, int bigBlind, int seats, String currency, int bots, long botChips) {
        LobbyService.CashTable cfg = new LobbyService.CashTable();
        cfg.tableId = nextTableId.incrementAndGet();
        cfg.name = name;
        cfg.moneyType = moneyType;
        cfg.smallBlind = smallBlind;
        cfg.bigBlind = bigBlind;
        cfg.seats = seats;
        cfg.currency = currency;
        TableService.Table t = engine.new Table(cfg);
        for (int i = 0; i < bots && i < seats - 1; i++) {
            t.seats[1 + i] = new TableService.Seat("Bot" + cfg.tableId % 100 + "_" + (i + 1), null, botChips);
        }
        tables.put(cfg.tableId, t);
        return t;
    }

    /**
     * Seats the player with chips at the first free seat. With push the table is sent to him and
     * the hands start; else they start when he joins (JoinTable).
     */
    void seat(TableService.Table t, Session s, long chips, boolean push) {
        t.run(() -> {
            for (int i = 0; i < t.seats.length; i++) {
                if (t.seats[i] == null) {
                    t.seats[i] = new TableService.Seat(s.user().screenName, s, chips);
                    t.broadcast(t.playerStatus(i, null));
                    if (push) {
                        t.watchers.add(s);
                        send(t, s, t.gameStatus(s));
                        t.later(1000, t::maybeStartHand);
                    }
                    return;
                }
            }
        });
    }

    /** Runs action once on the table's thread when the player has joined the table. */
    void whenJoined(TableService.Table t, Session s, Runnable action) {
        java.util.concurrent.ScheduledFuture<?>[] task = {null};
        task[0] = t.exec.scheduleWithFixedDelay(() -> t.run(() -> {
            if (task[0].isCancelled()) return;
            if (t.watchers.contains(s)) action.run();
            if (t.watchers.contains(s) || !tables.containsKey(t.cfg.tableId)) task[0].cancel(false);
        }), 200, 200, TimeUnit.MILLISECONDS);
    }

    /** Calls onHandEnd on the table's thread after each hand (and before the next one starts). */
    void afterEachHand(TableService.Table t, Consumer<TableService.Table> onHandEnd) {
        eachHand(t, false, onHandEnd);
    }

    /** Calls onHandStart on the table's thread once each hand has started. */
    void atEachHandStart(TableService.Table t, Consumer<TableService.Table> onHandStart) {
        eachHand(t, true, onHandStart);
    }

    /** Calls action once a hand, while it runs (running) or once it is over, until the table closes. */
    private void eachHand(TableService.Table t, boolean running, Consumer<TableService.Table> action) {
        long[] lastGame = {0};
        java.util.concurrent.ScheduledFuture<?>[] task = {null};
        task[0] = t.exec.scheduleWithFixedDelay(() -> t.run(() -> {
            if (!tables.containsKey(t.cfg.tableId)) {
                task[0].cancel(false);
            } else if (t.running == running && t.gameId != 0 && t.gameId != lastGame[0]) {
                lastGame[0] = t.gameId;
                action.accept(t);
            }
        }), 200, 200, TimeUnit.MILLISECONDS);
    }

    /**
     * Before the table's first hand each seat that plays draws a card from the table's deck
     * (DealHighCards); the highest, by rank then suit (clubs, diamonds, hearts, spades), gets the
     * button of that hand.
     */
    void drawForButton(TableService.Table t) {
        t.beforeFirstHand = () -> {
            List<String> deck = t.nextDeck();
            List<PlayerDealCards> drawn = new ArrayList<>();
            int high = -1;
            String best = null;
            for (int i = 0; i < t.seats.length; i++) {
                TableService.Seat seat = t.seats[i];
                if (seat == null || seat.sittingOut || seat.stack <= 0) continue;
                String card = deck.get(drawn.size());
                PlayerDealCards pdc = new PlayerDealCards();
                pdc.setSeatingPosition(i);
                pdc.setCards(new Vector<>(Collections.singletonList(card)));
                drawn.add(pdc);
                if (best == null || order(card) > order(best)) {
                    best = card;
                    high = i;
                }
            }
            t.broadcast(new DealHighCards((byte) high, new Vector<>(drawn)));
            // The first hand moves the button on to the next seat that plays: the high card's.
            t.dealer = (high + t.seats.length - 1) % t.seats.length;
        };
    }

    private static int order(String card) {
        return "23456789TJQKA".indexOf(card.charAt(0)) * 4 + "cdhs".indexOf(card.charAt(1));
    }

    /** Removes a seat without paying its chips to any balance. */
    void unseat(TableService.Table t, int seatNo) {
        t.seats[seatNo] = null;
        RemovePlayer rp = new RemovePlayer();
        rp.setSeatNumber(seatNo);
        t.broadcast(rp);
    }

    /** Adds chips to the player's stack at a table opened here (a tournament rebuy or add-on). */
    void addChips(int tableId, Session s, long chips) {
        TableService.Table t = tables.get(tableId);
        if (t != null) t.run(() -> {
            int own = t.seatOf(s);
            if (own < 0) return;
            t.seats[own].stack += chips;
            t.broadcast(t.balance(own));
        });
    }

    /** Sends one message to a player on the table's peer. */
    static void send(TableService.Table t, Session s, Message m) {
        if (s.isOpen()) s.send(t.cfg.moneyType, t.cfg.tableId, m);
    }

    /** Whether the table is still open (not closed by its tournament). */
    boolean isOpen(TableService.Table t) {
        return tables.containsKey(t.cfg.tableId);
    }

    void close(TableService.Table t) {
        tables.remove(t.cfg.tableId);
        t.cancelTimer();
    }
}
