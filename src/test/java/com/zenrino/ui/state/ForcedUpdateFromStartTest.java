package com.zenrino.ui.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start: the served config names a last supported version above the app's, so
 * the splash leads to the forced update, which offers the update and no way past it. Its own class:
 * the forced update ends the run, and the app starts once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateFromStartTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppHarness.startPosApi();
        AppHarness.posApi.setConfigValue("latest_directdownload_version", new JsonPrimitive("99.0"));
        AppHarness.posApi.setConfigValue("last_supported_directdownload_version", new JsonPrimitive("99.0"));
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        AppHarness.stopStandIns();
    }

    @Test
    public void forcedUpdateOffersNoSkip() throws Exception {
        AppHarness.launch();
        AppHarness.runUntilTop(MaintenanceActivityState.class, 60000);
        assertEquals(ResourcesManager.getString(RR_basepokerapp.string.maintenance_mandatory_update_message_text),
                ((TextView) AppHarness.topActivity().findViewById(R.id.maintenance_message)).getText().toString());
        assertFalse(AppHarness.topActivity().findViewById(R.id.maintenance_clikable_text_no).isShown());
    }
}
