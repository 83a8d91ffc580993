/*
 * Keeps the state behind a big poker table view and turns model updates into calls on an
 * IBigTableView and on per-seat plate view states. Server seat indexes are mapped to view
 * positions by a TableRotation centred on the user's seat. Callers push snapshots and events
 * (bulkSetData, addPlayer, startHand, endRound, endHand, bounty data), and each one refreshes the
 * cached seats array before it touches the plates. Proposal arrays pass through proposeUserAction
 * into lazily built sub-states for sit-here, info-on-table, SNG JP payout animation,
 * discuss-to-deal, the deal-making player selector and the own player's turn timer. Deal-making
 * callbacks set or clear a flag that decides whether selector proposals are handled. The rotator
 * is first built in setupTable, and every seat-mapping method dereferences it.
 */
package com.zenrino.poker.table.ui.bigtable;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.dynaimages.felts.DynamicTableFeltManager;
import com.zenrino.dynaimages.felts.vo.TableFeltConfig;
import com.zenrino.dynaimages.felts.vo.TableFeltGameMode;
import com.zenrino.poker.cashgame.manager.WebGameTableEntry;
import com.zenrino.poker.cashgame.proposals.cooked.TableActionTakeSeatSitHereProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionInfoOnTableProposal;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingTourneyRankVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealPlayerDataVo;
import com.zenrino.poker.mtct.proposals.state.DMDiscussToDealProposal;
import com.zenrino.poker.mtct.proposals.state.DMDiscussToDealProposalState;
import com.zenrino.poker.mtct.proposals.state.DMPlayerSelectorProposal;
import com.zenrino.poker.mtct.proposals.state.DMPlayerSelectorProposalState;
import com.zenrino.poker.mtct.proposals.state.IDMPlayerSelectorView;
import com.zenrino.poker.mtct.proposals.state.IDMPostDealLeftToPlayView;
import com.zenrino.poker.sngjp.manager.SngJpGameTableEntry;
import com.zenrino.poker.sngjp.proposals.cooked.TableActionSngJpPayoutAnimationProposal;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.bigtable.plate.IPlayerPlateViewState;
import com.zenrino.poker.table.ui.bigtable.plate.PlayerPlateCoverAnimType;
import com.zenrino.poker.table.ui.dmbigtable.plate.IDMPlayerPlateViewState;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalUtils;
import com.zenrino.poker.table.vo.HandStrength;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.SidePotPokerLong;
import com.zenrino.poker.table.vo.TableContainerConfig;
import com.zenrino.poker.utils.TableRotation;
import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.StringUtils;

import java.text.MessageFormat;
import java.util.List;

/**
 * Both plate arrays have a fixed length of 10, so every seat index and view position must lie in
 * 0..9. The view positions follow from the rotator.
 */
class BigTableViewContainerState implements ITableViewContainer, IBigTableViewContainerState {

    // Model
    private SeatData[] seats;
    /**
     * When this is non-null, empty seats show a plate with this text. When it is null, empty seats
     * are hidden and their mapping in playerSeats is dropped.
     */
    private String emptySeatPlaceholder;

    /**
     * Read only for the progressive bounty mode check. A null config counts as the mode being off.
     */
    private TableContainerConfig tableContainerConfig;

    // View models
    private BigTableInfoOnTableLayerState infoOnTableProposalLayerState;
    /**
     * The three layer states below are created on the first matching proposal and are reused after
     * that.
     */
    private BigTableSitHereLayerState sitHereProposalLayerState;
    private BigTableSngJpAnimationLayerState sngJpPayoutAnimationLayerState;
    private DMDiscussToDealProposalState discussToDealProposalState;

    // Management models
    private final IBigTableView tableView;
    /**
     * Fetched lazily from the table view the first time a maximum bounty exists. makeTableEmpty
     * resets it to null, so the next bounty update fetches it again.
     */
    private IBigTableProgressiveBountyLayerView progressiveBountyLayerView;
    /**
     * Holds the timed proposal that belongs to the user's own seat, so the countdown can be
     * replayed when the own plate appears later.
     */
    private TableOwnUserTimeToProposalState ownPlayerUserTimeProposalState;

    // Settings
    private int dealerSeat;
    private int activeSeat;
    private int ownSeat;
    /**
     * The actual seat the rotator is centred on. bulkSetData and addPlayer move it to the user's
     * seat when the user sits down.
     */
    private int tableRotationSeat;
    private int tableSize;
    /**
     * True from startHand until endHand. bulkSetData sets it from whether a table id is present.
     */
    private boolean handStarted;

    // Management stuff
    private TableRotation rotator;
    /**
     * Plate views cached by view position, fetched from the table view once and then reused across
     * rotations.
     */
    private IPlayerPlateViewState[] playerSeatHolders = new IPlayerPlateViewState[10];
    /**
     * The plate used for the user's own seat. It is kept apart from playerSeatHolders because
     * getSeatHolder returns it only for view position 5.
     */
    private IPlayerPlateViewState ownPlayerSeatHolder;
    /**
     * Indexed by actual seat. Each entry points at the holder for that seat's current view
     * position, and it is null when the seat shows no plate.
     */
    private IPlayerPlateViewState[] playerSeats = new IPlayerPlateViewState[10];
    private TableFeltConfig feltConfig;
    /**
     * Set from the felt mode in setupTable. It switches the brand-dependent bounty branches
     * throughout the class.
     */
    private boolean isSngJP = false;
    private PokerAppConfig config;

    BigTableViewContainerState(IBigTableView tableView) {
        this.tableView = tableView;
        this.ownPlayerUserTimeProposalState = new TableOwnUserTimeToProposalState();
        // The app config is read once here. Every brand check below uses this instance.
        this.config = BaseApplicationController.instance().appContext().appConfig();
    }

    public void makeTableEmpty() {
        clearTable();

        // The bounty layer is kept only when the config is both the NJ brand and PARTYPOKER and
        // the table is not SNG JP. Every other combination clears it.
        if(!config.isNJBrand() || !config.isBrand("PARTYPOKER") || isSngJP) {
            if (progressiveBountyLayerView != null) {
                // The layer's data is cleared before the reference is dropped, so nothing stale
                // stays on screen until the next fetch.
                progressiveBountyLayerView.setBountyData(null, null, false, null);
                progressiveBountyLayerView = null;
            }
        }
    }

    private IGameTableEntry gameTableEntry;

