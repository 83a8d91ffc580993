package com.zenrino.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.StartUpConfig;
import com.zenrino.context.utils.PMUWebUrlProvider;
import com.zenrino.core.ui.factory.BaseActivityStateFactory;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.core.ui.state.IActivityState;
import com.zenrino.lobby.ring.ui.state.LobbyRingActivityState;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.poker.cashgame.manager.CashGameTableEntry;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.manager.GamesManager;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.PMULoginActivityState;
import com.zenrino.ui.state.PMUWelcomeActivityState;

import gameserver.GameServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import posapi.PosApiServer;
import posapi.StandIns;

/**
 * Test support: the stand-ins (stubs/gameserver, stubs/posapi) in this process, and the app run as
 * Android runs it under Robolectric: the manifest's launcher activity, then every activity the app
 * starts, finishes or returns to, with the main looper run in between. The app registers its
 * factories statically, so it starts once per JVM: one app-starting test method per class (surefire
 * gives each class its own JVM).
 */
public final class AppHarness {
    private static final long STEP_MS = 50;
    /** The activities of the back stack, bottom to top: the top one resumed, the others stopped. */
    private static final List<ActivityController<? extends Activity>> backStack = new ArrayList<>();

    /** The intents for other apps (browser, store) that the app started, oldest first. */
    public static final List<Intent> externalIntents = new ArrayList<>();

    public static GameServer gameServer;
    public static PosApiServer posApi;

    private AppHarness() {
    }

    /** The game server stand-in on a free port, with stubs/gameserver/data.json. */
    public static void startGameServer() throws IOException {
        gameServer = new GameServer(0, new File("stubs/gameserver/data.json"));
        gameServer.start();
    }

    /** The port of the first PosApi host of the start-up config asset, where the app downloads its config. */
    public static int startUpPosApiPort() throws IOException {
        JsonObject startUp = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets", StartUpConfig.ASSET_NAME)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        return URI.create(startUp.getAsJsonObject("dynaconConfig").getAsJsonArray("posApiUrls").get(0).getAsString()).getPort();
    }

    /**
     * The PosApi stand-in on the port of the first host of the start-up config asset, where the app
     * downloads its config; with a started game server, joined to it as posapi.StandIns does.
     */
    public static void startPosApi() throws Exception {
        int port = startUpPosApiPort();
        File posApiData = new File("stubs/posapi/data.json");
        File gameData = new File("stubs/gameserver/data.json");
        // The port is shared with other app tests of this machine: wait until it is free.
        long end = System.currentTimeMillis() + 300000;
        while (true) {
            try {
                if (gameServer != null) {
                    // As the start command: accounts made on the registration page join the game server.
                    posApi = StandIns.startPosApi(gameServer, port, posApiData, gameData);
                } else {
                    PosApiServer alone = new PosApiServer(port, posApiData, gameData);
                    alone.start();
                    posApi = alone;
                }
                return;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(2000);
            }
        }
    }

    public static void stopStandIns() throws IOException {
        if (posApi != null) {
            posApi.stop();
        }
        if (gameServer != null) {
            gameServer.stop();
        }
    }

