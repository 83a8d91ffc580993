/*
 * Runs a player's take-seat flow at a cash table as a state machine. It listens for reset,
 * available-seat and player-status events, offers a seat and reserves the chosen seat on the
 * backend. It then shows a buy-in offer with a deadline, sits the player with the chosen chips,
 * and idles while the player is seated. States that show a cooked proposal put it in the proposal
 * center on enter and clear it on exit, and the player's answers come back through
 * handleProposalResponse. Backend and timer callbacks take the shared guard lock and drop late
 * calls by comparing the helper they hold with the one passed in.
 */
package com.zenrino.poker.cashgame.proposals.state;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.customization.BaseBrandCustomizationConfig;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.cashgame.manager.CashGameTableEntry;
import com.zenrino.poker.cashgame.pg.PGRefillPlayMoneyHelper;
import com.zenrino.poker.cashgame.proposals.cooked.TableActionTakeSeatSitHereProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericBuyInProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.common.proposals.events.TableEventAvailableSeatsVo;
import com.zenrino.poker.common.proposals.state.BaseTableActionStateMachine;
import com.zenrino.poker.pg.handlers.cashtable.PGBlockSeatCancelHelper;
import com.zenrino.poker.pg.handlers.cashtable.PGBlockSeatMessageHandler;
import com.zenrino.poker.pg.handlers.cashtable.PGSitHelper;
import com.zenrino.poker.pg.session.vo.ResultQuickSeatRingVo;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.utils.BasicStateMachine;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.CurrencyRate;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.TimerUtils;

public class TableActionTakeSeatStateMachine extends BaseTableActionStateMachine {

	/**
	 * Set in handleEvent before each seats event is passed to the active state. The buy-in cancel
	 * path and the error acknowledgement use it to reopen the seat offer. It stays null until the
	 * first AVAILABLE_SEATS_CHANGED event arrives.
	 */
	private TableEventAvailableSeatsVo lastSeenAvailableSeats;
	private final CashGameTableEntry gameTableEntry;
	private final BaseBrandCustomizationConfig brandCustomizationConfig;
	private final CashTableInfo tableInfo;
	/**
	 * Fixed at construction. It is true only when the backend reports random seating and the table
	 * plays for real money, so play-money tables always use explicit seat selection.
	 */
	private final boolean randomSeatingMode;

	/**
	 * A quick-seat result skips the seat offer and goes straight to reserving the seat it names.
	 * Without one, the machine waits in StateUnknown for the first seats event.
	 */
	public TableActionTakeSeatStateMachine(AppContext appContext, Object guard, TableActionProposalCenter proposalCenter, BaseMessageHandlerList handlerList
			, CashTableInfo tableInfo, ResultQuickSeatRingVo quickseatVo1, CashGameTableEntry gameTableEntry) {
		super(String.valueOf(tableInfo.tableId), appContext, guard, proposalCenter, handlerList);
		this.gameTableEntry = gameTableEntry;
		this.brandCustomizationConfig = BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig();
		this.tableInfo = tableInfo;
		// Only these three event types are meant to reach handleEvent.
		this.eventMask = TableProposalEventType.mask(
				TableProposalEventType.RESET_ALL_DATA,
				TableProposalEventType.AVAILABLE_SEATS_CHANGED	,			
				TableProposalEventType.PLAYER_STATUS_CHANGED
				);
		this.randomSeatingMode = appContext.sessionState().backendDataState().isRandomSeatingMode() && (tableInfo.spec.moneyType == PokerGameMoneyType.REAL);
		if (quickseatVo1 != null) {
			switchToState(null, new StateBlockSeatQs(quickseatVo1));
		}
		else {
			switchToState(null, new StateUnknown());
		}
	}

	@Override
	public void onAttached(TableActionProposalCenter proposalCenter) {
	}

	@Override
	public void onDetached() {
		// Switching to a null state runs the active state's exit, which removes pending handlers,
		// timers and posted proposals so nothing fires after detachment.
		switchToState(activeState, null);
	}