    /**
     * setupTable stores the table geometry, builds the rotator, applies the deck mode and title,
     * and reloads the felt images only when a different felt config object arrives.
     */
    public void setupTable(
            int tableSize,
            int tableRotationSeat,
            String emptySeatPlaceholder,
            TableContainerConfig tableContainerConfig,
            TableFeltConfig tableFeltConfig, PokerSoundPlayer soundPlayer, boolean isThisAOneCardsForDeckTable, String bigBlindAmount, String tableTitle, PokerGameType buyInMode) {
        this.tableSize = tableSize;
        this.tableRotationSeat = tableRotationSeat;
        this.emptySeatPlaceholder = emptySeatPlaceholder;
        this.tableContainerConfig = tableContainerConfig;
        this.rotator = TableRotation.RotationForPlayer(this.tableSize, tableRotationSeat);
        this.soundPlayer = soundPlayer;
        updateTableSettings(isThisAOneCardsForDeckTable);
        setTableIdentifier(StringUtils.getUpdatedEntryName(tableTitle));

        // The sit-here layer exists only after a take-seat proposal. It is re-configured here so
        // that it uses the new size and rotator.
        if (sitHereProposalLayerState != null) {
            sitHereProposalLayerState.applyConfiguration(this.tableSize, this.rotator);
        }

        // The configs are compared by reference. Passing the same object skips the reload, while a
        // new object reloads even if its contents are equal. A null config keeps both the previous
        // felt and the previous isSngJP value.
        if (this.feltConfig != tableFeltConfig && tableFeltConfig != null) {
            this.feltConfig = tableFeltConfig;

            if (tableFeltConfig.getMode() == TableFeltGameMode.SNGJP) {
                isSngJP = true;
            } else {
                isSngJP = false;
            }

            // The felt manager is looked up by name from the component manager and cast to its
            // concrete type.
            DynamicTableFeltManager dynamicTableFeltManager =
                    (DynamicTableFeltManager) BaseApplicationController.instance().appContext().appState().
                            getComponentManager().getComponent("DynamicTableFeltManager");

            Object tableBackgroundImageBitmap = dynamicTableFeltManager.getCustomTableBackground(tableFeltConfig.getMode(), tableFeltConfig.getTabId());
            // A null image leaves the current background or felt in place.
            if (tableBackgroundImageBitmap != null) {
                tableView.setBackgroundImage(tableBackgroundImageBitmap);
            }
            Object feltImageBitmap = dynamicTableFeltManager.getCustomFelt(tableFeltConfig.getMode(), tableFeltConfig.getTabId());
            if (feltImageBitmap != null) {
                tableView.setFeltImage(feltImageBitmap, false);
            }
            // Short deck tables pass the felt image again with the flag set to true, after the
            // plain call above.
            if (buyInMode == PokerGameType.SHORT_DECK) {
                tableView.setFeltImage(feltImageBitmap, true);
            }
        }
    }

    public void updateTableSettings(boolean isThisAOneCardsForDeckTable) {
        getTableView().setCardsForDeckMode(isThisAOneCardsForDeckTable);
    }

    /**
     * Re-applies the placeholder to every empty seat. A null placeholder hides those plates but
     * keeps their references. Before the first seat data arrives, only the text is stored.
     */
    public void setEmptySeatPlaceholder(String emptySeatPlaceholder) {
        this.emptySeatPlaceholder = emptySeatPlaceholder;
        if (seats == null) {
            return;
        }

        for (int i = 0; i < seats.length; i++) {
            if (seats[i] == null) {
                if (this.emptySeatPlaceholder != null) {
                    displayPlaceholder(i);
                } else {
                    if (playerSeats[i] != null) {
                        playerSeats[i].setSeatVisible(false);
                    }
                }
            }
        }

    }

    /**
     * Applies a full table snapshot. The order is: seat indexes, rotation, plates, cards and pot,
     * hand strength, proposals, bounties, then the SNG JP messages.
     */
    public void bulkSetData(
            SeatData[] seats,
            String tableId,
            Card[] communityCards,
            PokerLong pot,
            PokerLong mainPot,
            SidePotPokerLong[] sidePots,
            int ownSeat,
            int dealerSeat,
            int activeSeat,
            HandStrength hand,
            ITableActionProposal[] proposals, IGameTableEntry gameTableEntry) {

        this.seats = seats;
        this.ownSeat = ownSeat;
        this.dealerSeat = dealerSeat;
        this.activeSeat = activeSeat;
        this.gameTableEntry = gameTableEntry;

        handStarted = (tableId != null);

        // When the user sits at a seat other than the rotation centre, the rotation is rebuilt
        // with addPlayers set to false. That only hides and unmaps all plates, and the loop below
        // re-inflates every seat under the new mapping.
        if(ownSeat != -1) {
            if(tableRotationSeat != ownSeat) {
                tableRotationSeat = ownSeat;
                internalReplaceRotator(false);
            }
        }

        // Each null seat gets a placeholder or is hidden. Each occupied seat is attached with its
        // own, active and dealer flags worked out from the indexes just stored.
        for(int i = 0; i < seats.length; i++) {
            SeatData seatData = seats[i];
            if (seatData == null) {
                internalRemovePlayer(i);
            } else {
                internalAddPlayer(i, seatData, i == ownSeat, i == activeSeat, i == dealerSeat);
            }
        }

        setCommunityCards(communityCards);
        setPot(pot, mainPot, sidePots);
        // Hand strength is shown only while the user holds a seat. Otherwise it is cleared.
        if(this.ownSeat != -1) {
            tableView.setHandStrength(hand);
        } else {
            tableView.setHandStrength(null);
        }
        proposeUserAction(proposals);

        // Bounties are pushed for every brand that is not NJ, except PARTYPOKER outside SNG JP.
        // Those two cases, NJ and PARTYPOKER cash tables, get a push only in progressive bounty
        // mode.
        if(!config.isNJBrand() && (!config.isBrand("PARTYPOKER") || isSngJP)) {
            setPlayerBountyDataAndAnim(this.seats, null);
        } else {
            if (tableContainerConfig != null && tableContainerConfig.isProgressiveBountyMode()) {
                setPlayerBountyDataAndAnim(this.seats, null);
            }
        }

        // Runs after the seats are stored, because the ready/register choice depends on whether
        // every seat is taken.
        showSngJpMessageSequence();
    }

    private void showSngJpMessageSequence() {
        // Runs only before a hand has started and only for SNG JP entries. It hides the felt and
        // shows exactly one of the ready or register messages.
        if (!handStarted && gameTableEntry != null) {
            if (gameTableEntry instanceof SngJpGameTableEntry) {
                tableView.showFeltImage(false);
                if (isTableSeatsFull()) {
                    tableView.showSngjpRegisterMessage(false);
                    tableView.showSngjpReadyMessage(true);
                } else {
                    tableView.showSngjpRegisterMessage(true);
                    tableView.showSngjpReadyMessage(false);
                }
            }
        }
    }

    /**
     * When the added player is the logged-in user, the rotation is re-centred on their seat and
     * every stored seat is redrawn before the new player is attached. The seats array must hold
     * data at the given seat.
     */
    public void addPlayer(SeatData[] seats, int seat, boolean isPlayerLoggedIn) {
        if (isPlayerLoggedIn && tableRotationSeat != seat) {
            tableRotationSeat = seat;
            internalReplaceRotator(true);
        }
        this.seats = seats;
        // The logged-in flag doubles as the own-seat flag. The plate then goes to the own holder,
        // and getSeatHolder throws unless the rotator maps this seat to position 5.
        internalAddPlayer(seat, this.seats[seat], isPlayerLoggedIn, seat == activeSeat, seat == dealerSeat);

        showSngJpMessageSequence();
    }

