/*
 * Runs the reduce-funds flow at a cash table as a small state machine. handleEvent tracks the
 * player's stack from status-change and start-hand events, and a reduce-funds request event opens
 * a dialogue proposal in the proposal center. A positive amount in the player's answer is sent to
 * the server through the reduce-funds helper, while any other answer reports -1 to the center. The
 * helper's success or failure text comes back as an OK-message proposal. States that put a
 * proposal into the center clear it again in exit(), and detaching clears both proposal types.
 */
package com.zenrino.poker.cashgame.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.cashgame.pg.PGCashGameReduceFundsHelper;
import com.zenrino.poker.cashgame.pg.PGRefillPlayMoneyHelper;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionReduceFundsProposal;
import com.zenrino.poker.common.proposals.events.TableEventPlayerStateChangedVo;
import com.zenrino.poker.common.proposals.state.BaseTableActionStateMachine;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.CurrencyRate;

public class TableActionReduceFundsPropsalStateMachine extends
		BaseTableActionStateMachine implements
		PGCashGameReduceFundsHelper.Listener{

	/**
	 * Stack shown in the dialogue as the seat balance. It is refreshed at each hand start (0 when
	 * no status with a stack has been seen), on NOT_IN_GAME or SIT_OUT status, and when the
	 * dialogue event arrives.
	 */
	protected long stackValueAtStartHand;
	protected long specMaxBuyIn;
	protected long specMinBuyIn;
	protected long specSmallestUnit;
	final CurrencyRate currencyRate;
	CashTableInfo tableInfo;
	protected final BaseTableSpec spec;
	private final int tableId;
	private final PGCashGameReduceFundsHelper reduceFundsHelper;
	private PokerLong getSeatbalance;
	/**
	 * Payload of the latest PLAYER_STATUS_CHANGED event; it is null until one arrives or when the
	 * event carried no data.
	 */
	protected TableEventPlayerStateChangedVo lastSeenPlayerState;
	

	public TableActionReduceFundsPropsalStateMachine(String stateId, AppContext appContext, Object dispatchSession,
			TableActionProposalCenter center,
			BaseMessageHandlerList messageHandlerList, CashTableInfo tableInfo,
			BaseTableSpec spec, CurrencyRate currencyRate, PokerLong getSeatbalance) {
		super(stateId, appContext, dispatchSession, center, messageHandlerList);
		this.currencyRate = currencyRate;
		this.tableInfo = tableInfo;
		this.spec = spec;
		this.tableId = tableInfo.tableId;
		// The helper shares the base class's handler list, context and guard; the request itself
		// is made from StateCashReduceFundsAction.
		this.reduceFundsHelper = new PGCashGameReduceFundsHelper(handlerList,
				this.appContext, guard);
		this.getSeatbalance = getSeatbalance;
		// Mask of exactly the three event types that handleEvent branches on.
		this.eventMask = TableProposalEventType.mask(TableProposalEventType.INFO_REDUCE_FUNDS_IN_REQUEST_DIALOGUE,
				TableProposalEventType.PLAYER_STATUS_CHANGED,TableProposalEventType.TABLE_START_HAND );
	}

	public void handleEvent(TableProposalEventType tableProposalEventType, Object data){
		 		
		if (tableProposalEventType == TableProposalEventType.INFO_REDUCE_FUNDS_IN_REQUEST_DIALOGUE ) {
			 final CharSequence title = ResourcesManager.getString(RR_basepokerapp.string.cashier_title);
			final CharSequence message = ResourcesManager.getString(RR_basepokerapp.string.cashier_error_you_already_have_more_chips_than_the_max_buy_in_for_this_table);
			
			// Uses the stack of the last PLAYER_STATUS_CHANGED event when one carried a stack;
			// otherwise the current start-of-hand value is kept.
			if (lastSeenPlayerState != null && lastSeenPlayerState.stack != null) {
				stackValueAtStartHand=lastSeenPlayerState.stack.value ;
			}
				// Replaces whatever state is active with the dialogue, passing the spec's
				// threshold and ante. For example, after a status event carrying stack 1500 the
				// dialogue gets seat balance 1500.
				switchToState(activeState, new StateShowingReduceFundsDialog(tableInfo.spec.balanceThresholdValue,stackValueAtStartHand,tableInfo.spec.ante));
		}
		else if (tableProposalEventType == TableProposalEventType.PLAYER_STATUS_CHANGED){
			lastSeenPlayerState =  (  TableEventPlayerStateChangedVo ) data;
			// Only NOT_IN_GAME and SIT_OUT move the stack value here; other states are just
			// remembered until the next hand start or dialogue event.
			if ( lastSeenPlayerState != null && ( lastSeenPlayerState.playerState == PlayerState.NOT_IN_GAME || 
					  lastSeenPlayerState.playerState == PlayerState.SIT_OUT) ){
				if ( lastSeenPlayerState.stack != null ){
					stackValueAtStartHand = lastSeenPlayerState.stack.value ;
				}
			}
			System.out.println("In Reduce funds Player status changed");
		} 
		else if(tableProposalEventType==TableProposalEventType.TABLE_START_HAND){
			// Example: no status seen yet, or a status without a stack, gives 0.
			stackValueAtStartHand= ((lastSeenPlayerState != null) && (lastSeenPlayerState.stack != null) ) ? lastSeenPlayerState.stack.value : 0;
			System.out.println("In Reduce funds Table start hand");
		}
	}
	
	@Override
	public void onAttached(TableActionProposalCenter center) {
		// Every attach starts in the idle waiting state, discarding any earlier state.
		switchToState(activeState, new StateReduceWaiting());
	}
	
	@Override
	public void onDetached() {
		super.onDetached();
		// Withdraws both proposals so no message or dialogue stays in the center after this
		// machine is gone.
		center.putCookedProposal(TableActionProposalType.REDUCE_FUNDS_ERROR,
				null);
		center.putCookedProposal(TableActionProposalType.REDUCE_FUNDS_DIALOGUE,
				null);
	}

	@Override
	public void onReduceFundsSuccess(PGCashGameReduceFundsHelper helper,
			String message, long amount) {
		// Acts only while in the message or initial waiting state. The request itself names
		// StateCashReduceFundsAction as its listener, so that state handles its own callbacks.
		if (activeState != null &&
				(activeState instanceof StateReduceFundsErrorMessage
						|| activeState instanceof StateReduceWaiting)) {
			String messageText = message.toString();
			switchToState(activeState, new StateReduceFundsErrorMessage("", messageText));
		
		}
	}
	
	@Override
	public void onReduceFundsFailed(PGCashGameReduceFundsHelper helper,
			String message) {
		
	}
	
	/**
	 * Common base for the inner states; that gives them the outer machine's center, helper and
	 * stack fields.
	 */
	protected abstract class ReduceFundsStateElement extends StateElement {
		protected final int REQUEST_TIMEOUT = 3000;
		protected TableActionReduceFundsPropsalStateMachine that =TableActionReduceFundsPropsalStateMachine.this; 
		
	}
	
	public class StateReduceWaiting extends ReduceFundsStateElement {
		public StateReduceWaiting() {
		}
		@Override
		public void enter() {
		}
	}
	
	/**
	 * Shows a single OK message. It is used for server success texts as well as failures, always
	 * with an empty title from the callers here.
	 */
	protected class StateReduceFundsErrorMessage extends ReduceFundsStateElement{
		private final String title;
		private final String message;
		
		public StateReduceFundsErrorMessage(String title, String message) {
			this.title = title;
			this.message = message;
		}

		@Override
		public void enter() {
			TableActionGenericMessageProposal proposal = TableActionGenericMessageProposal.okMessage(
					TableActionReduceFundsPropsalStateMachine.this.getStateId(), TableActionProposalType.REDUCE_FUNDS_ERROR,
					title, message, that.center);
			that.center.putCookedProposal(
					TableActionProposalType.REDUCE_FUNDS_ERROR, proposal);
		}

		@Override
		public void handleProposalResponse(ITableActionResponse response) {
			// Responses to other proposal types are ignored and the message stays up.
			if (response.originalProposal().getType() == TableActionProposalType.REDUCE_FUNDS_ERROR) {
				TableActionGenericMessageProposal.Response rsp = (TableActionGenericMessageProposal.Response) response;
				// A response other than OK drops the proposal at once. Leaving the state also
				// clears it in exit().
				if (!rsp.isYesOrOkClicked()) {
					that.center.putCookedProposal(
							TableActionProposalType.REDUCE_FUNDS_ERROR, null);
				}
				// Any answer to the message ends in the post-result waiting state.
				switchToState(new StateReduceFundsWaiting());
			}
		}

		@Override
		public void exit() {
			that.center.putCookedProposal(TableActionProposalType.REDUCE_FUNDS_ERROR,
					null);
			that.center.putCookedProposal(TableActionProposalType.REDUCE_FUNDS_DIALOGUE,
					null);
		}
	}
	
	protected class StateReduceFundsCanceled extends ReduceFundsStateElement {
		public StateReduceFundsCanceled() {
		}
		@Override
		public void enter() {
			// -1 is the result value that tells the center the player cancelled, before the
			// machine goes back to waiting.
			that.center.handleEvent(that, TableProposalEventType.INFOR_REDUCE_FUNDS_RESULT,(long)-1);
			switchToState(new StateReduceFundsWaiting());
		}
	}
	
	public class StateReduceFundsWaiting extends ReduceFundsStateElement {
		public StateReduceFundsWaiting() {
		}
		@Override
		public void enter() {
		}
	}
	
	protected class StateShowingReduceFundsDialog extends ReduceFundsStateElement {
		private TableActionReduceFundsProposal proposal;
		protected PGRefillPlayMoneyHelper refillHelper;
		long PLAY_MONEY_LIMIT_TO_REFILL = 500_000L;
		int thresholdBalance;
		long seatBlance;
		long ante;

		public StateShowingReduceFundsDialog(int thresholdBalance,long seatBlance,long ante) {
			this.thresholdBalance=thresholdBalance;
			this.seatBlance=seatBlance;
			this.ante =ante;
		}
		
		@Override
		public void enter() {
			PokerGameMoneyType moneyType = that.spec.moneyType;
			// The converter matches the table's money type and currency, so the proposal can
			// present amounts in the table's units.
			CurrencyConverter converter = ToolBox.converterForGame(that.appContext,moneyType,that.spec.currencyCode,that.currencyRate);
			proposal = new TableActionReduceFundsProposal(
					TableActionReduceFundsPropsalStateMachine.this.getStateId(), TableActionProposalType.REDUCE_FUNDS_DIALOGUE,
					thresholdBalance, seatBlance,ante,converter,
					that.center);
			that.center.putCookedProposal(TableActionProposalType.REDUCE_FUNDS_DIALOGUE,
					proposal);
		}
		
		/**
		 * Fixed-limit tables return the limit unchanged. Otherwise the remaining room under the
		 * spec maximum caps it: max 10000, stack 4000 and limit 8000 give 6000.
		 */
		private long getMaxBuyIn(long limit) {
			if (PokerBettingLimitType.FIXED_LIMIT == that.spec.limitType) {
				return limit;
			} else {
				return Math.min(that.specMaxBuyIn - that.stackValueAtStartHand, limit);
			}
		}
		
		private long getMinBuyIn() {
			// A player holding chips may add as little as the smallest unit; with stack 0 the spec
			// minimum buy-in applies.
			return that.stackValueAtStartHand > 0 ? that.specSmallestUnit : that.specMinBuyIn;
		}
		@Override
		public void handleProposalResponse(ITableActionResponse response) {
			// Compares by identity, so only the proposal created in enter() counts; any other
			// response withdraws the dialogue proposal.
			if (response.originalProposal() == proposal) {
				TableActionReduceFundsProposal.Response response1 = (TableActionReduceFundsProposal.Response) response;
				// A positive amount starts the server request; zero or a negative amount is
				// treated as cancel.
				if(response1.getreducedAmount()>0) {
					switchToState(new StateCashReduceFundsAction(response1.getreducedAmount()));
				}else {
					switchToState(new StateReduceFundsCanceled());
				}
				} else {
				TableActionReduceFundsPropsalStateMachine.this.center.putCookedProposal(
						TableActionProposalType.REDUCE_FUNDS_DIALOGUE, null);
			}
		}

		@Override
		public void exit() {
			TableActionReduceFundsPropsalStateMachine.this.center.putCookedProposal(TableActionProposalType.REDUCE_FUNDS_DIALOGUE,
					null);
		}
	}
	
	/**
	 * Sends the request on entry with itself as listener and then waits for the helper's callback
	 * to pick the next state.
	 */
	private class StateCashReduceFundsAction extends ReduceFundsStateElement implements PGCashGameReduceFundsHelper.Listener{
		long amount;
		public StateCashReduceFundsAction(long amount) {
			this.amount=amount;
		}
		
		@Override
		public void enter() {
			that.reduceFundsHelper.requestReduceFunds(that.tableId, amount, this);
			
		}

		@Override
		public void onReduceFundsSuccess(PGCashGameReduceFundsHelper helper,String message, long amount) {
			System.out.print("inside the state");
			String messageText = message.toString();
			// The server's success text is shown through the OK-message state with an empty title;
			// without a text the machine goes back to waiting.
			switchToState(messageText.isEmpty() ? new StateReduceFundsWaiting() : new StateReduceFundsErrorMessage("", messageText));
			
		}

		@Override
		public void onReduceFundsFailed(PGCashGameReduceFundsHelper helper,String message) {
			// Failure text is shown through the same OK-message state, with an empty title.
			switchToState(new StateReduceFundsErrorMessage("", message));
		}
		
	}

	
}
