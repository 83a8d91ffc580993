/*
 * Asks the server to hold a seat at a cash table and reports the outcome to a Listener at most
 * once. BlockSeatJoin sends BlockSeat for a chosen seat, and RandomSeatingJoin sends
 * JoinTableAutoBuyIn with seat 127 for any seat. Both start a 10 second timer, whereas the base
 * constructors send nothing until sendBlockSeatRequest is called. Whichever comes first among a
 * block-seat response, rat-hole response, RG limit error, auto buy-in error or the timer reports
 * to the listener, then cancels the timer and nulls the listener, so later results are dropped.
 * The reporting methods are synchronized on the handler so each check and clear of the listener
 * happens as one step.
 */
package com.zenrino.poker.pg.handlers.cashtable;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.utils.CurrencyRate;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

import common.messages.FXConversionFactor;

import messages.AutoBuyInError;
import messages.BlockSeat;
import messages.BlockSeatResponse;
import messages.JoinTableAutoBuyIn;
import messages.JoinTableResponse;
import messages.RGLimitErrorMsg;
import messages.RatHoleResponse;

/**
 * Processes block seat responses and reports the outcome to a Listener.
 * BlockSeatJoin blocks a given seat, RandomSeatingJoin joins on any seat.
 *
 */

public class PGBlockSeatMessageHandler extends BaseMessagesHandler {
	
	
	// Seat number of the last block seat response
	public static  String SEATNUMBER =  "";
	/**
	 * On success the listener gets the seat, the hold timeout in local milliseconds, both
	 * balances, a currency rate that is null when the server sent no conversion factor, and
	 * minAmount, which is -1 unless the result came from a rat-hole response.
	 */
	public static interface Listener{
		void onBlockSeatSuccess(PGBlockSeatMessageHandler owner, int seatNo, long timeOutAtMilliseconds,
				long userBalance,long userBalanceGC,CurrencyRate fxconvert, long minAmount);
		
		void onBlockSeatFail(PGBlockSeatMessageHandler owner, String failureMessage);
	}
	
	public static class RandomSeatingJoin extends PGBlockSeatMessageHandler{
		public RandomSeatingJoin(AppContext appContext,  BaseMessageHandlerList handlerList, Listener listener) {
			super(appContext, handlerList, listener);
			// 127 stands for any seat
			this.seatNo = 127;
			// If no result arrives within 10000 ms, handleTimeOut reports a failure, provided this
			// timer is still the current one.
			timeoutRef = TimerUtils.delayMS(10000L, false, new TimerUtils.Callback() {
				@Override
				public void onTimer(TimerUtils.Cancelable timerRef) {
					handleTimeOut(timerRef);
				}
			});
			// Seat 127 is cast to a byte, which it fits as the largest signed byte value;
			// handleBlockSeatResponse uses that same 127 to accept whatever seat the server
			// assigns.
			send(new JoinTableAutoBuyIn(null, (byte) 12, 0l, (byte)0, (byte)this.seatNo, (byte)2));
		}
		
		@MessageHandlerTag
		protected void onJoinTableResponse(JoinTableResponse joinTableResponse) {
			 
		}
		
		@MessageHandlerTag
		protected synchronized void onAutoBuyInError(AutoBuyInError res) {
			if(listener == null) return;
			// The auto buy-in error code becomes text through the cash table message builder, with
			// 0 passed as its second argument.
			String message = appContext.factoryClub().primitiveFactory().createCashTableErrorMessageBuilder(appContext).messageForBlockSeatResponse(res.getErrorCode(), 0);
			listener.onBlockSeatFail(this , message);
			if(timeoutRef != null){
				timeoutRef.cancel();
				timeoutRef = null;
			}
			listener = null;
		}
		
	}
	
	
	/**
	 * The pending timer. handleTimeOut compares against it, so a timer that has been replaced or
	 * cancelled reports nothing.
	 */
	TimerUtils.Cancelable timeoutRef;
	protected Listener listener;
	protected final AppContext appContext;
	protected int seatNo;
	
	public PGBlockSeatMessageHandler(AppContext appContext,  BaseMessageHandlerList handlerList, Listener listener) {
		super(handlerList);
		this.appContext = appContext;
		this.listener = listener;
	}
	
	/**
	 * Stores the seat but sends no request and starts no timer; the caller must call
	 * sendBlockSeatRequest.
	 */
	public PGBlockSeatMessageHandler(AppContext appContext,
			BaseMessageHandlerList handlerList,int seatNo , Listener listener) {
		super(handlerList);
		this.appContext = appContext;
		this.listener = listener;
		this.seatNo = seatNo;
	}

	public static class BlockSeatJoin extends PGBlockSeatMessageHandler{

		public BlockSeatJoin(AppContext appContext, BaseMessageHandlerList handlerList, int seatNo,Listener listener) {
			super(appContext, handlerList, listener);
			this.seatNo = seatNo;
			timeoutRef = TimerUtils.delayMS(10000L, false, new TimerUtils.Callback() {
				@Override
				public void onTimer(TimerUtils.Cancelable timerRef) {
					handleTimeOut(timerRef);
				}
			});
			
			send(new BlockSeat(seatNo, 0l));
		}
		
	}
	