    @Override
    public void dealMakingDetailsReceived(DealMakingDetailsVo dealMakingDetailsVo, ITableActionProposal[] proposals) {
        // A null details object skips the deal-making setup, but the proposals are still forwarded
        // below.
        if(dealMakingDetailsVo != null) {
            // The flag is set before proposeUserAction at the end of the method, so selector
            // proposals in the same array are already handled.
            BigTableViewContainerState.this.isDealMakingStarted = true;
            List<DealPlayerDataVo> list = dealMakingDetailsVo.getPlayerDataVo();
            // Player i in the list gets a deal-making plate at its actual seat with list position
            // i. Its rotated view position is then stored on the player data for the views to
            // read.
            for (int i = 0; i < list.size(); i++) {
                displayDealMakingPlaceholder(list.get(i).getSeatNo(), false, dealMakingDetailsVo, i);
                list.get(i).setRotatedSeatNumber(rotator.getViewPlaceHolder(list.get(i).getSeatNo()));
            }
            // A fresh selector state is built on every call and wired as the view's listener.
            // handleDMPlayerSelector later finds the view set and reuses this state.
            idmPlayerSelectorView = BigTableViewContainerState.this.tableView.getDMPLayerSelectorObject();
            idmPostDealLeftToPlayView = BigTableViewContainerState.this.tableView.getDMPostdealLeftTOPlayView();
            dmPlayerSelectorProposalState = new DMPlayerSelectorProposalState(idmPlayerSelectorView, idmPostDealLeftToPlayView);
            idmPlayerSelectorView.setListener(dmPlayerSelectorProposalState);
            dealMakingDetailsVo.setPlayerDataVo(list);

            // The chip leader's seat is also converted to a view position before the leader view
            // is shown.
            int chipLeaderRoatedSeatNo = rotator.getViewPlaceHolder(dealMakingDetailsVo.getChipLeaderSeatNo());
            tableView.showChipLeaderView(dealMakingDetailsVo.getPlayerType(), chipLeaderRoatedSeatNo, dealMakingDetailsVo);
            updateResetDealView(dealMakingDetailsVo);
            tableView.inVisibleDealMaking();
            tableView.displayOnBoardingScreen(dealMakingDetailsVo);
            tableView.getDealMakingPlayerIndividualView().attachToData(dealMakingDetailsVo, 0);
            // Observers are notified only after the rotated seat numbers and the individual view
            // are in place.
            dealMakingDetailsVo.notifyObservers();
        }
        proposeUserAction(proposals);
    }

    /**
     * Both branches fetch the same view and wire the same listener. Only the chip leader can get
     * an active reset control, and only while the deal is not yet confirmed.
     */
    private void updateResetDealView(DealMakingDetailsVo dealMakingDetailsVo) {
        if (dealMakingDetailsVo.getPlayerType() == DealMakingDetailsVo.PlayerType.PLAYER_CHIP_LEADER) {
            this.idmResetDealView = tableView.getDMDiscussToDealView();
            this.idmResetDealView.setResetListener(dmPlayerSelectorProposalState);
            this.idmResetDealView.createResetView(!dealMakingDetailsVo.isDealMakingConfirmedData());
        } else {
            this.idmResetDealView = tableView.getDMDiscussToDealView();
            this.idmResetDealView.setResetListener(dmPlayerSelectorProposalState);
            this.idmResetDealView.createResetView(false);
        }
    }


    @Override
    public void dealMakingStarted() {
        // Each callback below that ends a deal-making phase clears this flag, which stops
        // handleDMPlayerSelector from running.
        BigTableViewContainerState.this.isDealMakingStarted = true;
        tableView.viewDealMaking();
    }

    @Override
    public void dealMakingVetoed() {
        tableView.dealMakingRejected();
        BigTableViewContainerState.this.isDealMakingStarted = false;
    }

    @Override
    public void dealMakingTourneyRank(DealMakingTourneyRankVo dealMakingTourneyRankVo) {
        tableView.dealMakingTourneyRank(dealMakingTourneyRankVo);
        BigTableViewContainerState.this.isDealMakingStarted = false;
    }

    @Override
    public void dealMakingClose() {
        tableView.backToGamePlay();
        BigTableViewContainerState.this.isDealMakingStarted = false;
    }

    @Override
    public void dealMakingAllConfirmed() {
        tableView.dealMakingAllConfirmed();
        BigTableViewContainerState.this.isDealMakingStarted = false;
    }

    @Override
    public void dealMakingGameToContinue() {
        tableView.dealMakingGameToContinue();
        BigTableViewContainerState.this.isDealMakingStarted = false;
    }

    @Override
    public void dealMakingPayoutVetoed(DealMakingDetailsVo dealMakingDetailsVo) {
        tableView.dealMakingPayoutVeoted();
        // The details object is marked as rejected and its observers are notified, so the attached
        // deal-making views can reflect the veto.
        dealMakingDetailsVo.setDealMakingRejected(true);
        dealMakingDetailsVo.notifyObservers();
        BigTableViewContainerState.this.isDealMakingStarted = false;
    }

    @Override
    public void dealMakingSubmitFailure() {
        tableView.dealMakingSubmitFailure();
        BigTableViewContainerState.this.isDealMakingStarted = false;
    }

    @Override
    public void dealMakingTimeOut() {
        // A timeout leaves the deal-making flag set, so selector proposals are still handled
        // afterwards.
        tableView.dealMakingTimeOut();
    }

    @Override
    public void discussToDealCount(String value, boolean enable) {
        // Updates the count on the discuss-to-deal view and shows its onboarding screen.
        tableView.getBTDiscussToDealView().updateView(value, enable);
        tableView.displayDiscussToDealOnBoardingScreen();
    }

    /**
     * Rebuilds the rotator from tableSize and tableRotationSeat. It works on the seats array
     * already stored, so the caller's order of assignments matters.
     */
    private void internalReplaceRotator(boolean addPlayers) {
        rotator = TableRotation.RotationForPlayer(tableSize, tableRotationSeat);
        // With addPlayers false, every plate is hidden and unmapped. The caller must then
        // re-attach every seat itself, as bulkSetData does.
        if(!addPlayers) {
            for(int i = 0; i < seats.length; i++) {
                if(playerSeats[i] != null) {
                    playerSeats[i].setSeatVisible(false);
                    playerSeats[i] = null;
                }
            }
            return;
        }
        for(int i = 0; i < seats.length; i++) {
            SeatData seatData = seats[i];
            if (seatData == null) {
                if(emptySeatPlaceholder != null) {
                    displayPlaceholder(i);
                } else {
                    // Without a placeholder, the holder at the seat's new view position is hidden
                    // and the seat's mapping is dropped.
                    int viewPlaceHolder = rotator.getViewPlaceHolder(i);
                    if(playerSeatHolders[viewPlaceHolder] != null) {
                        playerSeatHolders[viewPlaceHolder].setSeatVisible(false);
                    }
                    playerSeats[i] = null;
                }
            } else {
                internalAddPlayer(i, seatData, i == ownSeat, i == activeSeat, i == dealerSeat);
            }
        }

        // The sit-here layer caches the rotator, so it has to receive the new one.
        if (sitHereProposalLayerState != null) {
            sitHereProposalLayerState.applyConfiguration(tableSize, rotator);
        }

        // In the non-NJ branch, bounties are refreshed only when a bounty layer is already
        // showing. The NJ/PARTYPOKER branch refreshes only in progressive bounty mode.
        if(!config.isNJBrand() && (!config.isBrand("PARTYPOKER") || isSngJP)) {
            if (progressiveBountyLayerView != null) {
                setPlayerBountyDataAndAnim(this.seats, null);
            }
        } else {
            if (tableContainerConfig != null && tableContainerConfig.isProgressiveBountyMode()) {
                setPlayerBountyDataAndAnim(this.seats, null);
            }
        }
    }