	@Override
	public void handleEvent(TableProposalEventType eventType, Object eventData) {
		switch (eventType) {
			case RESET_ALL_DATA:	
				// A reset sends the machine back to StateUnknown unless a seat reservation is in
				// flight or the transfer offer is showing, so a data reset does not drop a pending
				// block. The reset event itself is never forwarded to the state.
				if (activeState == null || ((StateElement)activeState).getClass() != StateBlockSeatNormal.class
                        && ((StateElement)activeState).getClass() != StateBlockSeatQs.class
                        && ((StateElement)activeState).getClass() != StatePayPalTransferOffer.class) {
					switchToState(activeState, new StateUnknown());
				};
				return;
			case AVAILABLE_SEATS_CHANGED:	
				// The bundle is stored before it is forwarded, so a state that switches on this
				// event already sees the newest seats in lastSeenAvailableSeats.
				this.lastSeenAvailableSeats = (TableEventAvailableSeatsVo)eventData;
				break;
				
			default:
				break;				
		}
		activeState.handleEvent(eventType, eventData);
	}

	
	/**
	 * Waits for the first seats bundle to decide where to start. A negative playerSeatPos means
	 * the player has no seat.
	 */
	private class StateUnknown extends StateElement{
		@Override
		public void handleEvent(TableProposalEventType eventType, Object eventData) {
			switch (eventType) {
				case AVAILABLE_SEATS_CHANGED:	
					TableEventAvailableSeatsVo bundle = (TableEventAvailableSeatsVo)eventData;
					if (bundle.playerSeatPos < 0) {
						if (gameWatchDisabled()) {
							// gameWatchDisabled implies randomSeatingMode, so the block state
							// built here uses the random-seating join. That join's constructor is
							// not given the seat number 127.
							StateBlockSeatNormal blockSeatNormal = new StateBlockSeatNormal(127);
							switchToState(new StatePayPalTransferOffer(blockSeatNormal, tableInfo.spec.moneyType));
							return;
						} else {
							switchToState(new StateSeatOffer(bundle));
						}
					}
					else {
						// The player is already seated, so the flow skips straight to idle.
						switchToState(new StateIdle());
					}
					return;
				default:
					return;
			}
		}
		
		@Override
		public void enter() {
			return;
		}

	}
	
	/**
	 * True only when random seating mode is on (real money), railing is enabled in the app config
	 * and the table profile type is not 1. In that case the player cannot stay at the table
	 * without a seat.
	 */
	private boolean gameWatchDisabled(){
		return randomSeatingMode && appContext.appConfig().isRailingEnabled() && tableInfo.tableProfileType != 1;
	}

	/**
	 * Shared base for the seat-reservation states. A subclass's enter creates blockSeatHandler,
	 * and the result comes back through the listener callbacks. Each callback runs under the guard
	 * and ignores a handler other than the current one, so a reply from a cancelled request cannot
	 * change state.
	 */
	private abstract class StateBlockSeat extends StateElement implements PGBlockSeatMessageHandler.Listener {

        protected volatile PGBlockSeatMessageHandler blockSeatHandler;
        protected int seatNo = -1;

		public StateBlockSeat(int seatNo) {
			super();
			this.seatNo = seatNo;
		}

		@Override
		public void onBlockSeatSuccess(PGBlockSeatMessageHandler h, int seatId, long timeoutTs, long buyInThreshold, long balance, CurrencyRate exchangeRate, long minBuyInAmount) {
			synchronized (guard) {
				if (blockSeatHandler != h) return;

				blockSeatHandler.removeHandler();
				blockSeatHandler = null;

                // A backend minimum of zero or less falls back to the table's own minimum buy-in.
                if (minBuyInAmount <= 0) {
					minBuyInAmount = tableInfo.minBuyInAmount;
                }
                // The real-money check uses the table minimum, not the possibly backend-supplied
                // value. Example: a table minimum of 2000 with a balance of 1500 cancels the block
                // and shows the not-enough-money error instead of the buy-in offer.
                if ((PokerGameMoneyType.REAL == tableInfo.spec.moneyType) && (tableInfo.minBuyInAmount > balance)) {
                    PGBlockSeatCancelHelper.cancel(handlerList);
                    String title = ResourcesManager.getString(RR_basepokerapp.string.common_error);
                    String message = ResourcesManager.getString(RR_basepokerapp.string.join_table_not_enough_money_to_join);
                    switchToState(new StateErrorMessage(title, message));
                } else {
                    // The balance is passed as the offer's maximum buy-in amount, so the offer's
                    // upper bound starts from what the player holds.
                    switchToState(new StateBuyInOffer(seatId, timeoutTs, buyInThreshold, balance, exchangeRate, minBuyInAmount));
                }
			}
		}

