/*
 * Drives joining a fast-forward pool over backend messages in one of two flows chosen by the
 * constructor. The first sends an availability check, reports the pool to the callback, opens a
 * user decision window timed by the server's deadline, and sends a join request only if the user
 * accepts in time. The second sends a quick-seat request and, on success, goes straight to a join
 * request with the pool's minimum buy-in. Each step is an inner handler with its own 10-second
 * timer, and all of them share one lock with the outer object. Success, failure and timeout end in
 * shutdown, which stops every pending handler and timer and clears the callback.
 */
package com.zenrino.poker.fastforward.pg;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.data.PokerConverterUtils;
import com.zenrino.poker.pg.handlers.cashtable.PGJoinTableHelper;
import com.zenrino.poker.table.vo.PoolTableInfo;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.CurrencyRate;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;

import common.StringEx;
import common.messages.FXConversionFactor;

import java.util.List;

import messages.JoinPoolRequest;
import messages.JoinPoolResponse;
import messages.PoolAvailabilityRequest;
import messages.PoolAvailabilityResponse;
import messages.RequestQuickSeatFastForward;
import messages.ResponseQuickSeatFastForward;

public class PGPoolJoinHelper implements TimerUtils.Callback {

    /**
     * Notified as the flow progresses; poolIsAvailable precedes the user's decision, and after any
     * of the other three methods the helper has already shut down and sends nothing more.
     */
    public interface Callback {
        public void poolIsAvailable(PGPoolJoinHelper pgPoolJoinHelper, PoolTableInfo tableInfo,
                                    long minBuyInAmount, CurrencyConverter currencyConverter,
                                    long limitFreePlayUntilServerTimeMS);
        public void poolOnOperationFailed(PGPoolJoinHelper pgPoolJoinHelper, String errorMessage);
        public void poolOnUserBuyInTimeout(PGPoolJoinHelper pgPoolJoinHelper);
        public void poolOnJoinSuccess(PGPoolJoinHelper pgPoolJoinHelper, long entryId, long replenishEntryAmount, CurrencyRate jackpotCurrencyRate);
    }

    private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
    /**
     * Static, so request ids increase across all helper instances from 2222; each quick-seat
     * request takes the next value and only a response echoing it is accepted.
     */
    private static int seedRequestId = 2222;
    /**
     * Guards the handler fields, the decision timer and the callback; the inner handlers
     * synchronize on this same object.
     */
    private final Object lock = new Object();
    private final BaseMessageHandlerList handlerList;
    private final AppContext appContext;
    private Callback callback;
    private CheckPoolAvailability checkPoolAvailabilityHandler;
    private JoinPool joinPoolHandler;
    /**
     * Non-null only during the user decision window; its presence is what lets userWantsJoinPool
     * and userCanceledJoinPool act.
     */
    private TimerUtils.Cancelable timeoutToUserAction;
    private QuickSeatFFRequest quickSeatFFRequestHandler;

    /**
     * Availability flow: constructing CheckPoolAvailability sends the request immediately, listing
     * the given entry ids as the caller's current entries.
     */
    public PGPoolJoinHelper(AppContext appContext, BaseMessageHandlerList manager, List<Long> entriesOfIneligiblePools, Callback cb) {
        this.appContext = appContext;
        this.handlerList = manager;
        callback = cb;
        checkPoolAvailabilityHandler = new CheckPoolAvailability(handlerList, entriesOfIneligiblePools);
    }

    /**
     * Quick-seat flow: no availability check and no decision window, and the handler registers
     * with the backend rather than with the handler list.
     */
    public PGPoolJoinHelper(AppContext appContext, BaseMessageHandlerList messageHandlerList, List<Long> entryIdsOfExcludedPools,
                            Callback cb, PoolTableInfo info) {
        this.appContext = appContext;
        this.handlerList = messageHandlerList;
        callback = cb;
        quickSeatFFRequestHandler = new QuickSeatFFRequest(entryIdsOfExcludedPools, info);
    }