    /**
     * Stores the new seats and clears the given seat. In NJ or PARTYPOKER cash progressive bounty
     * mode, it also hides the bounty at that seat's view position.
     */
    public void removePlayer(SeatData[] seats, int seat) {
        this.seats = seats;
        internalRemovePlayer(seat);


        if(!config.isNJBrand() && (!config.isBrand("PARTYPOKER") || isSngJP)) {
            if(progressiveBountyLayerView != null) {
                setPlayerBountyDataAndAnim(this.seats, null);
            }
        } else {
            if (tableContainerConfig != null && tableContainerConfig.isProgressiveBountyMode()) {
                if(rotator != null) {
                    int viewPlaceHolder = rotator.getViewPlaceHolder(seat);
                    tableView.bountyVisibility(viewPlaceHolder);
                }
            }
        }
    }

    private void internalAddPlayer(int seat, SeatData seatData, boolean ownSeat, boolean isActive, boolean isDealer) {
        // With placeholders on, the own seat may still show a placeholder plate from another view
        // position. That plate is hidden before the seat is remapped to the own holder.
        if(ownSeat && emptySeatPlaceholder != null && playerSeats[seat] != null)
            playerSeats[seat].setSeatVisible(false);
        inflateSeatIfRequired(seat, ownSeat);
        playerSeats[seat].setSeatVisible(true);
        playerSeats[seat].attachToData(seat, seatData, isActive, isDealer, handStarted);

        if(ownSeat) {
            this.ownSeat = seat;
            // The pending own-turn timer is replayed, because it may have arrived before the own
            // plate existed.
            ownPlayerUserTimeProposalState.ownPlayerHasBeenAdded();
        } else {
            // The timers are read from the stored seats array, not from seatData, so this.seats
            // must already hold this seat's data.
            playerSeats[seat].setSeatTimeToAct(seats[seat].actionGeneratedTs, seats[seat].actionExpiredTs);
        }
    }

    /**
     * Shows a placeholder or hides and unmaps the plate. Then any active, dealer or own index that
     * points at this seat is reset to -1.
     */
    private void internalRemovePlayer(int seat) {
        if(emptySeatPlaceholder != null) {
            displayPlaceholder(seat);
        } else {
            if(playerSeats[seat] != null) {
                playerSeats[seat].setSeatVisible(false);
                playerSeats[seat] = null;
            }
        }

        if(activeSeat == seat) {
            activeSeat = -1;
        }
        if(dealerSeat == seat) {
            dealerSeat = -1;
        }

        if(ownSeat == seat) {
            ownSeat = -1;
            // The own holder is dropped, so the next own-seat add fetches it again from the table
            // view.
            if(ownPlayerSeatHolder != null) {
                ownPlayerSeatHolder.setSeatVisible(false);
                ownPlayerSeatHolder = null;
            }
        }
    }

    private void displayPlaceholder(int seat) {
        inflateSeatIfRequired(seat, false);
        playerSeats[seat].setSeatVisible(true);
        // The placeholder is attached with seat index -1 and a NOT_IN_GAME SeatData that carries
        // only the placeholder text. The active, dealer and hand flags are all false.
        playerSeats[seat].attachToData(
                -1, new SeatData(emptySeatPlaceholder, null, PlayerState.NOT_IN_GAME), false, false, false);
    }

    private void displayDealMakingPlaceholder(int seat, boolean ownSeat, DealMakingDetailsVo dealMakingDetailsVo, int playerListPosition) {
        // Always inflated as a seat that is not the own seat. When the user is the chip leader,
        // the view is also returned to the deal-making screen.
        inflateDealMakingSeatIfRequired(seat, false, playerListPosition);
        dmPlayerSeats[seat].setDMSeatVisible(true);
        dmPlayerSeats[seat].attachToData(dealMakingDetailsVo, playerListPosition);
        if (dealMakingDetailsVo.getPlayerType() == DealMakingDetailsVo.PlayerType.PLAYER_CHIP_LEADER) {
            tableView.backToDealMaking();
        }
    }


    /**
     * The seat must already have a plate. Seats with no plate mapping are not checked here.
     */
    public void setPlayerState(SeatData[] seats, int seat) {
        this.seats = seats;
        playerSeats[seat].setSeatState(this.seats[seat].playerState);
    }

    public void setSeatStack(SeatData[] seats, int seat) {
        this.seats = seats;

        SeatData seatData = this.seats[seat];
        // The zero-stack flag needs a stack of exactly 0 during a hand for a player who is in the
        // game. For example, stack 0 while playing gives true, but stack 0 while SIT_OUT or
        // between hands gives false.
        boolean stackZero = seatData.stack != null && seatData.stack.value == 0 && handStarted &&
                seatData.playerState != PlayerState.SIT_OUT &&
                seatData.playerState != PlayerState.SIT_OUT_WITHOUT_BACK &&
                seatData.playerState != PlayerState.NOT_IN_GAME;
        playerSeats[seat].setSeatStack(seatData.stack, stackZero);
    }

    public void setSeatActionBet(SeatData[] seats, int seat, ActionType actionType) {
        this.seats = seats;
        playerSeats[seat].setSeatActionBet(this.seats[seat].bet, actionType);
    }


    public void setTimeToAct(SeatData[] seats, int seat) {

        // The own seat's countdown comes from proposals through TableOwnUserTimeToProposalState,
        // so server timestamps for it are ignored. In that case the seats array is not stored
        // either.
        if(seat == ownSeat) {
            return;
        }
        this.seats = seats;
        SeatData seatData = this.seats[seat];
        playerSeats[seat].setSeatTimeToAct(seatData.actionGeneratedTs, seatData.actionExpiredTs);
    }

    private void setTimeToActOwnSeat(long actionGeneratedTs, long actionExpiredTs) {
        // Returns without doing anything when the user has no seat or the own plate has not been
        // inflated yet.
        if(ownSeat == -1 || playerSeats[ownSeat] == null) {
            return;
        }
        playerSeats[ownSeat].setSeatTimeToAct(actionGeneratedTs, actionExpiredTs);
    }

    public void setOwnPlayerHandStrength(HandStrength handStrength) {
        if(ownSeat == -1) {
            return;
        }
        tableView.setHandStrength(handStrength);
    }

