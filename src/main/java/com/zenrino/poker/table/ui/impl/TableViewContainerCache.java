/*
 * Sits in front of one destination container, recording the latest table state from each call and
 * then forwarding the same call unchanged, so that copyStateToContainer can later rebuild that
 * state on another container. Most calls overwrite fields such as seats, pots, cards, hand id and
 * the dealer, active and blind seats, while startHand and endHand reset the hand-scoped ones. Some
 * calls, such as exhibitCards, showPotWinners, setBlindType and animateTableTransition, are
 * forwarded without being recorded, so a replay leaves them out. The replay order is empty, setup,
 * blind seats, betting round, bulk data, then any stored deal-making offer.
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
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.vo.HandStrength;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.SidePotPokerLong;
import com.zenrino.poker.table.vo.TableContainerConfig;
import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;
import com.zenrino.poker.vo.PokerGameType;

/**
 * Every recorded value is the reference the caller passed in. Arrays such as seats and proposals
 * are shared, not copied, so later edits by the caller also show up in a replay.
 */
public class TableViewContainerCache implements ITableViewContainer {

    /**
     * Fixed at construction; every call is passed on to this one container after the fields are
     * updated.
     */
    private final ITableViewContainer destination;

    private int tableSize;
    /**
     * Set by setupTable and moved to the own seat by addPlayer for the own player, so a replayed
     * setupTable uses the latest of the two.
     */
    private int tableRotationSeat;

    /**
     * -1 means no seat. startHand and endHand both put activeSeat back to -1.
     */
    private int activeSeat = -1;
    private int dealerSeat = -1;
    /**
     * setupTable starts this as a fresh array. Each seat-related call then replaces it with the
     * array that call supplies.
     */
    private SeatData[] seats;
    private TableContainerConfig tableContainerConfig;
    private TableFeltConfig feltConfig;
    private PokerSoundPlayer soundPlayer;
    private boolean fourColorDeck;
    private String miniTableIdentifier;
    private String tableIdentifier;
    private PokerGameType gameType;
    private String handId;
    private Card[] communityCards;
    private PokerLong currentPot;
    private PokerLong totalPot;
    private SidePotPokerLong[] sidePots;
    private HandStrength handStrength;
    private PokerBettingRound pokerBettingRound;


    /**
     * Holds the last offer received. It is set by dealMakingDetailsReceived and cleared by veto,
     * rank, close, continue, submit failure and timeout. dealMakingAllConfirmed,
     * dealMakingPayoutVetoed and dealMakingStarted leave it as it is. It is replayed only when
     * non-null.
     */
    private DealMakingDetailsVo dealMakingDetailsVo;

    private String emptySeatPlaceholder;

    /**
     * One slot per TableActionProposalType, all null at first. proposeUserAction and bulkSetData
     * replace the whole array with the caller's array.
     */
    private ITableActionProposal[] proposals = new ITableActionProposal[TableActionProposalType.values().length];

    /**
     * Both stay -1 until setSbBbSeats is called.
     */
    private int sbSeat = -1;
    private int bbSeat = -1;
    private IGameTableEntry gameTableEntry;

    public TableViewContainerCache(ITableViewContainer destination) {
        this.destination = destination;
    }

    @Override
    public void makeTableEmpty() {
        // Only tableSize is reset; the other fields keep their values. With tableSize at 0,
        // copyStateToContainer skips the setup and bulk replay and passes on only the proposals.
        tableSize = 0;
        destination.makeTableEmpty();
    }

