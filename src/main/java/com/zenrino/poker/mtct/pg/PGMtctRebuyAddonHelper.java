/*
 * Bridges the tournament rebuy and add-on dialog between the client and the server. Outgoing calls
 * send a dialog-info request, a rebuy/add-on order or a cancel. The first two also arm a 10-second
 * timer kept in currentRequestTimerRef. Server messages reach the tagged handlers: dialog info
 * becomes an MtctRebuyAddonProposalVo for the incoming listener, and each rebuy/add-on outcome
 * funnels into deliverRebuyAddonResult for the operation listener. Whichever comes first, the
 * reply or the timeout, cancels or clears the timer. On timeout, the dialog listener gets null and
 * the operation listener gets onRebuyAddonOperationFailed. Listener and timer state is read and
 * changed while holding the shared guard lock.
 */
package com.zenrino.poker.mtct.pg;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.mtct.pg.vo.MtctRebuyAddonProposalVo;
import com.zenrino.poker.mtct.pg.vo.MtctRebuyAddonStatus;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

import common.StringEx;

import messages.MTCTDoRebuyAddon;
import messages.MTCTRebuyAddonDialogInfo;
import messages.MTCTRebuyAddonStatus;
import messages.MTCTRequestRebuyAddonDialogInfo;
import messages.RequestMtctRebuyDialogCancel;
import messages.ResponseAddonFailureAddonExceeded;
import messages.ResponseAddonFailureDBError;
import messages.ResponseAddonFailureInsufficientBalance;
import messages.ResponseAddonRebuyFailure;
import messages.ResponseAddonSuccess;
import messages.ResponseRebuyAddonClosed;
import messages.ResponseRebuyFailureDBError;
import messages.ResponseRebuyFailureImproperChipBalance;
import messages.ResponseRebuyFailureInsufficientBalance;
import messages.ResponseRebuyFailureRebuysExceeded;
import messages.ResponseRebuySuccess;
import messages.ResponseRebuySuccessPending;
import messages.TournamentShowAddonPopup;

public class PGMtctRebuyAddonHelper extends BaseMessagesHandler {
	
	/**
	 * Receives server-driven events; onDialogInfoReceived gets a null proposal when the
	 * dialog-info request times out, so implementations must accept null.
	 */
	public interface RebuyAddonBackendIncomingListener {
		public void onRebuyAddonStatus( PGMtctRebuyAddonHelper sender, MtctRebuyAddonStatus status );
		public void onDialogInfoReceived( PGMtctRebuyAddonHelper sender, MtctRebuyAddonProposalVo dialogInfo );
	}

	/**
	 * Set by the constructor and nulled by shutdown; every handler checks it for null inside the
	 * guard lock before calling out.
	 */
	RebuyAddonBackendIncomingListener rebuyAddonIncomingListener;

	public PGMtctRebuyAddonHelper( AppContext appContext, BaseMessageHandlerList messageHandlerList, Object guard, RebuyAddonBackendIncomingListener rebuyAddonIncomingListener )
	{
		super( messageHandlerList );
		this.guard = guard;
		this.appContext = appContext;
		this.rebuyAddonIncomingListener = rebuyAddonIncomingListener;
	}
	
	/**
	 * Cancels any pending timeout and drops both listeners under the lock, so handlers and timer
	 * callbacks that run later find null listeners and return without calling out.
	 */
	public void shutdown( )
	{
		synchronized( guard ) {
			if( currentRequestTimerRef != null ) {
				currentRequestTimerRef.cancel();
				currentRequestTimerRef = null;
			}
	
			rebuyAddonIncomingListener = null;
			rebuyAddonOperationListener = null;
		}
	}
	
	/**
	 * Lock object supplied by the caller; the handlers, timer callbacks and shutdown all
	 * synchronize on it.
	 */
	Object guard;
	private final AppContext appContext;
	/**
	 * Timeout in milliseconds passed to TimerUtils.delayMS: 10000 ms is 10 seconds.
	 */
	private static int REQUEST_TIMEOUT = 10000;
	/**
	 * Volatile because the send methods read and write it without taking the guard lock.
	 */
	private volatile TimerUtils.Cancelable currentRequestTimerRef;
	