    /**
     * Animates the dealer button between rotated positions, clears the last hand's gameplay, and
     * then moves the dealer flag on the plates.
     */
    public void startHand(SeatData[] seats, String tableIdentifier, int dealerSeat) {
        this.seats = seats;
        handStarted = true;

        int oldRotatedDealerSeat = rotator.getViewPlaceHolder(this.dealerSeat);
        int newRotatedDealerSeat = rotator.getViewPlaceHolder(dealerSeat);
        tableView.animateDealerChange(oldRotatedDealerSeat, newRotatedDealerSeat, rotator.getViewPlaceHolder(this.ownSeat));

        // This call also clears the active highlight and resets activeSeat to -1 before the new
        // hand runs.
        removeGameplayFromTable();

        // The dealer flag moves only when the dealer changes. The previous dealer plate is
        // un-flagged only when there was one.
        if(this.dealerSeat != dealerSeat ) {
            if(this.dealerSeat != -1) {
                playerSeats[this.dealerSeat].setDealerVisible(false);
            }
            this.dealerSeat = dealerSeat;
            playerSeats[this.dealerSeat].setDealerVisible(true);
        }
    }

    public void setPocketsCards(SeatData[] seats) {
        this.seats = seats;

        // Every occupied seat must have a plate, because playerSeats is dereferenced without a
        // null check.
        for(int seat = 0; seat < seats.length; seat++) {
            SeatData seatData = seats[seat];
            if(seatData != null) {
                playerSeats[seat].setPocketCards(seatData.pocketCards);
            }
        }
    }

    public void exhibitCards(Card[][] cards) {
        // The cards are indexed by actual seat. Only as many entries as both arrays hold are used,
        // and null plates or null card entries are skipped.
        int length = Math.min(playerSeats.length, cards.length);
        for (int i = 0; i < length; i++) {
            Card[] seatCards = cards[i];
            IPlayerPlateViewState seatViewState = playerSeats[i];
            if (seatViewState != null && seatCards != null) {
                seatViewState.exhibitCards(seatCards);
            }
        }
    }

    public void showPotWinners(PokerLong[] winnings) {
        // Winnings indexed by actual seat are moved into a 10-slot array indexed by view position.
        // For example, if seat 2 maps to position 7, winnings[2] lands in slot 7. Seats with no
        // plate or no data are left out.
        PokerLong[] rotatedWinnings = new PokerLong[10];
        for(int i = 0; i < seats.length; i++) {
            if(winnings[i] != null && playerSeats[i] != null && seats[i] != null) {
                int placeHolderPosition = rotator.getViewPlaceHolder(i);
                rotatedWinnings[placeHolderPosition] = winnings[i];
            }
        }
        tableView.animateChipsFromPot(rotatedWinnings, rotator.getViewPlaceHolder(ownSeat));
        // The pot text is cleared once the chips start moving to the winners.
        setPot(null, null, null);
    }

    public void endRound(SeatData[] seats, PokerLong pot, PokerLong mainPot, SidePotPokerLong[] sidePots) {
        // The pot is updated first. The bets that fly to the pot are then read from the seats
        // stored before this call, which are the bets of the round that is ending.
        setPot(pot, mainPot, sidePots);
        {
            PokerLong[] bets = new PokerLong[10];
            for(int i = 0; i < this.seats.length; i++) {
                if(playerSeats[i] != null && this.seats[i] != null) {
                    int placeHolderPosition = rotator.getViewPlaceHolder(i);
                    bets[placeHolderPosition] = this.seats[i].bet;
                }
            }
            int ownSeatPlaceHolderPosition = rotator.getViewPlaceHolder(ownSeat);
            tableView.animateChipsToPot(bets, ownSeatPlaceHolderPosition);
        }

        // The new seats are stored only after the animation, and their bets are shown on the
        // plates without an action type.
        this.seats = seats;
        for(int i = 0; i < this.seats.length; i++) {
            if(playerSeats[i] != null && this.seats[i] != null) {
                playerSeats[i].setSeatActionBet(this.seats[i].bet, null);
            }
        }
        // Passing -1 clears the active highlight for the gap between rounds.
        setActiveSeat(seats, -1);
    }

    public void updatePot(PokerLong pot) {
        // A null or zero pot clears the text, and any other value shows its string form.
        tableView.setPotText((pot == null || pot.value == 0) ? null : pot.asString());
    }

    private void setPot(PokerLong pot, PokerLong mainPot, SidePotPokerLong[] sidePots) {
        // The text comes from mainPot alone. A null or zero main pot clears it.
        tableView.setPotText((mainPot == null || mainPot.value == 0) ? null : mainPot.asString());
    }

    /**
     * Marks the hand as over, stores the final seats, and resets the table's gameplay visuals.
     */
    public void endHand(SeatData[] seats) {
        handStarted = false;
        this.seats = seats;
        removeGameplayFromTable();
    }

    /**
     * prizes is indexed by actual seat. A negative prize plays the busted cover, and any other
     * prize (0 included) plays the winner cover with the amount. Both play only when a maximum
     * bounty exists.
     */
    public void setPlayerBountyDataAndAnim(SeatData[] seats, PokerLong[] prizes) {
        this.seats = seats;
        boolean ownSeatAvailable = false;
        PokerLong maxBountyValue = null;
        // The highest bounty is found only in progressive bounty mode. Without a container config
        // the mode counts as off. On a tie the first seat wins. Bounties 5, 12 and 7 give 12. Outside
        // that mode the maximum stays null, so no animation runs and the layer is hidden.
        if (tableContainerConfig != null && tableContainerConfig.isProgressiveBountyMode()) {
            for (SeatData seatData : seats) {
                if (seatData != null) {
                    if (seatData.bountyValue != null) {
                        if ((maxBountyValue == null) || (maxBountyValue.value < seatData.bountyValue.value)) {
                            maxBountyValue = seatData.bountyValue;
                        }
                    }
                }
            }
        }

        for(int i = 0; i < seats.length; i++) {
            SeatData seatData = seats[i];

            if (seatData != null) {
                // Non-NJ brands, apart from PARTYPOKER cash tables, show the bounty on the plate.
                // The rest show it on the table view at the seat's rotated position.
                if(!config.isNJBrand() && (!config.isBrand("PARTYPOKER") || isSngJP)) {
                    playerSeats[i].setBountyValues(seatData.bountyValue, maxBountyValue);
                } else {
                    int placeHolderPosition = rotator.getViewPlaceHolder(i);
                    tableView.setBountyValues(placeHolderPosition,seatData.bountyValue, maxBountyValue);
                }

                if (maxBountyValue != null) {
                    if (prizes != null) {
                        PokerLong prize = prizes[i];
                        if (prize != null) {
                            if (prize.value < 0) {
                                String message = ResourcesManager.getString(RR_basepokerapp.string.table_pb_anim_eliminated_message);
                                playerSeats[i].startPlateCoverAnimation(PlayerPlateCoverAnimType.ANIM_BOUNTY_BUSTED, message, false);

                                // On NJ or PARTYPOKER cash tables, the bounty marker at the busted
                                // player's position is also hidden.
                                if(config.isNJBrand() || (config.isBrand("PARTYPOKER") && !isSngJP)) {
                                    int placeHolderPosition = rotator.getViewPlaceHolder(i);
                                    tableView.bountyVisibility(placeHolderPosition);
                                }
                            } else {
                                String message = ResourcesManager.getString(RR_basepokerapp.string.table_pb_bounty_winner) + "\n" +
                                        MessageFormat.format(ResourcesManager.getString(RR_basepokerapp.string.table_pb_bounty_awarded_fmt), prize.asString());
                                playerSeats[i].startPlateCoverAnimation(PlayerPlateCoverAnimType.ANIM_BOUNTY_WIN, message, true);
                            }
                        }
                    }
                }
            }
        }

        // Because && binds tighter than ||, this reads as (not NJ and not PARTYPOKER) or SNG JP.
        // So an NJ SNG JP table enters the block, while a PARTYPOKER cash table does not.
        if(!config.isNJBrand() && !config.isBrand("PARTYPOKER") || isSngJP) {
            if (maxBountyValue != null) {
                if (progressiveBountyLayerView == null) {
                    progressiveBountyLayerView = getTableView().getProgressiveBountyLayerView();
                }
                // The own-seat flag is true exactly when ownSeat is not -1.
                progressiveBountyLayerView.setBountyData(rotator, this.seats, ownSeat != -1 ? true : ownSeatAvailable, maxBountyValue);
            } else {
                if (progressiveBountyLayerView != null) {
                    // With no maximum bounty, the layer's data is cleared but the reference is
                    // kept for reuse.
                    progressiveBountyLayerView.setBountyData(null, null, false, null);
                }
            }
        }
    }

