/*
 * Keeps one poker table's model (TableData) and its view (ITableViewContainer) in step, and passes
 * the same changes on to the TableActionProposalCenter and, when one is supplied, to the
 * ITableEventsMonitor hand recorder. Most seat mutators first check the seat, then update
 * tableData, then hand the view a clone of the seats array, then send proposal events. A hand runs
 * from startHand, which resets bets and cards and sets PREFLOP, through blinds and actions that
 * add to each seat's bet, through endRound, which folds side pots into the totals and clears bets,
 * and addCommunityCards, which grows the board, to endHand, which drops the hand data.
 * replaceTableData swaps in a whole snapshot and resyncs the view through bulkSetData. The
 * deal-making methods store the details, install or clear cooked proposals in the proposal center
 * and tell the view.
 */
package com.zenrino.poker.table.controller;

import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.dynaimages.felts.vo.TableFeltConfig;
import com.zenrino.pgbackend.data.ErrorFlowConstants;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.poker.common.proposals.cooked.DMTableActionProposal;
import com.zenrino.poker.common.proposals.events.TableEventAvailableGameVo;
import com.zenrino.poker.common.proposals.events.TableEventAvailableSeatsVo;
import com.zenrino.poker.common.proposals.events.TableEventPlayerStateChangedVo;
import com.zenrino.poker.common.proposals.pg.PGTableChatHelper;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingTourneyRankVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealPlayerDataVo;
import com.zenrino.poker.mtct.proposals.state.DMDiscussToDealProposal;
import com.zenrino.poker.mtct.proposals.state.DMPlayerSelectorProposal;
import com.zenrino.poker.regulations.handrecorder.ITableEventsMonitor;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.sound.PokerSoundPlayer;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.HandData;
import com.zenrino.poker.table.vo.HandStrength;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.SidePotPokerLong;
import com.zenrino.poker.table.vo.TableContainerConfig;
import com.zenrino.poker.table.vo.TableData;
import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerBlindType;
import com.zenrino.poker.vo.PokerChatEventType;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;

import messages.ShowCards;

// Put methods here for modifying tableData and calling to tableView
// Callers should call only methods in this class to update tableData and tableView
public class BaseTableController {
    public static PokerLong STACK_BALANCE;
    /**
     * Set once by the constructor; the factory overloads pass false except the one that takes the
     * flag from its caller.
     */
    public final boolean isRealNameTable;
    /**
     * Package-private and false by default; when false, sanityCheckSeat still rejects bad seats
     * but skips the sanityFailed report.
     */
    boolean sanityEnabled;
    private final ITableViewContainer tableView;
    private final BaseTableSpec tableInfo;
    private final String myScreenName;
    /**
     * May be null, because one create overload passes null; every use below checks for null first,
     * so hand recording is simply skipped.
     */
    private final ITableEventsMonitor tableEventsMonitor;
    /**
     * Starts at -1 and afterwards holds the last count given to updateDiscussTODealCount.
     */
    private int acceptedPlayerCount = -1;
    private final TableActionProposalCenter actionProposalCenter;
    /**
     * The live model; replaceTableData can swap it for a new object, so other code should not keep
     * a reference to it.
     */
    private TableData tableData;
    /**
     * Starts at -1 and is passed to setupTable with that value; it follows the own seat when the
     * own player is seated here or arrives in a snapshot with ownSeat >= 0.
     */
    private int tableRotationSeat;
    private String emptySeatPlaceholder;
    /**
     * The stack last passed to setPlayerBalance for any seat, not only the own one, or the value
     * set through setSeatStack.
     */
    private PokerLong getStackBalance;
    private boolean discussToDeal;
    /**
     * Set by updateDealMakingDetails; most deal-making end paths null it, but
     * dealMakingAllConfirmed and dMPayoutVetoed keep it.
     */
    private DealMakingDetailsVo mDealMakingDetailsVo;

    /**
     * tableView, tableInfo and gameSettings must be non-null, since all three are dereferenced
     * here; tableEventsMonitor may be null.
     */
    public BaseTableController(ITableViewContainer tableView,
                               TableActionProposalCenter tableActionProposalCenter,
                               BaseTableSpec tableInfo,
                               String myScreenName,
                               String emptySeatPlaceHolder,
                               TableContainerConfig tableContainerConfig,
                               TableFeltConfig feltConfig,
                               PokerSoundPlayer sounds,
                               final GameSettingsVo gameSettings,
                               ITableEventsMonitor tableEventsMonitor,
                               String additionalTextShowed, String additionalText2Showed, boolean isRealNameTable) {
        actionProposalCenter = tableActionProposalCenter;
        this.tableView = tableView;
        this.tableInfo = tableInfo;
        this.myScreenName = myScreenName;
        this.tableEventsMonitor = tableEventsMonitor;

        // The model must exist before connectedToTableView runs, because that method reads
        // tableData.handData and the seats.
        tableData = new TableData(tableInfo.tableSeatCount);
        tableRotationSeat = -1;
        emptySeatPlaceholder = emptySeatPlaceHolder;
        this.isRealNameTable = isRealNameTable;
        tableView.setupTable(this.tableInfo.tableSeatCount, tableRotationSeat, emptySeatPlaceholder, tableContainerConfig, feltConfig, sounds, gameSettings.isFourColorDeck(), additionalTextShowed, additionalText2Showed, tableInfo.pokerType);
        // Pushes the still empty model to the view: no hand, zero pots and no own seat.
        connectedToTableView();
    }

    public boolean isDiscussToDeal() {
        return discussToDeal;
    }

    public void setDiscussToDeal(boolean discussToDeal) {
        this.discussToDeal = discussToDeal;
    }

    public DealMakingDetailsVo getDealMakingDetails() {
        return mDealMakingDetailsVo;
    }

