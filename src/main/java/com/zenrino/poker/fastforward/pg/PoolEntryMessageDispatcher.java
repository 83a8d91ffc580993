/*
 * Routes pool-entry messages from the server to the listener registered for each message's entry
 * id, turning status codes and server-supplied text into listener callbacks with display strings.
 * Callers register and unregister listeners by entry id through the add and remove methods. Each
 * tagged handler calls getHandlerForEntryId, and when no listener is found it drops the message
 * after that lookup logs a warning. The map of listeners is the only shared state, and every read
 * or write of it happens inside grandLock.
 */
package com.zenrino.poker.fastforward.pg;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;

import common.Message;
import common.StringEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messages.ClosePoolEntry;
import messages.PoolEndGameNotification;
import messages.PoolForcedSitOutNotification;
import messages.PoolFraudPlayerKickoutNotification;
import messages.PoolItaliaAuthorizationCodes;
import messages.PoolKickoutNotification;
import messages.PoolRebuyResponse;
import messages.PoolShutdownNotification;
import messages.PoolSitOutNotification;
import messages.PoolStartGameNotification;
import messages.PoolUserBalance;
import messages.PoolWaitingNotification;
import messages.ShowScreenOnPool;

public class PoolEntryMessageDispatcher extends BaseMessagesHandler {

    /**
     * The logger takes the simple name of the runtime class, so a subclass logs under its own
     * name.
     */
    private LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    /**
     * HashMap is not thread-safe on its own, so every access in this class is done while holding
     * grandLock.
     */
    private Map<Long, IPoolEntryEventListener> poolEntriesMap = new HashMap<>();

    /**
     * The lock object comes from the caller, so registration here is serialized with whatever else
     * the caller guards with the same object.
     */
    private final Object grandLock;
    /**
     * Used only to reach the session's StringEx resolver when a server-supplied message has to be
     * turned into display text.
     */
    final AppContext appContext;


    public PoolEntryMessageDispatcher(BaseMessageHandlerList handlerList, Object grandLock, AppContext appContext) {
        super(handlerList);
        this.grandLock = grandLock;
        this.appContext = appContext;
    }

    /**
     * Every handler below follows the same pattern: it looks up the listener by entry id and
     * returns early when none is registered.
     */
    @MessageHandlerTag
    protected void onPoolStartGameNotification(PoolStartGameNotification notification) {
        IPoolEntryEventListener listener = getHandlerForEntryId(notification.getEntryId(), notification);
        if (listener != null)
            listener.onGameStarted(notification.getTableId());
    }

    @MessageHandlerTag
    private void onClosePoolEntry(ClosePoolEntry notification) {
        IPoolEntryEventListener listener = getHandlerForEntryId(notification.getEntryId(), notification);
        if (listener != null)
            listener.onGameClosed(notification.getPoolId());
    }

    @MessageHandlerTag
    protected void onPoolEndGameNotification(PoolEndGameNotification notification) {
        IPoolEntryEventListener listener = getHandlerForEntryId(notification.getEntryId(), notification);
        if (listener != null)
            listener.onGameFinished(notification.getTableId());
    }

    @MessageHandlerTag
    protected void onPoolWaitingNotification(PoolWaitingNotification notification) {
        IPoolEntryEventListener listener = getHandlerForEntryId(notification.getEntryId(), notification);
        if (listener != null)
            listener.onWaitNotification();
    }

    @MessageHandlerTag
    protected void onPoolSitOutNotification(PoolSitOutNotification notification) {
        IPoolEntryEventListener listener = getHandlerForEntryId(notification.getEntryId(), notification);
        if (listener != null)
            listener.onPoolSitOut(IPoolEntryEventListener.SitOutReason.REGULAR);
    }

    @MessageHandlerTag
    protected void onPoolForcedSitOutNotification(PoolForcedSitOutNotification notification) {
        IPoolEntryEventListener listener = getHandlerForEntryId(notification.getEntryId(), notification);
        if (listener == null) return;

        // Reason id 1 maps to invalid geolocation and 2 to an expired session. Any other id, for
        // example 7, falls back to REGULAR.
        IPoolEntryEventListener.SitOutReason reason = (notification.getReasonId() == 1) ?
                IPoolEntryEventListener.SitOutReason.NJ_GEOLOCATION_INVALID :
                (notification.getReasonId() == 2) ? IPoolEntryEventListener.SitOutReason.NJ_SESSION_EXPIRED :
                        IPoolEntryEventListener.SitOutReason.REGULAR;

        listener.onPoolSitOut(reason);
    }