    private void removeGameplayFromTable() {
        setCommunityCards(null);
        setPot(PokerLong.ZERO, PokerLong.ZERO, null);
        tableView.setHandStrength(null);
        // Only seats that have both a plate and data are reset: the bet goes back to the seat's
        // value, pocket and shown cards are removed, and the stack is shown without the zero flag.
        for(int i = 0; i < seats.length; i++) {
            if(playerSeats[i] == null || seats[i] == null) {
                continue;
            }
            playerSeats[i].setSeatActionBet(seats[i].bet, null);
            playerSeats[i].setPocketCards(null);
            playerSeats[i].exhibitCards(null);
            playerSeats[i].setSeatStack(seats[i].stack, false);
        }
        // Each plate's setSeatStack also writes STACK_BALANCE, so the own seat's stack goes last.
        if (ownSeat != -1 && seats[ownSeat] != null) {
            BaseTableController.STACK_BALANCE = seats[ownSeat].stack;
        }

        // The active plate is un-highlighted and the index reset, so the next setActiveSeat call
        // does not skip the new seat as unchanged.
        if(activeSeat != -1) {
            playerSeats[activeSeat].setSeatActive(false);
            activeSeat = -1;
        }
    }

    /**
     * The seats are stored even when the active seat is the same. Any index other than -1 must
     * have a plate.
     */
    public void setActiveSeat(SeatData[] seats, int activeSeat) {
        this.seats = seats;
        if(this.activeSeat == activeSeat) {
            return;
        }

        if(this.activeSeat != -1) {
            playerSeats[this.activeSeat].setSeatActive(false);
        }
        this.activeSeat = activeSeat;
        if(this.activeSeat != -1) {
            playerSeats[this.activeSeat].setSeatActive(true);
        }
    }

    public void setCommunityCards(Card[] cards) {
        tableView.setCommunityCards(cards);
    }

    public void animateTableTransition(TransitionType transitionType) {
        tableView.animateTableTransition(transitionType);
    }

    public void proposeUserAction(ITableActionProposal[] proposals) {
        // The proposal-driven handlers run in a fixed order. The deal-making selector runs only
        // between the start of deal making and the callback that ends it.
        handleSitHereProposal(proposals);
        handleInfoOnTableProposals(proposals);
        handleSngJpAnimationProposal(proposals);
        handleDiscussToDealProposal(proposals);

        if(isDealMakingStarted) {
            handleDMPlayerSelector(proposals);
        }

        // The timer state goes last, so the overlay check below sees the current timed proposal.
        ownPlayerUserTimeProposalState.handleProposal(proposals);

        // While the seated user has a live timed proposal, the bounty overlay is forced hidden.
        if (ownSeat >= 0 && ownPlayerUserTimeProposalState.isActive() && progressiveBountyLayerView != null) {
            progressiveBountyLayerView.forceHideOverlay();
        }
    }

    public void setTableIdentifier(String identifier) {
        tableView.setTableIdentifier(identifier);
    }

    public void showSngJpPrizePoolLabel(String prizepoolLabel, String prizePoolText) {
        // Shown only for SNG JP entries. Other table types ignore the label.
        if (gameTableEntry != null) {
            if (gameTableEntry instanceof SngJpGameTableEntry) {
                if(tableView != null) {
                    tableView.showSngjpPrizePoolMessage(prizepoolLabel, prizePoolText);
                }
            }
        }
    }

    public void setBlindType(PokerBlindType pokerBlindType, int tableSeat, SeatData[] seats) {

    }

    public void getGameContainer() {

    }

    public void removeWebView() {

    }

    public void setUpdatedCasinoData(WebGameTableEntry webGameTableEntry) {

    }

    public void setPokerRound(PokerBettingRound pokerRound, int gId) {

    }

    private void getDeaqlMakingIndividualView() {

    }

    public void setSbBbSeats(int smallBlindSeat, int bigBlindSeat) {

    }

    public void disableCasinoGrids(boolean disable) {

    }

    public void disableSimilarTable(boolean disable) {

    }

    // ------ Sub state handlers and internals

    private void handleInfoOnTableProposals(ITableActionProposal[] proposals) {
        // The info proposal is found by searching the list, while the other handlers read the
        // array by proposal type ordinal.
        TableActionInfoOnTableProposal proposalInfoOnTable = (TableActionInfoOnTableProposal)TableProposalUtils.findProposalFromList(
                TableProposalUtils.PROPOSAL_INFO_ON_TABLE, proposals);
        // Nothing is built until an info proposal first appears. Once the state exists, it is
        // passed every call's proposal, null included.
        if(proposalInfoOnTable == null && infoOnTableProposalLayerState == null) {
            return;
        }
        if(infoOnTableProposalLayerState == null) {
            BigTableInfoOnTableLayerState.IInfoOnTableView layerView = tableView.getInfoOnTableLayerView();
            infoOnTableProposalLayerState = new BigTableInfoOnTableLayerState(layerView);
        }
        infoOnTableProposalLayerState.handleProposal(proposalInfoOnTable);
    }

    private void handleDiscussToDealProposal(ITableActionProposal[] proposals) {
        // Read by ordinal, so the array must be long enough to hold every TableActionProposalType
        // slot. A tableSize of 0 means setupTable has not run yet.
        DMDiscussToDealProposal discussToDealProposal = (DMDiscussToDealProposal) proposals[TableActionProposalType.DM_DISCUSS_TO_DEAL.ordinal()];
        if (tableSize == 0) {
            return;
        }
        if (discussToDealProposal == null && discussToDealProposalState == null) {
            return;
        }

        if (discussToDealProposalState == null) {
            IBigTableDiscussToDealView layerView = tableView.getBTDiscussToDealView();
            discussToDealProposalState = new DMDiscussToDealProposalState(layerView);
        }

        discussToDealProposalState.handleProposal(discussToDealProposal);
    }

