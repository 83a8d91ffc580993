package com.zenrino.trackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.mitanix.dimelosdk.main.ChatActivity;
import com.mitanix.dimelosdk.main.Mitanix;
import com.salesforce.marketingcloud.notifications.NotificationManager.NotificationBuilder;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.trackers.impl.IAppUsageTracker;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.state.PMUWelcomeActivityState;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * From the app's start: once the config comes from the PosApi stand-in, the trackers the
 * application registered take it: Eulerian tracks the launch, Facebook is initialised with
 * the start-up app id, Fabric records handled exceptions, a Marketing Cloud push is a
 * banner while the app is in front and a notification otherwise, the chat is set up with its
 * GCM token, a chat push becomes a notification that opens the chat, and the welcome screen's chat
 * button opens it. One method: the app starts once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerFacadeTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean logged(String tag, String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            boolean all = true;
            for (String part : parts) all &= item.msg.contains(part);
            if (all) return true;
        }
        return false;
    }

    @Test
    public void configuredTrackersTrackPushAndChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext appContext = BaseApplicationController.instance().appContext();
        // The start-up config asset names the Facebook app; the SDK's graph calls stay local.
        FacebookSdk.setFacebookDomain("localhost");
        AppHarness.launch();
        AppHarness.runUntilTop(PMUWelcomeActivityState.class, 60000);
        AppHarness.runUntil(() -> Mitanix.isInstantiated() && Mitanix.getInstance().getDeviceToken() != null, 30000);
        IAppUsageTracker[] trackers = appContext.appState().trackersList();
        for (IAppUsageTracker t : trackers) {
            assertTrue(t.getClass().getSimpleName(), t.isEnabled());
        }

        assertTrue(logged("EAnalytics", "127.0.0.1 {", "TELECHARGEMENT\\/APP\\/POKER\\/AND"));
        assertTrue(FacebookSdk.isInitialized());
        assertEquals("100000000003", FacebookSdk.getApplicationId());
        Tracker.trackHandledException("createTimeZone", new IllegalStateException("bad zone"));
        assertTrue(logged("Fabric", "createTimeZone"));

        // In front, the push is a banner on the screen; in the background, a notification.
        NotificationBuilder mc = null;
        for (IAppUsageTracker t : trackers) {
            if (t instanceof DroidMarketingCloudTracker) mc = (DroidMarketingCloudTracker) t;
        }
        assertNull(mc.setupNotificationBuilder(app, new NotificationMessage(" Bonus ", "10 EUR offered")));
        AppHarness.runUntil(() -> AppHarness.visibleTexts(AppHarness.topActivity().getWindow().getDecorView()).contains("10 EUR offered"), 10000);
        ActivityController<?> front = topController();
        front.pause().stop();
        Notification shown = mc.setupNotificationBuilder(app, new NotificationMessage("Bonus", "20 EUR offered")).build();
        assertEquals("20 EUR offered", shown.extras.getString(Notification.EXTRA_TEXT));
        front.restart().resume();

        // The chat is set up from the config; its push is a notification opening the chat.
        assertEquals("6c6f63616c2d636861742d736563726574", Mitanix.getInstance().getApiSecret());
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("appdata", "{\"mitanix\":\"1.0\",\"i\":\"" + Mitanix.getInstance().getInstallationIdentifier() + "\"}")
                .putExtra("message", "Hello from support");
        MitanixJobIntentService service = Robolectric.setupService(MitanixJobIntentService.class);
        service.onHandleWork(push);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification chatPush = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(ChatActivity.class.getName(),
                shadowOf(chatPush.contentIntent).getSavedIntent().getComponent().getClassName());
        Activity welcome = AppHarness.topActivity();
        viewWithText(welcome.getWindow().getDecorView(), "LIVE CHAT").performClick();
        AppHarness.runUntil(() -> AppHarness.topActivity() instanceof ChatActivity, 10000);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<?> topController() {
        List<ActivityController<?>> stack = ReflectionHelpers.getStaticField(AppHarness.class, "backStack");
        return stack.get(stack.size() - 1);
    }
}
