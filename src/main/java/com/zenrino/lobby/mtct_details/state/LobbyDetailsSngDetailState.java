/*
 * Keeps the state behind the sit-and-go tournament details screen and turns a
 * PGMtctDetailsLobbyEntry into rows for four container sections: tournament info, prize pool,
 * registered players and blinds. onDataUpdate stores the entry and rebuilds every section in a
 * fixed order, then tells the attached container to redraw. The registered players are paged at
 * two levels: the server returns one numbered page at a time, and this class slices that page's
 * list into parts of ten rows. Moving between parts redraws locally. Moving between server pages
 * sends a request through the lobby details message component and disables the navigation buttons
 * until the next onDataUpdate arrives. A container must be attached before non-null data is passed
 * in, because the update paths call it without a null check.
 */
package com.zenrino.lobby.mtct_details.state;

import com.zenrino.context.AppContext;
import com.zenrino.lobby.mtct.vo.PGMtctLobbyEntry;
import com.zenrino.lobby.mtct_details.container.ILobbyDetailsSngDetailContainer;
import com.zenrino.lobby.mtct_details.model.PGLobbyDetailsMessageComponent;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsBlindsCellVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsSngDetailCellVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsSngDetailPlayersCellVo;
import com.zenrino.lobby.mtct_details.vo.PGMtctDetailsLobbyEntry;
import com.zenrino.lobby.mtct_details.vo.PGMtctPlayerInfo;
import com.zenrino.lobby.mtct_details.vo.PGPokerTourneyBlindLevelEntry;
import com.zenrino.lobby.vo.FlightedDisplayId;
import com.zenrino.lobby.vo.FlightedMttType;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.lobby.vo.MtctFlightedData;
import com.zenrino.lobby.vo.MtctPauseType;
import com.zenrino.lobby.vo.MtctPlayerPrizeType;
import com.zenrino.lobby.vo.MtctSubType;
import com.zenrino.lobby.vo.MtctType;
import com.zenrino.lobby.vo.MtctUserTTPAwardType;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.tableinfo.container.tabs.NavigationButtonTag;
import com.zenrino.poker.tableinfo.state.tabs.CellState;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.StringUtils;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LobbyDetailsSngDetailState implements ILobbyDetailsSngDetailState {
	/**
	 * Rows shown per local part; the players section is always padded to exactly this many rows.
	 */
	private static final int MIN_PLAYER_ITEMS_ON_PAGE = 10;
	private static final int FIRST_PLAYERS_PAGE_INDEX = 1;

    /**
     * One-based index of the server page whose players are currently held in detailsLobbyEntry.
     */
    private int playersCurrentPage = FIRST_PLAYERS_PAGE_INDEX;
    /**
     * Zero-based slice of ten players within the current server page; it is clamped to the last
     * valid slice in getFilteredPlayersList.
     */
    private int playersCurrentPagePart;
    /**
     * Remembered between calls so that updateRegisteredPlayers can jump to the last slice once a
     * requested server page arrives after Last was pressed.
     */
    private NavigationButtonTag lastButtonPressed;
    PGMtctDetailsLobbyEntry detailsLobbyEntry;
	/**
	 * Rebuilt by updateStaticData on each blinds update, because its label and level type depend
	 * on the current entry.
	 */
	private LobbyDetailsBlindsCellVo blindsHeaderRow;
	protected final NumberFormatter numberFormatter;
	protected final AppContext appContext;
	protected ILobbyDetailsSngDetailContainer container;

	public LobbyDetailsSngDetailState(AppContext appContext, NumberFormatter numberFormatter) {
		this.appContext = appContext;
		this.numberFormatter = numberFormatter;
	}

	@Override
	public void onDataUpdate(PGMtctDetailsLobbyEntry detailsLobbyEntryInput) {
		// The entry is stored even when null, so onResume can replay whatever was last received; a
		// null entry leaves the sections untouched.
		this.detailsLobbyEntry = detailsLobbyEntryInput;
		if (detailsLobbyEntryInput == null) {
			return;
		}
		// Players are built before blinds and before the container is told to redraw, so the
		// button states set in updatePlayersButtons are in place when dataUpdated runs.
		updateTournamentInfo();
		updatePrizePool();
		updateRegisteredPlayers();
		updateBlinds();
		container.dataUpdated();
	}

	@Override
	public void onAttachToContainer(ILobbyDetailsSngDetailContainer container) {
		this.container = container;
        // Gives the container a back reference before dataUpdated, so that the container can read
        // from this state while it redraws.
        this.container.attachToState(this);
        container.dataUpdated();
	}

	@Override
	public void onDetachFromContainer() {
		// Clears the container's back reference first so the detached view no longer points at
		// this state.
		if (container != null) container.attachToState(null);
		container = null;
	}

	@Override
	public void onResume() {
		// Rebuilds every section from the last stored entry; it does nothing if no entry has
		// arrived yet.
		onDataUpdate(detailsLobbyEntry);
	}

	/**
	 * Finds the message component by its registered name on each call; it is used only to request
	 * another server page of players.
	 */
	private PGLobbyDetailsMessageComponent updater() {
		return (PGLobbyDetailsMessageComponent) appContext.sessionState().componentManager().getComponent("PGLobbyDetailsMessageComponent");
	}
	
	@Override
	public void onFirstButtonPressed() {
		lastButtonPressed = NavigationButtonTag.FIRST;
        // Already on the first slice of the first page, so there is nothing to change.
        if (playersCurrentPage == FIRST_PLAYERS_PAGE_INDEX && playersCurrentPagePart == 0) {
            return;
        }
        if (playersCurrentPage == FIRST_PLAYERS_PAGE_INDEX){
        	playersCurrentPagePart = 0 ;
        	updateRegisteredPlayers();
	        container.dataUpdated();
        } else {
        	playersCurrentPagePart = 0;
            playersCurrentPage = FIRST_PLAYERS_PAGE_INDEX;
            // The new page arrives later through onDataUpdate, which re-enables the buttons
            // through updateRegisteredPlayers.
            updater().sendMTCTLobbyGridOnPageNumber(detailsLobbyEntry.getLobbyEntry().getMtctId(), playersCurrentPage);
            disableAllPlayersButtons();
        }
	}

	@Override
	public void onPrevButtonPressed() {
		lastButtonPressed = NavigationButtonTag.PREV;
		if (playersCurrentPagePart != 0){
		    playersCurrentPagePart--;
		    updateRegisteredPlayers();
            container.dataUpdated();
		} else if (playersCurrentPage != FIRST_PLAYERS_PAGE_INDEX) {
		    // Setting the slice to 10 makes startIndex 100 once the earlier page arrives, so
		    // getFilteredPlayersList clamps it to that page's last slice; with 23 players that is
		    // slice 2.
		    playersCurrentPagePart = MIN_PLAYER_ITEMS_ON_PAGE;
			playersCurrentPage--;
		    updater().sendMTCTLobbyGridOnPageNumber(detailsLobbyEntry.getLobbyEntry().getMtctId(), playersCurrentPage);
			disableAllPlayersButtons();
		}
	}

	@Override
	public void onNextButtonPressed() {
		lastButtonPressed = NavigationButtonTag.NEXT;
		// Example: with 25 players there are 3 slices, so Next stays local while the slice index
		// is 0 or 1 and only asks for the next page from slice 2.
		if (playersCurrentPagePart != getMaxPlayerPageParts() -  1) {
			playersCurrentPagePart++;
			updateRegisteredPlayers();
        	container.dataUpdated();
		} else if (playersCurrentPage != detailsLobbyEntry.getTourneyRegisteredPlayersEntry().totalPagesWithPlayers) {
            playersCurrentPagePart = 0;
			playersCurrentPage++;
            updater().sendMTCTLobbyGridOnPageNumber(detailsLobbyEntry.getLobbyEntry().getMtctId(), playersCurrentPage);
			disableAllPlayersButtons();
		}
	}

	@Override
	public void onLastButtonPressed() {
		lastButtonPressed = NavigationButtonTag.LAST;
		int pagesCount = detailsLobbyEntry.getTourneyRegisteredPlayersEntry().totalPagesWithPlayers;
        // Already on the last slice of the last page.
        if (playersCurrentPage == pagesCount && playersCurrentPagePart == getMaxPlayerPageParts() -  1) {
            return;
        }
		if (playersCurrentPage == pagesCount) {
            playersCurrentPagePart = getMaxPlayerPageParts() -  1;
			updateRegisteredPlayers();
        	container.dataUpdated();
        } else {
            // The slice is reset here, but updateRegisteredPlayers moves it to the last slice when
            // the page arrives, because lastButtonPressed is LAST.
            playersCurrentPagePart = 0;
            playersCurrentPage = pagesCount;
            updater().sendMTCTLobbyGridOnPageNumber(detailsLobbyEntry.getLobbyEntry().getMtctId(), playersCurrentPage);
            disableAllPlayersButtons();
        }
	}

	private int getMaxPlayerPageParts() {
		// Rounds up so a partial slice counts: 25 players gives 3 and 30 gives 3. An empty list
		// gives 1, so the last slice index is never negative.
		int size = (int) Math.ceil( detailsLobbyEntry.getPlayersWithScreenNameList().size() / 10.f);
		return (size == 0) ? 1 : size;
	}

	private void updatePlayersButtons() {
		// With no players all four buttons are off, whatever page or slice is set.
		if (detailsLobbyEntry.getPlayersWithScreenNameList().isEmpty()) {
			disableAllPlayersButtons();
			return;
		}
		int pagesCount = detailsLobbyEntry.getTourneyRegisteredPlayersEntry().totalPagesWithPlayers;
        // First and Prev are off only on slice 0 of page 1.
        boolean bFirstAndPrevEnabled = (playersCurrentPage != FIRST_PLAYERS_PAGE_INDEX) || (playersCurrentPagePart != 0);
        container.setPlayersFirstButtonEnabled(bFirstAndPrevEnabled);
        container.setPlayersPrevButtonEnabled(bFirstAndPrevEnabled);
        // Next and Last stay on while another server page exists past the current one, or while
        // the current page has slices beyond the current one.
        boolean bNextAndLastEnabled = (playersCurrentPage != pagesCount && pagesCount > FIRST_PLAYERS_PAGE_INDEX) || (playersCurrentPagePart != getMaxPlayerPageParts() - 1);
        container.setPlayersNextButtonEnabled(bNextAndLastEnabled);
        container.setPlayersLastButtonEnabled(bNextAndLastEnabled);
    }

	private void disableAllPlayersButtons() {
        container.setPlayersFirstButtonEnabled(false);
        container.setPlayersPrevButtonEnabled(false);
        container.setPlayersNextButtonEnabled(false);
        container.setPlayersLastButtonEnabled(false);
    }

	private void updateTournamentInfo() {
		List<LobbyDetailsSngDetailCellVo> infoList = makeTournamentInfoDataList();
		container.updateInfoSection(infoList);
	}

	private void updateStaticData() {
		// Section titles are set again on each blinds update, together with the header row.
		container.setInfoSectionTitle(ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_tournament_info));
		container.setBlindsSectionTitle(ResourcesManager.getString(RR_basepokerapp.string.common_blinds));
		
		String blindLevel = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sng_lvl);
		String blinds = ResourcesManager.getString(RR_basepokerapp.string.common_blinds);
		String antes = ResourcesManager.getString(RR_basepokerapp.string.common_antes);
		String blindLevels ;
		// Blind level type 2 uses the lobby_sng_blind_levels_min label, and every other value uses
		// the hands label.
		if(detailsLobbyEntry!= null && detailsLobbyEntry.getLobbyEntry()!=null && detailsLobbyEntry.getLobbyEntry().getBlindLevelType() == 2) {
			blindLevels = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_blind_levels_min);
		     }
		else{
			blindLevels = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_blind_levels_hands);
		}	
		if (detailsLobbyEntry!= null && detailsLobbyEntry.getLobbyEntry()!=null){
		blindsHeaderRow = new LobbyDetailsBlindsCellVo(blindLevel, blinds, antes, blindLevels, detailsLobbyEntry.getLobbyEntry().getBlindLevelType());
		}
		else{
			// Without a lobby entry the header row defaults to level type 2.
			blindsHeaderRow = new LobbyDetailsBlindsCellVo(blindLevel, blinds, antes, blindLevels, 2);
		}
		
	}

	/**
	 * Row order is fixed: id, buy-in, any bounty rows, chips, blind levels, synchronized breaks,
	 * max players, game type. A progressive bounty adds three rows, a regular bounty adds one, and
	 * other bounty types add none.
	 */
	protected List<LobbyDetailsSngDetailCellVo> makeTournamentInfoDataList() {
		ArrayList<LobbyDetailsSngDetailCellVo> result = new ArrayList<LobbyDetailsSngDetailCellVo>();
		result.add(makeInfoTournamentIdRow());
		result.add(makeInfoBuyInRow());
		PGMtctLobbyEntry lobbyEntry = detailsLobbyEntry.getLobbyEntry();
		if (lobbyEntry.getMtctBountyType() == MtctBountyType.PROGRESSIVE) {
			result.add(makeInfoProgressiveBountyValueRow());
			result.add(makeInfoProgressiveBountyRow());
			result.add(makeInfoProgressiveBountyEliminationRow());
		} else if (lobbyEntry.getMtctBountyType() == MtctBountyType.REGULAR) {
			result.add(makeInfoBountyRow());
		}
		result.add(makeInfoChipsRow());
		result.add(makeInfoBlindLevelRow());
		result.add(makeInfoSyncBreakRow());
		result.add(makeInfoMaxPlayersRow());
		result.add(makeInfoGameTypeRow());
		return result;
	}

	protected LobbyDetailsSngDetailCellVo makeInfoTournamentIdRow() {
		PGMtctLobbyEntry lobbyEntry = detailsLobbyEntry.getLobbyEntry();
		String field = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sng_tournament_id);
		return new LobbyDetailsSngDetailCellVo(field, String.valueOf(lobbyEntry.getMtctId()));
	}

	protected LobbyDetailsSngDetailCellVo makeInfoBuyInRow() {
		String value = detailsLobbyEntry.getLobbyEntry().makeBuyInWithFeeText(numberFormatter);
		String field = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_buy_in);
		return new LobbyDetailsSngDetailCellVo(field, value);
	}

	protected LobbyDetailsSngDetailCellVo makeInfoProgressiveBountyValueRow() {
		PGMtctLobbyEntry lobbyEntry = detailsLobbyEntry.getLobbyEntry();
		String value = numberFormatter.format(lobbyEntry.getBountyAmount());
		String field = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_bounty_starting_bounty);
		return new LobbyDetailsSngDetailCellVo(field, value);
	}

	protected LobbyDetailsSngDetailCellVo makeInfoProgressiveBountyRow() {
		String field = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_progressive_bounty);
		return new LobbyDetailsSngDetailCellVo(field, ResourcesManager.getString(RR_basepokerapp.string.common_yes));
	}

	protected LobbyDetailsSngDetailCellVo makeInfoProgressiveBountyEliminationRow() {
		PGMtctLobbyEntry lobbyEntry = detailsLobbyEntry.getLobbyEntry();
		// Shows 10000 minus the top-up percentage, formatted with the EMPTY formatter and followed
		// by "%".
		String value = NumberFormatter.EMPTY.format(10000L - lobbyEntry.getMtctBountyTopUpPercentage()) + "%";
		String field = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_progressive_bounty_cash_on_elimination);
		return new LobbyDetailsSngDetailCellVo(field, value);
	}

	protected LobbyDetailsSngDetailCellVo makeInfoBountyRow() {
		PGMtctLobbyEntry lobbyEntry = detailsLobbyEntry.getLobbyEntry();
		String value = numberFormatter.format(lobbyEntry.getBountyAmount());
		String field = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_filter_button_bounty);
		return new LobbyDetailsSngDetailCellVo(field, value);
	}

	protected LobbyDetailsSngDetailCellVo makeInfoChipsRow() {
		String value = NumberFormatter.EMPTY.format(detailsLobbyEntry.getDefaultChips());
		String field = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_starting_chips);
		return new LobbyDetailsSngDetailCellVo(field, value);
	}

	protected LobbyDetailsSngDetailCellVo makeInfoBlindLevelRow() {
		// Collects each level's blindLevelValue so the row can show one value or a min-to-max
		// range. Collections.min and max throw on an empty list, so the blind level info must have
		// at least one entry.
		ArrayList<Integer> intList= new ArrayList<Integer>();
		
		for (PGPokerTourneyBlindLevelEntry entry : this.detailsLobbyEntry.getBlindInfo().getBlindLevelInfo()) {
			intList.add(entry.blindLevelValue);
		}
		String value ;
		// For type 2 the values are divided by 60 with integer division: levels of 300 and 600
		// show "5 to 10" followed by the minutes label, and 300 alone shows "5".
		if(detailsLobbyEntry.getLobbyEntry().getBlindLevelType() == 2) {
			if (Collections.min(intList) == Collections.max(intList)) {
				value = Collections.min(intList)/60 + " "
						+ ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_blind_levels_min);
			} else {
				value = Collections.min(intList)/60 + " to "
						+ Collections.max(intList)/60 + " " +ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_blind_levels_min);
			}		
		}
		else {
			// For any other type the raw values are shown with the hands label, such as "10 to
			// 20".
			if (Collections.min(intList) == Collections.max(intList)) {
				value = Collections.min(intList) + " "
						+ ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_blind_levels_hands);
			} else {
				value = Collections.min(intList) + " to "
						+ Collections.max(intList) + " "
						+ ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_blind_levels_hands);
			}		
		}
		String field = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_blind_levels);
		return new LobbyDetailsSngDetailCellVo(field, value);
	}
	
	protected LobbyDetailsSngDetailCellVo makeInfoSyncBreakRow() {
		// The same yes and no strings used elsewhere in the info section.
		String value = ResourcesManager.getString((detailsLobbyEntry.isSynchBreak()) ? RR_basepokerapp.string.common_yes : RR_basepokerapp.string.common_no );
		String field = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_synch_breaks);
		return new LobbyDetailsSngDetailCellVo(field, value);
	}

	protected LobbyDetailsSngDetailCellVo makeInfoMaxPlayersRow() {
		String value = String.valueOf(detailsLobbyEntry.getLobbyEntry().getMaxParticipantCount());
		String field = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_tournamentlobby_max_players);
		return new LobbyDetailsSngDetailCellVo(field, value);
	}

	protected LobbyDetailsSngDetailCellVo makeInfoGameTypeRow() {
		String limitType = PGPokerData.valueToString(detailsLobbyEntry.getLobbyEntry().getLimitType());
		String gameType = PGPokerData.valueToString(detailsLobbyEntry.getLobbyEntry().getGameType());
		String value = limitType + " " + gameType;
		String field = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_toaster_gametype);
		return new LobbyDetailsSngDetailCellVo(field, value);
	}

	private void updatePrizePool() {
		// The total prize pool is shown as "<title>: <amount>" using the injected formatter.
		String prizePools = ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_prize_pool) + ": " + numberFormatter.format(detailsLobbyEntry.getPrizeInfo().getTotalPrizePool());
		String bounty = null;
		PGMtctLobbyEntry lobbyEntry = detailsLobbyEntry.getLobbyEntry();
		List<String> prizePoolMessages = new ArrayList<String>();
		
		// A regular bounty line appears only for a positive amount, while a progressive bounty
		// always gets an explanation filled with the cash share first and the top-up share second.
		if (lobbyEntry.getMtctBountyType()==MtctBountyType.REGULAR && lobbyEntry.getBountyAmount() > 0) {
			bounty = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_each_bounty) + ": " + numberFormatter.format(lobbyEntry.getBountyAmount());
		} else if (lobbyEntry.getMtctBountyType()==MtctBountyType.PROGRESSIVE) {
			String topUpShare = NumberFormatter.EMPTY.format(lobbyEntry.getMtctBountyTopUpPercentage()) + "%";
			String cashShare = NumberFormatter.EMPTY.format(10000L - lobbyEntry.getMtctBountyTopUpPercentage()) + "%";
			bounty = String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_progressive_bounty_win_explanation), cashShare, topUpShare) ;	
		}else if(lobbyEntry.getMtctSubType() == MtctSubType.PHASED_FLIGHTED) {
			FlightedMttType mttType = FlightedMttType.REGULAR;
			if(null != detailsLobbyEntry.getLobbyEntry().getTemplate().mtctEvents) {
				Integer integer = detailsLobbyEntry.getLobbyEntry().getTemplate().mtctEvents.get(0);
				PGMtctLobbyEntry pgMtctLobbyEntry = detailsLobbyEntry.getTargetEvents().get(integer);
				if(null != pgMtctLobbyEntry && null != pgMtctLobbyEntry.getFlightedData())
					prizePoolMessages.add(MtctFlightedData.getFLightedQualifiedString(PGPokerData.fromServer(pgMtctLobbyEntry.getFlightedData().getFlightedDisplayId(), FlightedDisplayId.class)));
			}
		}
		
		// For phased-flighted entries the server's prize pool messages are added only when the
		// pause type is NO_PAUSE. All other entries always get them.
		if(lobbyEntry.getMtctSubType() != MtctSubType.PHASED_FLIGHTED || 
		                lobbyEntry.getFlightedData().pauseType == MtctPauseType.NO_PAUSE) { 
		    prizePoolMessages.addAll(detailsLobbyEntry.getPrizeInfo().getPrizePoolMessages());
		}
		// This configuration replaces any bounty line with a starred guarantee message and stars
		// the prize pool title. The level shown is one past getAllowLateRegistrationTillLevel, so
		// a value of 5 shows 6.
		if (detailsLobbyEntry.getPrizeInfo().shouldUseLRCloseConfig()) {
			bounty = "*" + String.format(
					ResourcesManager.getString(RR_basepokerapp.string.prize_guarantee_tourny_message), 
					(lobbyEntry.getAllowLateRegistrationTillLevel() + 1));
			prizePools = prizePools + "*";
		}

		container.updatePrizePoolSection(prizePools, bounty, prizePoolMessages);
	}

	private void updateRegisteredPlayers() {
		// Applies after the Last button both to local moves and to a newly arrived page. It stays
		// in effect until another button is pressed, so each later data update also lands on the
		// last slice.
		if (lastButtonPressed == NavigationButtonTag.LAST) {
			playersCurrentPagePart = getMaxPlayerPageParts() - 1;
		}
		List<LobbyDetailsSngDetailPlayersCellVo> playersList = makePlayerDataList(getFilteredPlayersList());
		String names = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sng_players_tab_name_column);
		String rank = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sng_players_tab_rank_column);
		String stack = getPlayersStackColumnTitle();
		// The column header is inserted as row 0, ahead of the ten padded player rows.
		playersList.add(0, new LobbyDetailsSngDetailPlayersCellVo(names, rank, stack));
		updatePlayersButtons();

		container.updatePlayersSection(makePlayersSectionTitle(), playersList);
	}

	/**
	 * Protected so that subclasses can rename the stack column.
	 */
	protected String getPlayersStackColumnTitle() {
		return ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sng_players_tab_stack_column);
	}

	private String makePlayersSectionTitle() {
		String playersTitle = ResourcesManager.getString(RR_basepokerapp.string.lobby_common_players);
		// With zero participants only the bare title is shown.
		if (detailsLobbyEntry.getLobbyEntry().getParticipantCount() > 0) {
			// During running late registration it shows players left over total, for example ":
			// 8/12". Otherwise it shows registered with the maximum in brackets, for example ":
			// 5(9)".
			if (detailsLobbyEntry.getLobbyEntry().isLateRegistration() && detailsLobbyEntry.getLobbyEntry().getMtctStatus().isRunning()) {
				playersTitle += ": " + detailsLobbyEntry.getLobbyEntry().getNoOfPlayersLeftInGame() 
										+ "/" + detailsLobbyEntry.getLobbyEntry().getParticipantCount();
			} else {
				playersTitle += ": " + detailsLobbyEntry.getLobbyEntry().getParticipantCount() +
									"(" + detailsLobbyEntry.getLobbyEntry().getMaxParticipantCount() + ")";
			}
		}
		return playersTitle;
	}

	private List<PGMtctPlayerInfo> getFilteredPlayersList() {
		int size = detailsLobbyEntry.getPlayersWithScreenNameList().size();
		ArrayList<PGMtctPlayerInfo> playerList = new ArrayList<PGMtctPlayerInfo>(MIN_PLAYER_ITEMS_ON_PAGE);
		int startIndex = playersCurrentPagePart * MIN_PLAYER_ITEMS_ON_PAGE;

		// A slice past the end of the list moves to the last real slice: with 23 players and slice
		// 10 it becomes (23 - 1) / 10 = 2, starting at index 20. An empty list gives slice 0.
		if (startIndex >= size) {
			playersCurrentPagePart = Math.max(0, (size - 1) / MIN_PLAYER_ITEMS_ON_PAGE);
			startIndex = playersCurrentPagePart * MIN_PLAYER_ITEMS_ON_PAGE;
		}
		
		String userName = appContext.sessionState().serverUserProfile().getScreenName();
		for (int i = startIndex; i < size && i < startIndex + MIN_PLAYER_ITEMS_ON_PAGE; i++) {
			PGMtctPlayerInfo playerInfo = detailsLobbyEntry.getPlayersWithScreenNameList().get(i);
			// Every name except the user's own is replaced by the masked template numbered with
			// its list index plus one. The name is written into the shared list entry itself, so
			// the masked text stays on detailsLobbyEntry.
			if (isEnabledAnonymousPlayer() && !playerInfo.participantName.equals(userName)) {
				playerInfo.participantName = String.format(ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_detail_overview_masked_player_name), i+1);
			}
			playerList.add(playerInfo);
		}
		// Pads with empty PGMtctPlayerInfo entries up to ten. With 3 players the loop runs from 2
		// to 8, adding 7, and with none it runs from -1 to 8, adding 10.
		for (int i=playerList.size()-1; i< MIN_PLAYER_ITEMS_ON_PAGE-1; i++){
			playerList.add(new PGMtctPlayerInfo());
		}
		return playerList;
	}
	
	/**
	 * Masking needs all three conditions: the client config switch, registration still available
	 * and a single-table or multi-table SNG category.
	 */
	private boolean isEnabledAnonymousPlayer() {
		boolean b1 = detailsLobbyEntry.getLobbyEntry().getMtctStatus().isRegistraionAvailable();
        MtctCategory lobbyEntryCategory = detailsLobbyEntry.getLobbyEntry().getMtctCategory();
        boolean b2 = lobbyEntryCategory == MtctCategory.SNG_SINGLE_TABLE || lobbyEntryCategory == MtctCategory.SNG_MULTI_TABLE;
		return appContext.sessionState().backendDataState()
        		.getClientConfigSettings().enablePlayerMaskingInSng() && b1 && b2;
	}	

	private List<LobbyDetailsSngDetailPlayersCellVo> makePlayerDataList(List<PGMtctPlayerInfo> playerList) {
		ArrayList<LobbyDetailsSngDetailPlayersCellVo> result = new ArrayList<LobbyDetailsSngDetailPlayersCellVo>(playerList.size());
		PGMtctLobbyEntry lobbyEntry = detailsLobbyEntry.getLobbyEntry();
		
		// For phased-flighted events past day one, stack and rank are shown even before the event
		// runs.
		boolean playerListTab = ((lobbyEntry.getMtctSubType() == MtctSubType.PHASED_FLIGHTED)
				&& (lobbyEntry.getFlightedMttType() != null) && (lobbyEntry.getFlightedMttType() != FlightedMttType.FLIGHTED_DAY1));
		for (PGMtctPlayerInfo pi : playerList) {
			String value = "";
			String rank = "";
			if (detailsLobbyEntry.getLobbyEntry().getMtctStatus().isRunning() 
					|| detailsLobbyEntry.getLobbyEntry().getMtctStatus().isFinished() || playerListTab) {
				value = formingPlayerStack(pi);
				// A chipsRank of -1 or lower leaves the rank cell empty.
				rank = pi.chipsRank > -1 ? String.valueOf(pi.chipsRank) : "";
			}
			LobbyDetailsSngDetailPlayersCellVo cellVo = new LobbyDetailsSngDetailPlayersCellVo(pi.participantName, rank, value);
			// The regular bounty icon needs a regular bounty event and at least one bounty won,
			// while the special icon depends only on the player's special bounty amount.
			cellVo.showBountyIcon(detailsLobbyEntry.getLobbyEntry().getMtctBountyType() == MtctBountyType.REGULAR && pi.noOfBounties > 0);
			cellVo.showSpecialBountyIcon(pi.specialBountyAmount>0);
			result.add(cellVo);
		}
		return result;
	}

	/**
	 * Protected so that subclasses can change the stack cell text; it returns an empty string when
	 * no branch applies.
	 */
	protected String formingPlayerStack(PGMtctPlayerInfo pi) {
		String value = "";
		PGMtctLobbyEntry lobbyEntry = detailsLobbyEntry.getLobbyEntry();
		// Day-one flighted players with qualified chips show that chip count instead of their
		// current stack.
		if(lobbyEntry.getFlightedMttType() != null && lobbyEntry.getFlightedMttType() == FlightedMttType.FLIGHTED_DAY1
				&& pi.qualifiedChips > 0){
			value =  NumberFormatter.EMPTY.format(pi.qualifiedChips, true);
		}else if(lobbyEntry.getFlightedMttType() != null && 
				lobbyEntry.getFlightedMttType() != FlightedMttType.REGULAR && lobbyEntry.getFlightedMttType() != FlightedMttType.FLIGHTED_DAY1){
			// In later flights a player with a rank shows a prize text. A TTP award passes
			// template -1, so only the amount is shown.
			if(pi.rank > 0 ){
				int templateId = pi.userTTPAwardType == MtctUserTTPAwardType.TTP_AWARD ? -1 : pi.prizeMsgTemplateId;
				value = getParticipantPrizeText(pi.prizeAmt, templateId, pi.prizeType);
			}else if(pi.chips >= 0){
				value = NumberFormatter.EMPTY.format(pi.chips, true);
			}
		}else if (pi.chips > -1) {
			value = pi.rank > 0 ? ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_players_tab_finished) :
				(lobbyEntry.getMtctType() == MtctType.HEADSUP_MTCT && pi.isByePlayer? ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_tables_bye_message)
						: NumberFormatter.EMPTY.format(pi.chips, true));
		}
		return value;
	}
	
	private String getParticipantPrizeText(int prizeAmt, int prizeMsgTemplate,MtctPlayerPrizeType prizeType){
		String finalString = "";
		if(prizeAmt > 0){
			// Chip prizes use the EMPTY formatter, and other prize types use the injected
			// formatter.
			if(prizeType == MtctPlayerPrizeType.CHIPS)
				finalString += NumberFormatter.EMPTY.format(prizeAmt, true);
			else
				finalString += numberFormatter.format(prizeAmt, true);
		}
		// A resolved template is joined to the amount with " + ", for example "500 + <template
		// text>". An empty resolution leaves the amount alone, and an empty result falls back to
		// the finished label.
		if(prizeMsgTemplate >= 0){
			String resolvedPrizeText = appContext.sessionState().backendDataState().stringExResolverMtct().resolve(prizeMsgTemplate);
			finalString = StringUtils.isNullOrEmpty(finalString)? "" :finalString + " + ";
			finalString = StringUtils.isNullOrEmpty(resolvedPrizeText) ? finalString : finalString + resolvedPrizeText ;
		}
		return Strings.isNullOrEmpty(finalString) ? ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_players_tab_finished) : finalString;
	}

	private void updateBlinds() {
		container.updateBlindsSection(makeBlindsList());
	}

	private List<LobbyDetailsBlindsCellVo> makeBlindsList() {
		// Rebuilds blindsHeaderRow before it is added, so the header matches the current level
		// type.
		updateStaticData();
		ArrayList<LobbyDetailsBlindsCellVo> result = new ArrayList<LobbyDetailsBlindsCellVo>();
		result.add(blindsHeaderRow);
		// When the tournament is not running the current level is -1, so every row is enabled.
		int currentLevel = (detailsLobbyEntry.getLobbyEntry().getMtctStatus().isRunning()) ? detailsLobbyEntry.getCurrentBlindLevel() : -1;
		int level = 1;
		String blinds;
		for (PGPokerTourneyBlindLevelEntry entry : this.detailsLobbyEntry.getBlindInfo().getBlindLevelInfo()) {
			blinds = NumberFormatter.EMPTY.format(entry.smallBlind, true) + "/" 
    				+ NumberFormatter.EMPTY.format(entry.bigBlind, true);
			String antes = NumberFormatter.EMPTY.format(entry.ante, true);
			LoggerD.d("Robin this.detailsLobbyEntry.getBlindLevelType():"+detailsLobbyEntry.getLobbyEntry().getBlindLevelType());
			LoggerD.d("Robin this.detailsLobbyEntry.getNextLevelValue():"+detailsLobbyEntry.getNextLevelValue());
			LoggerD.d("Robin this.detailsLobbyEntry.getNextLevelTime():"+detailsLobbyEntry.getNextLevelTime());
			LoggerD.d("Robin this.detailsLobbyEntry.getNextLevelTime():"+detailsLobbyEntry.getBlindInfo().getBlindLevelValue());
			// For type 2 each row shows the blind info's single level value divided by 60, and for
			// other types each row shows its own entry's blindLevelValue.
			String blindLevel = (detailsLobbyEntry.getLobbyEntry().getBlindLevelType() == 2)? ""+detailsLobbyEntry.getBlindInfo().getBlindLevelValue()/60 : ""+entry.blindLevelValue;
			// Level numbers start at 1. With current level 3, levels 1 and 2 are disabled, level 3
			// is selected and levels from 4 upward are enabled.
			CellState state = (currentLevel > level) ? CellState.CELL_DISABLED : ((currentLevel == level) ? CellState.CELL_SELECTED : CellState.CELL_ENABLED);
			result.add(new LobbyDetailsBlindsCellVo(String.valueOf(level), blinds, antes, blindLevel, state, detailsLobbyEntry.getLobbyEntry().getBlindLevelType()));
			++level;
		}
		return result;
	}
}
