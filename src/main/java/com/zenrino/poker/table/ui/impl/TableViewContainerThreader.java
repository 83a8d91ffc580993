/*
 * Wraps another ITableViewContainer and re-issues the table view calls it receives through
 * ThreadUtils.performOnMainThread. Code on any thread can drive the table view this way, while the
 * wrapped view gets each call from inside a Runnable handed to that main-thread helper. Each
 * forwarding method captures its parameters in an anonymous Runnable whose run method calls the
 * same-named method on the wrapped view, passing the same arguments in the same order. The only
 * state is the wrapped view reference, fixed at construction. Every method returns void, so
 * nothing produced by the delegated work flows back to the caller through a return value.
 */
package com.zenrino.poker.table.ui.impl;

import com.zenrino.dynaimages.felts.vo.TableFeltConfig;
import com.zenrino.poker.cashgame.manager.WebGameTableEntry;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingTourneyRankVo;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.vo.HandStrength;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.SidePotPokerLong;
import com.zenrino.poker.table.vo.TableContainerConfig;
import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.utils.ThreadUtils;

/**
 * Implements the same interface as the object it wraps, so it can stand in wherever an
 * ITableViewContainer is expected without callers handling threading themselves.
 */
public class TableViewContainerThreader implements ITableViewContainer {

    /**
     * Receives every forwarded call; being final and assigned once, all Runnables created by one
     * instance target the same view.
     */
    final ITableViewContainer safeTableView;
    
    /**
     * No null check is made here, so a null view would only surface when a forwarded Runnable runs
     * and dereferences the field.
     */
    public TableViewContainerThreader(final ITableViewContainer tableView) {
        this.safeTableView = tableView;
    }
    