	public void sendRequestRebuyAddonDialogInfo( boolean addonDialog )
	{
		// Cancelling the earlier timer means only the latest request's timeout can report a null
		// dialog.
		TimerUtils.Cancelable previousTimerRef = currentRequestTimerRef;
		if( previousTimerRef != null )
			previousTimerRef.cancel();
		currentRequestTimerRef = TimerUtils.delayMS( REQUEST_TIMEOUT, new TimerUtils.Callback() {
			@Override
			public void onTimer( TimerUtils.Cancelable timer )
			{
				synchronized( guard ) {
					if( rebuyAddonIncomingListener != null )
						rebuyAddonIncomingListener.onDialogInfoReceived( PGMtctRebuyAddonHelper.this, null );
					
					// The field is cleared only if it still points at this timer, so a newer timer
					// armed meanwhile is not lost.
					if( currentRequestTimerRef == timer )
						currentRequestTimerRef = null;
				}
			}
		} );
		
		MTCTRequestRebuyAddonDialogInfo rvo = new MTCTRequestRebuyAddonDialogInfo();
		rvo.setAddonDialog( addonDialog );
		send( rvo );
	}

	public static interface RebuyAddonOperationListener {
		void onRebuyAddonOperationStatus( PGMtctRebuyAddonHelper sender, boolean success, String userDescriptionMessage );
		void onRebuyAddonOperationFailed( PGMtctRebuyAddonHelper sender );
	}
	
	/**
	 * Set by each sendMtctDoRebuyAddon call; cleared on timeout or shutdown, but not by a
	 * delivered result.
	 */
	RebuyAddonOperationListener rebuyAddonOperationListener;
	
	/**
	 * chipCount is sent as the message's number of add-ons; the result arrives through one of the
	 * Response handlers or the timeout.
	 */
	public void sendMtctDoRebuyAddon( boolean addon, int chipCount, RebuyAddonOperationListener rebuyAddonOperationListener )
	{
		this.rebuyAddonOperationListener = rebuyAddonOperationListener;
		
		// On timeout the listener is told of failure and then dropped, so a response arriving
		// later reaches no one.
		currentRequestTimerRef = TimerUtils.delayMS( REQUEST_TIMEOUT, new TimerUtils.Callback() {
			@Override
			public void onTimer( TimerUtils.Cancelable timer ) {
				synchronized( guard ) {
					PGMtctRebuyAddonHelper helper = PGMtctRebuyAddonHelper.this;
					if( helper.rebuyAddonOperationListener != null ) {
						helper.rebuyAddonOperationListener.onRebuyAddonOperationFailed( helper );
					}
					
					helper.rebuyAddonOperationListener = null;
					if( currentRequestTimerRef == timer )
						currentRequestTimerRef = null;
				}
			}
		} );
		
		MTCTDoRebuyAddon rvo = new MTCTDoRebuyAddon();
		rvo.setAddon( addon );
		rvo.setNumberOfAddons( chipCount );
		send( rvo );
	}
	
	/**
	 * Arms no timer and expects no reply, so no listener is notified.
	 */
	public void sendMtctRebuyDialogCancel()
	{
		RequestMtctRebuyDialogCancel rvo = new RequestMtctRebuyDialogCancel();
		send( rvo );
	}
	
	@MessageHandlerTag
	private void onMTCTRebuyAddonStatus( MTCTRebuyAddonStatus msg ) {
		synchronized( guard ) {
			if( rebuyAddonIncomingListener == null )
				return;
			
			// Maps the wire status onto the client MtctRebuyAddonStatus type before notifying.
			MtctRebuyAddonStatus status = PGPokerData.fromServer( msg.getStatus(), MtctRebuyAddonStatus.class );
			rebuyAddonIncomingListener.onRebuyAddonStatus( PGMtctRebuyAddonHelper.this, status );
		}
	}
	