    public static BaseTableController create(ITableViewContainer tableView,
                                             TableActionProposalCenter cnt,
                                             BaseTableSpec tableInfo,
                                             String myScreenName,
                                             String emptySeatPlaceHolder,
                                             TableContainerConfig tableContainerConfig,
                                             TableFeltConfig feltConfig,
                                             PokerSoundPlayer sounds,
                                             final GameSettingsVo gameSettings,
                                             ITableEventsMonitor tableEventsMonitor,
                                             String additionalTextShowed,
                                             String additionalText2Showed) {

        // Keeps the caller's container config and always passes false for isRealNameTable.
        return new BaseTableController(tableView, cnt, tableInfo, myScreenName, emptySeatPlaceHolder, tableContainerConfig, feltConfig, sounds, gameSettings, tableEventsMonitor, additionalTextShowed, additionalText2Showed, false);
    }

    public static BaseTableController create(ITableViewContainer tableView,
                                             TableActionProposalCenter cnt,
                                             BaseTableSpec tableInfo,
                                             String myScreenName,
                                             String emptySeatPlaceHolder,
                                             TableFeltConfig feltConfig,
                                             PokerSoundPlayer sounds,
                                             final GameSettingsVo gameSettings,
                                             ITableEventsMonitor tableEventsMonitor,
                                             String additionalTextShowed,
                                             String additionalText2Showed,
                                             boolean isRealNameTable) {

        // Uses TableContainerConfig.GENERIC and the caller's isRealNameTable flag.
        return new BaseTableController(tableView, cnt, tableInfo, myScreenName, emptySeatPlaceHolder, TableContainerConfig.GENERIC, feltConfig, sounds, gameSettings, tableEventsMonitor, additionalTextShowed, additionalText2Showed, isRealNameTable);
    }

    public static BaseTableController create(ITableViewContainer tableView,
                                             TableActionProposalCenter cnt,
                                             BaseTableSpec tableInfo,
                                             String myScreenName,
                                             String emptySeatPlaceHolder,
                                             TableFeltConfig feltConfig,
                                             PokerSoundPlayer sounds,
                                             final GameSettingsVo gameSettings,
                                             String additionalTextShowed,
                                             String additionalText2Showed) {

        // Builds a controller with no events monitor, so no hand is recorded, and with GENERIC
        // config and isRealNameTable false.
        return new BaseTableController(tableView, cnt, tableInfo, myScreenName, emptySeatPlaceHolder, TableContainerConfig.GENERIC, feltConfig, sounds, gameSettings, null, additionalTextShowed, additionalText2Showed, false);
    }

    public void replaceTableData(TableData theTableData) {
        // RESET_ALL_DATA goes out while the old model is still in place; the availability events
        // after the swap are then built from the new model.
        actionProposalCenter.handleEvent(this, TableProposalEventType.RESET_ALL_DATA, null);

        TableData oldTableData = tableData;
        tableData = theTableData;

        actionProposalCenter.handleEvent(this, TableProposalEventType.TABLE_IS_AVAILABLE, new TableEventAvailableGameVo(tableData));
        actionProposalCenter.handleEvent(this, TableProposalEventType.AVAILABLE_SEATS_CHANGED, new TableEventAvailableSeatsVo(tableData));
        // When the snapshot has no own seat (-1), the previous tableRotationSeat is kept and no
        // PLAYER_STATUS_CHANGED is sent.
        if (tableData.ownSeat >= 0) {
            tableRotationSeat = tableData.ownSeat;
            actionProposalCenter.handleEvent(this, TableProposalEventType.PLAYER_STATUS_CHANGED, new TableEventPlayerStateChangedVo(tableData));
        }

        // In this class both arguments are ignored and the whole view is reloaded from the new
        // model; subclasses can override the hook.
        syncTableViewWithNewData(oldTableData, tableData);
        if (tableEventsMonitor != null) {
            tableEventsMonitor.logDataIsNotComplete();
        }
    }

    public SeatData[] getSeatsData() {
        // Returns the live array, not a clone like the ones given to the view, so writes through
        // it skip the view and proposal updates.
        return tableData.seats;
    }

    public PokerLong getSeatStack() {
        // Gives the stack last set through setPlayerBalance or setSeatStack, whichever seat it
        // came from.
        return getStackBalance;
    }

    public void setSeatStack(PokerLong stack) {
        getStackBalance = stack;
    }

    public int getOwnSeat() {
        // Is -1 when the local player is not seated.
        return tableData.ownSeat;
    }

    public int findPlayerSeat(String playerId) {
        return tableData.findPlayerSeat(playerId);
    }

    public String findPlayerId(int seat) {
        return tableData.findPlayerId(seat);
    }

    //1. seat not occupied -> add player
    //2. seat occupied by same player -> only update the balance
    //3. seat occupied by different player -> replace occupied player with the new one
    public void addPlayer(int seatNo, SeatData seatData) {
        LoggerD.d("addPlayer " + seatNo + " " + seatData.nickName);
        // The seat must be in range but may be empty, because checkIsVisible is false here.
        if (false == sanityCheckSeat("addPlayer", seatNo, false)) {
            return;
        }
        SeatData oldData = tableData.seats[seatNo];
        // Players are matched by nickName, so a stored seat needs a non-null nickName; a different
        // name in the same seat replaces the old player completely.
        if (oldData == null || !oldData.nickName.equals(seatData.nickName)) {
            // trivial case 1 or 3
            unconditionalAddPlayer(seatNo, seatData, false);
        } else {
            //trivial case 2
            setPlayerBalance(seatNo, seatData.stack);
            return;
        }


    }

    public void sitOutInfoNotification(int reasonID) {
        // Only logs the reason; no model or view change happens.
        LoggerD.d("sitOutInfoNotification reasonID" + reasonID);
    }

    //used to update the data of an occupied seat
    public void updatePlayerData(int seatNo, SeatData newData) {
        LoggerD.d("updatePlayerData " + seatNo + " " + newData.nickName);
        // The seat must already be occupied; the new data then goes through the same path as a
        // fresh add, so own-seat detection runs again.
        if (false == sanityCheckSeat("updatePlayerData", seatNo, true)) {
            return;
        }

        SeatData oldData = tableData.seats[seatNo];
        unconditionalAddPlayer(seatNo, newData, false);
    }

