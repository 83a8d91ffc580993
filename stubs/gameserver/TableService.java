/*
 * Part of the game-server stand-in (stubs/gameserver), a plain replacement for the poker game
 * server, which is not rebuilt: the cash tables.
 */
package gameserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import common.Message;
import common.StringEx;
import common.messages.LoginRequest;
import messages.AddCommunityCards;
import messages.AddPlayer;
import messages.AutoOption;
import messages.AutoOptionSet;
import messages.Blind;
import messages.BlockSeat;
import messages.BlockSeatResponse;
import messages.BuyMoreChips;
import messages.ChangePlayerState;
import messages.Chat;
import messages.CloseTable;
import messages.CurrentPlayer;
import messages.DealCards;
import messages.EndTheRound;
import messages.GameStatus;
import messages.GameTableStatus;
import messages.HandStrength;
import messages.JoinTable;
import messages.JoinTableAutoBuyIn;
import messages.JoinTableResponse;
import messages.LimitGameOption;
import messages.NewGame;
import messages.Option;
import messages.OptionSet;
import messages.PlayerBalance;
import messages.PlayerDealCards;
import messages.PlayerStatus;
import messages.PostBlind;
import messages.PotWinners;
import messages.PrevPlayingGTs;
import messages.ReduceChips;
import messages.ReduceChipsResponse;
import messages.RemovePlayer;
import messages.RequestAutoPostBlindOff;
import messages.RequestAutoPostBlindOn;
import messages.RequestEndOfTheGame;
import messages.RequestGameStatus;
import messages.RequestLeaveTable;
import messages.RequestQuickSeatRing;
import messages.RequestSitoutNextHandOff;
import messages.RequestSitoutNextHandOn;
import messages.ResponseBuyMoreChipsSuccess;
import messages.ResponseQuickSeatRing;
import messages.ResultQuickSeatRing;
import messages.SelectOption;
import messages.SelectedAutoOption;
import messages.SelectedOption;
import messages.ResponseShowCardsOptionDontShow;
import messages.ResponseShowCardsOptionMuck;
import messages.ResponseShowCardsOptionShow;
import messages.RequestMuckLosingHandOff;
import messages.RequestMuckLosingHandOn;
import messages.ShowCards;
import messages.ShowCardsOptions;
import messages.Sit;
import messages.SitResponse;
import messages.TimeOut;
import messages.Winner;

/**
 * The cash tables of the data file's "cashTables" section (shared with the lobby service): join
 * (JoinTable, answered with the table and its GameStatus), block a seat, sit with a buy-in taken
 * from the player's balance, quick seat, buy more / reduce chips, sit out, leave. While two or
 * more seats have chips, the table plays no-limit hold'em hands: blinds (the player is asked
 * with PostBlind unless he auto-posts), cards dealt from the "hands" section's decks (else
 * shuffled from its seed), the player's options (OptionSet) and his choice (SelectOption), his
 * pre-action options while another seat acts (AutoOptionSet; his SelectedAutoOption taken at his
 * turn), the other seats by a fixed rule (check, else call; fold to a raise where the table's rules
 * say so), the board, the best five of seven cards at showdown, the pot to the winners, end of the
 * hand; a table whose rules say so closes after that many hands (CloseTable); a seat taken or
 * freed changes the table's count in the lobby. Amounts are cents; bets and options are the chips
 * a seat adds. A player whose connection is lost keeps his seats, sitting out, until he leaves;
 * when he logs in again they are his again and his cash tables are sent to him (PrevPlayingGTs).
 */
public class TableService implements Service {

    private static final int STATE_SIT_OUT = 1;
    private static final int STATE_SIT_IN = 2;
    private static final int STATE_ALL_IN = 3;
    private static final int STATE_FOLDED = 4;
    private static final int CHAT_RESULTS = 7;
    private static final int MUCK_SHOW = 701, SHOW_DONT_SHOW = 702;
    /** HandStrength template ids: high card, pair, two pairs, three of a kind, straight, flush, full house, four of a kind, straight flush. */
    private static final int[] HAND_STRENGTH_IDS = {10082, 10846, 11876, 10144, 11754, 12647, 11166, 11238, 10648};
    private static final int ROYAL_FLUSH_ID = 11110;
    private static final int FOLD = 1, CALL = 2, CHECK = 3, BET = 4, RAISE = 5;

    /** A cash table's ante (the unit of the reduce-funds dialog) and balance threshold (in antes), from "cashTables". */
    static final class Ante {
        int tableId;
        long ante;
        int balanceThreshold;
    }

    private final Map<Integer, Ante> antes = new HashMap<>();

    /**
     * A cash table's rules, from "cashTables": its bots fold when they face a raise (a bet above
     * the big blind, or any bet after the flop); it closes after that many hands, with that message.
     */
    static final class TableRules {
        int tableId;
        boolean botsFoldToRaise;
        int closeAfterHands;
        String closeMessage;
    }

    private final Map<Integer, TableRules> rules = new HashMap<>();

    /** The data file's "hands" section: timings and decks. */
    static final class HandsConfig {
        int actionSeconds = 20;
        int botDelayMs = 700;
        int betweenHandsMs = 4000;
        long seed = 7;
        List<List<String>> decks;
        /** The pre-action option codes offered while another seat acts, when the player has nothing / something to call. */
        int[] autoOptionsToCheck, autoOptionsToCall;
    }

    /** One seat: a bot or a session's player. */
    static final class Seat {
        final String name;
        final Session session;
        long stack;
        long bet;
        List<String> cards;
        /** Hole cards the player was offered to show (muck/show, show/don't show), until he answers. */
        List<String> offered;
        /** The pre-action option the player chose (SelectedAutoOption), applied at his turn. */
        AutoOption autoOption;
        boolean folded, allIn, acted, sittingOut, sitOutNextHand, autoPostBlind, autoMuck;

        Seat(String name, Session session, long stack) {
            this.name = name;
            this.session = session;
            this.stack = stack;
        }

        boolean inHand() {
            return cards != null && !folded;
        }
    }