    @MessageHandlerTag
    protected void onPoolFraudPlayerKickoutNotification(PoolFraudPlayerKickoutNotification notification) {
        IPoolEntryEventListener listener = getHandlerForEntryId(notification.getEntryId(), notification);
        if (listener == null) return;

        // Only the entry id is read from a fraud kick-out, and the listener always gets the
        // generic kicked-out string.
        listener.onPoolKickOut(
                ResourcesManager.getString(RR_basepokerapp.string.authbackend_you_have_been_kicked_out));
    }

    @MessageHandlerTag
    protected void onPoolKickoutNotification(PoolKickoutNotification notification) {
        IPoolEntryEventListener listener = getHandlerForEntryId(notification.getEntryId(), notification);
        if (listener == null) return;

        // With no client message, the generic kicked-out string is shown.
        StringEx strEx = notification.getMessageToClient();
        if(strEx!=null) {
            String displayMessage = "";
            int templateId = strEx.getTemplateID();
            // Only these three template ids are rendered from the server text through the
            // resolver. Any other template shows the generic string, even though the server sent
            // text.
            if (templateId == 65555 ||
                    templateId == 61545 ||
                    templateId == 65525) {

                StringExResolver stringExResolver = appContext.sessionState().backendDataState().stringExResolver();
                displayMessage = StringExUtils.makeString(notification.getMessageToClient(), appContext, stringExResolver, NumberFormatter.EMPTY, false);
            } else {
                displayMessage = ResourcesManager.getString(RR_basepokerapp.string.authbackend_you_have_been_kicked_out);
            }
            listener.onPoolKickOut(displayMessage);
        } else {
            listener.onPoolKickOut(
                    ResourcesManager.getString(RR_basepokerapp.string.authbackend_you_have_been_kicked_out));
        }

    }

    @MessageHandlerTag
    protected void onPoolShutdownNotification(PoolShutdownNotification notification) {
        IPoolEntryEventListener listener = getHandlerForEntryId(notification.getEntryId(), notification);
        if (listener == null) return;

        // A shutdown reaches the listener as a kick-out with the same generic string, so the
        // listener cannot tell the two cases apart.
        listener.onPoolKickOut(
                ResourcesManager.getString(RR_basepokerapp.string.authbackend_you_have_been_kicked_out));
    }