    public void addDummyPlayer(int seatNo, SeatData dummySeatData) {
        // No seat check here, so an out-of-range seatNo throws ArrayIndexOutOfBoundsException;
        // dummy seats never become the own seat and send no proposal events.
        unconditionalAddPlayer(seatNo, dummySeatData, true);
    }

    /**
     * Writes the seat, works out own-player status, updates the view, then sends proposal events
     * only for non-dummy seats; callers do any seat checks.
     */
    private void unconditionalAddPlayer(int seatNo, SeatData seatData, boolean dummySeat) {
        boolean isOwnPlayer = false;

        tableData.seats[seatNo] = seatData;
        if (!dummySeat) {
            // The own player is found by an exact match of myScreenName with the seat's nickName,
            // which also moves the rotation seat to this seat.
            isOwnPlayer = myScreenName.equals(seatData.nickName);
            if (isOwnPlayer) {
                tableData.ownSeat = seatNo;
                this.tableRotationSeat = seatNo;
            }
        }

        // clone() copies the array only; the SeatData objects stay shared, but later slot
        // replacements in the model do not change the view's array.
        tableView.addPlayer(tableData.seats.clone(), seatNo, isOwnPlayer);

        if (!dummySeat) {
            actionProposalCenter.handleEvent(this, TableProposalEventType.AVAILABLE_SEATS_CHANGED, new TableEventAvailableSeatsVo(tableData));

            if (isOwnPlayer) {
                actionProposalCenter.handleEvent(this, TableProposalEventType.PLAYER_STATUS_CHANGED, new TableEventPlayerStateChangedVo(tableData));
                // Seating the own player also sends INFO_SHOW_REDUCE_FUNDS with true, the same as
                // a balance change on the own seat.
                actionProposalCenter.handleEvent(this, TableProposalEventType.INFO_SHOW_REDUCE_FUNDS, true);
            }


        }
    }

    public void removePlayer(int seatNo) {
        // Only the range is checked, so removing an already empty seat still updates the view and
        // sends AVAILABLE_SEATS_CHANGED.
        if (false == sanityCheckSeat("removePlayer", seatNo, false)) {
            return;
        }

        SeatData oldData = tableData.seats[seatNo];
        tableData.seats[seatNo] = null;

        // Compared before ownSeat is reset, so the own-player events below still fire.
        boolean isOwnPlayer = (tableData.ownSeat == seatNo);
        if (isOwnPlayer)
            tableData.ownSeat = -1;

        tableView.removePlayer(tableData.seats.clone(), seatNo);
        actionProposalCenter.handleEvent(this, TableProposalEventType.AVAILABLE_SEATS_CHANGED, new TableEventAvailableSeatsVo(tableData));
        if (isOwnPlayer) {
            // An empty player state (seat -1 and null fields) is sent rather than one built from
            // tableData, because the own seat is gone.
            actionProposalCenter.handleEvent(this, TableProposalEventType.PLAYER_STATUS_CHANGED, new TableEventPlayerStateChangedVo(-1, null, Boolean.valueOf(false), null, null));
        }
    }

    public void changePlayerState(int seatNo, PlayerState newState) {
        // The seat must be occupied; the log context says setPlayerState.
        if (false == sanityCheckSeat("setPlayerState", seatNo, true)) {
            return;
        }

        tableData.setSeatPlayerState(seatNo, newState);

        tableView.setPlayerState(tableData.seats.clone(), seatNo);

        // Only a change to the own seat is passed on to the proposal center.
        if (tableData.ownSeat == seatNo) {
            actionProposalCenter.handleEvent(this, TableProposalEventType.PLAYER_STATUS_CHANGED, new TableEventPlayerStateChangedVo(tableData));
        }
    }

    public void setPlayerBalance(int seat, PokerLong ammount) {
        // The seat must be occupied; any seat's balance, not only the own one, is copied into the
        // three shared stack values below.
        if (false == sanityCheckSeat("setPlayerBalance", seat, true)) {
            return;
        }

        tableData.setSeatStack(seat, ammount);
        getStackBalance = ammount;
        // Also writes the static ErrorFlowConstants.STACK_BALANCE and tableInfo.stack, so the last
        // balance change for any seat wins there.
        ErrorFlowConstants.STACK_BALANCE = ammount;
        tableInfo.stack = ammount;

        tableView.setSeatStack(tableData.seats.clone(), seat);
        // Only the own seat refreshes the player status and re-sends INFO_SHOW_REDUCE_FUNDS.
        if (tableData.ownSeat == seat) {
            actionProposalCenter.handleEvent(this, TableProposalEventType.PLAYER_STATUS_CHANGED, new TableEventPlayerStateChangedVo(tableData));
            actionProposalCenter.handleEvent(this, TableProposalEventType.INFO_SHOW_REDUCE_FUNDS, true);
        }
    }

    public void setPlayerAction(int seat, ActionType action, PokerLong actionValue, boolean hasBlind) {
        if (false == sanityCheckSeat("setPlayerAction", seat, true)) {
            return;
        }

        // The shown bet adds up over the round: a seat with 20 already in that calls 30 shows 50;
        // actionValue must be non-null because it is used in add and in value.
        PokerLong betToShow = tableData.seats[seat].bet;
        if (betToShow != null) {
            betToShow = actionValue.add(betToShow);
        } else {
            betToShow = actionValue;
        }

        tableData.setSeatBet(seat, betToShow);
        // PLAYER_DID_ACT is sent only for the local player's own actions.
        if (seat == tableData.ownSeat) {
            actionProposalCenter.handleEvent(this, TableProposalEventType.PLAYER_DID_ACT, action);
        }


        tableView.setSeatActionBet(tableData.seats.clone(), seat, action);
        // Blinds are left out here because setPlayerBlindAction logs them with
        // logBlindsRoundForSeat; without hand data the action is logged as SHOWDOWN.
        if (tableEventsMonitor != null && action != ActionType.BLIND) {
            PokerBettingRound round = PokerBettingRound.SHOWDOWN;
            if (tableData.handData != null) {
                round = tableData.handData.roundNumber;
            }
            tableEventsMonitor.logBetRound(round, seat, action, actionValue.value, hasBlind);
            if (tableData.handData != null) {
                // The view's round is refreshed after logging, but only when a hand is running.
                tableView.setPokerRound(tableData.handData.roundNumber, tableData.dealerSeat);
            }
        }

    }