    /**
     * Ignored outside the decision window, so a second call or a call after timeout does nothing;
     * the amount becomes the buy-in of a single-entry join.
     */
    public void userWantsJoinPool(long amount, boolean replenishToMax) {
        synchronized (lock) {
            if (timeoutToUserAction == null) {
                return;
            }
            timeoutToUserAction.cancel();
            timeoutToUserAction = null;
            joinPoolHandler = new JoinPool(handlerList, amount, 1, replenishToMax);
        }
    }

    /**
     * Ends the flow silently: no callback method is invoked.
     */
    public void userCanceledJoinPool() {
        synchronized (lock) {
            if (timeoutToUserAction == null) {
                return;
            }
            timeoutToUserAction.cancel();
            timeoutToUserAction = null;
            shutdown();
        }
    }

    /**
     * Invoked from the availability response handler while it already holds lock, so that lock is
     * still held when the callback runs because Java monitors are reentrant.
     */
    private void poolIsAvailable(PoolTableInfo tableInfo, long minBuyInAmount,
                                 CurrencyRate jackpotCurrencyRate, long limitFreePlayUntilServerTimeMS) {
        Callback cb;
        CurrencyConverter currencyConverter;
        synchronized (lock) {
            // Null here means the flow already shut down, so a late result is dropped.
            if (checkPoolAvailabilityHandler == null) {
                return;
            }
            handlerList.removeHandler(checkPoolAvailabilityHandler);
            checkPoolAvailabilityHandler = null;
            cb = callback;
            currencyConverter = ToolBox.converterForGame(appContext, tableInfo.spec.moneyType, tableInfo.spec.currencyCode, jackpotCurrencyRate);
            // Absolute-time timer: if the user has not accepted or cancelled by the server
            // deadline, onTimer reports a buy-in timeout.
            timeoutToUserAction = TimerUtils.scheduleAtMS(limitFreePlayUntilServerTimeMS, false, this);
        }
        cb.poolIsAvailable(this, tableInfo, minBuyInAmount, currencyConverter, limitFreePlayUntilServerTimeMS);
    }


    /**
     * Only the first entry id is reported; the join request always asks for one entry.
     */
    private void poolIsJoined(List<Long> entryIds, long replenishEntryAmount, CurrencyRate jackpotCurrencyRate) {
        Callback cb;
        synchronized (lock) {
            if (joinPoolHandler == null) {
                return;
            }
            cb = callback;
            // shutdown nulls callback, hence the local copy taken just before.
            shutdown();
        }
        cb.poolOnJoinSuccess(this, entryIds.get(0), replenishEntryAmount, jackpotCurrencyRate);
    }

    /**
     * Unlike the success paths there is no state check; it copies the callback, shuts everything
     * down and reports the message, which can be null.
     */
    private void onError(String errorMessage) {
        Callback cb;
        synchronized (lock) {
            cb = callback;
            shutdown();
        }
        cb.poolOnOperationFailed(this, errorMessage);
    }

    /**
     * Only the decision-window timer lands here; comparing by identity ignores a timer that was
     * replaced or cancelled.
     */
    @Override
    public void onTimer(TimerUtils.Cancelable ref) {
        Callback cb;
        synchronized (lock) {
            if (timeoutToUserAction != ref) {
                return;
            }
            cb = callback;
            shutdown();
        }
        cb.poolOnUserBuyInTimeout(this);
    }

    /**
     * Must run with lock held. Each step checks for null, so repeated calls are harmless; the
     * quick-seat handler is unregistered from the backend because that is where it registered.
     */
    private void shutdown() {
        if (checkPoolAvailabilityHandler != null) {
            checkPoolAvailabilityHandler.cancel();
            handlerList.removeHandler(checkPoolAvailabilityHandler);
            checkPoolAvailabilityHandler = null;
        }
        if (joinPoolHandler != null) {
            joinPoolHandler.cancel();
            handlerList.removeHandler(joinPoolHandler);
            joinPoolHandler = null;
        }
        if (quickSeatFFRequestHandler != null) {
            quickSeatFFRequestHandler.cancel();
            appContext.sessionState().backend().unregisterMessageHandler(quickSeatFFRequestHandler);
            quickSeatFFRequestHandler = null;
        }
        if (timeoutToUserAction != null) {
            timeoutToUserAction.cancel();
            timeoutToUserAction = null;
        }
        callback = null;
    }