		@Override
		public void onBlockSeatFail(PGBlockSeatMessageHandler h, String errorMsg) {
			synchronized (guard) {
				if (blockSeatHandler != h) return;
				blockSeatHandler.removeHandler();
				blockSeatHandler = null;
                String title = ResourcesManager.getString(RR_basepokerapp.string.common_error);
				switchToState(new StateErrorMessage(title, errorMsg));
			}
		}

		/**
		 * Leaving while a request is pending both unregisters and cancels the handler. Nulling the
		 * field also makes any later callback fail the identity check.
		 */
		@Override
		public void exit() {
			if (blockSeatHandler != null) {
				blockSeatHandler.removeHandler();
                blockSeatHandler.cancel();
				blockSeatHandler = null;
			}
		}

	}

	private class StateBlockSeatNormal extends StateBlockSeat {
		@Override
		public void enter() {
            if (TableActionTakeSeatStateMachine.this.randomSeatingMode) {
                // In random seating the join request carries no seat number, and the backend's
                // reply supplies the seat. Neither branch calls sendBlockSeatRequest here, unlike
                // the quick-seat state.
                blockSeatHandler = new PGBlockSeatMessageHandler.RandomSeatingJoin(appContext, handlerList, this);
            } else {
                blockSeatHandler = new PGBlockSeatMessageHandler.BlockSeatJoin(appContext, handlerList, seatNo, this);
            }
		}

		public StateBlockSeatNormal(int seatNo) {
            super(seatNo);
            this.seatNo = seatNo;
			log = LoggerD.getLogger(StateBlockSeatNormal.class.getSimpleName());
		}
	}

	private class StateBlockSeatQs extends StateBlockSeat {
		@Override
		public void enter() {
            // The quick-seat state builds the base handler with the quick-seat seat and sends the
            // block request explicitly.
            blockSeatHandler = new PGBlockSeatMessageHandler(appContext, handlerList, seatNo, this);
            blockSeatHandler.sendBlockSeatRequest();
		}
		
		public StateBlockSeatQs(ResultQuickSeatRingVo quickSeatRingVo) {
            super(quickSeatRingVo.getSeatNo());
			log = LoggerD.getLogger(StateBlockSeatQs.class.getSimpleName());
		}
	}

	/**
	 * Shows the buy-in proposal for a reserved seat until timeoutAt. A positive amount moves on to
	 * sitting, a zero amount cancels the reservation, a refill request tops up play money while
	 * the offer stays open, and timer expiry cancels the seat with an error.
	 */
	private class StateBuyInOffer extends StateElement implements TimerUtils.Callback, PGRefillPlayMoneyHelper.Listener {
		private final int seatNo;
		private volatile TimerUtils.Cancelable timerRef;
		private TableActionGenericBuyInProposal buyInProposal;
		private final long timeoutAt;
		private PGRefillPlayMoneyHelper refillHelper;

		public StateBuyInOffer(int seatNo, long timeoutAt, long buyInThreshold, final long maxBuyInAmount, CurrencyRate exchangeRate, long minBuyInAmount) {
			super();
            this.seatNo = seatNo;
			this.timeoutAt = timeoutAt;
            // The result is passed to the proposal as its seconds-left value, alongside the
            // absolute deadline.
            long secondsLeft = TimerUtils.calculateStartTs(timeoutAt, 10000L);

            CurrencyConverter converter = ToolBox.converterForGame(appContext,
                    tableInfo.spec.moneyType, tableInfo.spec.currencyCode, exchangeRate);

			// The offer's selectable chips are the balance, capped by the table maximum on
			// non-fixed-limit tables (see getMaxBuyIn).
			long availableChips = getMaxBuyIn(maxBuyInAmount);
            boolean realChipsEnoughToBuyIn = maxBuyInAmount >= minBuyInAmount;
            boolean canRefill = false;
            boolean canRequestFreeChips = false;
            if (PokerGameMoneyType.PLAY == tableInfo.spec.moneyType) {
                // Free chips and refill are offered only at play-money tables, and only while the
                // balance is under 500000. Real-money offers never show them.
                boolean notTooManyFreePlayChips = maxBuyInAmount < 500000L;
                canRequestFreeChips = notTooManyFreePlayChips;
                canRefill = notTooManyFreePlayChips;
            }
			buyInProposal = new TableActionGenericBuyInProposal(getStateId(),
					TableActionProposalType.TAKE_SEAT_BUY_IN,
                    seatNo,
					buyInThreshold,
                    maxBuyInAmount,
					minBuyInAmount,
                    availableChips,
                    tableInfo.spec.smallBlind,
					converter,
                    false,
					canRequestFreeChips,
                    canRefill,
                    realChipsEnoughToBuyIn,
                    secondsLeft,
					this.timeoutAt,
					null,
					null,
                    tableInfo.isRealNameDisplay,
                    center);
		}
		