    public void setPlayerBlindType(int seat, PokerBlindType type) {
        // Needs tableData.handData to be non-null; setPlayerBlindAction calls this method only
        // inside its own handData check.
        int sb = tableData.handData.SbPlayer;
        int bb = tableData.handData.BbPlayer;
        tableView.setSbBbSeats(sb, bb);
        tableView.setBlindType(type, seat, tableData.seats.clone());
    }

    public void setPlayerBlindAction(int seat, PokerBlindType type, long amount, long extraAmount, long deadAmount, NumberFormatter format) {
        PokerLong betToShow;

        // In ante cash games only amount is shown as the bet and the dead part goes to the pot
        // display; otherwise the extra is added, so amount 10 with extra 5 shows 15.
        if (tableData.isAnteCashGame) {
            betToShow = new PokerLong(amount, format);
            if (type == PokerBlindType.BLIND_TYPE_BIG_PLUS_DEAD && deadAmount > 0) {
                updateCurrentPot(new PokerLong(deadAmount, format));
            }
        } else {
            betToShow = new PokerLong(amount + extraAmount, format);
        }
        // Runs through setPlayerAction with BLIND, so it adds to any existing bet and skips
        // logBetRound; if that seat check fails, the blind bookkeeping below still runs.
        this.setPlayerAction(seat, ActionType.BLIND, betToShow, false);
        if (tableData.handData != null) {
            if (type == PokerBlindType.BLIND_TYPE_BIG) {
                tableData.handData.BbPlayer = seat;
            } else if (type == PokerBlindType.BLIND_TYPE_SMALL) {
                tableData.handData.SbPlayer = seat;
            }

            // The small and big blind markers are redrawn only while the hand is still in PREFLOP.
            if (tableData.handData.roundNumber == PokerBettingRound.PREFLOP) {
                this.setPlayerBlindType(seat, type);
            }
        }
        if (tableEventsMonitor != null) {
            // Logs the same value that was shown, which is amount, or amount plus extraAmount
            // outside ante cash games.
            tableEventsMonitor.logBlindsRoundForSeat(seat, betToShow.value, type);
        }


    }

    public void setActiveOwnSeat() {
        // When ownSeat is -1 and another seat is active, setActiveSeat(-1) is then rejected by the
        // seat check.
        if (tableData.activeSeat != tableData.ownSeat) {
            setActiveSeat(tableData.ownSeat);
        }
    }

    public void setActiveSeat(int seat) {
        // The seat must be occupied; giving the seat that is already active again returns early
        // and keeps its timer.
        if (false == sanityCheckSeat("setActiveSeat", seat, true)) {
            return;
        }

        if (tableData.activeSeat == seat) {
            return;
        }

        if (tableData.activeSeat != -1) {
            // Assumes the previously active seat is still occupied; a running timer on it is
            // cleared before the new seat takes over.
            if (tableData.seats[tableData.activeSeat].actionGeneratedTs != -1) {
                tableData.setSeatActionTimer(tableData.activeSeat, -1, -1);
            }
        }

        tableData.activeSeat = seat;

        // The new active seat starts with no timer (-1, -1) until setTimeToAct supplies one.
        tableData.setSeatActionTimer(tableData.activeSeat, -1, -1);
        tableView.setActiveSeat(tableData.seats.clone(), seat);
    }

    public void setJpBountySeat(int bountySeat) {
        // The log context says setBountySeat; the seat must be occupied.
        if (false == sanityCheckSeat("setBountySeat", bountySeat, true)) {
            return;
        }

        // Marks the seat with a bounty of 1 formatted with NumberFormatter.EMPTY, and passes null
        // winners to the view.
        tableData.setSeatBounty(bountySeat, new PokerLong(1, NumberFormatter.EMPTY));
        tableView.setPlayerBountyDataAndAnim(tableData.seats.clone(), null);
    }

    public void setTimeToAct(byte activeSeat, long gameTable, long timeout) {
        // Reuses the setActiveSeat log context; the byte seat is widened to int for the check.
        if (false == sanityCheckSeat("setActiveSeat", activeSeat, true)) {
            return;
        }

        tableData.setSeatActionTimer(activeSeat, gameTable, timeout);
        tableView.setTimeToAct(tableData.seats.clone(), activeSeat);
    }

    public void setHandStrength(String desc, boolean isHigh) {
        // Ignored when the local player is not seated or no hand is running.
        if (tableData.ownSeat == -1) {
            return;
        }
        if (tableData.handData == null) {
            return;
        }
        // HandStrength.update combines the stored strength with the new description and the high
        // flag, and the result is kept for later view reloads.
        tableData.handData.ownHandStrength = HandStrength.update(tableData.handData.ownHandStrength, desc, isHigh);
        tableView.setOwnPlayerHandStrength(tableData.handData.ownHandStrength);
    }