    /**
     * The game server and PosApi stand-ins around a test class, as its {@code @ClassRule}: started
     * before Robolectric creates the Application (which starts the config download), stopped after.
     */
    public static TestRule standIns() {
        return (base, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    startGameServer();
                    startPosApi();
                    base.evaluate();
                } finally {
                    stopStandIns();
                }
            }
        };
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's networks have no type name, which a device's always have (the login page
        // URL carries the device's address, found by network name).
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        // Animation frames wait for the clock as on a device; by default each frame moves the
        // clock on, so a 20 s turn animation would age the app's timers by 20 s at once.
        ShadowChoreographer.setPaused(true);
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static Activity start(Intent intent) throws Exception {
        ActivityController<? extends Activity> below = top();
        if (below != null) {
            below.pause();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
        backStack.add(started);
        if (below != null) {
            below.stop();
        }
        return started.get();
    }

    private static ActivityController<? extends Activity> top() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    /** One turn: the main looper, then the activities started and finished meanwhile. */
    private static void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents for other apps (browser, store) open nothing here; they are kept for tests.
            if (next.getComponent() != null) {
                start(next);
            } else {
                externalIntents.add(next);
            }
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(backStack)) {
            if (c != top() && c.get().isFinishing()) {
                backStack.remove(c);
                c.destroy();
            }
        }
        // A finished top activity uncovers the one below, which comes back to the front.
        while (top() != null && top().get().isFinishing()) {
            ActivityController<? extends Activity> finished = backStack.remove(backStack.size() - 1);
            finished.pause().stop();
            if (top() != null) {
                top().restart().resume();
            }
            finished.destroy();
        }
    }

    /** Runs the app until done holds; fails after timeoutMs, naming the screen it is on. */
    public static void runUntil(BooleanSupplier done, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        step();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + describe());
            }
            Thread.sleep(STEP_MS);
            step();
        }
    }

    /** Runs the app until a state of the given class is on top and its screen is in front. */
    public static <T extends IActivityState> T runUntilTop(Class<T> stateClass, long timeoutMs) throws Exception {
        runUntil(() -> stateClass.isInstance(ActivityStateStack.getTopState())
                && ActivityStateStack.getTopState().stackGetStateStatus() == IActivityState.Status.ACTIVE, timeoutMs);
        return stateClass.cast(ActivityStateStack.getTopState());
    }

    /** The activity in front, or null. */
    public static Activity topActivity() {
        return top() == null ? null : top().get();
    }

    /** The dialog shown over the activity in front, or null. */
    public static DialogFragment shownDialog() {
        Activity activity = topActivity();
        if (activity != null) {
            for (Fragment f : activity.getFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    return (DialogFragment) f;
                }
            }
        }
        return null;
    }

    /** The shown, enabled view of that id on the screen in front or its dialog, or null. */
    public static View shown(int id) {
        DialogFragment dialog = shownDialog();
        View v = dialog != null ? dialog.getDialog().findViewById(id) : topActivity().findViewById(id);
        return v != null && v.isShown() && v.isEnabled() ? v : null;
    }

    /** Clicks the view of that id if it is shown. */
    public static boolean click(int id) {
        View v = shown(id);
        return v != null && v.performClick();
    }

    /**
     * A finger put on (ACTION_DOWN), or lifted from (ACTION_UP), the middle of a shown view, through
     * its window's root, laid out first (the harness holds frames back, and the view may have moved
     * since the last pass).
     */
    public static void touch(View v, int action) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A tap made of touch events on the middle of a shown view (touch: put on, then lifted). */
    public static void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN);
        touch(v, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view of that id with touch events if it is shown in its window (a new dialog's once its first frame ran). */
    public static boolean tap(int id) {
        View v = shown(id);
        if (v == null || !v.isAttachedToWindow()) {
            return false;
        }
        tap(v);
        return true;
    }

    /** The texts of the shown text views and buttons under view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Opens each closed section under view (the details' expand toggles). */
    public static void expandAll(View view) {
        if (view.getId() == R.id.expand_btn && view.isShown() && !((Checkable) view).isChecked()) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) expandAll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The texts shown on the screen in front. */
    public static List<String> screenTexts() {
        return visibleTexts(topActivity().getWindow().getDecorView());
    }

    /**
     * From the welcome screen: the login page (its form posted as a browser does), the answer the
     * page hands back given to the login screen, then the main menu.
     */
    public static MainMenuActivityState logIn(String user, String password) throws Exception {
        runUntilTop(PMUWelcomeActivityState.class, 60000).onLoginButtonPressed(null);
        PMULoginActivityState login = runUntilTop(PMULoginActivityState.class, 30000);
        HttpURLConnection c = (HttpURLConnection) new URL(PMUWebUrlProvider.buildLoginURL(login.appContext())).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + user + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        String page;
        try (InputStream in = c.getInputStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int start = page.indexOf("<script>send(") + "<script>send(".length();
        login.handleServerResponse(new Gson().fromJson(page.substring(start, page.indexOf(");", start)), String.class));
        return runUntilTop(MainMenuActivityState.class, 60000);
    }

    /** From the main menu: the cash lobby of that money, once it lists its tables. */
    public static BaseLobbyViewState<PGRingLobbyTableEntry> openCashLobby(MainMenuActivityState menu, PokerGameMoneyType money) throws Exception {
        menu.startActivityState(BaseActivityStateFactory.stateForBaseClass(LobbyRingActivityState.class),
                new LobbyBaseActivityState.OpeningData<PGRingLobbyTableEntry>(money));
        LobbyRingActivityState ring = runUntilTop(LobbyRingActivityState.class, 30000);
        BaseLobbyViewState<PGRingLobbyTableEntry> lobby = ReflectionHelpers.getField(ring, "lobbyViewState");
        runUntil(() -> !ReflectionHelpers.<List<?>>getField(lobby, "unfilteredLobbyEntries").isEmpty(), 30000);
        return lobby;
    }

    /** Clicks the row of that table in the lobby. */
    public static void clickRow(BaseLobbyViewState<PGRingLobbyTableEntry> lobby, String name) {
        List<PGRingLobbyTableEntry> rows = ReflectionHelpers.getField(lobby, "unfilteredLobbyEntries");
        int row = 0;
        while (!name.equals(rows.get(row).getTableName())) row++;
        lobby.onLobbyItemClick(row, rows.get(row));
    }

    /** The row of that table clicked, then its table screen; returns the cash table entry the games manager lists first. */
    public static CashGameTableEntry openCashTable(BaseLobbyViewState<PGRingLobbyTableEntry> lobby, String name) throws Exception {
        CashGameTableEntry[] table = {null};
        BaseApplicationController.instance().appContext().sessionState().gameManager().addNotificationListener((type, value) -> {
            if (table[0] == null && value instanceof GamesManager.UpdateNotification) {
                for (IGameTableEntry e : ((GamesManager.UpdateNotification) value).allEntries) {
                    if (table[0] == null && e instanceof CashGameTableEntry) table[0] = (CashGameTableEntry) e;
                }
            }
        }, true);
        clickRow(lobby, name);
        runUntilTop(TableActivityState.class, 30000);
        runUntil(() -> table[0] != null, 30000);
        return table[0];
    }

    /** The state and activity in front and what they show, for messages and the start command. */
    public static String describe() {
        Activity activity = topActivity();
        DialogFragment dialog = shownDialog();
        IActivityState state = ActivityStateStack.getTopState();
        return "state " + (state == null ? null : state.getClass().getSimpleName()) + ", screen "
                + (activity == null ? null : activity.getClass().getSimpleName() + " " + visibleTexts(activity.getWindow().getDecorView()))
                + (dialog == null ? "" : ", dialog " + dialog.getClass().getSimpleName() + " " + visibleTexts(dialog.getView()));
    }
}
