package com.zenrino.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zenrino.context.AppContext;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.container.PMUWelcomeActivityContainer;
import com.zenrino.ui.container.SplashActivityContainer;
import com.zenrino.ui.state.PMUWelcomeActivityState;
import com.zenrino.ui.state.SplashActivityState;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the program's start: with no config host answering, the splash (version
 * shown) offers Retry; once the PosApi stand-in answers, Retry downloads the config from it and the
 * welcome screen shows its five buttons. One method: the app starts once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static ServerSocket deadHost;

    /**
     * Before Robolectric creates the app, which starts the config download: the start-up config's
     * host takes connections and closes them unanswered (waiting while another test holds the port).
     */
    @BeforeClass
    public static void configHostDoesNotAnswer() throws Exception {
        for (long end = System.currentTimeMillis() + 300000; deadHost == null; ) {
            try {
                deadHost = new ServerSocket(AppHarness.startUpPosApiPort(), 50, InetAddress.getLoopbackAddress());
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(2000);
            }
        }
        new Thread(() -> {
            try {
                while (true) {
                    deadHost.accept().close();
                }
            } catch (IOException closed) {
                // the host is replaced by the stand-in
            }
        }).start();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        deadHost.close();
        AppHarness.stopStandIns();
    }

    @Test
    public void splashRetriesConfigDownloadThenWelcomeShowsItsButtons() throws Exception {
        Activity splash = AppHarness.launch();
        assertTrue(splash instanceof SplashActivityContainer);
        AppHarness.runUntil(() -> AppHarness.shownDialog() != null, 30000);
        assertTrue(ActivityStateStack.getTopState() instanceof SplashActivityState);
        assertEquals(Arrays.asList("v5.6.3"), AppHarness.visibleTexts(splash.getWindow().getDecorView()));
        View retry = AppHarness.shownDialog().getView();
        assertEquals(Arrays.asList("Error", "We are experiencing technical problems. Please try again later.", "Retry"),
                AppHarness.visibleTexts(retry));

        deadHost.close();
        AppHarness.startGameServer();
        AppHarness.startPosApi();
        retry.findViewById(R.id.dialog_ok_button).performClick();
        AppHarness.runUntilTop(PMUWelcomeActivityState.class, 30000);
        AppContext appContext = BaseApplicationController.instance().appContext();
        assertEquals(AppHarness.posApi.baseUrl(), appContext.appConfig().getValidPosApiUrl());
        Activity welcome = AppHarness.topActivity();
        assertTrue(welcome instanceof PMUWelcomeActivityContainer);
        assertTrue(splash.isDestroyed());
        assertEquals(Arrays.asList("LOG IN", "CREATE ACCOUNT", "HELP", "INFO", "LIVE CHAT"),
                AppHarness.visibleTexts(welcome.getWindow().getDecorView()));
    }
}