    /**
     * The dealer seat must be occupied; if it is empty the whole start is skipped and the previous
     * hand data stays.
     */
    public void startHand(long handNumber, int dealerSeat) {
        String strHandId = String.valueOf(handNumber);

        if (false == sanityCheckSeat("startHand", dealerSeat, true)) {
            return;
        }

        tableData.activeSeat = -1;

        tableData.handData = new HandData(strHandId);
        tableData.handData.roundNumber = PokerBettingRound.PREFLOP;
        tableData.dealerSeat = dealerSeat;

        for (int i = 0; i < tableData.seats.length; i++) {
            SeatData seatData = tableData.seats[i];

            if (seatData == null) {
                continue;
            }

            // Only seats that still hold a non-zero bet or cards are reset; a seat with a bet of 0
            // and no cards is left untouched.
            boolean hadBet = seatData.bet != null && seatData.bet.value != 0;
            boolean hadCards = seatData.pocketCards != null && seatData.pocketCards.length != 0;
            if (hadBet || hadCards) {
                tableData.setSeatCardAndBet(i, null, PokerLong.ZERO);
            }
        }

        // Proposals learn of the new hand before the view draws it.
        actionProposalCenter.handleEvent(this, TableProposalEventType.TABLE_START_HAND, strHandId);

        tableView.setPokerRound(tableData.handData.roundNumber, tableData.dealerSeat);
        tableView.startHand(tableData.seats.clone(), tableData.handData.handId, tableData.dealerSeat);
        if (tableEventsMonitor != null) {
            boolean isLoggedIn = false;
            // The player counts as logged in only when seated with playerState exactly SIT_IN; the
            // state is compared as stored, not through simplified().
            if (tableData.ownSeat == -1) {
                isLoggedIn = false;
            } else if (tableData.seats[tableData.ownSeat].playerState == PlayerState.SIT_IN) {
                isLoggedIn = true;
            } else {
                isLoggedIn = false;
            }

            tableEventsMonitor.startHand(handNumber, isLoggedIn);
            for (int i = 0; i < tableData.seats.length; ++i) {
                SeatData data = tableData.seats[i];
                if (data != null) {
                    // Each occupied seat's stack must be non-null, since its value is logged.
                    tableEventsMonitor.logPlayerAtHandStart(i, data.stack.value, data.nickName);
                }
            }
        }

    }

    public void endHand() {
        // Ends the hand without checks: the hand data, the active seat and every occupied seat's
        // cards and bet are cleared, even if no hand was running.
        tableData.handData = null;
        tableData.activeSeat = -1;
        for (int i = 0; i < tableData.seats.length; ++i) {
            if (tableData.seats[i] != null) {
                tableData.setSeatCardAndBet(i, null, PokerLong.ZERO);
            }
        }
        actionProposalCenter.handleEvent(this, TableProposalEventType.TABLE_END_HAND, null);

        tableView.endHand(tableData.seats.clone());
        if (tableEventsMonitor != null) {
            tableEventsMonitor.endHand();
        }

    }

    public void endRound(PokerBettingRound nextRound, PokerLong currentPot, SidePotPokerLong[] sidePots) {
        // Ignored when no hand is running, so a late round end after endHand changes nothing.
        if (tableData.handData == null) {
            return;
        }

        SidePotPokerLong[] finalSidePots;
        // Side pots build up over the hand: stored pots come first and new ones are added after
        // them, so stored [A] and new [B, C] give [A, B, C].
        if (tableData.handData.sidePots == null) {
            finalSidePots = sidePots;
        } else {
            if (sidePots == null) {
                finalSidePots = tableData.handData.sidePots;
            } else {
                finalSidePots = new SidePotPokerLong[tableData.handData.sidePots.length + sidePots.length];
                System.arraycopy(tableData.handData.sidePots, 0, finalSidePots, 0, tableData.handData.sidePots.length);
                System.arraycopy(sidePots, 0, finalSidePots, tableData.handData.sidePots.length, sidePots.length);
            }
        }

        // The total is the current pot plus every side pot, for example 100 plus side pots of 40
        // and 60 gives 200; currentPot must be non-null.
        PokerLong totalPot = currentPot;
        if (finalSidePots != null) {
            for (SidePotPokerLong sPot : finalSidePots) {
                totalPot = totalPot.add(sPot);
            }
        }

        tableData.handData.currentPot = currentPot;
        tableData.handData.totalPot = totalPot;
        tableData.handData.sidePots = finalSidePots;
        tableData.handData.roundNumber = nextRound;
        // No seat is active between rounds until setActiveSeat is called again.
        tableData.activeSeat = -1;

        for (int i = 0; i < tableInfo.tableSeatCount; i++) {
            SeatData seatData = tableData.seats[i];
            if (seatData == null) {
                continue;
            }
            // Bets go back to zero and timers are cleared on occupied seats, so the next round's
            // bets start from nothing in setPlayerAction.
            tableData.setSeatBet(i, PokerLong.ZERO);
            tableData.setSeatActionTimer(i, -1, -1);
        }

        actionProposalCenter.handleEvent(this, TableProposalEventType.TABLE_END_ROUND, nextRound);

        tableView.setPokerRound(tableData.handData.roundNumber, tableData.dealerSeat);
        tableView.endRound(tableData.seats.clone(), currentPot, totalPot, finalSidePots);
    }

    public void updateCurrentPot(PokerLong pot) {
        // Changes only the view; handData.currentPot is left as it was until the next endRound.
        tableView.updatePot(pot);
    }

    /**
     * security is indexed by seat and needs at least seats.length entries; empty seats are
     * skipped, and a null entry leaves that seat with null cards.
     */
    public void dealPocketCards(Card[][] security) {
        for (int i = 0; i < tableData.seats.length; ++i) {
            Card[] cards = security[i];
            SeatData seatData = tableData.seats[i];
            if (seatData == null) {
                continue;
            }
            tableData.setSeatPocketCards(i, cards);
        }
        if (tableData.ownSeat != -1) {
            actionProposalCenter.handleEvent(this, TableProposalEventType.PLAYER_STATUS_CHANGED, new TableEventPlayerStateChangedVo(tableData));
        }
        tableView.setPocketsCards(tableData.seats.clone());
        if (tableEventsMonitor != null) {
            if (tableData.ownSeat != -1) {
                // Only the local player's own cards go to the hand recorder.
                tableEventsMonitor.logPlayerCardsForSeat(tableData.ownSeat, security[tableData.ownSeat]);
            }
        }
    }

