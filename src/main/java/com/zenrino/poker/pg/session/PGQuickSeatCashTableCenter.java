/*
 * Runs quick-seat requests for cash tables. Each call builds a Worker, which sends a
 * RequestQuickSeatRing to the backend under a fresh negative id and starts a ten-second timeout.
 * The tagged QSError and ResponseQuickSeatRing handlers find the Worker by that id, stop its timer
 * and pass the outcome to the caller's listener. If the timer fires first, the listener gets a
 * join-failure message instead. The activeWorkers map, guarded by lock, is shared between callers,
 * backend callbacks and timer callbacks.
 */
package com.zenrino.poker.pg.session;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.session.vo.ResultQuickSeatRingVo;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.TimerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import messages.QSError;
import messages.RequestQuickSeatRing;
import messages.ResponseQuickSeatRing;
import messages.ResultQuickSeatRing;

public class PGQuickSeatCashTableCenter extends BaseMessagesHandler {

	private LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

	/**
	 * Handed out by post-decrement, so ids run -12345, -12346 and so on; each one is both the
	 * request id sent to the backend and the map key that replies are matched by.
	 */
	private int lastAssignedWorkerId = -12345;

	private final Object lock;
	private final Map<Integer, Worker> activeWorkers;
	private final AppContext appContext;

	// ////////////////////////////////////////////////////////////////////////
	public PGQuickSeatCashTableCenter(AppContext appContext) {
		super(IPGPokerBackend.Domain.Real, 0);
		this.appContext = appContext;

		lock = new Object();
		activeWorkers = new HashMap<Integer, Worker>();

		// Registers this object with the backend so incoming messages can be dispatched to its
		// @MessageHandlerTag methods.
		this.appContext.sessionState().backend().registerMessageHandler(this);
	}

	/**
	 * The Worker constructor sends the request while the lock is held, and the worker is put in
	 * the map before the lock is released, so a reply handler, which takes the same lock before
	 * looking up, finds it. The returned Integer is the id the listener later receives and
	 * cancelQuickSeat expects.
	 */
	public Object quickSeatCashTable(CashTableInfo spec, Listener listener) {
		synchronized (lock) {
			Integer workId = lastAssignedWorkerId--;
			Worker worker = new Worker(workId, spec, listener);
			activeWorkers.put(workId, worker);
			return workId;
		}
	}

	/**
	 * Only stops the timeout; the worker stays in activeWorkers, so isBusy still reports true and
	 * a later reply for this id still reaches the listener. qsId must be the Integer from
	 * quickSeatCashTable or the cast throws.
	 */
	public void cancelQuickSeat(Object qsId) {
		synchronized (lock) {
			Integer workId = (Integer) qsId;
			Worker worker = activeWorkers.get(workId);
			if (worker != null)
				worker.cancel();
		}
	}

	public boolean isBusy() {
		synchronized (lock) {
			return !activeWorkers.isEmpty();
		}
	}

	/**
	 * Cancelling the timer inside the lock keeps onTimeout from also reporting this request; the
	 * listener then runs with the lock released and the entry is removed afterwards. An error
	 * whose id matches no active worker is dropped.
	 */
	@MessageHandlerTag
	protected void onQSError(QSError error) {
		Worker worker;
		synchronized (lock) {
		worker = activeWorkers.get(error.getRequestId());
		if (worker != null)
			worker.cancel();
		}
		if (worker != null) {
			worker.onQSError(error);
			synchronized (lock) {
				activeWorkers.values().remove(worker);
			}
		}
	}

	/**
	 * Same sequence as onQSError, for a reply that may carry a seat or an error.
	 */
	@MessageHandlerTag
	protected void onResponseQuickSeatRing(ResponseQuickSeatRing ring) {
		Worker worker;
		synchronized (lock) {
		worker = activeWorkers.get(ring.getRequestId());
		if (worker != null)
			worker.cancel();
		}
		if (worker != null) {
			worker.onResponseQuickSeatRing(ring);
			synchronized (lock) {
				activeWorkers.values().remove(worker);
			}
		}
	}

	// ////////////////////////////////////////////////////////////////////////
	private void qsHasFinished(Worker worker) {
		// Callers must hold lock; the timer is cancelled only when this call actually removed the
		// worker.
		if (activeWorkers.values().remove(worker)) {
			worker.cancel();
		}
	}

	// ////////////////////////////////////////////////////////////////////////
	// Nested
	// ////////////////////////////////////////////////////////////////////////

	// ////////////////////////////////////////////////////////////
	public static interface Listener {
		/**
		 * On success result carries seat and table and errorMsg is null; on failure result is null
		 * and errorMsg holds a display string.
		 */
		void quickSeatResponse(Object quickSeatId, ResultQuickSeatRingVo result, String errorMsg);
	}