    @MessageHandlerTag
    protected void onPoolRebuyResponse(PoolRebuyResponse notification) {
        IPoolEntryEventListener listener = getHandlerForEntryId(notification.getEntryId(), notification);
        if (listener == null) return;

        // Status 0 leaves these defaults untouched, so the listener gets SUCCESS with a null
        // message.
        IPoolEntryEventListener.RebuyStatus status = IPoolEntryEventListener.RebuyStatus.SUCCESS;
        String message = null;

        switch (notification.getRebuyStatus()) {
            case 0: {
                break;
            }
            // With server text, that text is rendered. Without it, the generic cashier error is
            // shown with the code appended, giving "... (1)".
            case 1: {
                StringEx strEx = notification.getMessageToClient();
                if(strEx != null) {
                    status = IPoolEntryEventListener.RebuyStatus.FAILURE_GENERIC;
                    StringExResolver stringExResolver = appContext.sessionState().backendDataState().stringExResolver();
                    message = StringExUtils.makeString(notification.getMessageToClient(), appContext, stringExResolver, NumberFormatter.EMPTY, false);
                    break;
                }
                status = IPoolEntryEventListener.RebuyStatus.FAILURE_GENERIC;
                message = ResourcesManager.getString(RR_basepokerapp.string.cashier_error_general) +
                        " (" + notification.getRebuyStatus() + ")";
                break;
            }
            case 2:
                // no callback for this status
                return;
            // The in-game error is shown without the status code appended.
            case 3: {
                status = IPoolEntryEventListener.RebuyStatus.FAILURE_GENERIC;
                message = ResourcesManager.getString(RR_basepokerapp.string.cashier_error_in_game);
                break;
            }
            case 2508:
            // A null text gives the generic error with the code, such as "... (2604)". Only
            // templates 65553 and 65524 render the server text.
            case 2604: {
                status = IPoolEntryEventListener.RebuyStatus.FAILURE_GENERIC;

                StringEx strEx = notification.getMessageToClient();
                if(strEx != null) {
                    int templateID = strEx.getTemplateID();
                    if(templateID == 65553 ||
                            templateID == 65524) {

                        StringExResolver stringExResolver = appContext.sessionState().backendDataState().stringExResolver();
                        message = StringExUtils.makeString(notification.getMessageToClient(), appContext, stringExResolver, NumberFormatter.EMPTY, false);
                        break;
                    }
                }
                else {
                    message = ResourcesManager.getString(RR_basepokerapp.string.cashier_error_general) +
                            " (" + notification.getRebuyStatus() + ")";
                    break;
                }
                // falls through: a server text of another template is reported as not enough money
            }
            case 4:
            case 5: {

                // This branch also covers 2508 and 2604 when their server text uses another
                // template. For example, status 2604 with template 1 shows the not-enough-money
                // text followed by " (2604)".
                status = IPoolEntryEventListener.RebuyStatus.FAILURE_NOT_ENOUGH_MONEY;
                message = ResourcesManager.getString(RR_basepokerapp.string.cashier_error_you_do_not_have_enough_money_in_your_account_to_buy_more_chips) +
                        " (" + notification.getRebuyStatus() + ")";
                break;
            }
            default: {

                // Every unlisted code, including negative ones, is reported as a generic failure
                // with the code appended.
                status = IPoolEntryEventListener.RebuyStatus.FAILURE_GENERIC;
                message = ResourcesManager.getString(RR_basepokerapp.string.cashier_error_general) +
                        " (" + notification.getRebuyStatus() + ")";
            }
        }

        // The balance from the notification is passed on whatever the status, including on
        // failures.
        listener.onPoolRebuyResponse(status, message, notification.getUserBalance());
    }

    @MessageHandlerTag
    protected void onPoolUserBalance(PoolUserBalance notification) {
        IPoolEntryEventListener listener = getHandlerForEntryId(notification.getEntryId(), notification);
        if (listener == null) return;

        // The three balances are passed in order: real money, real money GC, then play money.
        listener.onPoolBalanceUpdate(notification.getRealMoneyBalance(),
                notification.getRealMoneyBalanceGC(), notification.getPlayMoneyBalance());
    }

    @MessageHandlerTag
    protected void onShowScreenOnPool(ShowScreenOnPool notification) {
        // lookup only; a missing handler gets logged
        getHandlerForEntryId(notification.getEntryId(), notification);
    }

    @MessageHandlerTag
    protected void onItaliaAuthorizationCodes(PoolItaliaAuthorizationCodes notification) {
        IPoolEntryEventListener listener = getHandlerForEntryId(notification.getEntryId(), notification);
        if (listener != null)
            listener.onItaliaAuthorizationCodes(notification.getSessionId(), notification.getParticipationId());
    }


    /**
     * put replaces any listener already registered for the same id, so the last registration wins.
     */
    public void addHandlerForEntryId(final long entryId, final IPoolEntryEventListener poolEntry) {
        synchronized (grandLock) {
            poolEntriesMap.put(entryId, poolEntry);
        }
    }

    /**
     * Removing an id that was never registered does nothing.
     */
    public void removeHandlerForEntryId(final long entryId) {
        synchronized (grandLock) {
            poolEntriesMap.remove(entryId);
        }
    }

    public List<Long> registeredEntryIds() {
        synchronized (grandLock) {
            // The ids are copied while the lock is held, so callers can iterate without the lock,
            // though the list may be stale by then.
            return new ArrayList<>(poolEntriesMap.keySet());
        }
    }

    /**
     * The lock covers only the lookup, so listener callbacks in the handlers run outside
     * grandLock. The message is used only for its class name in the warning.
     */
    protected IPoolEntryEventListener getHandlerForEntryId(final long entryId, Message message) {
        IPoolEntryEventListener handler;
        synchronized (grandLock) {
            handler = poolEntriesMap.get(entryId);
        }
        if (handler == null && log.isLoggableW()) {
            log.w("No handler for entry #" + entryId + " to handle " + message.getClass().getSimpleName());
        }
        return handler;
    }
}