    final class Table {
        final LobbyService.CashTable cfg;
        final Seat[] seats;
        final Session[] blocked;
        final Set<Session> watchers = new CopyOnWriteArraySet<>();
        final ScheduledExecutorService exec = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "gameserver-table");
            t.setDaemon(true);
            return t;
        });
        final Random random;
        int dealer = -1;
        long gameId;
        boolean running;
        int round;
        long pot;
        long currentBet;
        long minRaise;
        List<String> deck;
        int deckPos;
        final List<String> board = new ArrayList<>();
        int active = -1;
        long optionSetId;
        ScheduledFuture<?> timer;
        int pendingBlindSeat = -1;
        int pendingBlindType;
        int handsPlayed;
        /**
         * Runs once, a pause after the first hand could start (the player's screen is up by then), and
         * the hand a pause later: a tournament table's draw for the button.
         */
        Runnable beforeFirstHand;

        Table(LobbyService.CashTable cfg) {
            this.cfg = cfg;
            this.seats = new Seat[cfg.seats];
            this.blocked = new Session[cfg.seats];
            this.random = new Random(hands.seed + cfg.tableId);
            for (int i = 0; i < cfg.players && i < cfg.seats - 1; i++) {
                seats[1 + i] = new Seat("Bot" + cfg.tableId % 100 + "_" + (i + 1), null, cfg.maxBuyin);
            }
        }

        void run(Runnable r) {
            exec.execute(() -> safely(r));
        }

        void safely(Runnable r) {
            try {
                r.run();
            } catch (Exception e) {
                GameServer.log("table " + cfg.tableId + ": " + e);
                e.printStackTrace();
            }
        }

        /** Runs r after ms (on the table's thread), replacing the pending one. */
        void later(long ms, Runnable r) {
            cancelTimer();
            timer = exec.schedule(() -> {
                timer = null;
                safely(r);
            }, ms, TimeUnit.MILLISECONDS);
        }

        void cancelTimer() {
            if (timer != null) {
                timer.cancel(false);
                timer = null;
            }
        }

        void broadcast(Message m) {
            for (Session s : watchers) {
                if (s.isOpen()) s.send(cfg.moneyType, cfg.tableId, m);
            }
        }

        void sendTo(Seat seat, Message m) {
            if (seat.session != null && seat.session.isOpen()) seat.session.send(cfg.moneyType, cfg.tableId, m);
        }

        int seatOf(Session s) {
            for (int i = 0; i < seats.length; i++) if (seats[i] != null && seats[i].session != null && seats[i].session.current() == s.current()) return i;
            return -1;
        }

        int next(int from, boolean needCards) {
            for (int k = 1; k <= seats.length; k++) {
                int i = (from + k + seats.length) % seats.length;
                Seat s = seats[i];
                if (s == null) continue;
                if (needCards ? s.inHand() : (!s.sittingOut && s.stack > 0)) return i;
            }
            return -1;
        }

        int count(boolean needCards) {
            int n = 0;
            for (Seat s : seats) if (s != null && (needCards ? s.inHand() : (!s.sittingOut && s.stack > 0))) n++;
            return n;
        }

        // ---- hand engine (runs on exec)

        /** Starts a hand while someone watches the table and two seats can play. */
        void maybeStartHand() {
            if (running || watchers.isEmpty()) return;
            for (int i = 0; i < seats.length; i++) {
                Seat s = seats[i];
                if (s != null && s.sitOutNextHand != s.sittingOut) {
                    s.sittingOut = s.sitOutNextHand;
                    broadcast(changeState(i, s.sittingOut ? STATE_SIT_OUT : STATE_SIT_IN));
                }
            }
            if (count(false) < 2) return;
            if (beforeFirstHand != null) {
                Runnable first = beforeFirstHand;
                later(hands.betweenHandsMs, () -> {
                    beforeFirstHand = null;
                    first.run();
                    later(hands.betweenHandsMs, this::maybeStartHand);
                });
                return;
            }
            running = true;
            gameId = System.currentTimeMillis() / 1000 * 10 + cfg.tableId % 10;
            dealer = next(dealer, false);
            pot = 0;
            board.clear();
            for (Seat s : seats) {
                if (s == null) continue;
                s.bet = 0;
                s.folded = s.allIn = s.acted = false;
                s.autoOption = null;
                s.cards = !s.sittingOut && s.stack > 0 ? new ArrayList<>() : null;
            }
            NewGame ng = new NewGame();
            ng.setGameId(gameId);
            ng.setSeatNo((byte) dealer);
            broadcast(ng);
            int sb = count(true) == 2 ? dealer : next(dealer, true);
            askBlind(sb, 520, () -> askBlind(next(sb, true), 521, this::deal));
        }

        /** Posts a blind for a bot or an auto-posting player; asks the player otherwise. */
        void askBlind(int seatNo, int blindType, Runnable then) {
            Seat s = seats[seatNo];
            long amount = blindType == 520 ? cfg.smallBlind : cfg.bigBlind;
            if (s.session == null || s.autoPostBlind) {
                postBlind(seatNo, blindType, amount);
                then.run();
                return;
            }
            pendingBlindSeat = seatNo;
            pendingBlindType = blindType;
            PostBlind pb = new PostBlind();
            pb.setBlindType(blindType);
            pb.setAmount(amount);
            pb.setTimeOutAt((int) (System.currentTimeMillis() / 1000 + hands.actionSeconds));
            sendTo(s, pb);
            pendingBlind = then;
            later(hands.actionSeconds * 1000L, () -> onBlind(seatNo, true));
        }

        Runnable pendingBlind;

        void onBlind(int seatNo, boolean accepted) {
            if (pendingBlindSeat != seatNo) return;
            cancelTimer();
            pendingBlindSeat = -1;
            Runnable then = pendingBlind;
            pendingBlind = null;
            if (accepted) {
                postBlind(seatNo, pendingBlindType, pendingBlindType == 520 ? cfg.smallBlind : cfg.bigBlind);
                then.run();
            } else {
                // Declining the blind sits the player out; the hand is dealt again without him.
                Seat s = seats[seatNo];
                s.sittingOut = s.sitOutNextHand = true;
                broadcast(changeState(seatNo, STATE_SIT_OUT));
                abortHand();
            }
        }

        void postBlind(int seatNo, int blindType, long amount) {
            Seat s = seats[seatNo];
            long paid = Math.min(amount, s.stack);
            s.stack -= paid;
            s.bet += paid;
            if (s.stack == 0) s.allIn = true;
            Blind b = new Blind();
            b.setAccepted(true);
            b.setSeatNo((byte) seatNo);
            b.setBlindType(blindType);
            b.setAmount(paid);
            broadcast(b);
            broadcast(balance(seatNo));
        }

        void abortHand() {
            for (Seat s : seats) {
                if (s == null) continue;
                s.stack += s.bet;
                s.bet = 0;
                s.cards = null;
            }
            running = false;
            broadcast(new RequestEndOfTheGame());
            later(hands.betweenHandsMs, this::maybeStartHand);
        }

        void deal() {
            deck = nextDeck();
            deckPos = 0;
            int first = next(dealer, true);
            for (int c = 0; c < 2; c++) {
                int i = first;
                do {
                    seats[i].cards.add(deck.get(deckPos++));
                    i = next(i, true);
                } while (i != first);
            }
            for (Session w : watchers) {
                List<PlayerDealCards> list = new ArrayList<>();
                for (int i = 0; i < seats.length; i++) {
                    Seat s = seats[i];
                    if (s == null || s.cards == null) continue;
                    PlayerDealCards pdc = new PlayerDealCards();
                    pdc.setSeatingPosition(i);
                    pdc.setCards(new Vector<>(s.session != null && s.session.current() == w ? s.cards : Arrays.asList("XX", "XX")));
                    list.add(pdc);
                }
                DealCards dc = new DealCards();
                dc.setPlayerDealCards(new Vector<>(list));
                if (w.isOpen()) w.send(cfg.moneyType, cfg.tableId, dc);
            }
            round = 1;
            currentBet = cfg.bigBlind;
            minRaise = cfg.bigBlind;
            int bb = count(true) == 2 ? next(dealer, true) : next(next(dealer, true), true);
            act(next(bb, true));
        }

        List<String> nextDeck() {
            if (hands.decks != null && !hands.decks.isEmpty()) {
                List<String> d = new ArrayList<>(hands.decks.get((int) (gameId % hands.decks.size())));
                List<String> rest = fullDeck();
                rest.removeAll(d);
                Collections.shuffle(rest, random);
                d.addAll(rest);
                return d;
            }
            List<String> d = fullDeck();
            Collections.shuffle(d, random);
            return d;
        }

        boolean roundDone() {
            for (Seat s : seats) {
                if (s == null || !s.inHand() || s.allIn) continue;
                if (!s.acted || s.bet < currentBet) return false;
            }
            return true;
        }

        int canAct() {
            int n = 0;
            for (Seat s : seats) if (s != null && s.inHand() && !s.allIn) n++;
            return n;
        }

        /** Gives the turn to seatNo, or ends the round / hand when nobody is left to act. */
        void act(int seatNo) {
            if (count(true) < 2) {
                finishHand();
                return;
            }
            if (roundDone() || canAct() == 0 || (canAct() == 1 && seats[seatNo].bet >= currentBet && seats[seatNo].acted)) {
                endRound();
                return;
            }
            Seat s = seats[seatNo];
            if (!s.inHand() || s.allIn || (s.acted && s.bet >= currentBet)) {
                act(next(seatNo, true));
                return;
            }
            active = seatNo;
            CurrentPlayer cp = new CurrentPlayer();
            cp.setSeatNo((byte) seatNo);
            broadcast(cp);
            TimeOut to = new TimeOut();
            to.setSeatNo((byte) seatNo);
            to.setPeriod((int) (System.currentTimeMillis() / 1000 + hands.actionSeconds));
            broadcast(to);
            long toCall = currentBet - s.bet;
            offerAutoOptions(seatNo);
            if (s.session == null) {
                boolean fold = rules().botsFoldToRaise && toCall > 0 && currentBet > (round == 1 ? cfg.bigBlind : 0);
                later(hands.botDelayMs, () -> apply(seatNo, fold ? FOLD : toCall == 0 ? CHECK : CALL, toCall));
                return;
            }
            int auto = s.autoOption == null ? 0 : autoAction(s.autoOption, toCall);
            s.autoOption = null;
            if (auto != 0) {
                apply(seatNo, auto, toCall);
                return;
            }
            optionSetId++;
            List<Option> options = new ArrayList<>();
            options.add(option(FOLD, 0));
            if (toCall == 0) options.add(option(CHECK, 0));
            else options.add(option(CALL, Math.min(toCall, s.stack)));
            List<LimitGameOption> limits = new ArrayList<>();
            if (s.stack > toCall && canAct() > 1) {
                long min = Math.min(s.stack, toCall + minRaise);
                LimitGameOption lo = new LimitGameOption();
                lo.setOption(option(currentBet == 0 ? BET : RAISE, min));
                lo.setMaxRaiseLimit(s.stack);
                lo.setClientAmt(Math.max(min, Math.min(s.stack, pot + tableBets() + toCall)));
                lo.setSliderAmount(cfg.smallBlind);
                lo.setIsMaxRaiseAllIn(true);
                lo.setCurrentMaxBet(s.stack);
                limits.add(lo);
            }
            OptionSet set = new OptionSet();
            set.setOptionSetId(optionSetId);
            set.setOptionSet(new Vector<>(options));
            set.setLimitGameOptionSet(new Vector<>(limits));
            set.setGeneratedAt(System.currentTimeMillis());
            set.setBetTimeOutPeriod(hands.actionSeconds);
            sendTo(s, set);
            long id = optionSetId;
            later(hands.actionSeconds * 1000L + 1000, () -> {
                if (optionSetId == id && active == seatNo) apply(seatNo, toCall == 0 ? CHECK : FOLD, 0);
            });
        }

        /** Offers each other player in the hand the pre-action options of his situation, his choice kept while offered. */
        void offerAutoOptions(int activeSeat) {
            for (int i = 0; i < seats.length; i++) {
                Seat s = seats[i];
                if (i == activeSeat || s == null || s.session == null || !s.inHand() || s.allIn) continue;
                long toCall = Math.min(currentBet - s.bet, s.stack);
                int[] codes = toCall == 0 ? hands.autoOptionsToCheck : hands.autoOptionsToCall;
                if (codes == null) continue;
                Vector<AutoOption> options = new Vector<>();
                int selected = 0;
                for (int code : codes) {
                    options.add(new AutoOption(code, false, toCall, null));
                    if (s.autoOption != null && s.autoOption.getAutoOptionId() == code) selected = code;
                }
                if (selected == 0) s.autoOption = null;
                sendTo(s, new AutoOptionSet(selected, options));
            }
        }

        /** The action a chosen pre-action option takes with toCall to call, or 0 when it doesn't apply (the player is asked). */
        int autoAction(AutoOption o, long toCall) {
            switch (o.getAutoOptionId()) {
                case 1: // fold
                    return FOLD;
                case 2: // check / fold
                    return toCall == 0 ? CHECK : FOLD;
                case 3: // check
                    return toCall == 0 ? CHECK : 0;
                case 4: // check / call
                    return toCall == 0 ? CHECK : toCall <= o.getAmount() ? CALL : 0;
                case 5: // call the amount offered
                    return toCall > 0 && toCall == o.getAmount() ? CALL : 0;
                case 6: // call any
                    return toCall == 0 ? CHECK : CALL;
                default:
                    return 0;
            }
        }

        void onSelect(int seatNo, long setId, int optionId, long amount) {
            if (active != seatNo || setId != optionSetId) return;
            cancelTimer();
            apply(seatNo, optionId, amount);
        }

        /** Applies a seat's action (amount: chips added by a bet or raise) and moves on. */
        void apply(int seatNo, int optionId, long amount) {
            if (active != seatNo) return;
            cancelTimer();
            active = -1;
            optionSetId++;
            Seat s = seats[seatNo];
            long toCall = currentBet - s.bet;
            long added = 0;
            switch (optionId) {
                case FOLD:
                    s.folded = true;
                    break;
                case CHECK:
                    if (toCall > 0) s.folded = true;
                    break;
                case CALL:
                    added = Math.min(toCall, s.stack);
                    break;
                default:
                    added = Math.max(Math.min(amount, s.stack), Math.min(s.stack, toCall + minRaise));
                    if (added - toCall > minRaise) minRaise = added - toCall;
                    break;
            }
            s.acted = true;
            s.stack -= added;
            s.bet += added;
            if (s.bet > currentBet) {
                currentBet = s.bet;
                for (Seat o : seats) if (o != null && o != s) o.acted = o.acted && o.bet >= currentBet;
            }
            s.allIn = s.stack == 0 && !s.folded;
            int shown = s.folded ? FOLD : (added == 0 ? CHECK : (optionId == CALL ? CALL : (currentBet == s.bet && toCall == 0 && s.bet == added ? BET : RAISE)));
            SelectedOption so = new SelectedOption();
            so.setSeatNo((byte) seatNo);
            so.setOptionId(shown);
            so.setAmount(added);
            so.setIsAllIn(s.allIn);
            broadcast(so);
            if (added > 0) broadcast(balance(seatNo));
            if (s.folded) broadcast(changeState(seatNo, STATE_FOLDED));
            else if (s.allIn) broadcast(changeState(seatNo, STATE_ALL_IN));
            act(next(seatNo, true));
        }

        long tableBets() {
            long b = 0;
            for (Seat s : seats) if (s != null) b += s.bet;
            return b;
        }

        void endRound() {
            pot += tableBets();
            for (Seat s : seats) {
                if (s == null) continue;
                s.bet = 0;
                s.acted = false;
                s.autoOption = null;
            }
            currentBet = 0;
            minRaise = cfg.bigBlind;
            round++;
            EndTheRound er = new EndTheRound();
            er.setRoundCount(round);
            er.setCurrentPotAmount(pot);
            // Each round end sends an empty side-pot list, and all bets join one main pot, even
            // when a player is all in for less than others bet. Under poker's rules, which a poker
            // game server keeps, the excess goes to side pots that the all-in player can't win.
            er.setSidePots(new Vector<>());
            broadcast(er);
            if (round >= 5 || count(true) < 2) {
                finishHand();
                return;
            }
            int n = round == 2 ? 3 : 1;
            List<String> cards = new ArrayList<>();
            for (int i = 0; i < n; i++) cards.add(deck.get(deckPos++));
            AddCommunityCards acc = new AddCommunityCards();
            acc.setCardType((byte) round);
            acc.setCardNo(board.size());
            acc.setCards(new Vector<>(cards));
            board.addAll(cards);
            broadcast(acc);
            sendHandStrengths();
            later(hands.botDelayMs, () -> act(next(dealer, true)));
        }

        /** Deals the rest of the board if needed, shows the hands, pays the pot, ends the hand. */
        void finishHand() {
            pot += tableBets();
            for (Seat s : seats) if (s != null) s.bet = 0;
            List<Integer> contenders = new ArrayList<>();
            for (int i = 0; i < seats.length; i++) if (seats[i] != null && seats[i].inHand()) contenders.add(i);
            List<Integer> winners = new ArrayList<>();
            if (contenders.size() == 1) {
                winners.add(contenders.get(0));
                seats[contenders.get(0)].offered = new ArrayList<>(seats[contenders.get(0)].cards);
            } else {
                if (board.size() < 5) {
                    List<String> cards = new ArrayList<>();
                    while (board.size() + cards.size() < 5) cards.add(deck.get(deckPos++));
                    AddCommunityCards acc = new AddCommunityCards();
                    acc.setCardType((byte) 4);
                    acc.setCardNo(board.size());
                    acc.setCards(new Vector<>(cards));
                    board.addAll(cards);
                    broadcast(acc);
                }
                long best = -1;
                long[] scores = new long[seats.length];
                List<List<String>> fives = new ArrayList<>();
                for (int i : contenders) {
                    List<String> seven = new ArrayList<>(seats[i].cards);
                    seven.addAll(board);
                    List<String> five = new ArrayList<>();
                    scores[i] = HandEvaluator.best(seven, five);
                    fives.add(five);
                    best = Math.max(best, scores[i]);
                }
                for (int k = 0; k < contenders.size(); k++) {
                    int i = contenders.get(k);
                    if (scores[i] == best) winners.add(i);
                    // A losing player is offered to muck or show (unless he mucks losing hands); the others show.
                    if (scores[i] < best && seats[i].session != null) {
                        if (!seats[i].autoMuck) offerShow(i, MUCK_SHOW);
                        continue;
                    }
                    broadcast(showCards(i, fives.get(k)));
                }
            }
            // The pot is split evenly among the best hands, whatever each of them put in, so here
            // a player all in for less can win the whole pot. Under poker's rules he wins only up
            // to his matched share, and the rest is paid from the side pots.
            long share = pot / winners.size();
            List<Winner> list = new ArrayList<>();
            for (int k = 0; k < winners.size(); k++) {
                int i = winners.get(k);
                long won = share + (k == 0 ? pot - share * winners.size() : 0);
                seats[i].stack += won;
                Winner w = new Winner();
                w.setWinnerId(seats[i].name);
                w.setAmount(won);
                list.add(w);
                // The dealer's result line, for the table's hand history.
                broadcast(new Chat(CHAT_RESULTS, new Vector<>(Collections.singletonList(
                        text(String.format("%s wins %d.%02d", seats[i].name, won / 100, won % 100))))));
            }
            PotWinners pw = new PotWinners();
            pw.setPotNumber(0);
            pw.setWinners(new Vector<>(list));
            broadcast(pw);
            for (int i : winners) broadcast(balance(i));
            pot = 0;
            for (int i = 0; i < seats.length; i++) {
                Seat s = seats[i];
                if (s == null) continue;
                s.cards = null;
                if (s.session == null && s.stack == 0) s.stack = cfg.maxBuyin;
            }
            broadcast(new RequestEndOfTheGame());
            for (int i = 0; i < seats.length; i++) if (seats[i] != null) broadcast(playerStatus(i, null));
            // Show / don't show after the statuses of the hand's end: the client ends that offer at any change of the player's.
            if (contenders.size() == 1) offerShow(contenders.get(0), SHOW_DONT_SHOW);
            running = false;
            if (rules().closeAfterHands > 0 && ++handsPlayed >= rules().closeAfterHands) {
                close();
                return;
            }
            later(hands.betweenHandsMs, this::maybeStartHand);
        }

        TableRules rules() {
            return rules.getOrDefault(cfg.tableId, new TableRules());
        }

        /** Closes the table (CloseTable): the players' stacks go back to their balances and all are sent away; it starts afresh for whoever joins next. */
        void close() {
            broadcast(new CloseTable(cfg.tableId, rules().closeMessage == null ? null : text(rules().closeMessage), 0));
            for (int i = 0; i < seats.length; i++) {
                if (seats[i] != null && seats[i].session != null) {
                    addBalance(seats[i].session, seats[i].stack);
                    seats[i] = null;
                }
            }
            watchers.clear();
            handsPlayed = 0;
        }

        /** Tells each player in the hand what his cards make with the board so far (HandStrength, the hand's template id). */
        void sendHandStrengths() {
            for (Seat s : seats) {
                if (s == null || s.session == null || !s.inHand()) continue;
                List<String> cards = new ArrayList<>(s.cards);
                cards.addAll(board);
                long score = HandEvaluator.bestOf(cards), unit = 15 * 15 * 15 * 15 * 15;
                int id = score / unit == 8 && score % unit == 12 ? ROYAL_FLUSH_ID : HAND_STRENGTH_IDS[(int) (score / unit)];
                sendTo(s, new HandStrength(new StringEx(id, new Vector<>()), true));
            }
        }

        ShowCards showCards(int seatNo, List<String> five) {
            ShowCards sc = new ShowCards();
            sc.setSeatNo((byte) seatNo);
            sc.setCards(new Vector<>(seats[seatNo].cards != null ? seats[seatNo].cards : seats[seatNo].offered));
            sc.setBestCards(String.join(",", five));
            sc.setShow(true);
            return sc;
        }

        /** Offers a player the choice to show his cards (ShowCardsOptions 701 muck/show, 702 show/don't show). */
        void offerShow(int seatNo, int optionId) {
            Seat s = seats[seatNo];
            if (s.session == null) return;
            if (s.cards != null) s.offered = new ArrayList<>(s.cards);
            sendTo(s, new ShowCardsOptions(optionId, (int) (System.currentTimeMillis() / 1000 + hands.actionSeconds)));
        }

        /** The player's answer to the offer: shows his cards to the table, or keeps them hidden. */
        void onShowAnswer(Session session, boolean show) {
            int i = seatOf(session);
            if (i < 0 || seats[i].offered == null) return;
            if (show) broadcast(showCards(i, Collections.emptyList()));
            seats[i].offered = null;
        }

        // ---- client requests (run on exec)

        void join(Session s, Request<?> req) {
            watchers.add(s);
            JoinTableResponse r = new JoinTableResponse();
            r.setResponseId(0);
            r.setTableStatus(tableStatus());
            s.reply(req, r);
            s.reply(req, gameStatus(s));
        }

        void blockSeat(Session s, Request<?> req, int seatNo) {
            watchers.add(s);
            if (seatNo == 127) {
                for (int i = 0; i < seats.length && seatNo == 127; i++) if (seats[i] == null && blocked[i] == null) seatNo = i;
            }
            BlockSeatResponse r = new BlockSeatResponse();
            boolean ok = seatNo >= 0 && seatNo < seats.length && seats[seatNo] == null && (blocked[seatNo] == null || blocked[seatNo] == s)
                    && seatOf(s) < 0;
            r.setBlockSeatStatus(ok ? 1 : 2);
            r.setSeatNumber((byte) seatNo);
            if (ok) {
                blocked[seatNo] = s;
                r.setBlockedSeatTimeOutAt(System.currentTimeMillis() + 30000);
                r.setUserBalance(balanceOf(s));
                // In the table's currency, with the data file's rate from it to the player's.
                common.messages.FXConversionFactor fx = fx(s.user());
                r.setUserBalanceGC(fx == null ? balanceOf(s) : balanceOf(s) * fx.getReverseConversionFactor4Client() / 1000000000L);
                r.setFXConversionFactor(fx);
            }
            s.reply(req, r);
        }

        void sit(Session s, Request<?> req, int seatNo, long chips) {
            if (ResponsibleGaming.refused(s, req, chips)) return;
            SitResponse r = new SitResponse();
            boolean ok = seatNo >= 0 && seatNo < seats.length && blocked[seatNo] == s && seats[seatNo] == null
                    && chips >= cfg.minBuyin && chips <= cfg.maxBuyin && chips <= balanceOf(s);
            if (!ok) {
                r.setResponseId(2);
                r.setSitResponseToClient(text("Buy-in refused."));
                s.reply(req, r);
                return;
            }
            blocked[seatNo] = null;
            addBalance(s, -chips);
            Seat seat = new Seat(s.user().screenName, s, chips);
            seats[seatNo] = seat;
            r.setResponseId(125);
            s.reply(req, r);
            seatsChanged();
            AddPlayer ap = new AddPlayer();
            ap.setPlayerId(seat.name);
            ap.setSeatingPosition(seatNo);
            ap.setBalance(chips);
            ap.setPlayerFullName(seat.name);
            ap.setIsSeatedPlayer(true);
            broadcast(ap);
            broadcast(playerStatus(seatNo, null));
            if (!running) later(hands.botDelayMs, this::maybeStartHand);
        }

        void leave(Session s) {
            for (int i = 0; i < blocked.length; i++) if (blocked[i] == s) blocked[i] = null;
            int seatNo = seatOf(s);
            if (seatNo < 0) {
                watchers.remove(s);
                return;
            }
            Seat seat = seats[seatNo];
            if (seat.inHand()) {
                if (active == seatNo) {
                    apply(seatNo, FOLD, 0);
                } else {
                    seat.folded = true;
                }
            }
            pot += seat.bet;
            seat.bet = 0;
            seats[seatNo] = null;
            addBalance(s, seat.stack);
            RemovePlayer rp = new RemovePlayer();
            rp.setSeatNumber(seatNo);
            broadcast(rp);
            watchers.remove(s);
            seatsChanged();
            if (running && count(true) < 2 && active < 0 && pendingBlindSeat < 0) finishHand();
        }

        /** Tells the lobby the table's new count of seated players. */
        void seatsChanged() {
            int n = 0;
            for (Seat x : seats) if (x != null) n++;
            LobbyService.of(server).tableCount(cfg.tableId, n);
        }

        /** A lost player folds and sits out; his seat and chips stay his until he leaves, for his next login. */
        void drop(Session s) {
            watchers.remove(s);
            for (int i = 0; i < blocked.length; i++) if (blocked[i] == s) blocked[i] = null;
            int seatNo = seatOf(s);
            if (seatNo < 0) return;
            Seat seat = seats[seatNo];
            seat.sitOutNextHand = true;
            if (pendingBlindSeat == seatNo) {
                onBlind(seatNo, false);
            } else if (active == seatNo) {
                apply(seatNo, FOLD, 0);
            } else if (seat.inHand()) {
                seat.folded = true;
                if (running && count(true) < 2 && active < 0 && pendingBlindSeat < 0) finishHand();
            } else if (!seat.sittingOut) {
                seat.sittingOut = true;
                broadcast(changeState(seatNo, STATE_SIT_OUT));
            }
        }

        void changeChips(Session s, Request<?> req, long amount, boolean more) {
            int seatNo = seatOf(s);
            if (seatNo < 0) return;
            Seat seat = seats[seatNo];
            if (more) {
                if (ResponsibleGaming.refused(s, req, amount)) return;
                long add = Math.max(0, Math.min(Math.min(amount, balanceOf(s)), cfg.maxBuyin - seat.stack));
                addBalance(s, -add);
                seat.stack += add;
                ResponseBuyMoreChipsSuccess r = new ResponseBuyMoreChipsSuccess();
                r.setRebuyAmountAC(add);
                r.setRealMoneyBalanceAC(balanceOf(s));
                s.reply(req, r);
            } else {
                // The amount is the stack to reduce to, not below the minimum buy-in.
                long take = seat.inHand() ? 0 : Math.max(0, seat.stack - Math.max(amount, cfg.minBuyin));
                seat.stack -= take;
                addBalance(s, take);
                ReduceChipsResponse r = new ReduceChipsResponse();
                if (take == 0) r.setErrorMessageToShow(text("Chips can't be reduced now."));
                s.reply(req, r);
            }
            broadcast(balance(seatNo));
        }

        // ---- messages

        GameTableStatus tableStatus() {
            GameTableStatus t = new GameTableStatus();
            t.setTableId(cfg.tableId);
            t.setTableName(text(cfg.name));
            t.setMinBuyInAmount(cfg.minBuyin);
            t.setMaxBuyInAmount(cfg.maxBuyin);
            t.setMaxNoOfSeats(cfg.seats);
            t.setGameTypeId(cfg.gameTypeId);
            t.setTableLimitType(cfg.limitType);
            t.setTableTypeId(cfg.moneyType);
            t.setSmallBlind(cfg.smallBlind);
            t.setBigBlind(cfg.bigBlind);
            t.setStakesLowerLimit(cfg.smallBlind);
            t.setStakesUpperLimit(cfg.bigBlind);
            t.setGameCurrency(cfg.currency);
            t.setTableProfileType(1);
            t.setServerPeerId(cfg.tableId);
            t.setPlayerCount(count(false));
            Ante a = antes.get(cfg.tableId);
            if (a != null) {
                t.setAnte(a.ante);
                t.setBalanceThreshold(a.balanceThreshold);
            }
            return t;
        }

        GameStatus gameStatus(Session viewer) {
            GameStatus g = new GameStatus();
            List<PlayerStatus> players = new ArrayList<>();
            for (int i = 0; i < seats.length; i++) if (seats[i] != null) players.add(playerStatus(i, viewer));
            g.setPlayers(new Vector<>(players));
            g.setGameId(running ? gameId : 0);
            g.setDealer(Math.max(dealer, 0));
            g.setSeatNo((byte) (active >= 0 ? active : 0xFF));
            g.setRoundCount(running ? round : 0);
            g.setCommunityHand(new Vector<>(board));
            messages.SidePot main = new messages.SidePot();
            main.setPotNo(0);
            main.setAmount(pot);
            g.setPots(new Vector<>(Collections.singletonList(main)));
            return g;
        }

        PlayerStatus playerStatus(int seatNo, Session viewer) {
            Seat s = seats[seatNo];
            PlayerStatus p = new PlayerStatus();
            p.setSeatingPosition(seatNo);
            p.setPlayerId(s.name);
            p.setPlayerFullName(s.name);
            p.setBalance(s.stack);
            p.setBet(s.bet);
            p.setIsSeatedPlayer(true);
            p.setState(s.sittingOut ? STATE_SIT_OUT : s.folded ? STATE_FOLDED : s.allIn ? STATE_ALL_IN : STATE_SIT_IN);
            if (s.cards != null) p.setCards(new Vector<>(s.session != null && s.session.current() == viewer ? s.cards : Arrays.asList("XX", "XX")));
            return p;
        }

        PlayerBalance balance(int seatNo) {
            PlayerBalance b = new PlayerBalance();
            b.setSeatNo((byte) seatNo);
            b.setBalance(seats[seatNo].stack);
            return b;
        }

        ChangePlayerState changeState(int seatNo, int state) {
            ChangePlayerState c = new ChangePlayerState();
            c.setSeatNo((byte) seatNo);
            c.setState(state);
            return c;
        }

        long balanceOf(Session s) {
            User u = s.user();
            return u == null ? 0 : (cfg.moneyType == 0 ? u.real : u.play);
        }

        /** The data file's cash-game rate from the table's currency to the user's real-money one; null for none. */
        common.messages.FXConversionFactor fx(User u) {
            return cfg.moneyType == 0 && u != null ? LobbyService.fx(server, cfg.currency, u.currency, "cashgames") : null;
        }

        /** Adds an amount of the table's currency to the user's balance, converted to the balance's currency. */
        void addBalance(Session s, long delta) {
            User u = s.user();
            if (u == null) return;
            common.messages.FXConversionFactor fx = fx(u);
            if (fx != null) delta = delta * fx.getConversionFactor4Client() / 1000000000L;
            synchronized (u) {
                if (cfg.moneyType == 0) u.real += delta;
                else u.play += delta;
            }
        }
    }

    private GameServer server;
    private HandsConfig hands = new HandsConfig();
    private final Map<Integer, Table> tables = new ConcurrentHashMap<>();
    private final Set<Integer> cashTableIds = new HashSet<>();
    private static final Map<GameServer, TableService> BY_SERVER = new ConcurrentHashMap<>();

    /** The table service of a server, for services that run tables of their own (tournaments). */
    static TableService of(GameServer server) {
        return BY_SERVER.get(server);
    }

    /** The tables by id; one another service opens (tournament, Jackpot SNG) is put here, so that requests on its id reach it. */
    Map<Integer, Table> tables() {
        return tables;
    }

    @Override
    public void register(GameServer server) {
        this.server = server;
        BY_SERVER.put(server, this);
        HandsConfig h = server.data("hands", HandsConfig.class);
        if (h != null) hands = h;
        LobbyService.CashTable[] list = server.data("cashTables", LobbyService.CashTable[].class);
        if (list != null) for (LobbyService.CashTable t : list) {
            tables.put(t.tableId, new Table(t));
            cashTableIds.add(t.tableId);
        }
        Ante[] a = server.data("cashTables", Ante[].class);
        if (a != null) for (Ante x : a) antes.put(x.tableId, x);
        TableRules[] r = server.data("cashTables", TableRules[].class);
        if (r != null) for (TableRules x : r) rules.put(x.tableId, x);

        server.on(JoinTable.class, (s, req) -> table(req, t -> t.join(s, req)));
        server.on(RequestGameStatus.class, (s, req) -> table(req, t -> s.reply(req, t.gameStatus(s))));
        server.on(BlockSeat.class, (s, req) -> table(req, t -> t.blockSeat(s, req, req.msg.getSeatNo())));
        server.on(JoinTableAutoBuyIn.class, (s, req) -> table(req, t -> t.blockSeat(s, req, 127)));
        server.on(Sit.class, (s, req) -> table(req, t -> t.sit(s, req, req.msg.getSeatingPosition(), req.msg.getNoOfChips())));
        server.on(Blind.class, (s, req) -> table(req, t -> t.onBlind(t.seatOf(s), req.msg.getAccepted())));
        server.on(SelectOption.class, (s, req) -> table(req, t -> t.onSelect(t.seatOf(s), req.msg.getOptionSetId(),
                req.msg.getOption().getOptionId(), req.msg.getOption().getAmount())));
        server.on(RequestLeaveTable.class, (s, req) -> table(req, t -> t.leave(s)));
        server.on(BuyMoreChips.class, (s, req) -> table(req, t -> t.changeChips(s, req, req.msg.getAmount(), true)));
        server.on(ReduceChips.class, (s, req) -> table(req, t -> t.changeChips(s, req, req.msg.getAmount(), false)));
        server.on(RequestSitoutNextHandOn.class, (s, req) -> seatFlag(s, req, seat -> seat.sitOutNextHand = true));
        server.on(RequestSitoutNextHandOff.class, (s, req) -> seatFlag(s, req, seat -> seat.sitOutNextHand = false));
        server.on(RequestAutoPostBlindOn.class, (s, req) -> seatFlag(s, req, seat -> seat.autoPostBlind = true));
        server.on(RequestAutoPostBlindOff.class, (s, req) -> seatFlag(s, req, seat -> seat.autoPostBlind = false));
        server.on(RequestQuickSeatRing.class, this::quickSeat);
        // The player's muck of losing hands; at a table not of the cash lobby the server tells him of the change.
        server.on(RequestMuckLosingHandOn.class, (s, req) -> seatFlag(s, req, seat -> {
            seat.autoMuck = true;
            if (!cashTableIds.contains(req.peerId)) s.reply(req, new RequestMuckLosingHandOn());
        }));
        server.on(RequestMuckLosingHandOff.class, (s, req) -> seatFlag(s, req, seat -> {
            seat.autoMuck = false;
            if (!cashTableIds.contains(req.peerId)) s.reply(req, new RequestMuckLosingHandOff());
        }));
        server.on(SelectedAutoOption.class, (s, req) -> seatFlag(s, req, seat -> seat.autoOption =
                req.msg.getAutoOption() != null && req.msg.getAutoOption().getAutoOptionId() > 0 ? req.msg.getAutoOption() : null));
        server.on(ResponseShowCardsOptionShow.class, (s, req) -> table(req, t -> t.onShowAnswer(s, true)));
        server.on(ResponseShowCardsOptionMuck.class, (s, req) -> table(req, t -> t.onShowAnswer(s, false)));
        server.on(ResponseShowCardsOptionDontShow.class, (s, req) -> table(req, t -> t.onShowAnswer(s, false)));
        server.onSessionClosed(s -> {
            for (Table t : tables.values()) t.run(() -> t.drop(s));
        });
        // After a login the seats kept for the player since his connection was lost are his again
        // (Session.setUser); the client is told the cash tables among them, and reopens them.
        GameServer.Handler<LoginRequest> login = TournamentPlay.handler(server, LoginRequest.class);
        server.on(LoginRequest.class, (s, req) -> {
            login.handle(s, req);
            List<Object> held = new ArrayList<>();
            for (Table t : tables.values()) {
                if (s.user() == null || t.seatOf(s) < 0) continue;
                t.watchers.add(s);
                if (cashTableIds.contains(t.cfg.tableId)) held.add(t.tableStatus());
            }
            if (!held.isEmpty()) s.reply(req, new PrevPlayingGTs(held));
        });
    }

    private void table(Request<?> req, java.util.function.Consumer<Table> action) {
        Table t = tables.get(req.peerId);
        if (t != null) t.run(() -> {
            action.accept(t);
            if (!t.running && t.timer == null) t.maybeStartHand();
        });
    }

    private void seatFlag(Session s, Request<?> req, java.util.function.Consumer<Seat> action) {
        Table t = tables.get(req.peerId);
        if (t != null) t.run(() -> {
            int i = t.seatOf(s);
            if (i >= 0) {
                action.accept(t.seats[i]);
                if (t.seats[i].sitOutNextHand != t.seats[i].sittingOut && !t.seats[i].inHand()) {
                    t.seats[i].sittingOut = t.seats[i].sitOutNextHand;
                    t.broadcast(t.changeState(i, t.seats[i].sittingOut ? STATE_SIT_OUT : STATE_SIT_IN));
                    if (!t.running) t.maybeStartHand();
                }
            }
        });
    }

    /** Seats the player at the first table of the request's money type and stakes with a free seat. */
    private void quickSeat(Session s, Request<RequestQuickSeatRing> req) {
        ResultQuickSeatRing result = new ResultQuickSeatRing();
        result.setErrorCode(1);
        for (Table t : tables.values()) {
            if (t.cfg.moneyType != req.domainId) continue;
            // The tables the player already has open are listed to be left out.
            if (req.msg.getTableIdList() != null && req.msg.getTableIdList().contains(t.cfg.tableId)) continue;
            if (req.msg.getLowerStakesOrBlinds() > 0 && req.msg.getLowerStakesOrBlinds() != t.cfg.smallBlind) continue;
            for (int i = 0; i < t.seats.length; i++) {
                if (t.seats[i] == null && t.blocked[i] == null) {
                    result.setErrorCode(0);
                    result.setSeatNo(i);
                    result.setTableId(t.cfg.tableId);
                    result.setPeerId(t.cfg.tableId);
                    result.setMaxNoOfSeats(t.cfg.seats);
                    break;
                }
            }
            if (result.getErrorCode() == 0) break;
        }
        ResponseQuickSeatRing r = new ResponseQuickSeatRing();
        r.setRequestId(req.msg.getRequestId());
        r.setResultList(new Vector<>(Collections.singletonList(result)));
        r.setResponseCode((byte) (result.getErrorCode() == 0 ? 0 : 1));
        s.reply(req, r);
    }

    private static Option option(int id, long amount) {
        Option o = new Option();
        o.setOptionId(id);
        o.setAmount(amount);
        return o;
    }

    private static StringEx text(String s) {
        Vector<Object> params = new Vector<>();
        params.add(s);
        return new StringEx(-1, params);
    }

    private static List<String> fullDeck() {
        List<String> d = new ArrayList<>();
        for (char suit : "cdhs".toCharArray()) for (char v : "23456789TJQKA".toCharArray()) d.add("" + v + suit);
        return d;
    }

    /** Best five of seven cards: a comparable score (category, then ranks) and the five cards. */
    static final class HandEvaluator {
        private static final String RANKS = "23456789TJQKA";

        static long best(List<String> seven, List<String> bestFive) {
            long best = -1;
            int n = seven.size();
            for (int a = 0; a < n; a++) for (int b = a + 1; b < n; b++) {
                List<String> five = new ArrayList<>(seven);
                five.remove(b);
                five.remove(a);
                while (five.size() > 5) five.remove(five.size() - 1);
                long score = score(five);
                if (score > best) {
                    best = score;
                    bestFive.clear();
                    bestFive.addAll(five);
                }
            }
            return best;
        }

        /** The best score of any five of 5 to 7 cards. */
        static long bestOf(List<String> cards) {
            if (cards.size() == 5) return score(cards);
            long best = -1;
            for (int i = 0; i < cards.size(); i++) {
                List<String> rest = new ArrayList<>(cards);
                rest.remove(i);
                best = Math.max(best, bestOf(rest));
            }
            return best;
        }

        /** Category (0 high card .. 8 straight flush) then the ranks that break ties. */
        static long score(List<String> five) {
            int[] count = new int[13];
            boolean flush = true;
            for (String c : five) {
                count[RANKS.indexOf(c.charAt(0))]++;
                flush &= c.charAt(1) == five.get(0).charAt(1);
            }
            int straightTop = -1;
            for (int top = 12; top >= 3 && straightTop < 0; top--) {
                boolean ok = true;
                for (int k = 0; k < 5; k++) ok &= count[top - k < 0 ? 12 : top - k] == 1;
                if (ok) straightTop = top;
            }
            List<Integer> order = new ArrayList<>();
            for (int c = 4; c >= 1; c--) for (int r = 12; r >= 0; r--) if (count[r] == c) order.add(r);
            int pattern = count[order.get(0)] * 10 + (order.size() > 1 ? count[order.get(1)] : 0);
            int category;
            if (straightTop >= 0 && flush) category = 8;
            else if (pattern == 41) category = 7;
            else if (pattern == 32) category = 6;
            else if (flush) category = 5;
            else if (straightTop >= 0) category = 4;
            else if (pattern == 31) category = 3;
            else if (pattern == 22) category = 2;
            else if (pattern == 21) category = 1;
            else category = 0;
            long score = category;
            if (category == 8 || category == 4) return score * 15 * 15 * 15 * 15 * 15 + straightTop;
            for (int k = 0; k < 5; k++) score = score * 15 + (k < order.size() ? order.get(k) : 0);
            return score;
        }
    }
}