    @Override
    public void setupTable(int tableSize, int tableRotationSeat, String emptySeatPlaceholder, TableContainerConfig tableContainerConfig, TableFeltConfig feltConfig, PokerSoundPlayer soundPlayer, boolean fourColorDeck, String miniTableIdentifier, String tableIdentifier, PokerGameType gameType) {
        this.tableSize = tableSize;
        this.tableRotationSeat = tableRotationSeat;
        this.emptySeatPlaceholder = emptySeatPlaceholder;
        // Fresh seat array sized to the table, all null. For example, a 9-seat table gives 9 nulls
        // until a seat call supplies the real array.
        this.seats = new SeatData[tableSize];
        this.tableContainerConfig = tableContainerConfig;
        this.feltConfig = feltConfig;
        this.soundPlayer = soundPlayer;
        this.fourColorDeck = fourColorDeck;
        this.miniTableIdentifier = miniTableIdentifier;
        this.tableIdentifier = tableIdentifier;
        this.gameType = gameType;
        destination.setupTable(tableSize, tableRotationSeat, emptySeatPlaceholder, tableContainerConfig, feltConfig, soundPlayer, fourColorDeck, miniTableIdentifier, tableIdentifier, gameType);
    }

    @Override
    public void setUpdatedCasinoData(WebGameTableEntry updatedEntry) {
    }

    @Override
    public void showSngJpPrizePoolLabel(String string, String string2) {
    }

    @Override
    public void updateTableSettings(boolean fourColorDeck) {
        this.fourColorDeck = fourColorDeck;
        destination.updateTableSettings(fourColorDeck);
    }

    @Override
    public void setEmptySeatPlaceholder(String emptySeatPlaceholder) {
        this.emptySeatPlaceholder = emptySeatPlaceholder;
        destination.setEmptySeatPlaceholder(emptySeatPlaceholder);

    }

    /**
     * Overwrites every per-hand field at once, including ownSeat. This is also the call
     * copyStateToContainer uses to restore them. pokerBettingRound is not touched here.
     */
    @Override
    public void bulkSetData(SeatData[] seats, String handId, Card[] communityCards, PokerLong currentPot, PokerLong totalPot, SidePotPokerLong[] sidePots, int ownSeat, int dealerSeat, int activeSeat, HandStrength handStrength, ITableActionProposal[] tableActionProposals, IGameTableEntry gameTableEntry) {
        this.seats = seats;
        this.handId = handId;
        this.communityCards = communityCards;
        this.currentPot = currentPot;
        this.totalPot = totalPot;
        this.sidePots = sidePots;
        this.ownSeat = ownSeat;
        this.dealerSeat = dealerSeat;
        this.activeSeat = activeSeat;
        this.handStrength = handStrength;
        this.proposals = tableActionProposals;
        this.gameTableEntry = gameTableEntry;

        destination.bulkSetData(seats, handId, communityCards, currentPot, totalPot, sidePots, ownSeat, dealerSeat, activeSeat, handStrength, tableActionProposals, gameTableEntry);
    }

    /**
     * Stays -1 (no own seat) until addPlayer for the own player or bulkSetData sets it.
     * removePlayer sets it back to -1 when that seat leaves.
     */
    private int ownSeat = -1;

    /**
     * Only the own player moves ownSeat and the rotation seat. For example, the own player taking
     * seat 3 sets both to 3, and a later replay then sets up the table rotated to seat 3.
     */
    @Override
    public void addPlayer(SeatData[] seats, int seatIndex, boolean ownPlayer) {
        this.seats = seats;
        if (ownPlayer) {
            this.ownSeat = seatIndex;
            this.tableRotationSeat = seatIndex;
        }

        destination.addPlayer(seats, seatIndex, ownPlayer);
    }

    /**
     * The proposals passed here are forwarded but not stored. A replay pairs the stored offer with
     * whatever proposals were stored last.
     */
    @Override
    public void dealMakingDetailsReceived(DealMakingDetailsVo vo, ITableActionProposal[] tableActionProposals) {
        this.dealMakingDetailsVo = vo;
        destination.dealMakingDetailsReceived(vo, tableActionProposals);
    }

    @Override
    public void dealMakingVetoed() {
        this.dealMakingDetailsVo = null;
        destination.dealMakingVetoed();
    }

    @Override
    public void dealMakingTourneyRank(DealMakingTourneyRankVo vo) {
        this.dealMakingDetailsVo = null;
        destination.dealMakingTourneyRank(vo);
    }

    @Override
    public void dealMakingClose() {
        this.dealMakingDetailsVo = null;
        destination.dealMakingClose();
    }