    public void dealHighCards(Card[][] cards) {
        // Shows the cards in the view only; the model is not changed.
        tableView.exhibitCards(cards);
    }

    public void showDownCards(int seat, Card[] mainCards, Card[] bestCards, ShowCards highlest) {
        // The seat must be occupied; the other rows of the array below stay null, so only this
        // seat's cards are shown.
        if (false == sanityCheckSeat("showDownCards", seat, true)) {
            return;
        }

        Card[][] cards = new Card[tableData.seats.length][];
        cards[seat] = mainCards;
        tableView.exhibitCards(cards);

        if (highlest != null) {
            // When highlest has no high hand strength the method returns here, which also skips
            // the best-card logging below.
            if (highlest.getHandStrengthHi() == null) {
                return;
            }

            // The three parameters are a prefix, the first two cards of highlest and the localized
            // hand strength, so highlest must carry at least two cards.
            String[] localisierungsParameters = new String[3];
            localisierungsParameters[0] = "Shows ";
            localisierungsParameters[1] = "[" + highlest.getCards().get(0).toString() + ", " + highlest.getCards().get(1).toString() + "]";
            localisierungsParameters[2] = StringExUtils.makeString(highlest.getHandStrengthHi(), StringExResolver.ResourceResolver());
            new PGTableChatHelper.ChatResultsVo(PokerChatEventType.SHOW_CARDS, null, localisierungsParameters);
        }
        if (tableEventsMonitor != null) {
            if (bestCards != null) {
                // Reads handData without a null check, so bestCards should only come during a
                // running hand.
                PokerBettingRound round = tableData.handData.roundNumber;
                tableEventsMonitor.logPlayerBestCards(bestCards, round, seat);
                tableView.setPokerRound(tableData.handData.roundNumber, tableData.dealerSeat);
            }
        }
    }

    public void showPotWinners(PokerLong[] seatsWinnings) {
        tableView.showPotWinners(seatsWinnings);
        if (tableEventsMonitor != null) {
            PokerBettingRound round = PokerBettingRound.SHOWDOWN;
            if (tableData.handData != null) {
                round = tableData.handData.roundNumber;
            }

            // seatsWinnings is indexed by seat; null entries are seats that won nothing and are
            // not logged.
            for (int i = 0; i < seatsWinnings.length; ++i) {
                PokerLong pot = seatsWinnings[i];
                if (pot != null) {
                    tableEventsMonitor.logPotWinners(i, round, pot.value);
                }
            }

            if (tableData.handData != null) {
                tableView.setPokerRound(tableData.handData.roundNumber, tableData.dealerSeat);
            }
        }
    }

    public void updatePlayersBountyInfo(PokerLong[] allBounty) {
        updatePlayersBountyInfoWithWinnerAnim(allBounty, null);
    }

    /**
     * allBounty needs at least seats.length entries; a null entry leaves that seat as it was, and
     * a negative one clears it, so [5, null, -1] sets 5, keeps seat 1 and clears seat 2.
     */
    public void updatePlayersBountyInfoWithWinnerAnim(PokerLong[] allBounty, PokerLong[] winners) {
        for (int i = 0; i < tableData.seats.length; ++i) {
            PokerLong bounty = allBounty[i];
            if (bounty != null) {
                if (bounty.value < 0) {
                    bounty = null;
                }
                tableData.setSeatBounty(i, bounty);
            }
        }
        // winners is passed through as given; updatePlayersBountyInfo passes null.
        tableView.setPlayerBountyDataAndAnim(tableData.seats.clone(), winners);
    }

    public void addCommunityCards(int fromIndex, Card[] receivedCards) {
        if (tableData.handData == null) {
            return;
        }

        // fromIndex is the board position of the first received card; a negative one is ignored.
        if (fromIndex < 0) {
            return;
        }

        Card[] oldCards = tableData.handData.communityCards;
        int oldCardCount = oldCards != null ? oldCards.length : 0;

        // The new board is fromIndex plus the received count, at most 5 cards; stored cards past
        // that point are dropped and any gap becomes FACE_DOWN, so fromIndex 3 with one card and
        // an empty board gives three FACE_DOWN cards and then the new one.
        int newCardCount = receivedCards.length + fromIndex;
        if (newCardCount > 5) {
            newCardCount = 5;
        }
        Card[] newCards = new Card[newCardCount];

        for (int i = 0; i < newCardCount; ++i) {
            if (i >= fromIndex) {
                newCards[i] = receivedCards[i - fromIndex];
            } else if (i < oldCardCount) {
                newCards[i] = oldCards[i];
            } else {
                newCards[i] = Card.FACE_DOWN;
            }
        }

        tableData.handData.communityCards = newCards;
        // The view gets its own copy, so it cannot change the stored board.
        tableView.setCommunityCards(newCards.clone());
        if (tableEventsMonitor != null) {
            // The round comes from fromIndex alone: 3 is TURN, 4 is RIVER, and anything else, 0
            // included, is logged as FLOP.
            PokerBettingRound round = PokerBettingRound.FLOP;
            if (fromIndex == 3) {
                round = PokerBettingRound.TURN;
            } else if (fromIndex == 4) {
                round = PokerBettingRound.RIVER;
            }

            tableEventsMonitor.logCommunityCards(receivedCards, round);
        }
    }

    protected void syncTableViewWithNewData(TableData oldData, TableData newData) {
        connectedToTableView();
    }