	@MessageHandlerTag
	private void onMTCTRebuyAddonDialogInfo( MTCTRebuyAddonDialogInfo dialogInfo ) {
		synchronized( guard ) {
			// The timer is cancelled even when no listener is set, so a late timeout cannot report
			// a null dialog after real info has arrived.
			if( currentRequestTimerRef != null ) {
				currentRequestTimerRef.cancel();
				currentRequestTimerRef = null;
			}
			
			if( rebuyAddonIncomingListener == null )
				return;
			
			// With no FX details the converter stays null and goes into the proposal as null.
			CurrencyConverter converter = ( dialogInfo.getFxRateDetails() != null ) ?
					ToolBox.converterForFXRateDetails( appContext, dialogInfo.getFxRateDetails() ) : null;
					
			long currentClientTime = TimerUtils.timeStamp();
			// A non-positive close time stays 0 and is not converted to the local clock.
			long localDialogCloseTime = ( dialogInfo.getDialogCloseTime() > 0 ) ? serverTimeToLocal( dialogInfo.getDialogCloseTime() ) : 0L;
			
			String errorString = null;
			// The error text is resolved only when the server sends one; otherwise the proposal
			// carries null.
			if( dialogInfo.getErrorMessage() != null ) {
				StringExResolver stringResolver = appContext.sessionState().backendDataState().stringExResolver();
				errorString = StringExUtils.makeString( dialogInfo.getErrorMessage(), appContext, stringResolver, NumberFormatter.EMPTY, false );
			}
			
			MtctRebuyAddonProposalVo rebuyAddonProposalVo = new MtctRebuyAddonProposalVo(
					converter,
					dialogInfo.getAccountBalance(),
					currentClientTime, localDialogCloseTime,
					errorString,
					dialogInfo.getAddonDialog(),
					dialogInfo.getBuyIn(),
					dialogInfo.getBuysLeft(),
					dialogInfo.getChipCount(),
					dialogInfo.getFee(),
					dialogInfo.getPlayerBroke(),
					dialogInfo.getRebuyEndMode(),
					dialogInfo.getRebuyEndValue(),
					dialogInfo.getRebuyEndBreakNumber(),
					dialogInfo.getSynchronizedBreakTrny()
					);
			
			rebuyAddonIncomingListener.onDialogInfoReceived( this, rebuyAddonProposalVo );
		}
	}
	
	@MessageHandlerTag
	private void onTournamentShowAddonPopup( TournamentShowAddonPopup dialogInfo )
	{
		synchronized( guard ) {
			// A server push opens the add-on dialog by requesting fresh info with addonDialog
			// true; the data comes back later through onMTCTRebuyAddonDialogInfo.
			sendRequestRebuyAddonDialogInfo( true );
		}
	}
	
	/**
	 * All three success responses (add-on, rebuy and rebuy pending) deliver success with the
	 * server's own description.
	 */
	@MessageHandlerTag
	private void onResponseAddonSuccess( ResponseAddonSuccess msg )
	{
		deliverRebuyAddonResult( true, msg.getDesc() );
	}
	
	@MessageHandlerTag
	private void onResponseRebuySuccess( ResponseRebuySuccess msg )
	{
		deliverRebuyAddonResult( true, msg.getDesc() );
	}
	
	@MessageHandlerTag
	private void onResponseRebuySuccessPending( ResponseRebuySuccessPending msg )
	{
		deliverRebuyAddonResult( true, msg.getDesc() );
	}
	
	@MessageHandlerTag
	private void onResponseAddonFailureAddonExceeded( ResponseAddonFailureAddonExceeded msg )
	{
		deliverRebuyAddonResult( false, msg.getDesc() );
	}
	