    /**
     * Keeps the stored offer, so a replay after this still shows the deal-making details.
     */
    @Override
    public void dealMakingAllConfirmed() {
        destination.dealMakingAllConfirmed();
    }

    @Override
    public void dealMakingGameToContinue() {
        this.dealMakingDetailsVo = null;
        destination.dealMakingGameToContinue();
    }

    /**
     * Forwarded without touching the stored offer, so the earlier details remain in place for a
     * replay.
     */
    @Override
    public void dealMakingPayoutVetoed(DealMakingDetailsVo vo) {
        destination.dealMakingPayoutVetoed(vo);
    }

    @Override
    public void dealMakingSubmitFailure() {
        this.dealMakingDetailsVo = null;
        destination.dealMakingSubmitFailure();
    }

    @Override
    public void dealMakingTimeOut() {
        this.dealMakingDetailsVo = null;
        destination.dealMakingTimeOut();
    }

    private String discussToDealCount;

    @Override
    public void discussToDealCount(String customData, boolean ownPlayerVetoed) {
        this.discussToDealCount = customData;
        destination.discussToDealCount(customData, ownPlayerVetoed);
    }

    @Override
    public void dealMakingStarted() {
        destination.dealMakingStarted();
    }

    /**
     * ownSeat returns to -1 only when the leaving seat is the own one. Other seats leaving keep it
     * unchanged.
     */
    @Override
    public void removePlayer(SeatData[] seats, int seatIndex) {
        this.seats = seats;
        if (ownSeat == seatIndex) {
            ownSeat = -1;
        }
        destination.removePlayer(seats, seatIndex);
    }

    @Override
    public void setPlayerState(SeatData[] seats, int seatIndex) {
        this.seats = seats;
        destination.setPlayerState(seats, seatIndex);
    }

    @Override
    public void setSeatStack(SeatData[] seats, int seatIndex) {
        this.seats = seats;
        destination.setSeatStack(seats, seatIndex);
    }

    @Override
    public void setSeatActionBet(SeatData[] seats, int seatIndex, ActionType actionVo) {
        this.seats = seats;
        destination.setSeatActionBet(seats, seatIndex, actionVo);
    }

    @Override
    public void setActiveSeat(SeatData[] seats, int seatIndex) {
        this.seats = seats;
        this.activeSeat = seatIndex;
        destination.setActiveSeat(seats, activeSeat);
    }

    @Override
    public void setTimeToAct(SeatData[] seats, int seatIndex) {
        this.seats = seats;
        destination.setTimeToAct(seats, seatIndex);
    }

    @Override
    public void setOwnPlayerHandStrength(HandStrength handStrength) {
        this.handStrength = handStrength;
        destination.setOwnPlayerHandStrength(handStrength);
    }

    @Override
    public void setCommunityCards(Card[] cards) {
        this.communityCards = cards;
        destination.setCommunityCards(cards);
    }

    /**
     * Clears the previous hand's active seat, current pot, side pots, board and hand strength, so
     * a mid-hand replay shows none of them until new calls set them. totalPot and the proposals
     * keep their values.
     */
    @Override
    public void startHand(SeatData[] seats, String handId, int dealerSeat) {
        this.seats = seats;
        this.handId = handId;
        this.activeSeat = -1;
        this.dealerSeat = dealerSeat;
        this.currentPot = null;
        this.sidePots = null;
        this.communityCards = null;
        this.handStrength = null;
        destination.startHand(seats, handId, dealerSeat);
    }

    @Override
    public void setPocketsCards(SeatData[] seats) {
        this.seats = seats;
        destination.setPocketsCards(seats);
    }

    /**
     * Forwarded only. A replay will not show these cards again; the same holds for showPotWinners
     * below.
     */
    @Override
    public void exhibitCards(Card[][] cards) {
        destination.exhibitCards(cards);
    }

    @Override
    public void showPotWinners(PokerLong[] potWinners) {
        destination.showPotWinners(potWinners);
    }

