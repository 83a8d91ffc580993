/*
 * Sends one Sit request for a seat and chip stack, then waits for the first of four outcomes: a
 * SitResponse, a frozen-account popup, a responsible-gaming limit error, or a 10-second timer.
 * Whichever arrives first takes the callback under this object's lock and calls shutdown, which
 * unregisters the handler, cancels the timer and clears the callback. Events that arrive later
 * find those fields null and return, so at most one of sitSuccess or sitFailed is reported. The
 * callback runs outside the lock, and cancel() ends the wait without reporting anything.
 */
package com.zenrino.poker.pg.handlers.cashtable;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

import common.StringEx;

import messages.PopUpInfo;
import messages.RGLimitErrorMsg;
import messages.Sit;
import messages.SitResponse;

public class PGSitHelper
{
	private final BaseMessageHandlerList handlerList;
	private final AppContext appContext;
	/**
	 * Non-null only while a result is still pending; shutdown clears it so that no second result
	 * is reported.
	 */
	private Callback callback;
	private WaitSitResponse waitSitResponseHandler;
	/**
	 * Compared by identity in onTimeout, so a timer that fires after shutdown has set this to null
	 * is ignored.
	 */
	private TimerUtils.Cancelable timeoutRef;

	public interface Callback
	{
		void sitSuccess(PGSitHelper pgSitHelper);

		void sitFailed(PGSitHelper pgSitHelper, String errorMessage);
	}

	public PGSitHelper(AppContext appContext, BaseMessageHandlerList messagesDispatcher, int seatingPosition, long stack, Callback callback)
	{
		handlerList = messagesDispatcher;
		this.appContext = appContext;
		this.callback = callback;

		// The timer starts before the request is sent, so a server that never replies still ends
		// in sitFailed after 10000 ms.
		this.timeoutRef = TimerUtils.delayMS(10000L, false, new TimerUtils.Callback()
		{
			public void onTimer(TimerUtils.Cancelable ref)
			{
				onTimeout(ref);
			}
		});

		waitSitResponseHandler = new WaitSitResponse(handlerList, seatingPosition, stack);

		Sit message = new Sit();
		message.setNoOfChips(stack);
		message.setSeatingPosition(seatingPosition);
		// The handler field is assigned before the send, so a fast reply passes the null check in
		// sitSuccess or sitFailure.
		waitSitResponseHandler.send(message);
	}

	/**
	 * Ends the wait without invoking the callback; it can be called more than once because
	 * shutdown checks each field for null.
	 */
	public void cancel()
	{
		synchronized (this)
		{
			shutdown();
		}
	}

	/**
	 * Copies the callback under the lock and calls it after releasing the lock, so callback code
	 * never runs while holding this monitor; a null handler or callback means a result was already
	 * taken.
	 */
	private void sitSuccess()
	{
		Callback cb;
		synchronized (this)
		{
			if (waitSitResponseHandler == null || callback == null) return;

			cb = callback;
			shutdown();
		}

		cb.sitSuccess(this);
	}

	private void sitFailure(String errorMessage)
	{
		Callback cb;
		synchronized (this)
		{
			if (waitSitResponseHandler == null || callback == null) return;

			cb = callback;
			shutdown();
		}

		cb.sitFailed(this, errorMessage);
	}

	/**
	 * A stale timer is dropped: once shutdown has run, timeoutRef is null and never equals ref.
	 * The failure text comes from code -2000 with template -1 and no payload, which takes the
	 * builder path in getErrorFromCode.
	 */
	private void onTimeout(TimerUtils.Cancelable ref)
	{
		Callback cb;
		synchronized (this)
		{
			if (timeoutRef != ref) return;

			cb = callback;
			shutdown();
		}

		cb.sitFailed(this, getErrorFromCode(-2000, -1, null));
	}

	/**
	 * Callers hold the lock; the steps are idempotent, and clearing the callback last marks the
	 * helper as finished.
	 */
	private void shutdown()
	{
		if (waitSitResponseHandler != null)
		{
			handlerList.removeHandler(waitSitResponseHandler);
			waitSitResponseHandler = null;
		}
		if (timeoutRef != null)
		{
			timeoutRef.cancel();
			timeoutRef = null;
		}
		callback = null;
	}

	private class WaitSitResponse extends BaseMessagesHandler
	{
		public WaitSitResponse(BaseMessageHandlerList appMessages, int seatingPosition, long stack)
		{
			super(appMessages);

			Sit sitMessage = new Sit();
			sitMessage.setSeatingPosition(seatingPosition);
			sitMessage.setNoOfChips(stack);
		}

		@MessageHandlerTag
		protected void onSitResponse(SitResponse msg)
		{
			int responseId = msg.getResponseId();
			// Response id 125 is the only success; any other id becomes a failure whose template
			// id is read from the payload, or stays -1 when there is none.
			if (responseId == 125)
				sitSuccess();
			else
			{
				int templateId = -1;
				StringEx stringEx = msg.getSitResponseToClient();
				if (stringEx != null)
					templateId = stringEx.getTemplateID();

				String errorMessage = getErrorFromCode(responseId, templateId, msg.getSitResponseToClient());
				sitFailure(errorMessage);
			}
		}

		@MessageHandlerTag
		protected void onPopUpInfo(PopUpInfo msg)
		{
			StringEx m = msg.getPopUpMsg();
			if (m != null && m.getTemplateID() == 11202) //"player is frozen"
			{
				// For this popup a local resource string is shown instead of the server's text.
				String errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_account_frozen_err);
				sitFailure(errorMessage);
			}
		}

		@MessageHandlerTag
		protected void RGLimitErrorMsg(RGLimitErrorMsg msg)
		{
			handleRGLimit(msg);
		}

		/**
		 * Synchronised on the handler instance, not the helper; sitFailure still takes the
		 * helper's own lock before it reports.
		 */
		private synchronized void handleRGLimit(RGLimitErrorMsg msg)
		{
			StringExUtils stringExUtils = new StringExUtils(appContext,
					StringExResolver.ResourceResolver(), NumberFormatter.EMPTY, true);
			String errorMessage = stringExUtils.makeString(msg.getErrorMsg());
			sitFailure(errorMessage);
		}
	}

	/**
	 * Only the pair responseId 2603 with templateId 65912 renders the server's StringEx directly;
	 * every other pair, including the timeout's (-2000, -1, null), goes to the cash-table error
	 * message builder.
	 */
	private String getErrorFromCode(int responseId, int templateId, StringEx sitResponseToClient)
	{
		StringExResolver stringExResolver = appContext.sessionState().backendDataState().stringExResolver();
		if (responseId == 2603
				&& templateId == 65912)
		{
			return StringExUtils.makeString(sitResponseToClient, appContext, stringExResolver, NumberFormatter.EMPTY, false);

		}

		return appContext.factoryClub().primitiveFactory().createCashTableErrorMessageBuilder(appContext).messageForSitResponse(stringExResolver, responseId, sitResponseToClient);
	}
}