    private void handleSitHereProposal(ITableActionProposal[] proposals) {
        // The sit-here layer is built with the rotator current at that moment. setupTable and
        // internalReplaceRotator later push changes to it.
        TableActionTakeSeatSitHereProposal proposalSitHere = (TableActionTakeSeatSitHereProposal)proposals[TableActionProposalType.TAKE_SEAT.ordinal()];
        if (tableSize == 0) {
            return;
        }
        if (proposalSitHere == null && sitHereProposalLayerState == null) {
            return;
        }
        if (sitHereProposalLayerState == null) {
            IBigTableSitHereLayerView layerView = tableView.getSitHereLayerView();
            sitHereProposalLayerState = new BigTableSitHereLayerState(layerView, tableSize, rotator);
        }
        sitHereProposalLayerState.handleProposal(proposalSitHere);
    }

    /**
     * Deal-making views and state. They are set by dealMakingDetailsReceived or lazily by
     * handleDMPlayerSelector.
     */
    IDMPlayerSelectorView idmPlayerSelectorView;
    private boolean isDealMakingStarted;
    IBigTableDiscussToDealView idmResetDealView;
    IDMPostDealLeftToPlayView idmPostDealLeftToPlayView;
    private DMPlayerSelectorProposalState dmPlayerSelectorProposalState;

    private void handleDMPlayerSelector(ITableActionProposal[] proposals) {
        DMPlayerSelectorProposal dmPlayerSelectorProposal = (DMPlayerSelectorProposal) proposals[
                TableActionProposalType.DMPLAYER_SELECTOR.ordinal()];
        if (tableSize == 0) {
            return;
        }
        if (dmPlayerSelectorProposal  == null && idmPlayerSelectorView == null) {
            return;
        }
        // Reaching this point with a null view means the proposal is non-null, because of the
        // check above. Its details object can therefore be passed to updateResetDealView.
        if (idmPlayerSelectorView == null) {
            idmPlayerSelectorView = tableView.getDMPLayerSelectorObject();
            dmPlayerSelectorProposalState = new DMPlayerSelectorProposalState(idmPlayerSelectorView, idmPostDealLeftToPlayView);
            idmPlayerSelectorView.setListener(dmPlayerSelectorProposalState);
            updateResetDealView(dmPlayerSelectorProposal.getDealMakingDetailsVo());
        }
        dmPlayerSelectorProposalState.handleProposal(dmPlayerSelectorProposal);
    }


    private void handleSngJpAnimationProposal(ITableActionProposal[] proposals) {
        TableActionSngJpPayoutAnimationProposal sngJpAnimationProposal =
                (TableActionSngJpPayoutAnimationProposal)proposals[TableActionProposalType.SNG_JP_PAYOUT_ANIM.ordinal()];
        if (tableSize == 0) {
            return;
        }
        if (sngJpAnimationProposal == null && sngJpPayoutAnimationLayerState == null) {
            return;
        }

        if (sngJpPayoutAnimationLayerState == null) {
            IBigTableSngJpAnimationLayerView layerView = tableView.getSngJpAnimationLayerView();
            sngJpPayoutAnimationLayerState = new BigTableSngJpAnimationLayerState(layerView, tableSize, this);
        }
        // Setup runs on every call, so the layer always has the current size, rotator and sound
        // player after any rotation change.
        sngJpPayoutAnimationLayerState.setup(tableSize, rotator, soundPlayer);
        sngJpPayoutAnimationLayerState.handleProposal(sngJpAnimationProposal, ownSeat);
    }

    /**
     * Set in setupTable and handed to the SNG JP animation layer on each proposal.
     */
    private PokerSoundPlayer soundPlayer;

    /**
     * Always overwrites the seat's mapping with the holder for its current view position. The
     * holder itself comes from the cache when it is already there.
     */
    private IPlayerPlateViewState inflateSeatIfRequired(int actualSeat, boolean thisIsOwnTableSeat) {
        int seat = rotator.getViewPlaceHolder(actualSeat);
        playerSeats[actualSeat] = getSeatHolder(seat, thisIsOwnTableSeat);
        return playerSeats[actualSeat];
    }
    /**
     * Deal-making plate views, cached by view position and mapped by actual seat, the same way as
     * the gameplay arrays.
     */
    protected IDMPlayerPlateViewState[] dmPlayerSeatHolders = new IDMPlayerPlateViewState[10];
    private IDMPlayerPlateViewState[] dmPlayerSeats = new IDMPlayerPlateViewState[10];

    private IDMPlayerPlateViewState inflateDealMakingSeatIfRequired(int actualSeat, boolean thisIsOwnTableSeat, int playerListPosition) {
        int seat = rotator.getViewPlaceHolder(actualSeat);
        dmPlayerSeats[actualSeat] = getDealMakingSeatHolder(seat, thisIsOwnTableSeat, actualSeat, playerListPosition);
        return dmPlayerSeats[actualSeat];
    }

    // The own seat is always shown at view position 5
    private IPlayerPlateViewState getSeatHolder(int position, boolean thisIsOwnTableSeat) {
        // An own seat at any position other than 5 throws a RuntimeException. This ties the
        // rotator's mapping to the own holder.
        if(thisIsOwnTableSeat) {
            if(position == 5) {
                if(ownPlayerSeatHolder == null) {
                    ownPlayerSeatHolder = tableView.getOwnSeatViewHolder();
                }
                return ownPlayerSeatHolder;
            } else {
                throw new RuntimeException("Wrong seat is picked as own " + position);
            }
        }
        // A missing holder is fetched from the table view once per view position and kept for
        // later calls.
        if(playerSeatHolders[position] == null) {
            playerSeatHolders[position] = tableView.getPlayerSeatViewHolder(position);
        }
        return playerSeatHolders[position];
    }

    private IDMPlayerPlateViewState getDealMakingSeatHolder(int position, boolean thisIsOwnTableSeat, int actualSeat, int playerListPosition) {
        // The same position-5 rule applies to own deal-making seats, but no separate own holder is
        // used.
        if(thisIsOwnTableSeat && position != 5) {
            throw new RuntimeException("Wrong seat is picked as own " + position);
        }
        // On a cache miss the table view builds the plate with its position, actual seat and list
        // position. On a hit it returns to the deal-making screen instead.
        if(dmPlayerSeatHolders[position] == null) {
            dmPlayerSeatHolders[position] = tableView.getDealMakingPlayerSeatViewHolder(position, actualSeat, playerListPosition);
        } else {
            tableView.backToDealMaking();
        }
        return dmPlayerSeatHolders[position];
    }