		@Override
		public void enter() {
			center.putCookedProposal(TableActionProposalType.TAKE_SEAT_BUY_IN, buyInProposal);
			// Cancelling first means re-entering the state never leaves two timers that could both
			// fire.
			cancelTimer();
			timerRef = TimerUtils.scheduleAtMS(timeoutAt, false, this);
		}
		
		@Override
		public void handleProposalResponse(ITableActionResponse response) {
			if (response.originalProposal().getType() == TableActionProposalType.TAKE_SEAT_BUY_IN) {
				// A null timer means the deadline has already passed and the seat was cancelled,
				// so a late answer is ignored instead of sitting the player.
				if (timerRef == null) return;

				TableActionGenericBuyInProposal.Response buyInResponse = (TableActionGenericBuyInProposal.Response)response;

				if (buyInResponse.isRefill()) {
                    // A new refill replaces any refill still running. The deadline timer keeps
                    // running during the refill, so the player still has to answer in time.
                    cancelRefillHelper();
					refillHelper = new PGRefillPlayMoneyHelper(handlerList, guard);
					refillHelper.requestBuyMoreChips(this);
                    return;
				}

				long amnt = buyInResponse.getAmount();
                // Any positive amount goes to the sit request. Zero or less is treated as
                // declining: the reservation is released and the seat offer reopens from the last
                // seen bundle.
                if (amnt > 0) {
					cancelTimer();
                    switchToState(new StateBuyIn(seatNo, amnt));
				} else {
					cancelTimer();
                    // cancel seat
					PGBlockSeatCancelHelper.cancel(handlerList);
					switchToState(new StateSeatOffer(lastSeenAvailableSeats));
				}
			}
			return;
		}
		
		@Override
		public void onTimer(TimerUtils.Cancelable timer) {
			synchronized (guard) {
				// A timer that was cancelled but fired anyway does not match timerRef and is
				// dropped.
				if (timerRef != timer) return;
				timerRef = null;

				// cancel seat
				PGBlockSeatCancelHelper.cancel(handlerList);

                String title = ResourcesManager.getString(RR_basepokerapp.string.common_error);
                String message = ResourcesManager.getString(RR_basepokerapp.string.block_seat_chips_reserve_timeout_err);
                switchToState(new StateErrorMessage(title, message));
			}
		}

		@Override
		public void exit() {
			// Removes the offer from the center and stops both the timer and any refill in flight,
			// whichever state comes next.
			center.putCookedProposal(TableActionProposalType.TAKE_SEAT_BUY_IN, null);
			cancelTimer();
			cancelRefillHelper();
		}

		private void cancelTimer() {
			if (timerRef != null) {
				timerRef.cancel();
				timerRef = null;
			}
		}

		private void cancelRefillHelper() {
			if (refillHelper != null) {
                refillHelper.cancel();
                refillHelper = null;
            }
		}

		@Override
		public void handleEvent(TableProposalEventType eventType, Object eventData) {
			// does nothing
		}

        @Override
        public void onRefillPlayMoneySuccess(PGRefillPlayMoneyHelper helper, long newBalance) {
            // Replies from a replaced or cancelled refill helper are ignored.
            if (refillHelper != helper) return;

            cancelRefillHelper();

			long availableChips = getMaxBuyIn(newBalance);
            // The offer is rebuilt around the new balance. Example: after a refill to 3000 on a
            // table with minimum 4000, realChipsEnoughToBuyIn becomes false, and availableChips is
            // 3000 unless a lower table maximum applies.
            boolean realChipsEnoughToBuyIn = newBalance >= buyInProposal.getMinBuyIn();
            buyInProposal = TableActionGenericBuyInProposal.update(buyInProposal, newBalance, newBalance, availableChips
                    , false, false, realChipsEnoughToBuyIn, null);
			center.putCookedProposal(TableActionProposalType.TAKE_SEAT_BUY_IN, buyInProposal);
		}