    /**
     * Reloads the whole view from tableData; with no hand it sends zero pots and null cards, id,
     * side pots and strength.
     */
    protected void connectedToTableView() {
        //sync the view data
        Card[] commCards;
        PokerLong currentPot;
        PokerLong totalPot;
        String handId;
        SidePotPokerLong[] sidePots;

        HandStrength handStrength;
        if (tableData.handData == null) {
            commCards = null;
            currentPot = PokerLong.ZERO;
            totalPot = PokerLong.ZERO;
            sidePots = null;
            handId = null;
            handStrength = null;
        } else {
            commCards = tableData.handData.communityCards;
            currentPot = tableData.handData.currentPot;
            totalPot = tableData.handData.totalPot;
            sidePots = tableData.handData.sidePots;
            handId = tableData.handData.handId;
            handStrength = tableData.handData.ownHandStrength;
        }

        // Also passes every cooked proposal and the game table entry, so the view's action
        // controls match the proposal center.
        tableView.bulkSetData(tableData.seats.clone(), handId, commCards, currentPot, totalPot, sidePots, tableData.ownSeat, tableData.dealerSeat, tableData.activeSeat, handStrength, actionProposalCenter.getAllCookedProposal(), actionProposalCenter.getGameTableEntry());

    }

    /**
     * Returns false for a seat outside 0 to tableSeatCount - 1, and also for an empty seat when
     * checkIsVisible is set; callers then return without changing anything.
     */
    private boolean sanityCheckSeat(String context, int seatNo, boolean checkIsVisible) {
        if (seatNo < 0) {
            if (sanityEnabled) {
                sanityFailed(context + " invalid seatNo " + String.valueOf(seatNo));
            }
            return false;
        }
        if (seatNo >= tableInfo.tableSeatCount) {
            if (sanityEnabled) {
                sanityFailed(context + " invalid seatNo" + String.valueOf(seatNo) + " > tableSeatCount " + String.valueOf(tableInfo.tableSeatCount));
            }
            return false;
        }

        if (checkIsVisible) {
            if (tableData.seats[seatNo] == null) {
                if (sanityEnabled) {
                    sanityFailed(context + " seat is not visible: seatNo" + String.valueOf(seatNo));
                }
                return false;
            }
        }

        return true;
    }

    private void sanityFailed(String errorMsg) {
    }

    //DealmMaking Integration
    public void updateDealMakingDetails(DealMakingDetailsVo dealMakingDetailsVo) {
        // The details are stored before the names are filled in, and the stored object is the same
        // one whose names get changed.
        mDealMakingDetailsVo = dealMakingDetailsVo;
        updatePlayerName(dealMakingDetailsVo);
        // The view receives the proposal set as it is before the two deal-making proposals below
        // are added.
        tableView.dealMakingDetailsReceived(dealMakingDetailsVo, actionProposalCenter.getAllCookedProposal());
        DMTableActionProposal dmAction = new DMTableActionProposal("DMSubmitCancelOptionsProposalState", TableActionProposalType.POKER_ACTION_DM_SUBMIT_CANCEL, actionProposalCenter, dealMakingDetailsVo);
        actionProposalCenter.putCookedProposal(dmAction.getType(), dmAction);
        DMPlayerSelectorProposal dmPlayerSelectorProposal = new DMPlayerSelectorProposal("DMPlayerSelectorProposalState", TableActionProposalType.DMPLAYER_SELECTOR, actionProposalCenter, actionProposalCenter, dealMakingDetailsVo);
        actionProposalCenter.putCookedProposal(dmPlayerSelectorProposal.getType(), dmPlayerSelectorProposal);
        // DM_DATA_CHANGED goes out last, after both new proposals are in place.
        actionProposalCenter.handleEvent(this, TableProposalEventType.DM_DATA_CHANGED, dealMakingDetailsVo);
    }

    private void updatePlayerName(DealMakingDetailsVo dealMakingDetailsVo) {
        for (DealPlayerDataVo playerDataVo : dealMakingDetailsVo.getPlayerDataVo()) {
            // Each name is replaced by the player found at that seat, or whatever findPlayerId
            // returns for an empty seat.
            playerDataVo.setPlayerName(findPlayerId(playerDataVo.getSeatNo()));
        }
    }

    public void dealMakingStarted() {
        // Started, exit, hide, game closed and ended all take the same dealMakingClose path.
        dealMakingClose();
    }

    public void dealMakingVetoed() {
        dMVetoed();
    }

    /**
     * hasResponded is reset before dMPayoutVetoed when the details are present.
     */
    public void dealMakingPayoutVetoed() {
        if (mDealMakingDetailsVo != null) {
            mDealMakingDetailsVo.setHasResponded(false);
        }
        // The payout veto path keeps the stored details and only changes their dialog type.
        dMPayoutVetoed();
    }

    public void dealMakingExit() {
        dealMakingClose();
    }

    public void dealMakingGameToContinue() {
        dealMakigGameToContinue();
    }

    public void dealMakingTimeout() {
        // Everything is closed first and then the view is told about the timeout.
        dealMakingClose();
        tableView.dealMakingTimeOut();
    }

    public void dealMakingHide() {
        dealMakingClose();
    }

    public void dealMakingGameClosed() {
        dealMakingClose();
    }

    public void dealMakingEnded() {
        dealMakingClose();
    }

    public void dealMakingSubmitFailure() {
        // Clears the flag, the details and all three deal-making proposals, then tells listeners
        // there is no data.
        setDiscussToDeal(false);
        tableView.dealMakingSubmitFailure();
        mDealMakingDetailsVo = null;
        actionProposalCenter.putCookedProposal(TableActionProposalType.DMPLAYER_SELECTOR, null);
        actionProposalCenter.putCookedProposal(TableActionProposalType.POKER_ACTION_DM_SUBMIT_CANCEL, null);
        actionProposalCenter.putCookedProposal(TableActionProposalType.DM_DIALOG_STATE, null);
        actionProposalCenter.handleEvent(this, TableProposalEventType.DM_DATA_CHANGED, null);

    }

    public void dMVetoed() {
        // Same clearing as a submit failure, but the view shows the veto.
        setDiscussToDeal(false);
        tableView.dealMakingVetoed();
        mDealMakingDetailsVo = null;
        actionProposalCenter.putCookedProposal(TableActionProposalType.DMPLAYER_SELECTOR, null);
        actionProposalCenter.putCookedProposal(TableActionProposalType.POKER_ACTION_DM_SUBMIT_CANCEL, null);
        actionProposalCenter.putCookedProposal(TableActionProposalType.DM_DIALOG_STATE, null);
        actionProposalCenter.handleEvent(this, TableProposalEventType.DM_DATA_CHANGED, null);
    }