    /**
     * The pot fields are refreshed here from the round's totals, while updatePot changes only
     * totalPot.
     */
    @Override
    public void endRound(SeatData[] seats, PokerLong currentPot, PokerLong totalPot, SidePotPokerLong[] sidePots) {
        this.seats = seats;
        this.currentPot = currentPot;
        this.totalPot = totalPot;
        this.sidePots = sidePots;

        destination.endRound(seats, currentPot, totalPot, sidePots);
    }

    @Override
    public void updatePot(PokerLong totalPot) {
        this.totalPot = totalPot;
        destination.updatePot(totalPot);
    }

    /**
     * Returns hand values to their between-hands state. sidePots, dealerSeat and the proposals
     * keep their last values.
     */
    @Override
    public void endHand(SeatData[] seats) {
        this.seats = seats;
        this.activeSeat = -1;
        this.currentPot = null;
        this.totalPot = null;
        this.communityCards = null;
        this.handId = null;
        this.handStrength = null;

        destination.endHand(seats);
    }

    @Override
    public void setPlayerBountyDataAndAnim(SeatData[] seats, PokerLong[] bountyLong) {
        this.seats = seats;

        destination.setPlayerBountyDataAndAnim(seats, bountyLong);
    }

    @Override
    public void animateTableTransition(TransitionType transitionType) {
        destination.animateTableTransition(transitionType);
    }

    @Override
    public void proposeUserAction(ITableActionProposal[] tableActionProposals) {
        this.proposals = tableActionProposals;
        destination.proposeUserAction(proposals);
    }

    @Override
    public void setTableIdentifier(String tableIdentifier) {
        this.tableIdentifier = tableIdentifier;
        destination.setTableIdentifier(tableIdentifier);
    }

    /**
     * The blind type is not recorded. A replay restores the blind seats only through setSbBbSeats.
     */
    @Override
    public void setBlindType(PokerBlindType blindType, int blindSeat, SeatData[] seats) {
        destination.setBlindType(blindType, blindSeat, seats);
    }

    /**
     * Only the round is stored; blindsPosted is forwarded but not kept.
     */
    @Override
    public void setPokerRound(PokerBettingRound round, int blindsPosted) {
        pokerBettingRound = round;
        destination.setPokerRound(round, blindsPosted);
    }

    @Override
    public void setSbBbSeats(int sbSeat, int bbSeat) {
        this.sbSeat = sbSeat;
        this.bbSeat = bbSeat;
        destination.setSbBbSeats(sbSeat, bbSeat);
    }

    /**
     * Rebuilds the recorded state on another container, for example one attached after the hand
     * started. makeTableEmpty goes first so that anything left in the target is cleared before the
     * setup.
     */
    protected void copyStateToContainer(ITableViewContainer tableViewContainer) {
        tableViewContainer.makeTableEmpty();

        // No table is set up, either because tableSize is 0 after makeTableEmpty or because
        // setupTable was never called. Only the proposals are sent, with nothing seated.
        if (tableSize <= 0) {
            tableViewContainer.proposeUserAction(proposals);
            return;
        }

        // Setup is replayed before any seat data, using the stored rotation seat. That is the own
        // seat if addPlayer set it after setupTable.
        tableViewContainer.setupTable(tableSize, tableRotationSeat, emptySeatPlaceholder, tableContainerConfig, feltConfig, soundPlayer, fourColorDeck, miniTableIdentifier, tableIdentifier, gameType);

        tableViewContainer.setSbBbSeats(sbSeat, bbSeat);

        tableViewContainer.setPokerRound(pokerBettingRound, dealerSeat);
        tableViewContainer.bulkSetData(seats, handId, communityCards, currentPot, totalPot, sidePots, ownSeat, dealerSeat, activeSeat, handStrength, proposals, gameTableEntry);

        // A stored offer is replayed last, together with the current proposals.
        if (dealMakingDetailsVo != null) {
            tableViewContainer.dealMakingDetailsReceived(dealMakingDetailsVo, proposals);
        }

    }

}