	// ////////////////////////////////////////////////////////////
	private class Worker {

		private final Listener listener;
		private final Integer requestId;
		/**
		 * Set to null by cancel(), which is how onTimeout recognises a timer that should no longer
		 * report.
		 */
		private TimerUtils.Cancelable timeoutRef;

		public Worker(Integer workId, CashTableInfo tableInfo, Listener listener) {
			final BaseTableSpec spec = tableInfo.spec;
			this.listener = listener;
			this.requestId = workId;

			// The stakes value sent to the server: the lower stakes limit for fixed limit, the
			// small blind for no limit and pot limit, cast to int; any other limit type throws
			// InternalError.
			int limit4Stakes = 0;
			switch (spec.limitType) {
			case FIXED_LIMIT:
				limit4Stakes = (int) spec.stakesLowerLimit;
				break;
			case NO_LIMIT:
				limit4Stakes = (int) spec.smallBlind;
				break;
			case POT_LIMIT:
				limit4Stakes = (int) spec.smallBlind;
				break;
			default:
				throw new InternalError();
			}

			// The game manager fills this with the ids of cash tables already open for the money
			// type, and the list goes out with the request.
			final Vector<Integer> openedTables = new Vector<Integer>();
			appContext.sessionState().gameManager().getOpenedCashTableIds(spec.moneyType, openedTables);

			final RequestQuickSeatRing ring = new RequestQuickSeatRing(workId, openedTables, spec.pokerType.ordinal(),
					spec.limitType.ordinal(), limit4Stakes, spec.tableSeatCount, spec.speedType.ordinal(),
					tableInfo.minBuyInAmount, tableInfo.minBuyInAmount, 1, 0, 1, -1, 0, new ArrayList<Long>(),
					tableInfo.spec.protectionLevelType.ordinal(), (byte) 0, 0, tableInfo.isRealNameDisplay,
					tableInfo.spec.anteCashAmount);
			// Armed before the send, so timeoutRef is already set when any reply for this request
			// is handled.
			timeoutRef = TimerUtils.delayMS(10 * 1000, false, new TimerUtils.Callback() {
				@Override
				public void onTimer(TimerUtils.Cancelable cancelable) {
					onTimeout(cancelable);
				}
			});
			log.d("PgQuickseatCashTableCenter - send request for quick sit : (money = " + spec.moneyType + ") "
					+ ring.toString());
			// Sent to the backend domain that matches the table's money type.
			send(ring, ToolBox.toDomain(spec.moneyType));
		}

		/**
		 * The identity check drops a callback from a timer that cancel() has cleared;
		 * qsHasFinished removes the worker under the lock before the listener gets the generic
		 * failure string.
		 */
		private void onTimeout(TimerUtils.Cancelable cancelable) {
			synchronized (lock) {
				if (timeoutRef != cancelable)
					return;
				qsHasFinished(this);
			}
			log.d("PgQuickseatCashTableCenter - PGQuickSeat : time out!!");
			final String err = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join);
			listener.quickSeatResponse(requestId, null, err);
		}

		protected void onQSError(QSError error) {
			final String errorMsg = BaseApplicationController.instance().appContext()
					.factoryClub().primitiveFactory().createCashTableErrorMessageBuilder(appContext)
					.messageForResponseQuickSeatRing(error.getErrorCode(), 0);
			listener.quickSeatResponse(requestId, null, errorMsg);
		}

		protected void onResponseQuickSeatRing(ResponseQuickSeatRing response) {
			log.d("onResponseQuickSeatRing : ResponseQuickSeatRing : " + response);
			@SuppressWarnings("unchecked")
			final List<ResultQuickSeatRing> resultList = response.getResultList();
			// Only the first result is read. An empty list, or a first result with an error code
			// other than 0 or -6, falls through to the error path, whose message is built from the
			// response code rather than the result's code.
			if (resultList.size() > 0) {
				final ResultQuickSeatRing result = resultList.get(0);
				final int errorCode = result.getErrorCode();
				if (errorCode == 0 || errorCode == -6) {
					log.d("onResponseQuickSeatRing : ResultQuickSeatRing : " + result);
					listener.quickSeatResponse(requestId, new ResultQuickSeatRingVo(result.getSeatNo(),
							result.getTableId()), null);
					return;
				}
			}
			final String errorMsg = BaseApplicationController.instance().appContext()
					.factoryClub().primitiveFactory().createCashTableErrorMessageBuilder(appContext)
					.messageForResponseQuickSeatRing(response.getResponseCode(), 0);
			listener.quickSeatResponse(requestId, null, errorMsg);
		}

		private void cancel() {
			if (timeoutRef != null) {
				timeoutRef.cancel();
				timeoutRef = null;
			}
		}

	}

}
