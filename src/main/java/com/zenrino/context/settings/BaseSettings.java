/*
 * Persists a settings object as JSON under a storage key, with saves debounced by a timer: each
 * save restarts a 200 ms delay, and only the latest timer writes. loadSettings builds an instance
 * from stored JSON or a fresh default, then runs validatePostCreated and sets the key. innerLock
 * guards the timer, and writeLock guards the fields that subclasses change. Listeners added
 * through addListener are told on every save call.
 */
package com.zenrino.context.settings;

import com.zenrino.core.notifications.NotificationDispatcher;
import com.zenrino.core.notifications.NotificationGeneric;
import com.zenrino.core.notifications.NotificationListener;
import com.zenrino.utils.DataUtils;
import com.zenrino.utils.TimerUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class BaseSettings implements TimerUtils.Callback
{

    /**
     * Gson skips transient fields, so the locks, key, timer and listener state never reach
     * storage.
     */
    protected final transient Object writeLock = new Object();

    private transient String key;
    private transient NotificationDispatcher<NotificationGeneric> notificationDispatcher;
    private transient TimerUtils.Cancelable timer;
    private final transient Object innerLock = new Object();
    private transient long delayBeforeSave = 200;


    protected void setKey(String key) { this.key = key; }

    public void save()
    {
        // A delay of zero writes at once; otherwise the write is deferred, so saves at 0 ms and
        // 150 ms give one write near 350 ms.
        if(delayBeforeSave == 0)
        {
            performSave();
        }
        else
        {
            scheduleSave();
        }
        // Listeners are notified right away, before a deferred write has reached storage.
        if (notificationDispatcher != null) notificationDispatcher.dispatchNotification(NotificationGeneric.UPDATED, this);
    }

    protected void validatePostCreated()
    {}


    private void performSave()
    {
        synchronized (innerLock)
        {
            // Cancelling the pending timer stops a second write of the same data after an
            // immediate save.
            if (timer != null)
            {
                timer.cancel();
                timer = null;
            }

            String data = null;
            synchronized (writeLock)
            {
                data = (new Gson()).toJson(this);
            }
            DataUtils.writeData(key, data);
        }
    }

    private void scheduleSave()
    {
        synchronized (innerLock)
        {
            if (timer != null)
                timer.cancel();

            timer = TimerUtils.delayMS(delayBeforeSave, this);
        }
    }

    @Override
    public void onTimer(TimerUtils.Cancelable timer)
    {
        synchronized (innerLock)
        {
            // ignore timers that were replaced by a later schedule
            if (timer != this.timer) return;

            // Java monitors are reentrant, so performSave can take innerLock again while it is
            // held here.
            performSave();
        }
    }

    public static <T extends BaseSettings> T loadSettings(String key, Type clzz)
    {
        BaseSettings settings = null;


        String data = DataUtils.readString(key);
        if (data != null)
        {
            try
            {
                settings = (new Gson()).fromJson(data, clzz);
            }
            catch(Exception e)
            {}
        }

        // fall back to defaults when nothing stored or the stored data cannot be parsed
        if (settings == null)
        {
            try
            {
                // The type must be a Class with an accessible no-argument constructor; otherwise
                // the load fails with a RuntimeException.
                settings = (BaseSettings)((Class)clzz).newInstance();
            }
            catch (Exception e) { throw new RuntimeException(e); }
        }

        settings.validatePostCreated();
        settings.setKey(key);
        return (T)settings;
    }

    public void addListener(NotificationListener<NotificationGeneric> listener)
    {
        if (notificationDispatcher == null) notificationDispatcher = new NotificationDispatcher<NotificationGeneric>();
        notificationDispatcher.addListener(NotificationGeneric.UPDATED, listener);
    }

    public void removeListener(NotificationListener<NotificationGeneric> listener)
    {
        notificationDispatcher.removeListener(listener);
    }
}