        @Override
        public void onRefillPlayMoneyError(PGRefillPlayMoneyHelper helper, String errorMsg) {
            if (refillHelper != helper) return;

            cancelRefillHelper();

            // On failure the proposal is updated with the error text and re-posted, so the player
            // stays in the buy-in offer.
            buyInProposal = TableActionGenericBuyInProposal.update(buyInProposal, true, false, errorMsg);
			center.putCookedProposal(TableActionProposalType.TAKE_SEAT_BUY_IN, buyInProposal);
        }

		/**
		 * Fixed-limit tables allow the full amount. Other tables cap it at the table maximum.
		 * Example: a balance of 50000 and a table maximum of 20000 gives 20000 on a no-limit table
		 * and 50000 on a fixed-limit one.
		 */
		private long getMaxBuyIn(long maxBuyInAmount) {
            if (PokerBettingLimitType.FIXED_LIMIT == tableInfo.spec.limitType) {
                return maxBuyInAmount;
            } else {
                return Math.min(TableActionTakeSeatStateMachine.this.tableInfo.maxBuyInAmount, maxBuyInAmount);
            }
		}
	}

	/**
	 * Offers a seat from the latest seats bundle and re-posts the offer on each seats change. Once
	 * the player has a seat position it moves to idle.
	 */
	public class StateSeatOffer extends StateElement {

		private TableActionTakeSeatSitHereProposal activeProposal;
		private TableEventAvailableSeatsVo bundle;

		StateSeatOffer(TableEventAvailableSeatsVo bundle) {
			this.bundle = bundle;
		}

		@Override
		public void handleEvent(TableProposalEventType eventType, Object data) {
			if (eventType == TableProposalEventType.AVAILABLE_SEATS_CHANGED) {
				TableEventAvailableSeatsVo bundle = (TableEventAvailableSeatsVo) data;
				if (bundle != null && bundle.playerSeatPos >= 0) {
					switchToState(new StateIdle());
				} else {
					// When watching is disabled, the table entry is closed instead of showing a
					// seat offer.
					if (gameWatchDisabled()) {
						gameTableEntry.closeTableEntry();

					} else {
						TableActionProposalType proposalType = TableActionProposalType.TAKE_SEAT;
						// Random seating swaps the proposal type, so the center shows a join-table
						// action instead of seat picking.
						if(randomSeatingMode){
							proposalType = TableActionProposalType.RANDOM_SEATING_JOIN_TABLE;
						}
						activeProposal = new TableActionTakeSeatSitHereProposal(getStateId(), proposalType
								, bundle.seatsAvailable
								, bundle.seatsReserved
								, center);
						center.putCookedProposal(activeProposal.getType(), activeProposal);
					}
				}
			}
		}

		@Override
		public void handleProposalResponse(ITableActionResponse response) {
			ITableActionProposal originalProposal = response.originalProposal();

			// Every sit-here response is tracked, even one for an earlier proposal. Only the
			// proposal currently posted leads to a state change.
			if (originalProposal instanceof TableActionTakeSeatSitHereProposal) {
				Tracker.trackCashSitHereClicked(tableInfo);
			}

			if (originalProposal == activeProposal) {
				TableActionTakeSeatSitHereProposal.Response presponse = (TableActionTakeSeatSitHereProposal.Response)response;
				// The chosen seat goes to a normal block state, which is wrapped in
				// StatePayPalTransferOffer together with the table's money type.
				switchToState(new StatePayPalTransferOffer(new StateBlockSeatNormal(presponse.getSeatTaken()), tableInfo.spec.moneyType));
			}
		}

		@Override
		public void enter() {
			// With no bundle yet, nothing is posted. The next seats event fills in the offer
			// through handleEvent.
			if (bundle == null) {
				log.d("bundle null");
			} else {
				handleEvent(TableProposalEventType.AVAILABLE_SEATS_CHANGED, bundle);
			}
		}

		@Override
		public void exit() {
			// Clears the posted proposal so the sit-here action disappears once the player leaves
			// this state.
			if (activeProposal != null) {
				center.putCookedProposal(activeProposal.getType(), null);
				activeProposal = null;
			}
		}
	}

