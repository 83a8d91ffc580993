/*
 * Registers one handler for both the inactivity and the became-active notifications, sets up the
 * static UserInteractionManager, and checks which notifications arrive and in what order.
 */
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
 * Once set up, UserInteractionManager posts inactivity and became-active notifications
 * through NotificationMessageCenter.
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
        // Both types share one handler, so the list records the posts in the order they arrive.
        NotificationMessageCenter.register(UserInterfaceInactivityNotification.class, handler);
        NotificationMessageCenter.register(UserInterfaceBecameActiveNotification.class, handler);
        try {
            UserInteractionManager.setupInactivityNotifications(50, 0);
            // The manager's timer thread posts the timeout to the main looper.
            for (int i = 0; i < 100 && got.isEmpty(); i++) {
                // Up to 100 rounds of 20 ms, about 2 seconds, idling the main looper each round so
                // the timer's posted task can run.
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, got.size());
            assertTrue(got.get(0) instanceof UserInterfaceInactivityNotification);

            // No looper idle follows this call, so it must post the became-active notification
            // synchronously.
            UserInteractionManager.onUserInteraction();
            assertEquals(2, got.size());
            assertTrue(got.get(1) instanceof UserInterfaceBecameActiveNotification);
        } finally {
            // Set back to zeros in finally, so this test's settings on the static manager are
            // replaced even after a failed assertion.
            UserInteractionManager.setupInactivityNotifications(0, 0);
        }
    }
}
