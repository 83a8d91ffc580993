package com.zenrino.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zenrino.app.AppConsts;
import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.PMUAccountActivityState;
import com.zenrino.ui.state.PMULoginActivityState;
import com.zenrino.ui.state.PMUWelcomeActivityState;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A new account made on the registration page logs in to the main menu, where the cashier
 * opens for a first deposit. A login the game server answers "incomplete" opens the
 * screen-name page, whose answer logs in again. One method: the app starts once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationAndScreenNameTest {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    /** Fills in the form of the page the login screen shows and hands its answer to the screen. */
    private static void answerPage(String form) throws Exception {
        AppHarness.runUntil(() -> ActivityStateStack.getTopState() instanceof PMULoginActivityState
                && ((PMULoginActivityState) ActivityStateStack.getTopState()).getWebViewUrl() != null, 30000);
        PMULoginActivityState screen = (PMULoginActivityState) ActivityStateStack.getTopState();
        HttpURLConnection c = (HttpURLConnection) new URL(screen.getWebViewUrl()).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        String page;
        try (InputStream in = c.getInputStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int start = page.indexOf("<script>send(") + "<script>send(".length();
        screen.handleServerResponse(new Gson().fromJson(page.substring(start, page.indexOf(");", start)), String.class));
    }

    @Test
    public void registrationAndScreenNameStepLogIn() throws Exception {
        AppHarness.launch();
        AppHarness.runUntilTop(PMUWelcomeActivityState.class, 60000).onRegisterButtonPressed(null);
        AppContext appContext = BaseApplicationController.instance().appContext();
        answerPage("username=dave&password=dave-pw&screenName=Dave");
        // The config's show_deposit_after_registration (on by default) opens the cashier.
        AppHarness.runUntil(() -> ActivityStateStack.getTopState() instanceof PMUAccountActivityState
                && ((PMUAccountActivityState) ActivityStateStack.getTopState()).getWebViewUrl() != null, 60000);
        PMUAccountActivityState cashier = (PMUAccountActivityState) ActivityStateStack.getTopState();
        assertTrue(cashier.getWebViewUrl().contains("loginID=dave"));
        cashier.finish();
        AppHarness.runUntilTop(MainMenuActivityState.class, 60000);
        assertEquals("Dave", appContext.sessionState().serverUserProfile().getScreenName());

        appContext.app().performDisconnect(AppConsts.DisconnectReason.LOGOUT, null);
        AppHarness.runUntilTop(PMUWelcomeActivityState.class, 30000).onLoginButtonPressed(null);
        answerPage("username=carol&password=carol-pw");
        answerPage("username=carol&password=carol-pw&screenName=Caro");
        AppHarness.runUntilTop(MainMenuActivityState.class, 60000);
        assertEquals("Caro", appContext.sessionState().serverUserProfile().getScreenName());
    }
}
