/*
 * Tracks how long the user has been idle and posts notifications through
 * NotificationMessageCenter: an inactivity notification when a timer fires, and a became-active
 * notification when an interaction ends an idle gap longer than the threshold. The static methods
 * delegate to one lazily created instance. Each interaction records the time and reschedules a
 * single one-shot TimerTask on a shared Timer. The timeout hops to the main looper before posting,
 * then reschedules itself with the notify period so the inactivity notifications repeat. A
 * threshold of zero turns the whole mechanism off.
 */
package com.zenrino.core.manager;

import android.os.Handler;
import android.os.Looper;

import com.zenrino.core.notifications.NotificationMessageCenter;
import com.zenrino.core.notifications.UserInterfaceBecameActiveNotification;
import com.zenrino.core.notifications.UserInterfaceInactivityNotification;

import java.util.Timer;
import java.util.TimerTask;

public class UserInteractionManager {

    /**
     * Zero means disabled; both the interaction path and the timeout path check it.
     */
    protected int inactivityThresholdMs;
    /**
     * Wall-clock time of the last interaction or setup; every idle duration is measured from this.
     */
    protected long inactivityLastActionsTs;
    /**
     * Delay between repeated inactivity notifications after the first; zero means only one
     * notification per idle spell.
     */
    protected int inactivityNotifyPeriodMs;
    /**
     * The one pending task; it is replaced on every reschedule.
     */
    protected TimerTask inactivityTimerTask;
    /**
     * Created on first use and reused, so all tasks run on the same Timer background thread.
     */
    protected Timer inactivityTimer;
    private static UserInteractionManager instance;
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized, so concurrent first calls still get the same single instance.
     */
    protected static synchronized UserInteractionManager getInstance() {
        if (instance == null) {
            instance = new UserInteractionManager();
        }
        return instance;
    }

    protected UserInteractionManager() {
        ;
    }

    public static void setupInactivityNotifications(final int inactivityThresholdMs, final int inactivityNotifyPeriodMs) {
        getInstance().implSetupInactivityNotifications(inactivityThresholdMs, inactivityNotifyPeriodMs);
    }

    /**
     * Example: threshold 30000 and period 10000 give a first notification 30 s after the last
     * interaction, then one every 10 s. A zero threshold only cancels the pending task; the Timer
     * object stays.
     */
    protected void implSetupInactivityNotifications(final int inactivityThresholdMs, final int inactivityNotifyPeriodMs) {
        this.inactivityThresholdMs = inactivityThresholdMs;
        this.inactivityNotifyPeriodMs = inactivityNotifyPeriodMs;
        if (this.inactivityThresholdMs != 0) {
            this.inactivityLastActionsTs = System.currentTimeMillis();
            implStartInactivityTimer(this.inactivityThresholdMs);
        } else if (inactivityTimerTask != null) {
            this.inactivityTimerTask.cancel();
            this.inactivityTimerTask = null;
        }
    }

    public static void onUserInteraction() {
        getInstance().implOnUserInteraction();
    }

    /**
     * Example: with the last action at t=0, a threshold of 30000 and an interaction at t=45000,
     * the gap 45000 exceeds 30000 and is posted. A gap exactly equal to the threshold posts
     * nothing.
     */
    protected void implOnUserInteraction() {
        if (inactivityThresholdMs == 0) {
            return;
        }
        long inactivityMs = System.currentTimeMillis() - inactivityLastActionsTs;
        if (inactivityMs > inactivityThresholdMs) {
            NotificationMessageCenter.post(new UserInterfaceBecameActiveNotification(inactivityMs));
        }
        // The timestamp is reset only after the gap is computed, so the notification carries the
        // full idle span.
        inactivityLastActionsTs = System.currentTimeMillis();
        implStartInactivityTimer(inactivityThresholdMs);
    }

    /**
     * The previous task is cancelled first, so at most one task is pending. A new TimerTask is
     * built each time because a cancelled task cannot be scheduled again.
     */
    protected void implStartInactivityTimer(long timeoutMs) {
        if (inactivityTimerTask != null) {
            this.inactivityTimerTask.cancel();
        }
        if (this.inactivityTimer == null) {
            this.inactivityTimer = new Timer();
        }
        this.inactivityTimerTask = new TimerTask() {
            @Override
            public void run() {
                impOnInactivityTimerTimeout();
            }
        };
        this.inactivityTimer.schedule(inactivityTimerTask, timeoutMs);
    }

    /**
     * First runs on the Timer thread, then reposts itself to the main looper so that the posting
     * and the rescheduling happen on the UI thread.
     */
    protected void impOnInactivityTimerTimeout() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    impOnInactivityTimerTimeout();
                }
            });
            return;
        }

        // Measured from the last action rather than the last notification, so repeats carry
        // growing values: 30000, 40000, 50000 in the example above.
        long inactivityMs = System.currentTimeMillis() - inactivityLastActionsTs;
        NotificationMessageCenter.post(new UserInterfaceInactivityNotification(inactivityMs));
        // Re-read here because setup can set these values to zero while this callback waits on the
        // main looper.
        if (this.inactivityThresholdMs != 0 && this.inactivityNotifyPeriodMs != 0) {
            implStartInactivityTimer(this.inactivityNotifyPeriodMs);
        }
    }

}
