package com.zenrino.core.notifications;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps listeners per notification type and calls them when a notification of that type is
 * dispatched. By default listeners are called on the main thread (posted there when dispatched
 * from another thread); a dispatcher created with false calls them on the dispatching thread.
 */
public class NotificationDispatcher<T> {

    private final Map<T, List<NotificationListener<T>>> listeners = new LinkedHashMap<T, List<NotificationListener<T>>>();
    private final boolean onMainThread;
    private Handler mainHandler;

    public NotificationDispatcher() {
        this(true);
    }

    public NotificationDispatcher(boolean onMainThread) {
        this.onMainThread = onMainThread;
    }

    /** Adds listener for type; a listener added twice for the same type is called once. */
    public synchronized void addListener(T type, NotificationListener<T> listener) {
        List<NotificationListener<T>> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<NotificationListener<T>>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /** Removes listener from every type. */
    public synchronized void removeListener(NotificationListener<T> listener) {
        for (List<NotificationListener<T>> list : listeners.values()) {
            list.remove(listener);
        }
    }

    public void dispatchNotification(final T type, final Object arg) {
        final List<NotificationListener<T>> copy;
        synchronized (this) {
            List<NotificationListener<T>> list = listeners.get(type);
            if (list == null || list.isEmpty()) {
                return;
            }
            copy = new ArrayList<NotificationListener<T>>(list);
        }
        if (onMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Listeners removed meanwhile (a paused screen, an ended session) are left out.
                    synchronized (NotificationDispatcher.this) {
                        copy.retainAll(listeners.get(type));
                    }
                    deliver(copy, type, arg);
                }
            });
        } else {
            deliver(copy, type, arg);
        }
    }

    private void deliver(List<NotificationListener<T>> copy, T type, Object arg) {
        for (NotificationListener<T> listener : copy) {
            listener.onNotification(type, arg);
        }
    }
}
