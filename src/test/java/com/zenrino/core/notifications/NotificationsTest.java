package com.zenrino.core.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zenrino.core.manager.UserInteractionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * J68: once set up, UserInteractionManager posts inactivity and became-active notifications
 * through NotificationMessageCenter; and the dispatcher's thread rule the listeners rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationsTest {

    @Test
    public void inactivityNotificationsPostedOnceSetUp() throws Exception {
        final List<NotificationMessageCenter.MessageInterface> got = new ArrayList<>();
        NotificationMessageCenter.CommonHandlerInterface handler = new NotificationMessageCenter.CommonHandlerInterface() {
            @Override
            public void handleNotification(NotificationMessageCenter.MessageInterface message) {
                got.add(message);
            }
        };
        NotificationMessageCenter.register(UserInterfaceInactivityNotification.class, handler);
        NotificationMessageCenter.register(UserInterfaceBecameActiveNotification.class, handler);
        try {
            UserInteractionManager.setupInactivityNotifications(50, 0);
            // The manager's timer thread posts the timeout to the main looper.
            for (int i = 0; i < 100 && got.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, got.size());
            assertTrue(((UserInterfaceInactivityNotification) got.get(0)).getInactivityMs() >= 50);

            UserInteractionManager.onUserInteraction();
            assertEquals(2, got.size());
            assertTrue(got.get(1) instanceof UserInterfaceBecameActiveNotification);
        } finally {
            UserInteractionManager.setupInactivityNotifications(0, 0);
        }
    }

    @Test
    public void dispatcherCallsListenersOnMainThreadUnlessToldOtherwise() throws Exception {
        final List<String> got = new ArrayList<>();
        NotificationListener<NotificationGeneric> listener = new NotificationListener<NotificationGeneric>() {
            @Override
            public void onNotification(NotificationGeneric notification, Object arg) {
                got.add(arg + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@worker"));
            }
        };
        final NotificationDispatcher<NotificationGeneric> mainDispatcher = new NotificationDispatcher<>();
        final NotificationDispatcher<NotificationGeneric> directDispatcher = new NotificationDispatcher<>(false);
        mainDispatcher.addListener(NotificationGeneric.UPDATED, listener);
        directDispatcher.addListener(NotificationGeneric.UPDATED, listener);

        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                mainDispatcher.dispatchNotification(NotificationGeneric.UPDATED, "a");
                directDispatcher.dispatchNotification(NotificationGeneric.UPDATED, "b");
            }
        });
        worker.start();
        worker.join();
        assertEquals(1, got.size());
        assertEquals("b@worker", got.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a@main", got.get(1));

        mainDispatcher.removeListener(listener);
        mainDispatcher.dispatchNotification(NotificationGeneric.UPDATED, "c");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, got.size());
    }
}