	@MessageHandlerTag
	private void onResponseAddonFailureDBError( ResponseAddonFailureDBError msg )
	{
		// generic server error
		deliverRebuyAddonResult( false, ResourcesManager.getString( RR_basepokerapp.string.rebuyaddon_addon_dberror_message ) );
	}
	
	@MessageHandlerTag
	private void onResponseAddonFailureInsufficientBalance( ResponseAddonFailureInsufficientBalance msg )
	{
		deliverRebuyAddonResult( false, msg.getDesc() );
	}
	
	@MessageHandlerTag
	private void onResponseRebuyAddonClosed( ResponseRebuyAddonClosed msg )
	{
		deliverRebuyAddonResult( false, msg.getDesc() );
	}
	
	@MessageHandlerTag
	private void onResponseRebuyFailureDBError( ResponseRebuyFailureDBError msg )
	{
		// With a null description nothing is delivered; if the timer is still armed, the timeout
		// later reports failure instead.
		StringEx desc = msg.getDesc();
		if( desc != null ) {
			final int templateID = desc.getTemplateID();
			if( templateID == 65531 ||
					templateID == 65530 ||
					templateID == 65505 ||
					templateID == 65691 ) {
				// these templates are shown with the server's own text
				deliverRebuyAddonResult( false, msg.getDesc() );
			}
			else {
				// generic server error
				deliverRebuyAddonResult( false, ResourcesManager.getString( RR_basepokerapp.string.rebuyaddon_rebuy_dberror_message ) );
			}
		}
	}
	
	@MessageHandlerTag
	private void onResponseRebuyFailureImproperChipBalance( ResponseRebuyFailureImproperChipBalance msg )
	{
		deliverRebuyAddonResult( false, msg.getDesc() );
	}
	
	@MessageHandlerTag
	private void onResponseRebuyFailureInsufficientBalance( ResponseRebuyFailureInsufficientBalance msg )
	{
		deliverRebuyAddonResult( false, msg.getDesc() );
	}
	
	@MessageHandlerTag
	private void onResponseRebuyFailureRebuysExceeded( ResponseRebuyFailureRebuysExceeded msg )
	{
		deliverRebuyAddonResult( false, msg.getDesc() );
	}
	
	@MessageHandlerTag
    private void handleAddonRebuyFailureResponse( ResponseAddonRebuyFailure msg )
    {
    	System.out.println( "SEBuyChipsMessageHandlerComponent - buy chips  status : "
    							+ msg.getErrorCode());
    	
    	// Only these three codes deliver a result; for any other code nothing is sent, and a
    	// still-armed timer ends the wait as a failure.
    	if( msg.getErrorCode() == -24 || msg.getErrorCode() == -25 || msg.getErrorCode() == -26 ) {// Session time up
            deliverRebuyAddonResult( false, String.format(ResourcesManager.getString(RR_basepokerapp.string.sweden_sessioin_limits_timeup_msg))  );
            return;
    }}
    
	
	/**
	 * Resolves the server's StringEx into display text through the session's resolver, then hands
	 * off to the String overload.
	 */
	private void deliverRebuyAddonResult( boolean success, StringEx stringEx )
	{
		StringExResolver stringResolver = appContext.sessionState().backendDataState().stringExResolver( );
		String userDescriptionMessage = StringExUtils.makeString( stringEx, appContext, stringResolver, NumberFormatter.EMPTY, false );
		deliverRebuyAddonResult( success, userDescriptionMessage );
	}
	
	/**
	 * Cancelling the timer stops a later timeout from reporting failure after this result; the
	 * listener stays set after delivery.
	 */
	private void deliverRebuyAddonResult( boolean success, String message )
	{
		synchronized( guard ) {
			if( currentRequestTimerRef != null ) {
				currentRequestTimerRef.cancel();
				currentRequestTimerRef = null;
			}
			
			if( rebuyAddonOperationListener != null )
				rebuyAddonOperationListener.onRebuyAddonOperationStatus( this, success, message );
		}
	}
}