    private void clearTable() {
        // Every plate is hidden and unmapped. The holder caches are kept, so later seats reuse the
        // same views.
        for(int i = 0; i < playerSeats.length; i++) {
            if(playerSeats[i] != null) {
                playerSeats[i].setSeatVisible(false);
                playerSeats[i] = null;
            }
        }

        // Per-seat bounty markers are hidden only on NJ or PARTYPOKER cash tables in progressive
        // bounty mode with a rotator. Here && groups before ||.
        if(config.isNJBrand() || config.isBrand("PARTYPOKER") && !isSngJP) {
            if ((tableContainerConfig != null && tableContainerConfig.isProgressiveBountyMode() && rotator != null)) {
                for(int i = 0; i < seats.length; i++) {
                    int placeHolderPosition = rotator.getViewPlaceHolder(i);
                    tableView.bountyVisibility(placeHolderPosition);
                }
            }
        }

        // Resets every table-wide display: pot, cards, hand strength, the SNG JP messages, the
        // felt and the gameplay screen.
        tableView.setPotText(null);
        tableView.setCommunityCards(null);
        tableView.setHandStrength(null);
        tableView.showSngjpPrizePoolMessage(null, null);
        tableView.showSngjpRegisterMessage(false);
        tableView.hideReadyMessage();
        tableView.showFeltImage(true);
        tableView.showSngjpLetsGoMessage(false);
        tableView.backToGamePlay();
        // The discuss-to-deal view may not exist, so it is cleared only when present.
        if(tableView.getBTDiscussToDealView() != null) {
            tableView.getBTDiscussToDealView().clearViews();
        }
    }

    /**
     * These package-private hooks are reachable from the SNG JP animation layer state, which
     * receives this object when it is built.
     */
    void hideTableForAnimationLayer(boolean value) {
        tableView.hideTableForAnimationLayer(value);
    }

    void hideSngjpReadyMessage() {
        if(tableView != null) {
            tableView.showSngjpLetsGoMessage(false);
            tableView.hideReadyMessage();
            tableView.showSngjpRegisterMessage(false);
        }
    }

    void sngJpAnimationCompleted() {
        tableView.animationCompleted();
    }

    // -------------------------------------------------------------------------------------------
    // Property getters
    // -------------------------------------------------------------------------------------------
    public IBigTableView getTableView() {
        return tableView;
    }

    // A seat counts as free when it is empty or its player is not yet in the SNG JP game
    private boolean isTableSeatsFull() {
        // Null seats count as not full. For example, six occupied seats with none in
        // SNGJP_NOT_IN_GAME count as full, while one empty seat makes it not full.
        if (seats == null) {
            return false;
        }
        for (int i = 0; i < seats.length; i++) {
            if (seats[i] == null || seats[i].playerState.equals(PlayerState.SNGJP_NOT_IN_GAME)) {
                return false;
            }
        }
        return true;
    }

    // -------------------------------------------------------------------------------------------
    // Interfaces
    // -------------------------------------------------------------------------------------------

    interface IBigTableView {
        void setTableIdentifier(String identifier);
        void setCommunityCards(Card[] cards);
        void setHandStrength(HandStrength handStrength);
        void setPotText(String text);
        void setBountyValues(int position, PokerLong bountyValue, PokerLong maxBountyValue);
        void setCardsForDeckMode(boolean yesNo);
        void hideTableForAnimationLayer(boolean value);

        /**
         * Holder and animation positions in this interface are view positions, not actual seats.
         */
        IPlayerPlateViewState getOwnSeatViewHolder();
        IPlayerPlateViewState getPlayerSeatViewHolder(int position);

        /**
         * The chip arrays are indexed by view position and have 10 slots. Null entries mean that
         * position has nothing to animate.
         */
        void animateChipsToPot(PokerLong[] bets, int ownPosition);
        void animateChipsFromPot(PokerLong[] winnings, int ownPosition);
        void animateTableTransition(TransitionType transitionType);
        void animateDealerChange(int oldDealerPosition, int newDealerPosition, int ownPosition);

        IBigTableSitHereLayerView getSitHereLayerView();
        IBigTableSngJpAnimationLayerView getSngJpAnimationLayerView();
        IBigTableProgressiveBountyLayerView getProgressiveBountyLayerView();
        BigTableInfoOnTableLayerState.IInfoOnTableView getInfoOnTableLayerView();
        void setFeltImage(Object feltImage, boolean isThisC4DTab);
        void setBackgroundImage(Object backgroundImage);
        void setSngJpAnimationChanges(boolean addChanges);
        /**
         * Used to hide the bounty marker at a view position when its seat is cleared or busted.
         */
        void bountyVisibility(int seat);
        void hideReadyMessage();
        void showSngjpReadyMessage(boolean readyToStart);
        void showSngjpRegisterMessage(boolean show);
        void showSngjpLetsGoMessage(boolean show);
        void showSngjpPrizePoolMessage(String prizepoolLabel, String prizePoolText);
        void showFeltImage(boolean show);

        void displayOnBoardingScreen(DealMakingDetailsVo dealMakingDetailsVo);

        void showChipLeaderView(byte playerType, int rotatedSeatNo, DealMakingDetailsVo dealMakingDetailsVo);
        void  dismissChipLeaderView();

        IDMPlayerSelectorView getDMPLayerSelectorObject();
        IDMPostDealLeftToPlayView getDMPostdealLeftTOPlayView();
        IDMPlayerPlateViewState getDealMakingPlayerIndividualView();
        IDMPlayerPlateViewState getDealMakingPlayerSeatViewHolder(int position, int actualSeat, int playerListPosition);
        void viewDealMaking();
        void dealMakingRejected();
        void backToDealMaking();
        void inVisibleDealMaking();
        void dealMakingTourneyRank(DealMakingTourneyRankVo dealMakingTourneyRankVo);
        void backToGamePlay();
        void displayDiscussToDealOnBoardingScreen();
        IBigTableDiscussToDealView getBTDiscussToDealView();
        IBigTableDiscussToDealView getDMDiscussToDealView();
        void dealMakingAllConfirmed();
        void dealMakingGameToContinue();
        void dealMakingPayoutVeoted();
        void dealMakingSubmitFailure();
        void dealMakingTimeOut();
        void animationCompleted();
    }

    /**
     * Remembers the last timed proposal found in a proposal array. It pushes that proposal's
     * countdown to the own plate whenever it changes or when the own plate appears.
     */
    private class TableOwnUserTimeToProposalState {
        private ITableActionProposal.ITimerData activeProposalWithTimeData;

        private void ownPlayerHasBeenAdded() {
            if(activeProposalWithTimeData != null) {
                setTimeToActOwnSeat(activeProposalWithTimeData.getGeneratedAt(),
                        activeProposalWithTimeData.getExpiredAt());
            }
        }

        private void handleProposal(ITableActionProposal[] proposals) {
            ITableActionProposal.ITimerData nextProposalWithTimeData = (ITableActionProposal.ITimerData)TableProposalUtils.findProposalFromList(
                    TableProposalUtils.PROPOSAL_WITH_TIMER, proposals);
            // Proposals are compared by reference, so the own countdown is re-sent only when a
            // different proposal object arrives.
            if(nextProposalWithTimeData ==  activeProposalWithTimeData) {
                return;
            }
            this.activeProposalWithTimeData = nextProposalWithTimeData;
            if(activeProposalWithTimeData == null) {
                // Timestamps of -1 tell the own plate to stop its countdown when no timed proposal
                // remains.
                setTimeToActOwnSeat(-1, -1);
            } else {
                setTimeToActOwnSeat(activeProposalWithTimeData.getGeneratedAt(),
                        activeProposalWithTimeData.getExpiredAt());
            }
        }

        /**
         * True while a timed proposal is held. proposeUserAction uses it to force the bounty
         * overlay hidden.
         */
        boolean isActive() {
            return (activeProposalWithTimeData != null);
        }
    }


}
