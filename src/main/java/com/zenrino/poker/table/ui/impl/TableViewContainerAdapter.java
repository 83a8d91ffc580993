/*
 * Implements ITableViewContainer with an empty body for every method, so each call the table logic
 * makes is accepted and does nothing. The class has no fields, so nothing passed in is kept
 * between calls, calls may arrive in any order, and null arguments are never dereferenced. A
 * subclass can override only the callbacks it needs and inherit silence for the rest.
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

public class TableViewContainerAdapter implements ITableViewContainer {
    /**
     * All ten configuration values, such as the felt config, sound player and currency symbol, are
     * discarded rather than stored for later calls.
     */
    @Override
    public void setupTable(int gameType, int pokerLimitOption, String tableTitle, TableContainerConfig containerConfig, TableFeltConfig feltConfig, PokerSoundPlayer soundPlayer, boolean enableAttributes, String currencySymbol, String blindText, PokerGameType gameMode) {

    }

    @Override
    public void startHand(SeatData[] seatData, String sbSeatText, int i) {

    }

    @Override
    public void setPocketsCards(SeatData[] seatData) {

    }

    @Override
    public void updatePot(PokerLong aLong) {

    }

    @Override
    public void setCommunityCards(Card[] cards) {

    }

    @Override
    public void addPlayer(SeatData[] seatData, int type, boolean single) {

    }

    @Override
    public void discussToDealCount(String s, boolean dDialogVisible) {

    }

    @Override
    public void setPlayerBountyDataAndAnim(SeatData[] data, PokerLong[] poll) {

    }

    @Override
    public void dealMakingStarted() {

    }

    /**
     * The deal-making callbacks from dealMakingStarted down to dealMakingClose are all empty too,
     * so neither the details object nor the proposals array is kept or acted on.
     */
    @Override
    public void dealMakingDetailsReceived(DealMakingDetailsVo detailsVo, ITableActionProposal[] proposals) {

    }

    @Override
    public void dealMakingSubmitFailure() {

    }

    @Override
    public void dealMakingTimeOut() {

    }

    @Override
    public void dealMakingTourneyRank(DealMakingTourneyRankVo tourneyRankVo) {

    }

    @Override
    public void dealMakingAllConfirmed() {

    }

    @Override
    public void dealMakingVetoed() {

    }

    @Override
    public void dealMakingPayoutVetoed(DealMakingDetailsVo detailsVo) {

    }

    @Override
    public void dealMakingGameToContinue() {

    }

    @Override
    public void dealMakingClose() {

    }

    @Override
    public void exhibitCards(Card[][] cards) {

    }

    @Override
    public void animateTableTransition(TransitionType transitionType) {

    }

    @Override
    public void setTableIdentifier(String identifier) {

    }

    @Override
    public void setOwnPlayerHandStrength(HandStrength handStrength) {

    }

    @Override
    public void setUpdatedCasinoData(WebGameTableEntry casinoData) {

    }

    @Override
    public void setEmptySeatPlaceholder(String placeHolder) {

    }

    @Override
    public void showSngJpPrizePoolLabel(String counter, String prizePool) {

    }

    /**
     * Nothing is cleared because this adapter never holds table contents.
     */
    @Override
    public void makeTableEmpty() {

    }

    /**
     * The whole table snapshot, including seats, community cards, pots, dealer seat and proposals,
     * is ignored, so later calls such as updatePot have no earlier state to update.
     */
    @Override
    public void bulkSetData(SeatData[] seatData, String tableName, Card[] cards, PokerLong pokerLong, PokerLong roundPot, SidePotPokerLong[] sidePotPokerLongs, int dealerSeat, int i2, int i3, HandStrength handStrength, ITableActionProposal[] proposals, IGameTableEntry gameTableEntry) {

    }

    @Override
    public void updateTableSettings(boolean animate) {

    }

    @Override
    public void setSbBbSeats(int sbSeat, int bbSeat) {

    }

    @Override
    public void setBlindType(PokerBlindType blindType, int blindsAmount, SeatData[] seatData) {

    }

    @Override
    public void setActiveSeat(SeatData[] seatData, int activeSeat) {

    }

    @Override
    public void setSeatStack(SeatData[] seatData, int activeSeat) {

    }

    /**
     * The action type is never inspected, so every ActionType is handled the same way.
     */
    @Override
    public void setSeatActionBet(SeatData[] seatData, int betSeatId, ActionType type) {

    }

    @Override
    public void setPlayerState(SeatData[] seatData, int seatId) {

    }

    @Override
    public void setTimeToAct(SeatData[] seatData, int seatId) {

    }

    /**
     * Pot winners are not shown, and the array is never read.
     */
    @Override
    public void showPotWinners(PokerLong[] potWinners) {

    }

    @Override
    public void endHand(SeatData[] seatData) {

    }

    /**
     * Proposals are dropped, so this adapter offers no action to the user.
     */
    @Override
    public void proposeUserAction(ITableActionProposal[] proposals) {

    }

    @Override
    public void endRound(SeatData[] seatData, PokerLong pokerLong, PokerLong roundPot, SidePotPokerLong[] pots) {

    }

    @Override
    public void removePlayer(SeatData[] seatData, int activeSeat) {

    }

    /**
     * The betting round and table identifier are ignored like every other argument in this class.
     */
    @Override
    public void setPokerRound(PokerBettingRound bettingRound, int tableIdentifier) {

    }
}