	/**
	 * Shows an OK message with the given title and text. When the player acknowledges it, the seat
	 * offer reopens from the last seen seats bundle.
	 */
	private class StateErrorMessage extends StateElement {
		private final String title;
		private final String message;

		public StateErrorMessage(String title, String message) {
			this.title = title;
			this.message = message;
		}

		@Override
		public void handleProposalResponse(ITableActionResponse response) {
			if (response.originalProposal().getType() == TableActionProposalType.TAKE_SEAT_ERROR) {
				switchToState(new StateSeatOffer(lastSeenAvailableSeats));
			}
		}
		
		@Override
		public void enter() {
			TableActionGenericMessageProposal genericMsgProposal = TableActionGenericMessageProposal.okMessage(getStateId(), TableActionProposalType.TAKE_SEAT_ERROR, title, message, center);
			center.putCookedProposal(genericMsgProposal.getType(), genericMsgProposal);
		}
		
		@Override
		public void exit() {
			center.putCookedProposal(TableActionProposalType.TAKE_SEAT_ERROR, null);
		}
	}

	/**
	 * Sends the sit request for the reserved seat with the chosen chip amount. On success it
	 * records the buy-in and goes idle. On failure it shows the backend's message under the
	 * cashier title.
	 */
	private class StateBuyIn extends StateElement implements PGSitHelper.Callback {
		private int seatNo;
		private long chips;
		volatile PGSitHelper sitHelper;
		
		public StateBuyIn(int seatNo, long chips) {
			super();
            this.seatNo = seatNo;
			this.chips = chips;
		}

		@Override
		public void enter() {
			// Creating the helper is the only step on enter. Its callbacks arrive later under the
			// guard and are matched against sitHelper by identity.
			sitHelper = new PGSitHelper(appContext, handlerList, seatNo, chips, this);
		}
		
		@Override
		public void sitSuccess(PGSitHelper h) {
			synchronized (guard) {
				if (sitHelper != h) return;
				sitHelper = null;

				Tracker.trackBuyInSuccess(chips,  TableActionTakeSeatStateMachine.this.tableInfo.spec.currencyCode, TableActionTakeSeatStateMachine.this.tableInfo.spec.moneyType);
				Tracker.trackCashGameBuyInSuccess(TableActionTakeSeatStateMachine.this.tableInfo, chips);

				switchToState(new StateIdle());
			}
		}

		@Override
		public void sitFailed(PGSitHelper h, String errorMsg) {
			synchronized (guard) {
				if (sitHelper != h) return;
				sitHelper = null;

                String title = ResourcesManager.getString(RR_basepokerapp.string.cashier_title);
				switchToState(new StateErrorMessage(title, errorMsg));
			}
		}

		@Override
		public void exit() {
			if (sitHelper != null) {
				// Cancelling a pending sit on exit keeps a late success or failure from switching
				// the machine away from its new state.
				sitHelper.cancel();
				sitHelper = null;
			}
		}
	}

	/**
	 * The seated state. On enter it turns on the buy-in and reduce-funds buttons through center
	 * events, and on exit it turns them off.
	 */
	private class StateIdle extends StateElement {
		
		@Override
		public void handleEvent(TableProposalEventType eventType, Object eventData) {
			if (eventType == TableProposalEventType.AVAILABLE_SEATS_CHANGED) {
				TableEventAvailableSeatsVo bundle = (TableEventAvailableSeatsVo)eventData;
				// Only a non-negative seat position keeps the idle state. Anything else reopens the
				// seat offer with that bundle.
				if (bundle.playerSeatPos >= 0) {
				} else {
					switchToState(new StateSeatOffer(bundle));
				}
			}
		}
		
		@Override
		public void enter() {
			center.handleEvent(this, TableProposalEventType.INFO_SHOW_BUY_IN_BUTTON, true);
			center.handleEvent(this, TableProposalEventType.INFO_SHOW_REDUCE_FUNDS, true);
		}
		
		@Override
		public void exit() {
			center.handleEvent(this, TableProposalEventType.INFO_SHOW_BUY_IN_BUTTON, false);
			center.handleEvent(this, TableProposalEventType.INFO_SHOW_REDUCE_FUNDS, false);
		}
	}

    /**
     * Exposes the current state as the base state type, so callers can compare or inspect it
     * without reaching the private state classes.
     */
    public BasicStateMachine.State getActiveState(){
        return this.activeState;
    }

}
