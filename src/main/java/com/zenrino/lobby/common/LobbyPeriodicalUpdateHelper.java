/*
 * Throttles lobby UI refreshes so that the listener is called on the main thread roughly once per
 * 500 ms at most. A request runs at once when the last delivery was over 450 ms ago or the clock
 * went backwards. Otherwise it schedules a single timer for the rest of the interval, and further
 * requests are dropped while that timer is pending. The lock guards timerRef and lastUiUpdateTs.
 * After cancel, the listener is gone, so deliveries already posted do nothing.
 */
package com.zenrino.lobby.common;

import com.zenrino.utils.ThreadUtils;
import com.zenrino.utils.TimerUtils;

/**
 * Helper class for updating lobby on regular base
 */
public class LobbyPeriodicalUpdateHelper implements TimerUtils.Callback {

    private static final long CALM_DOWN_UPDATE_TIME = 500;

    public interface Listener {

        public void deliverUiUpdate();
    }

    private final Object lock = new Object();

    private volatile Listener listener;
    private TimerUtils.Cancelable timerRef;

    private long lastUiUpdateTs;

    public LobbyPeriodicalUpdateHelper(Listener listener) {
        this.listener = listener;
    }

    public void prepareUiUpdate() {
        synchronized (lock) {
            if (timerRef != null) {
                return;
            }
            long dt = TimerUtils.timeStamp() - lastUiUpdateTs;
            // Threshold is 450 ms. With dt = 300, a timer is set for 200 ms; with dt = 460, the
            // update runs now.
            if (dt < 0 || dt > CALM_DOWN_UPDATE_TIME * 0.9 /* 10% toleranz */) {
                lastUiUpdateTs = TimerUtils.timeStamp();

                // immediate execution of ui update
                ThreadUtils.performOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        deliverUiUpdate();
                    }
                });
                return;
            }

            // start timer for next ui update
            timerRef = TimerUtils.delayMS(CALM_DOWN_UPDATE_TIME - dt, false, this);
        }
    }

    public void cancel() {
        synchronized (lock) {
            if (timerRef != null) {
                timerRef.cancel();
                timerRef = null;
            }
            listener = null;
        }
    }

    @Override
    public void onTimer(TimerUtils.Cancelable timer) {
        synchronized (lock) {
            // Ignores a timer that was cancelled or replaced after it had already fired.
            if (timerRef != timer) {
                return;
            }

            timerRef = null;
            lastUiUpdateTs = TimerUtils.timeStamp();

            // immediate execution of ui update
            ThreadUtils.performOnMainThread(new Runnable() {
                @Override
                public void run() {
                    deliverUiUpdate();
                }
            });
        }
    }

    /**
     * Reads the listener on the main thread at delivery time, so a cancel that comes between
     * posting and running suppresses the call.
     */
    private void deliverUiUpdate() {
        if (listener != null) {
            listener.deliverUiUpdate();
        }
    }
}
