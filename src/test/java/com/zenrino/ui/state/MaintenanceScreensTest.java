package com.zenrino.ui.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start: with the served config in maintenance, the splash leads to the
 * maintenance screen, whose "more info" opens the maintenance page outside the app; the screen
 * polls the config again, and once maintenance is over and a newer version is out it offers the
 * optional update, whose "not now" remembers the version (not offered again within a day) and
 * opens the welcome screen; the new config allows only another country than the player's, so the
 * login stops at the error dialog, with no way past it. One method: the app starts once per
 * process.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceScreensTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppHarness.startPosApi();
        AppHarness.posApi.setConfigValue("maintenance", new JsonPrimitive(true));
        AppHarness.posApi.setConfigValue("maintenance_url", new JsonPrimitive(AppHarness.posApi.baseUrl() + "/portal/maintenance"));
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        AppHarness.stopStandIns();
    }

    private static String text(int id) {
        return ((TextView) AppHarness.topActivity().findViewById(id)).getText().toString();
    }

    @Test
    public void maintenanceThenOptionalUpdateSkippedToWelcome() throws Exception {
        AppHarness.launch();
        AppHarness.runUntilTop(MaintenanceActivityState.class, 60000);
        assertEquals(ResourcesManager.getString(RR_basepokerapp.string.maintenance_message), text(R.id.maintenance_message));
        assertEquals(ResourcesManager.getString(RR_basepokerapp.string.maintenance_more_info_text), text(R.id.maintenance_clikable_text_yes));
        AppHarness.topActivity().findViewById(R.id.maintenance_clikable_text_yes).performClick();
        AppHarness.runUntil(() -> !AppHarness.externalIntents.isEmpty(), 10000);
        assertEquals(AppHarness.posApi.baseUrl() + "/portal/maintenance", AppHarness.externalIntents.get(0).getDataString());

        // The next poll (15 s) finds maintenance over, version 99.0 out and only Belgium allowed.
        AppHarness.posApi.setConfigValue("maintenance", new JsonPrimitive(false));
        AppHarness.posApi.setConfigValue("latest_directdownload_version", new JsonPrimitive("99.0"));
        JsonArray belgium = new JsonArray();
        belgium.add("BE");
        AppHarness.posApi.setConfigValue("allowed_countries", belgium);
        String notNow = ResourcesManager.getString(RR_basepokerapp.string.maintenance_available_update_not_now_text);
        AppHarness.runUntil(() -> AppHarness.topActivity().findViewById(R.id.maintenance_clikable_text_no).isShown()
                && notNow.equals(text(R.id.maintenance_clikable_text_no)), 40000);
        assertEquals(ResourcesManager.getString(RR_basepokerapp.string.maintenance_available_update_message_text), text(R.id.maintenance_message));
        AppHarness.topActivity().findViewById(R.id.maintenance_clikable_text_no).performClick();
        PMUWelcomeActivityState welcome = AppHarness.runUntilTop(PMUWelcomeActivityState.class, 30000);
        AppContext appContext = BaseApplicationController.instance().appContext();
        assertEquals("99.0", appContext.appSettings().deviceSettings().getLastProposedVersionToUpdate());
        // The skipped version is not offered again within a day.
        assertFalse(MaintenanceActivityState.shouldShowMaintenance(appContext));

        // The player is in France (the stand-in's location): the login ends at the error.
        welcome.onLoginButtonPressed(null);
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null, 30000);
        assertEquals(Arrays.asList(ResourcesManager.getString(RR_basepokerapp.string.authbackend_login_failed),
                ResourcesManager.getString(RR_basepokerapp.string.authbackend_location_invalid),
                ResourcesManager.getString(RR_basepokerapp.string.common_ok)), AppHarness.visibleTexts(AppHarness.shownDialog().getView()));
        AppHarness.shownDialog().getView().findViewById(R.id.dialog_ok_button).performClick();
        AppHarness.runUntil(() -> AppHarness.shownDialog() == null, 10000);
        assertEquals(welcome, AppHarness.runUntilTop(PMUWelcomeActivityState.class, 10000));
    }
}