    public void dealMakingClose() {
        // The shared ending for most deal-making events: the flag, the details and all three
        // proposals are cleared and DM_DATA_CHANGED is sent with null.
        setDiscussToDeal(false);
        mDealMakingDetailsVo = null;
        tableView.dealMakingClose();
        actionProposalCenter.putCookedProposal(TableActionProposalType.DMPLAYER_SELECTOR, null);
        actionProposalCenter.putCookedProposal(TableActionProposalType.POKER_ACTION_DM_SUBMIT_CANCEL, null);
        actionProposalCenter.putCookedProposal(TableActionProposalType.DM_DIALOG_STATE, null);
        actionProposalCenter.handleEvent(this, TableProposalEventType.DM_DATA_CHANGED, null);
    }

    public void dealMakingAllConfirmed() {
        // Unlike the other end paths, this one keeps mDealMakingDetailsVo, so getDealMakingDetails
        // still returns it.
        setDiscussToDeal(false);
        tableView.dealMakingAllConfirmed();
        actionProposalCenter.putCookedProposal(TableActionProposalType.DMPLAYER_SELECTOR, null);
        actionProposalCenter.putCookedProposal(TableActionProposalType.POKER_ACTION_DM_SUBMIT_CANCEL, null);
        actionProposalCenter.putCookedProposal(TableActionProposalType.DM_DIALOG_STATE, null);
        actionProposalCenter.handleEvent(this, TableProposalEventType.DM_DATA_CHANGED, null);
    }

    public void dealMakingTourneyRankData(DealMakingTourneyRankVo dealMakingTourneyRankVo) {
        // Clears everything like dealMakingClose, but the view shows the rank data instead of
        // closing.
        setDiscussToDeal(false);
        tableView.dealMakingTourneyRank(dealMakingTourneyRankVo);
        mDealMakingDetailsVo = null;
        actionProposalCenter.putCookedProposal(TableActionProposalType.DMPLAYER_SELECTOR, null);
        actionProposalCenter.putCookedProposal(TableActionProposalType.POKER_ACTION_DM_SUBMIT_CANCEL, null);
        actionProposalCenter.putCookedProposal(TableActionProposalType.DM_DIALOG_STATE, null);
        actionProposalCenter.handleEvent(this, TableProposalEventType.DM_DATA_CHANGED, null);

    }

    public void dealMakigGameToContinue() {
        // Reached through dealMakingGameToContinue; it clears the same state as dealMakingClose.
        setDiscussToDeal(false);
        tableView.dealMakingGameToContinue();
        mDealMakingDetailsVo = null;
        actionProposalCenter.putCookedProposal(TableActionProposalType.DMPLAYER_SELECTOR, null);
        actionProposalCenter.putCookedProposal(TableActionProposalType.POKER_ACTION_DM_SUBMIT_CANCEL, null);
        actionProposalCenter.putCookedProposal(TableActionProposalType.DM_DIALOG_STATE, null);
        actionProposalCenter.handleEvent(this, TableProposalEventType.DM_DATA_CHANGED, null);

    }

    public void dMPayoutVetoed() {
        // The details are kept and re-shown with the payout-vetoed dialog; only DM_DIALOG_STATE is
        // cleared, and no DM_DATA_CHANGED is sent.
        setDiscussToDeal(false);
        if (mDealMakingDetailsVo != null) {
            mDealMakingDetailsVo.setDialogType(DealMakingDetailsVo.DialogType.dealMakingPayoutVeteod);
            tableView.dealMakingPayoutVetoed(mDealMakingDetailsVo);
        }
        actionProposalCenter.putCookedProposal(TableActionProposalType.DM_DIALOG_STATE, null);
    }

    public void updateDiscussTODealCount(short playerAcceptedCount) {
        acceptedPlayerCount = playerAcceptedCount;
        // The text is accepted over occupied seats, so 3 accepts with 5 seated players gives
        // "3/5".
        String playerAcceptedText = playerAcceptedCount + "/" + getLength(tableData.seats);
        tableView.discussToDealCount(playerAcceptedText, isDiscussToDeal());
        actionProposalCenter.getAllCookedProposal();
        // Replaces the DM_DISCUSS_TO_DEAL proposal with one built from the new text and the
        // current discussToDeal flag.
        DMDiscussToDealProposal discussToDealProposal = new DMDiscussToDealProposal("DmDiscussToDealResponseProposalState", TableActionProposalType.DM_DISCUSS_TO_DEAL, actionProposalCenter, playerAcceptedText, isDiscussToDeal());
        actionProposalCenter.putCookedProposal(discussToDealProposal.getType(), discussToDealProposal);
    }

    /**
     * Counts the non-null elements, not the array size: 9 seats with 5 players gives 5; a null
     * array throws NullPointerException.
     */
    public static <T> int getLength(T[] anArray) {
        int size = 0;
        for (T elm : anArray) {
            if (elm != null) {
                size++;
            }
        }
        return size;
    }

    public void activeState(int seatNumber, PlayerState playerState, int trans) {
        // Only the local player's seat is handled; other seats are ignored.
        if (tableData.ownSeat == seatNumber) {
            // Sit-out-like states, compared after simplified(), set the native status to true for
            // trans; every other state sets it to false.
            if (playerState.simplified() == PlayerState.NOT_IN_GAME || playerState.simplified() == PlayerState.SIT_OUT || playerState.simplified() == PlayerState.AUTOPOST_BLIND_AND_FOLD || playerState.simplified() == PlayerState.SIT_OUT_WITHOUT_BACK) {
                NativeUtilityFactory.instance().setPlayerStatus(trans, true);
            } else {
                NativeUtilityFactory.instance().setPlayerStatus(trans, false);
            }
        }
    }

}
