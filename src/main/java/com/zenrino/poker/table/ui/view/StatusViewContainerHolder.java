/*
 * Acts as a frame layout that meets the table holder, status container and table view contracts
 * while doing almost nothing itself. Both allocate methods hand back the holder itself as the
 * table view, hide and show only toggle its visibility, and all of the table, hand, seat and
 * deal-making callbacks have empty bodies. Code that drives a table through these interfaces can
 * pass updates to it, but it keeps no game state and draws nothing from them.
 */
package com.zenrino.poker.table.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenrino.dynaimages.felts.vo.TableFeltConfig;
import com.zenrino.poker.cashgame.manager.WebGameTableEntry;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingTourneyRankVo;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.ui.IStatusViewContainer;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.poker.table.vo.HandStrength;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.SidePotPokerLong;
import com.zenrino.poker.table.vo.TableContainerConfig;
import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;
import com.zenrino.poker.vo.PokerGameType;

public class StatusViewContainerHolder extends FrameLayout implements ITableContainerHolder, IStatusViewContainer, ITableViewContainer {

    /**
     * The two-argument constructor lets the layout inflater create this view from XML.
     */
    public StatusViewContainerHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every instance returns the same constant, so holders of this class cannot be told apart by
     * id.
     */
    @Override
    public String getHolderId() {
        return "tableActivity_PokerStatus";
    }

    /**
     * Returns false, so this holder makes no claim to host only a single table.
     */
    @Override
    public boolean supportOneTableOnly() {
        return false;
    }

    /**
     * The listener is dropped, so this holder never reports events back.
     */
    @Override
    public void setListener(ITableContainerHolder.Listener listener) {

    }

    /**
     * GONE rather than INVISIBLE, so the parent layout reserves no space for it while it is
     * hidden.
     */
    @Override
    public void hideContainer() {
        setVisibility(GONE);
    }

    @Override
    public void showContainer() {
        setVisibility(VISIBLE);
    }

    /**
     * Ignores the table object and the game and returns this same view, so every allocation shares
     * one container and nothing is tracked per game.
     */
    @Override
    public ITableViewContainer allocateTable(
            Object table, IGameTableEntry game) {
        return this;
    }

    /**
     * Same as allocateTable: the web view argument is not kept or attached.
     */
    @Override
    public ITableViewContainer allocateWebView(
            Object webView, IGameTableEntry game) {
        return this;
    }

    /**
     * Nothing to release, since allocation never hands out anything but the holder itself.
     */
    @Override
    public void returnTable(ITableViewContainer tableView, IGameTableEntry game) {
    }

    /**
     * Placement requests are ignored, so the frame keeps whatever size and position its own layout
     * gives it.
     */
    @Override
    public void showTable(int availableWidth, ITableViewContainer tableView) {
    }

    @Override
    public void moveTable(int availableWidth, int availableHeight,
                          ITableViewContainer tableView, IGameTableEntry game) {
    }

    /**
     * Table size, felt, sound and server settings are not stored, so later calls have no
     * configuration to rely on.
     */
    @Override
    public void setupTable(int tableWidth, int tableHeight, String nodeIdentifier,
                           TableContainerConfig tableConfig, TableFeltConfig tableFelt,
                           PokerSoundPlayer soundPlayer, boolean allowSpeed,
                           String serverKey, String thinClientPath, PokerGameType gameType) {
    }

    /**
     * Selection colours and focus flags are discarded, and the holder never shows a selected
     * state.
     */
    @Override
    public void setTableSelected(int selectedColor, ITableViewContainer tableView, int secondaryColor,
                                 ITableViewContainer secondaryTableContainer, boolean isSelected, boolean fromBottomNav,boolean clickOnTableToFocus) {
    }

    @Override
    public void animateTableTransition(ITableViewContainer.TransitionType tranType) {
    }

    /**
     * Blind seat ids are not kept.
     */
    @Override
    public void setSbBbSeats(int sbId, int bbId) {
    }

    /**
     * Seat state and the animation duration are ignored, so nothing animates here.
     */
    @Override
    public void setPlayerState(SeatData[] playerData, int duration) {
    }

    /**
     * Action timers are not displayed by this holder.
     */
    @Override
    public void setTimeToAct(SeatData[] seatData, int duration) {
    }

    @Override
    public void setBlindType(PokerBlindType blindType, int pokerRoundIndex,
                             SeatData[] seats) {
    }

    @Override
    public void setPocketsCards(SeatData[] playerData) {
    }