    /**
     * Sends the availability request as soon as it is built and gives the server 10 seconds before
     * reporting a generic join failure.
     */
    private class CheckPoolAvailability extends BaseMessagesHandler implements TimerUtils.Callback {
        private TimerUtils.Cancelable timeoutRef;

        private CheckPoolAvailability(BaseMessageHandlerList handlerList, List<Long> entryIdsOfExcludedPools) {
            super(handlerList);
            timeoutRef = TimerUtils.delayMS(10000L, false, this);
            PoolAvailabilityRequest request = new PoolAvailabilityRequest();
            request.setCurrentEntries(entryIdsOfExcludedPools);
            send(request);
        }

        @MessageHandlerTag
        private void onPoolAvailabilityResponse(PoolAvailabilityResponse msg) {
            if (log.isLoggableD()) {
                log.d("PoolAvailabilityResponse: " + msg);
            }

            // These defaults survive on the error path, where only errorMessage is set.
            PoolTableInfo info = null;
            long userBalance = 0;
            long limitFreePlayUntilServerTime = 0;
            CurrencyRate jackpotCurrencyRate = null;
            String errorMessage = null;
            PGJoinTableHelper.TOURNEMNETID = 7;
            msg.getTableCategory();

            int poolAvailabiltyStatus = msg.getPoolAvailabiltyStatus();
            // Example: status 1 becomes the pool-not-available text with "(1)" appended; only
            // status 0 produces pool info.
            if (poolAvailabiltyStatus != 0) {

                errorMessage = appContext.factoryClub().primitiveFactory().createPoolErrorMessageBuilder()
                        .messageForPoolAvailabilityError(poolAvailabiltyStatus);

            } else {

                info = PokerConverterUtils.toPoolTableInfo(msg);
                userBalance = msg.getUserBalance();
                // The server's deadline is passed through serverTimeToLocal before it becomes the
                // absolute target of the decision-window timer.
                limitFreePlayUntilServerTime = serverTimeToLocal(msg.getTimeOutAt());
                FXConversionFactor fxConversionFactor = msg.getFXConversionFactor();
                // Without an FX factor the jackpot rate stays null and is passed on as null.
                if (fxConversionFactor != null) {
                    jackpotCurrencyRate = new CurrencyRate(fxConversionFactor.getConversionFactor4Client(),
                            fxConversionFactor.getReverseConversionFactor4Client());
                }
            }

            // The response is parsed before taking the lock; a null timeoutRef means timeout or
            // cancel already won, so the result is discarded.
            synchronized (lock) {
                if (timeoutRef == null) {
                    return;
                }
                timeoutRef.cancel();
                timeoutRef = null;

                if (info != null) {
                    poolIsAvailable(info, userBalance, jackpotCurrencyRate, limitFreePlayUntilServerTime);
                } else {
                    onError(errorMessage);
                }
            }
        }

        /**
         * Fires 10 seconds after the request if no response arrived; reports the generic
         * failed-to-join text.
         */
        @Override
        public void onTimer(TimerUtils.Cancelable ref) {
            synchronized (lock) {
                if (timeoutRef != ref) {
                    return;
                }
                timeoutRef = null;
                String errMsg = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join);
                onError(errMsg);
            }
        }

