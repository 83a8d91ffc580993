package com.zenrino.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.context.utils.PMUWebUrlProvider;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.PMULoginActivityState;
import com.zenrino.ui.state.PMUWelcomeActivityState;

import gameserver.GameServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import posapi.PosApiServer;

/**
 * J02, J09, J10, J20, J24 from the app's start: the config comes from the PosApi stand-in (the
 * start-up config asset names 127.0.0.1:8080), the web login page refuses a wrong password and
 * hands back user name and SSO key for the right one, the game-server login leads to the main
 * menu, whose top panel shows the real-money balance. One method: the app starts once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginToMainMenuTest {
    private static GameServer gameServer;
    private static PosApiServer posApi;

    @BeforeClass
    public static void startStandIns() throws Exception {
        gameServer = new GameServer(0, new File("stubs/gameserver/data.json"));
        gameServer.start();
        posApi = new PosApiServer(8080, new File("stubs/posapi/data.json"), new File("stubs/gameserver/data.json"));
        posApi.start();
        posApi.setConfigValue("pgbackend_port", new JsonPrimitive(String.valueOf(gameServer.getPort())));
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        posApi.stop();
        gameServer.stop();
    }

    /** Runs the main looper and creates the containers (activities) the app starts, until done. */
    private static void pumpUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (done.call()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out in " + ActivityStateStack.getTopState());
    }

    /** Posts the login form the way the page does and returns the page. */
    private static String submit(String url, String user, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + user + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void webLoginReachesMainMenuWithBalance() throws Exception {
        Robolectric.buildActivity(com.zenrino.ui.container.SplashActivityContainer.class).setup();
        pumpUntil(() -> ActivityStateStack.getTopState() instanceof PMUWelcomeActivityState);
        AppContext appContext = BaseApplicationController.instance().appContext();
        assertEquals("http://127.0.0.1:8080", appContext.appConfig().getValidPosApiUrl());

        ((PMUWelcomeActivityState) ActivityStateStack.getTopState()).onLoginButtonPressed(null);
        pumpUntil(() -> ActivityStateStack.getTopState() instanceof PMULoginActivityState);
        String loginUrl = PMUWebUrlProvider.buildLoginURL(appContext);

        assertFalse(submit(loginUrl, "alice", "wrong").contains("send(\""));
        String page = submit(loginUrl, "alice", "alice-pw");
        int start = page.indexOf("send(") + "send(".length();
        String handedBack = new Gson().fromJson(page.substring(start, page.indexOf(");", start)), String.class);
        assertTrue(handedBack.contains("alice-sso"));

        ((PMULoginActivityState) ActivityStateStack.getTopState()).handleServerResponse(handedBack);
        pumpUntil(() -> ActivityStateStack.getTopState() instanceof MainMenuActivityState
                && appContext.sessionState().backendDataState().getRealMoneyBalance() == 150000);
        MainMenuActivityState mainMenu = (MainMenuActivityState) ActivityStateStack.getTopState();
        String balance = ToolBox.userCurrencyNumberFormatterWithType(appContext).format(150000L, true);
        pumpUntil(() -> balance.equals(((TextView) ((Activity) mainMenu.getContainer()).findViewById(R.id.deposit_btn)).getText().toString()));
        assertEquals("Alice", appContext.sessionState().serverUserProfile().getScreenName());
    }
}