	public void cancel(){
		
	}
	
	public void sendBlockSeatRequest(){		
		// Calling this again replaces timeoutRef, and the identity check in handleTimeOut then
		// ignores the earlier timer.
		timeoutRef = TimerUtils.delayMS(10000L, false, new TimerUtils.Callback() {
			@Override
			public void onTimer(TimerUtils.Cancelable timerRef) {
				handleTimeOut(timerRef);
			}
		});
		
		send(new BlockSeat(seatNo, 0l));
		
	}
	
	@MessageHandlerTag
	protected void onBlockSeatResponse(BlockSeatResponse blockSeatResponse) {
			// SEATNUMBER is static and shared by every instance, and it is written before the
			// listener check, so even a response that arrives after the result was reported
			// overwrites it.
			SEATNUMBER  = String.valueOf(blockSeatResponse.getSeatNumber());
		
			// -1 marks that no rat-hole minimum applies.
			handleBlockSeatResponse(blockSeatResponse,-1);
	}
	@MessageHandlerTag
	protected void ratHoleMessage (RatHoleResponse ratHoleRes){
		// The rat-hole response wraps a normal block-seat response and adds a minimum amount,
		// which is passed through to onBlockSeatSuccess.
		handleBlockSeatResponse (ratHoleRes.getBlockSeatResponse(),ratHoleRes.getMinAmount());
	}
	
	@MessageHandlerTag
	protected void RGLimitErrorMsg(RGLimitErrorMsg rgLimitMsg){
			handleRGLimit(rgLimitMsg);
	}
	
	private synchronized void handleRGLimit(RGLimitErrorMsg rgLimitMsg){
		
		if(listener == null) return;
		String message;
		// Resolves the error text with StringExResolver.ResourceResolver(), whereas the status 11
		// path below uses the session's backend resolver.
		StringExUtils stringExUtils = new StringExUtils(appContext, StringExResolver.ResourceResolver(), NumberFormatter.EMPTY, true);
		message = stringExUtils.makeString(rgLimitMsg.getErrorMsg());
		listener.onBlockSeatFail(this , message);
		if(timeoutRef != null){
			timeoutRef.cancel();
			timeoutRef = null;
		}
		listener = null;
	}
	
	private synchronized void handleBlockSeatResponse(BlockSeatResponse blockSeatResponse, long minAmount) {
		
		if(listener == null) return;
		int responseId = blockSeatResponse.getBlockSeatStatus();
		// Success needs status 1 and the requested seat, or any seat when 127 was asked for. For
		// example, a request for seat 4 answered with status 1 for seat 6 falls into the failure
		// branch.
		if(responseId == 1 &&
				(seatNo == 127 || seatNo == blockSeatResponse.getSeatNumber()) ){
			// The server's hold deadline is converted to local time through the base class before
			// it reaches the listener.
			long timeOutAt = serverTimeToLocal(blockSeatResponse.getBlockedSeatTimeOutAt());
			long userBalance = blockSeatResponse.getUserBalance();
			long userBalanceGC = blockSeatResponse.getUserBalanceGC();
			CurrencyRate fxconvert;
			FXConversionFactor fxFactor = blockSeatResponse.getFXConversionFactor();
			if(fxFactor!=null){
				fxconvert= new CurrencyRate(fxFactor.getConversionFactor4Client(),fxFactor.getReverseConversionFactor4Client());
			}else{
				fxconvert= null;
			}
			listener.onBlockSeatSuccess(this, blockSeatResponse.getSeatNumber(), timeOutAt, userBalance,userBalanceGC,fxconvert, minAmount);
		}else{
			
			String message;
			// Only status 11 with a non-null message uses the server's own text; any other failure
			// takes its text from the builder using the status and responseId.
			if (blockSeatResponse.getMessageToClient() != null
					&& responseId == 11) {
				// Status 11 comes with a message from the server
				StringExUtils stringExUtils = new StringExUtils(appContext, appContext.sessionState().backendDataState().stringExResolver(), NumberFormatter.EMPTY, true);
				message = stringExUtils.makeString(blockSeatResponse.getMessageToClient());
				listener.onBlockSeatFail(this , message);
			}else{
				
			 message = appContext.factoryClub().primitiveFactory().createCashTableErrorMessageBuilder(appContext).
					messageForBlockSeatResponse(blockSeatResponse.getBlockSeatStatus(), blockSeatResponse.getResponseId());
			listener.onBlockSeatFail(this, message);
			}
		}
		
		
		// Reached on success and on failure, so any reported outcome stops the timer and ends the
		// handler.
		if(timeoutRef != null){
			timeoutRef.cancel();
			timeoutRef = null;
		}
		
		listener = null;
	}
	
	
	public synchronized void handleTimeOut(TimerUtils.Cancelable timerRef) {
		// Acts only when the firing timer is the current one and nothing has been reported yet;
		// the timer is not cancelled here because it has already fired.
		if(this.timeoutRef == timerRef && listener != null){
			listener.onBlockSeatFail(this, "Block seat failed due timeout");
			timeoutRef = null;
			listener = null;
		}
	}
	
	
}