        /**
         * Stops only the timer; removing the handler from the list is left to the caller,
         * shutdown.
         */
        private void cancel() {
            synchronized (lock) {
                if (timeoutRef == null) {
                    return;
                }
                timeoutRef.cancel();
                timeoutRef = null;
            }
        }
    }

    /**
     * Sends the join request with its buy-in, entry count and rebuy-to-max flag on construction,
     * with a 10-second timeout like the other steps.
     */
    private class JoinPool extends BaseMessagesHandler implements TimerUtils.Callback {
        private TimerUtils.Cancelable timeoutRef;

        private JoinPool(BaseMessageHandlerList handlerList, long minBuyInAmount, int numberOfEntries, boolean replenishToMax) {
            super(handlerList);
            timeoutRef = TimerUtils.delayMS(10000L, false, this);
            JoinPoolRequest request = new JoinPoolRequest();
            request.setBuyInAmount(minBuyInAmount);
            request.setNoOfEntries(numberOfEntries);
            request.setRebuyToMax(replenishToMax);
            send(request);
        }

        @MessageHandlerTag
        private void onJoinPoolResponse(JoinPoolResponse msg) {
            if (log.isLoggableD()) {
                log.d("JoinPoolResponse: " + msg);
            }
            int poolJoinStatus = msg.getPoolJoinStatus();

            List<Long> entryIds = null;
            long replenishAmount = 0;
            String errorMessage = null;
            CurrencyRate jackpotCurrencyRate = null;
            // Success needs status 0 and at least one entry id; status 0 with an empty list is
            // handled as an error, and if it also carries no client message, errorMessage stays
            // null.
            if (poolJoinStatus == 0 && msg.getEntryIds().size() > 0) {

                entryIds = msg.getEntryIds();
                replenishAmount = msg.getUserBalance();
            } else {

                StringEx messageToClient = msg.getMessageToClient();
                if (messageToClient != null) {
                    int templateID = messageToClient.getTemplateID();
                    // Only status 2605 with template 65525 or 65518 renders the server's own text
                    // through the session's server resolver; status 8 with template 11202 maps to
                    // the local account-frozen text; any other message goes through the error
                    // builder.
                    boolean showStringExErrorMessage = ((poolJoinStatus == 2605) &&
                            ((templateID == 65525) || (templateID == 65518)));
                    boolean isAccountFrozenMessage = (poolJoinStatus == 8 && templateID == 11202);
                    if (showStringExErrorMessage) {
                        StringExResolver serverResolver = appContext.sessionState().backendDataState().stringExResolver();
                        errorMessage = StringExUtils.makeString(msg.getMessageToClient(), appContext, serverResolver, NumberFormatter.EMPTY, false);

                    } else if (isAccountFrozenMessage) {
                        errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_account_frozen_err);
                    } else {

                        PGPoolErrorMessageBuilder messageBuilder = appContext.factoryClub().primitiveFactory().createPoolErrorMessageBuilder();
                        errorMessage = messageBuilder.messageForJoinPoolError(appContext, poolJoinStatus, msg.getMessageToClient());
                    }
                }
            }
            synchronized (lock) {
                if (timeoutRef == null) {
                    return;
                }
                timeoutRef.cancel();
                timeoutRef = null;
                if (entryIds != null) {
                    // The FX factor is read only for a successful join, inside the lock.
                    FXConversionFactor fxConversionFactor = msg.getFXConversionFactor();
                    if( fxConversionFactor != null) {
                        jackpotCurrencyRate = new CurrencyRate(fxConversionFactor.getConversionFactor4Client(),
                                fxConversionFactor.getReverseConversionFactor4Client());
                    }
                    poolIsJoined(entryIds, replenishAmount, jackpotCurrencyRate);
                } else {
                    onError(errorMessage);
                }
            }
        }

        /**
         * Reports the generic failed-to-join text when no join response came within 10 seconds.
         */
        @Override
        public void onTimer(TimerUtils.Cancelable ref) {
            synchronized (lock) {
                if (timeoutRef != ref) {
                    return;
                }
                timeoutRef = null;
                String errMsg = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join);
                onError(errMsg);
            }
        }

        /**
         * Takes no lock itself; its caller, shutdown, already holds it.
         */
        private void cancel() {
            if (timeoutRef == null) {
                return;
            }
            timeoutRef.cancel();
            timeoutRef = null;
        }
    }

    /**
     * Looks up a pool for the given table spec. The handler registers with the backend on the
     * domain derived from the money type, and its request carries the spec's enums as ordinals,
     * the small blind cast to int and the minimum buy-in.
     */
    private class QuickSeatFFRequest extends BaseMessagesHandler implements TimerUtils.Callback {

        private TimerUtils.Cancelable timeoutRef;
        private int requestId;
        private PoolTableInfo poolTableInfo;

        private QuickSeatFFRequest(List<Long> entryIdsOfExcludedPools, PoolTableInfo poolInfo) {
            super(ToolBox.toDomain(poolInfo.spec.moneyType), 0);
            appContext.sessionState().backend().registerMessageHandler(this);
            this.poolTableInfo = poolInfo;
            // The post-increment gives this request the current counter value and advances the
            // shared counter for the next one.
            requestId = PGPoolJoinHelper.seedRequestId++;
            timeoutRef = TimerUtils.delayMS(10000L, false, this);
            RequestQuickSeatFastForward request = new RequestQuickSeatFastForward();
            request.setRequestId(requestId);
            request.setGameType(poolInfo.spec.pokerType.ordinal());
            request.setLimitType(poolInfo.spec.limitType.ordinal());
            request.setLowerStakesOrBlinds((int)poolInfo.spec.smallBlind);
            request.setMaxSeats(poolInfo.spec.tableSeatCount);
            request.setSpeedType(poolInfo.spec.speedType.ordinal());
            request.setBuyInValue(poolInfo.minBuyInAmount);

            send(request, ToolBox.toDomain(poolInfo.spec.moneyType));
        }

        @MessageHandlerTag
        private void onResponseQuickSeatFastForward(ResponseQuickSeatFastForward msg) {
            if (log.isLoggableD()) {
                log.d("ResponseQuickSeatFastForward: " + msg);
            }

            // Responses for a different request id are ignored; once shutdown has nulled the
            // handler field this check is skipped and the timeoutRef check below rejects the
            // response.
            if (quickSeatFFRequestHandler != null && quickSeatFFRequestHandler.requestId != msg.getRequestId()) {
                return;
            }

            PoolTableInfo poolTableInfo = null;
            String errorMessage = null;
            int responseCode = msg.getResponseCode();
            // A zero code with a pool id of 0 or less is still an error: status 0 falls through
            // both builder lookups, giving the generic text plus "(0)".
            if (responseCode != 0 || msg.getPoolId() <= 0) {
                errorMessage = appContext.factoryClub().primitiveFactory().createPoolErrorMessageBuilder()
                        .messageForPoolAvailabilityError(responseCode);

            } else {
                // Writes the new pool id into the same PoolTableInfo object the constructor
                // received.
                poolTableInfo = quickSeatFFRequestHandler.poolTableInfo;
                poolTableInfo.poolId = msg.getPoolId();
            }

            synchronized (lock) {
                if (timeoutRef == null) {
                    return;
                }
                timeoutRef.cancel();
                timeoutRef = null;
                if (poolTableInfo != null) {
                    // Joins at the pool's minimum buy-in without rebuy-to-max, with no
                    // poolIsAvailable callback or user decision window; this handler stays
                    // registered until shutdown.
                    joinPoolHandler = new JoinPool(PGPoolJoinHelper.this.handlerList, poolTableInfo.minBuyInAmount, 1, false);
                } else {
                    onError(errorMessage);
                }
            }
        }

        /**
         * Reports the generic failed-to-join text when no matching response arrived within 10
         * seconds.
         */
        @Override
        public void onTimer(TimerUtils.Cancelable ref) {
            synchronized (lock) {
                if (timeoutRef != ref) {
                    return;
                }
                timeoutRef = null;
                String errMsg = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join);
                onError(errMsg);
            }
        }

        /**
         * Stops only the timer; unregistering from the backend is done by shutdown.
         */
        private void cancel() {
            synchronized (lock) {
                if (timeoutRef == null) {
                    return;
                }
                timeoutRef.cancel();
                timeoutRef = null;
            }
        }
    }
}