    @Override
    public void setEmptySeatPlaceholder(String placeholder) {
    }

    /**
     * Pot winners are dropped, and no win display is shown.
     */
    @Override
    public void showPotWinners(PokerLong[] potWinners) {
    }

    @Override
    public void makeTableEmpty() {
    }

    @Override
    public void changeMiniTableIcon(int mode, ITableViewContainer view) {
    }

    /**
     * The full snapshot of seats, cards, pots, proposals and hand strength is ignored, so a later
     * call cannot depend on data sent here.
     */
    @Override
    public void bulkSetData(SeatData[] playerDataSet, String tableIdentifier,
                            Card[] communityCards, PokerLong potAmount, PokerLong ownPlayerBalanceAmount,
                            SidePotPokerLong[] sidePots, int pokerRoundIndex,
                            int tournamentDealerId, int roundId, HandStrength handStrength,
                            ITableActionProposal[] tableActionProposal, IGameTableEntry game) {
    }

    /**
     * The end-of-round and hand-start notifications change nothing, so their order does not matter
     * to this class.
     */
    @Override
    public void endRound(SeatData[] playerDataSet, PokerLong potAmount, PokerLong ownPlayerBalanceAmount,
                         SidePotPokerLong[] sidePotAmounts) {
    }

    @Override
    public void startHand(SeatData[] seats, String roundIdentifier, int pos) {
    }

    @Override
    public void setOwnPlayerHandStrength(HandStrength handStrength) {
    }

    @Override
    public void updateTableSettings(boolean isSpeedChangeEnabled) {
    }

    @Override
    public void setPokerRound(PokerBettingRound pokerBettingRound, int pokerRoundIndex) {
    }

    @Override
    public void updatePot(PokerLong pot) {
    }

    @Override
    public void exhibitCards(Card[][] exhibitedCards) {
    }

    /**
     * Proposed user actions are not shown, so no action can be chosen through this holder.
     */
    @Override
    public void proposeUserAction(ITableActionProposal[] proposalCollection) {
    }

    @Override
    public void setSeatActionBet(SeatData[] playerDataSet, int duration, ActionType actionType) {
    }

    /**
     * Adding, restacking and removing players have no effect, and the seat arrays are not read.
     */
    @Override
    public void addPlayer(SeatData[] seat, int seatId, boolean sitOutMode) {
    }

    @Override
    public void setSeatStack(SeatData[] seatData, int seatId) {
    }

    @Override
    public void removePlayer(SeatData[] seatData, int seatId) {
    }

    @Override
    public void setCommunityCards(Card[] communityCards) {
    }

    @Override
    public void endHand(SeatData[] playerDataSet) {
    }

    @Override
    public void setActiveSeat(SeatData[] playerDataSet, int tournamentDealerId) {
    }

    @Override
    public void setTableIdentifier(String tableIdentifier) {
    }

    /**
     * Casino table data is not stored.
     */
    @Override
    public void setUpdatedCasinoData(WebGameTableEntry webGameTableEntry) {
    }

    @Override
    public void discussToDealCount(String count, boolean isMultiTable) {
    }

    @Override
    public void showAddSameTableButton(int count, boolean hasPendingCashier) {
    }
    
    @Override
    public void setPlayerBountyDataAndAnim(SeatData[] seatDataSet, PokerLong[] CJPAmounts) {
    }

    /**
     * None of the deal-making callbacks that follow change anything, so no deal dialog or state
     * appears here.
     */
    @Override
    public void dealMakingStarted() {
    }

    @Override
    public void dealMakingTimeOut() {
    }

    @Override
    public void dealMakingAllConfirmed() {
    }

    @Override
    public void dealMakingGameToContinue() {
    }

    @Override
    public void dealMakingSubmitFailure() {
    }

    @Override
    public void dealMakingClose() {
    }

    @Override
    public void dealMakingVetoed() {
    }

    @Override
    public void dealMakingTourneyRank(
            DealMakingTourneyRankVo dealMakingTourneyRankVo) {
    }

    @Override
    public void dealMakingPayoutVetoed(DealMakingDetailsVo tableInfo) {
    }

    @Override
    public void dealMakingDetailsReceived(DealMakingDetailsVo tableInfo,
            ITableActionProposal[] tableActionProposal) {
    }

    /**
     * The prize pool text and table state are discarded.
     */
    @Override
    public void showSngJpPrizePoolLabel(String prizePool, String tableState) {
    }
}