    /**
     * With no arguments to capture, the Runnable reaches the wrapped view only through the
     * enclosing instance's field.
     */
    @Override
    public void makeTableEmpty() {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.makeTableEmpty();
            }
        });
    }

    /**
     * Parameters are final because Java lets an anonymous class read a parameter only when it is
     * final or effectively final. All ten reach the wrapped view unchanged and in declaration
     * order, so adding a parameter means changing both this signature and the forwarded call.
     */
    @Override
    public void setupTable(
        final int tableSize,
        final int tableRotationSeat,
        final String placeholderString,
        final TableContainerConfig tableContainerConfig,
        final TableFeltConfig tableFeltConfig,
        final PokerSoundPlayer pokerSoundPlayer,
        final boolean isFourColorsDeck,
        final String tServiceId,
        final String tableId,
        final PokerGameType gameType) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.setupTable(tableSize, tableRotationSeat, placeholderString, tableContainerConfig, tableFeltConfig, pokerSoundPlayer, isFourColorsDeck, tServiceId, tableId, gameType);
            }
        });
    }

    /**
     * The boolean is captured by value: a call with true delivers true to the wrapped view
     * whatever the caller does with its own variable afterwards.
     */
    @Override
    public void updateTableSettings(final boolean isFourColorsDeck) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.updateTableSettings(isFourColorsDeck);
            }
        });
    }
    
    @Override
    public void setEmptySeatPlaceholder(final String placeholderString) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.setEmptySeatPlaceholder(placeholderString);
            }
        });
    }

    /**
     * The twelve values travel in one Runnable, so the wrapped view receives the whole table
     * snapshot in a single run call rather than as twelve separate hand-offs.
     */
    @Override
    public void bulkSetData(
        final SeatData[] seats,
        final String handNumber,
        final Card[] communityCards,
        final PokerLong potSize,
        final PokerLong totalPotSize,
        final SidePotPokerLong[] sidePotsData,
        final int ownSeatNo,
        final int dealerSeatNo,
        final int timeToActSeatNo,
        final HandStrength ownHandStrength,
        final ITableActionProposal[] betProposals,
        final IGameTableEntry tableEntry) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.bulkSetData(seats, handNumber, communityCards, potSize, totalPotSize, sidePotsData, ownSeatNo, dealerSeatNo, timeToActSeatNo, ownHandStrength, betProposals, tableEntry);
            }
        });
    }
    
    /**
     * The seats array reference is captured, not copied. If the Runnable runs after this method
     * returns, any writes the caller makes to that array in between are what the wrapped view
     * sees, while seatNo and isOwnPlayer keep the values they had at call time.
     */
    @Override
    public void addPlayer(final SeatData[] seats, final int seatNo, final boolean isOwnPlayer) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.addPlayer(seats, seatNo, isOwnPlayer);
            }
        });
    }

    /**
     * The details object and the pending proposals array are forwarded as the same references the
     * caller passed, so both must stay meaningful until the Runnable runs.
     */
    @Override
    public void dealMakingDetailsReceived(final DealMakingDetailsVo dealMakingDetailsVo, final ITableActionProposal[] pendingProposals) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.dealMakingDetailsReceived(dealMakingDetailsVo, pendingProposals);
            }
        });
    }
    
    /**
     * This and the other argument-free deal-making notifications below each become a Runnable that
     * only calls the matching method; they carry no data of their own.
     */
    @Override
    public void dealMakingVetoed() {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.dealMakingVetoed();
            }
        });
    }

    /**
     * The rank object is forwarded by reference, exactly as received.
     */
    @Override
    public void dealMakingTourneyRank(final DealMakingTourneyRankVo dealMakingTourneyRankVo) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.dealMakingTourneyRank(dealMakingTourneyRankVo);
            }
        });
    }

    /**
     * The same DealMakingDetailsVo type as in dealMakingDetailsReceived is passed through here,
     * without the proposals array.
     */
    @Override
    public void dealMakingPayoutVetoed(final DealMakingDetailsVo dealMakingDetailsVo) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.dealMakingPayoutVetoed(dealMakingDetailsVo);
            }
        });
    }

    @Override
    public void dealMakingSubmitFailure() {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.dealMakingSubmitFailure();
            }
        });
    }

    @Override
    public void dealMakingClose() {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.dealMakingClose();
            }
        });
    }

    @Override
    public void dealMakingAllConfirmed() {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.dealMakingAllConfirmed();
            }
        });
    }

    @Override
    public void dealMakingGameToContinue() {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.dealMakingGameToContinue();
            }
        });
    }

    @Override
    public void dealMakingTimeOut() {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.dealMakingTimeOut();
            }
        });
    }

    
    /**
     * The String is immutable and the boolean is captured by value, so neither argument can change
     * between this call and the moment run reads them.
     */
    @Override
    public void discussToDealCount(final String gameName, final boolean isResponse) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.discussToDealCount(gameName, isResponse);
            }
        });
    }

    @Override
    public void dealMakingStarted() {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.dealMakingStarted();
            }
        });
    }

    /**
     * Example: removePlayer(seats, 4) forwards 4 even if the caller's seat variable moves on
     * before run executes, but the seats array is shared with the caller.
     */
    @Override
    public void removePlayer(final SeatData[] seats, final int seatNo) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.removePlayer(seats, seatNo);
            }
        });
    }

    /**
     * Like the other seat-level updates that follow, this passes the full seats array plus one
     * seat index, leaving the wrapped view to pick the entry it needs.
     */
    @Override
    public void setPlayerState(final SeatData[] seats, final int seatNo) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.setPlayerState(seats, seatNo);
            }
        });
    }

    @Override
    public void setSeatStack(final SeatData[] seats, final int seatNo) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.setSeatStack(seats, seatNo);
            }
        });
    }

    /**
     * Three arguments are captured; the ActionType value is forwarded alongside the seat data in
     * the original order.
     */
    @Override
    public void setSeatActionBet(final SeatData[] seats, final int seatNo, final ActionType actionType) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.setSeatActionBet(seats, seatNo, actionType);
            }
        });
    }

    /**
     * The seat index is an int captured at call time; the array is the caller's live reference.
     */
    @Override
    public void setActiveSeat(final SeatData[] seats, final int seatNo) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.setActiveSeat(seats, seatNo);
            }
        });
    }

    @Override
    public void setTimeToAct(final SeatData[] seats, final int seatNo) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.setTimeToAct(seats, seatNo);
            }
        });
    }

    /**
     * One value object in, one forwarded call out; no filtering or null handling happens here.
     */
    @Override
    public void setOwnPlayerHandStrength(final HandStrength handStrength) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.setOwnPlayerHandStrength(handStrength);
            }
        });
    }

    /**
     * The community cards array is shared with the caller, not duplicated before the hand-off.
     */
    @Override
    public void setCommunityCards(final Card[] cards) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.setCommunityCards(cards);
            }
        });
    }

    /**
     * handNumber is an immutable String and dealerSeat an int, so only the seats array can differ
     * from what the caller saw at call time.
     */
    @Override
    public void startHand(final SeatData[] seats, final String handNumber, final int dealerSeat) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.startHand(seats, handNumber, dealerSeat);
            }
        });
    }

    /**
     * Only the seats array is forwarded; pocket card data travels inside it.
     */
    @Override
    public void setPocketsCards(final SeatData[] seats) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.setPocketsCards(seats);
            }
        });
    }

    /**
     * Only the outer reference of the two-level array is captured, so both the outer array and
     * every inner Card array remain shared with the caller.
     */
    @Override
    public void exhibitCards(final Card[][] cards) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.exhibitCards(cards);
            }
        });
    }

    /**
     * The pot amounts array is handed on as received.
     */
    @Override
    public void showPotWinners(final PokerLong[] potAmounts) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.showPotWinners(potAmounts);
            }
        });
    }

    /**
     * All four round-end values, including the side pots array, are passed together in one
     * Runnable so they reach the wrapped view in a single call.
     */
    @Override
    public void endRound(final SeatData[] seats, final PokerLong currentPot, final PokerLong totalPot, final SidePotPokerLong[] sidePotsData) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.endRound(seats, currentPot, totalPot, sidePotsData);
            }
        });
    }

    /**
     * A single PokerLong reference is forwarded without inspection.
     */
    @Override
    public void updatePot(final PokerLong totalPot) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.updatePot(totalPot);
            }
        });
    }

    /**
     * Receives only the seats array; any per-hand values must already be inside it.
     */
    @Override
    public void endHand(final SeatData[] seats) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.endHand(seats);
            }
        });
    }

    /**
     * Both arrays are captured by reference and forwarded in the same order.
     */
    @Override
    public void setPlayerBountyDataAndAnim(final SeatData[] seats, final PokerLong[] winnersAndKo) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.setPlayerBountyDataAndAnim(seats, winnersAndKo);
            }
        });
    }

    /**
     * The transition value is forwarded as received; this wrapper adds no animation logic of its
     * own.
     */
    @Override
    public void animateTableTransition(final TransitionType transitionType) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.animateTableTransition(transitionType);
            }
        });
    }

    /**
     * The proposals array goes to the wrapped view unchanged, as the same reference the caller
     * supplied.
     */
    @Override
    public void proposeUserAction(final ITableActionProposal[] proposals) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.proposeUserAction(proposals);
            }
        });
    }

    /**
     * A String identifier is immutable, so the value run forwards is the one given here.
     */
    @Override
    public void setTableIdentifier(final String tableIdentifier) {
        ThreadUtils.performOnMainThread(new Runnable () {
            @Override
            public void run() {
                safeTableView.setTableIdentifier(tableIdentifier);
            }
        });
    }

    @Override
    public void showSngJpPrizePoolLabel(String resourceName, String resourceValue) {
    }

    @Override
    public void setUpdatedCasinoData(WebGameTableEntry webGameTableEntry) {
    }

    /**
     * pokerBlindType and buttonSeat are fixed at call time, while seats stays the caller's array;
     * the argument order differs from the seat-level methods above and is kept exactly in the
     * forwarded call.
     */
    @Override
    public void setBlindType(final PokerBlindType pokerBlindType, final int buttonSeat, final SeatData[] seats) {
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                safeTableView.setBlindType(pokerBlindType, buttonSeat, seats);
            }
        });
    }

    /**
     * Both arguments are captured at call time, the enum by reference and the int by value.
     */
    @Override
    public void setPokerRound(final PokerBettingRound pokerRound, final int buttonSeat) {
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                safeTableView.setPokerRound(pokerRound, buttonSeat);
            }
        });
    }

    /**
     * Example: setSbBbSeats(3, 5) forwards 3 and 5 even if the caller later reuses those
     * variables, since ints are copied into the Runnable.
     */
    @Override
    public void setSbBbSeats(final int sbSeat, final int bbSeat) {
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                safeTableView.setSbBbSeats(sbSeat, bbSeat);
            }
        });
    }
}
