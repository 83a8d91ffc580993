/*
 * Bridges a poker table container contract to a web-based big-table view, holding no state of its
 * own beyond the IBigWebTableView given at construction. Construction stores the SNG jackpot flag
 * into the supplied WebTableInfo and then hands that object to the view, so the view reads the
 * updated flag. The casino-grid, navigation, game-container and web-view calls are passed straight
 * to the view; getTableView exposes the view itself.
 */
package com.zenrino.poker.table.ui.bigtable;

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
import com.zenrino.poker.vo.WebTableInfo;

public class BigWebTableViewContainerState implements ITableViewContainer, IBigTableViewContainerState {

	/**
	 * Set once in the constructor and shared by every forwarding method; the constructor
	 * dereferences it immediately, so a null view fails there with a NullPointerException.
	 */
	final IBigWebTableView tableView;
	
    /**
     * Mutates the caller's tableInfo in place, so the flag stays set on that object after
     * construction. The assignment must come before disableCasinoView because the view receives
     * the same object and would otherwise see the previous isSngJpAllowed value.
     */
    BigWebTableViewContainerState(IBigWebTableView tableView, WebTableInfo tableInfo, boolean isSngJp) {
        this.tableView = tableView;
        tableInfo.isSngJpAllowed = isSngJp;
        this.tableView.disableCasinoView(tableInfo);
    }

	/**
	 * Returns the view instance itself rather than a copy or wrapper, typed as Object to match the
	 * container contract.
	 */
	@Override
	public Object getTableView() {
		return this.tableView;
	}

	/**
	 * The enableOnly value is passed unchanged to navigateToUrl; no other state is touched.
	 */
	@Override
	public void disableSimilarTable(boolean enableOnly) {
		tableView.navigateToUrl(enableOnly);
		
	}

	/**
	 * The flag goes through as the view's disable argument unchanged, so true here means
	 * disableCasinoGrids(true) on the view.
	 */
	@Override
	public void disableCasinoGrids(boolean isUIActiveC) {
		tableView.disableCasinoGrids(isUIActiveC);
		
	}

	/**
	 * Declared without an access modifier, so it is package-private and implementations must live
	 * in this package. These five callbacks are the only ways this container reaches the view.
	 */
	interface IBigWebTableView {
		void disableCasinoView(WebTableInfo tableInfo);
		void navigateToUrl(boolean enableOnly);
		void disableCasinoGrids(boolean disable);
		void saveGameContainer();
		void removeWebView();
    }
	
	/**
	 * Returns nothing despite its name; it only asks the view to run saveGameContainer.
	 */
	@Override
	public void getGameContainer() {
		tableView.saveGameContainer();
		
	}

	@Override
	public void removeWebView() {
		tableView.removeWebView();
		
	}

	@Override
	public void setUpdatedCasinoData(WebGameTableEntry casinogtable) {
		if (tableView != null)
			tableView.disableCasinoGrids(casinogtable.getIsCasinoActive());
		
	}

	@Override
	public void addPlayer(SeatData[] seats, int playerId, boolean animateIn) {

	}

	@Override
	public void animateTableTransition(TransitionType transition) {

	}

	@Override
	public void bulkSetData(SeatData[] seats, String myUserName, Card[] communityCards, PokerLong lastBetAmount,
			PokerLong potSize, SidePotPokerLong[] sidePotSizes, int bbSeat, int dealer, int prevReportedDealer,
			HandStrength ownPlayerHandStrength, ITableActionProposal[] proposals, IGameTableEntry tableEntry) {

	}

	@Override
	public void dealMakingAllConfirmed() {

	}

	@Override
	public void dealMakingClose() {

	}

	@Override
	public void dealMakingDetailsReceived(DealMakingDetailsVo dealMakingDetailsVo,
			ITableActionProposal[] tableProposals) {

	}

	@Override
	public void dealMakingGameToContinue() {

	}

	@Override
	public void dealMakingPayoutVetoed(DealMakingDetailsVo dealMakingDetailsVo) {

	}

	@Override
	public void dealMakingStarted() {

	}

	@Override
	public void dealMakingSubmitFailure() {

	}

	@Override
	public void dealMakingTimeOut() {

	}

	@Override
	public void dealMakingTourneyRank(DealMakingTourneyRankVo dealMakingTourneyRankVo) {

	}

	@Override
	public void dealMakingVetoed() {

	}

	@Override
	public void discussToDealCount(String message, boolean visible) {

	}

	@Override
	public void endHand(SeatData[] seats) {

	}

	@Override
	public void endRound(SeatData[] seats, PokerLong collectedBet, PokerLong sumAmountOfWonMoney,
			SidePotPokerLong[] potDistribution) {

	}

	@Override
	public void exhibitCards(Card[][] cards) {

	}

	@Override
	public void makeTableEmpty() {

	}

	@Override
	public void proposeUserAction(ITableActionProposal[] validActions) {

	}

	@Override
	public void removePlayer(SeatData[] seats, int playerId) {

	}

	@Override
	public void setActiveSeat(SeatData[] seats, int activeSeat) {

	}

	@Override
	public void setBlindType(PokerBlindType blindType, int playerId, SeatData[] seats) {

	}

	@Override
	public void setCommunityCards(Card[] communityCards) {

	}

	@Override
	public void setEmptySeatPlaceholder(String placeHolderFileName) {

	}

	@Override
	public void setOwnPlayerHandStrength(HandStrength handStrength) {

	}

	@Override
	public void setPlayerBountyDataAndAnim(SeatData[] seats, PokerLong[] bountyInfo) {

	}

	@Override
	public void setPlayerState(SeatData[] seats, int playerId) {

	}

	@Override
	public void setPocketsCards(SeatData[] seats) {

	}

	@Override
	public void setPokerRound(PokerBettingRound pokerRound, int seatsInternalNo) {

	}

	@Override
	public void setSbBbSeats(int sbId, int bbId) {

	}

	@Override
	public void setSeatActionBet(SeatData[] seats, int playerId, ActionType actionType) {

	}

	@Override
	public void setSeatStack(SeatData[] seats, int playerId) {

	}

	@Override
	public void setTableIdentifier(String identifier) {

	}

	@Override
	public void setTimeToAct(SeatData[] seats, final int timeVal) {

	}

	@Override
	public void setupTable(int tableViewId, int maxtableSeats, String emptyTableSeatPicture,
			TableContainerConfig containerGrophics, TableFeltConfig tableGraphics, PokerSoundPlayer soundPlayer,
			boolean isSng, String identifier, String currency, PokerGameType gameType) {

	}

	@Override
	public void showPotWinners(PokerLong[] potWinners) {

	}

	@Override
	public void showSngJpPrizePoolLabel(String value, String key) {

	}

	@Override
	public void startHand(SeatData[] seats, String gameNumber, int dealerSeat) {

	}

	@Override
	public void updatePot(PokerLong bet) {

	}

	@Override
	public void updateTableSettings(boolean saveAutoPostBlinds) {

	}
}
