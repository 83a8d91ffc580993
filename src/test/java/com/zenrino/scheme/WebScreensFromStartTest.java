package com.zenrino.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zenrino.app.AppConsts;
import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.context.utils.PMUWebUrlProvider;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.drawermenu.DrawerMenuItem;
import com.zenrino.lobby.mtct_details.state.LobbyDetailsActivityState;
import com.zenrino.lobby.ring.ui.state.LobbyRingActivityState;
import com.zenrino.lobby.ring.vo.PGRingLobbyTableEntry;
import com.zenrino.lobby.ui.state.BaseLobbyViewState;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.bigtable.GameTableViewContainer;
import com.zenrino.poker.table.ui.minitable.MiniTableViewContainerHolder;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.testsupport.AppHarness;
import com.zenrino.ui.container.CustomUrlSchemeContainer;
import com.zenrino.ui.state.GeneralWebActivityState;
import com.zenrino.ui.state.MainMenuActivityState;
import com.zenrino.ui.state.PMUAccountActivityState;
import com.zenrino.ui.state.PMULoginActivityState;
import com.zenrino.ui.state.PMUWelcomeActivityState;
import com.zenrino.upload.document.ui.state.UploadDocumentActivityState;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * From the app's start: a lobby link that comes before the login opens the
 * cash lobby once the player is logged in; the drawer's promotions page, whose server never
 * answers, stops loading after 30 s and hides the progress; a details link opens the tournament's
 * details (a play-money one's in play chips), a promotions link the promotions page, phone and
 * mail links go to the device's apps; on
 * that web screen a page load shows and hides progress, back walks the history and the file
 * chooser hands back the picked file; the portal's document link opens the upload screen, which
 * refuses a file over the stand-in's size limit, uploads a small one and goes back to the portal
 * page with the result; a USD game's amounts show in the player's euros; at a cash table the free
 * slot's roulette loads the stand-in's casino game, whose exit link brings the game grid back. One
 * method: the app starts once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensFromStartTest {

    /** A page server that takes connections and never answers. */
    private static ServerSocket silentServer;

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    /** Before the application is created: its first config request goes out then. */
    @BeforeClass
    public static void startSilentServer() throws Exception {
        silentServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        AppHarness.posApi.setConfigValue("promotion_url", new JsonPrimitive("http://127.0.0.1:" + silentServer.getLocalPort() + "/promotions"));
    }

    @AfterClass
    public static void stopSilentServer() throws Exception {
        silentServer.close();
    }

    private static String fetch(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Opens a link as the system does: the manifest's deep-link activity gets it. */
    private static void openLink(String link) {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, CustomUrlSchemeContainer.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The system file picker's answer to the screen's last pick request. */
    private static void pick(Activity screen, File file) {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The app handed the link to another app. */
    private static boolean opened(String link) {
        for (Intent i : AppHarness.externalIntents) {
            if (Uri.parse(link).equals(i.getData())) return true;
        }
        return false;
    }

    /** The wait view (progress) is shown. */
    private static boolean waiting() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof ProgressDialog && d.isShowing();
    }

    @Test
    public void linksWebScreensAndDocumentUpload() throws Exception {
        AppHarness.launch();
        AppHarness.runUntilTop(PMUWelcomeActivityState.class, 60000);
        AppContext appContext = BaseApplicationController.instance().appContext();

        // A lobby link before the login waits for it.
        openLink("pokerpm://Lobby?GameMode=CG&MoneyType=RM");
        AppHarness.runUntil(() -> AppHarness.topActivity() != null && !(AppHarness.topActivity() instanceof CustomUrlSchemeContainer), 10000);
        assertTrue(ActivityStateStack.getTopState() instanceof PMUWelcomeActivityState);
        ((PMUWelcomeActivityState) ActivityStateStack.getTopState()).onLoginButtonPressed(null);
        PMULoginActivityState login = AppHarness.runUntilTop(PMULoginActivityState.class, 30000);
        String page = fetch(PMUWebUrlProvider.buildLoginURL(appContext), "username=alice&password=alice-pw");
        int start = page.indexOf("<script>send(") + "<script>send(".length();
        login.handleServerResponse(new Gson().fromJson(page.substring(start, page.indexOf(");", start)), String.class));
        AppHarness.runUntilTop(LobbyRingActivityState.class, 60000);
        assertTrue(appContext.sessionState().userSettings().isMainMenuInRealMoneyMode());

        // A USD game's amounts in the player's euros.
        assertEquals("€9.20", ToolBox.converterForGame(appContext, PokerGameMoneyType.REAL, "USD").gameToBalanceStr(1000));

        // The drawer's promotions page never answers; after 30 s loading stops and the
        // progress hides.
        AppHarness.topActivity().onBackPressed();
        AppHarness.runUntilTop(MainMenuActivityState.class, 30000);
        ListView drawer = (ListView) AppHarness.topActivity().findViewById(R.id.left_drawer);
        String promotionsItem = ResourcesManager.getString(RR_basepokerapp.string.drawer_menu_item_promotions);
        int item = drawer.getHeaderViewsCount();
        while (!promotionsItem.equals(((DrawerMenuItem) drawer.getItemAtPosition(item)).getItemName())) item++;
        drawer.performItemClick(null, item, item);
        PMUAccountActivityState silentPage = AppHarness.runUntilTop(PMUAccountActivityState.class, 30000);
        assertTrue(silentPage.getWebViewUrl().startsWith("http://127.0.0.1:" + silentServer.getLocalPort() + "/promotions/"));
        WebView silentView = (WebView) AppHarness.topActivity().findViewById(R.id.webpagewebview);
        shadowOf(silentView).getWebViewClient().onPageStarted(silentView, silentPage.getWebViewUrl(), null);
        AppHarness.runUntil(WebScreensFromStartTest::waiting, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertTrue(waiting());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(waiting());
        // Loading stopped: the page reports no more to the screen.
        assertNull(shadowOf(silentView).getWebViewClient());
        silentPage.finish();
        AppHarness.runUntilTop(MainMenuActivityState.class, 30000);

        // Tournament details, then the promotions page.
        openLink("pokerpm://Lobby/Details?GameMode=MTT&MoneyType=RM&GameId=4001");
        AppHarness.runUntilTop(LobbyDetailsActivityState.class, 30000);
        // A play-money tournament's link: its details in play chips.
        openLink("pokerpm://Lobby/Details?GameMode=MTT&MoneyType=PM&GameId=4102");
        AppHarness.runUntil(() -> AppHarness.screenTexts().containsAll(List.of("Play Sit & Go", "Tournament Details")), 30000);
        assertTrue(AppHarness.screenTexts().contains("Buy-in: 10"));
        openLink("pokerpm://Promotions");
        GeneralWebActivityState web = AppHarness.runUntilTop(GeneralWebActivityState.class, 30000);
        String promotions = AppHarness.posApi.baseUrl() + "/promotions/app";
        assertEquals(promotions, web.getWebViewUrl());
        assertTrue(fetch(promotions, null).contains("Promotions"));

        // Progress while a page loads; back walks the history.
        Activity screen = AppHarness.topActivity();
        WebView webView = (WebView) screen.findViewById(R.id.webpagewebview);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, promotions, null);
        AppHarness.runUntil(WebScreensFromStartTest::waiting, 10000);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, promotions);
        AppHarness.runUntil(() -> !waiting(), 10000);

        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        String second = AppHarness.posApi.baseUrl() + "/promotions/second";
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, second));
        web.openUrl(second);
        // The engine's history after the two pages loaded.
        shadowOf(webView).pushEntryToHistory(promotions);
        shadowOf(webView).pushEntryToHistory(second);
        screen.onBackPressed();
        assertEquals(promotions, web.getWebViewUrl());

        // A page's phone and mail links go to the device's apps.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:+33123456789"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:support@example.com"));
        AppHarness.runUntil(() -> opened("tel:+33123456789") && opened("mailto:support@example.com"), 10000);

        // The portal's document link opens the upload screen, which posts with the PosApi
        // tokens the login saved.
        // The stand-in's limit, 1 KB here, not the app's 4 MB default.
        ReflectionHelpers.<JsonObject>getField(AppHarness.posApi, "data").getAsJsonObject("upload").addProperty("maxSizePerDocument", 1);
        String documents = fetch(AppHarness.posApi.baseUrl() + "/portal/documents", null);
        int href = documents.indexOf("href=\"bwinex:") + "href=\"".length();
        String link = documents.substring(href, documents.indexOf('"', href)).replace("&amp;", "&");
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        AppHarness.runUntilTop(UploadDocumentActivityState.class, 30000);
        Activity upload = AppHarness.topActivity();
        AppHarness.runUntil(() -> !waiting(), 30000);
        Button choose = (Button) upload.findViewById(R.id.upload_document_choose);
        Button submit = (Button) upload.findViewById(R.id.upload_document_submit);
        File big = File.createTempFile("scan", ".pdf");
        Files.write(big.toPath(), new byte[1025]);
        choose.performClick();
        pick(upload, big);
        TextView picked = (TextView) upload.findViewById(R.id.upload_document_file_name);
        assertEquals(big.getName() + " > 1 KB", picked.getText().toString());
        assertFalse(submit.isEnabled());
        choose.performClick();
        pick(upload, photo);
        assertEquals(photo.getName(), picked.getText().toString());
        submit.performClick();
        AppHarness.runUntil(() -> ActivityStateStack.getTopState() == web && web.getWebViewUrl() != null
                && web.getWebViewUrl().endsWith("/portal/documents?doc_upload_status=success"), 30000);
        assertEquals(1, AppHarness.posApi.uploadedDocuments().size());
        assertEquals("1", AppHarness.posApi.uploadedDocuments().get(0).get("documentTypeId").getAsString());

        // The page's file chooser hands back the picked file.
        final Uri[][] chosen = {null};
        ValueCallback<Uri[]> callback = value -> chosen[0] = value;
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(1552, new String[0], new int[0]);
        pick(screen, photo);
        assertEquals(Uri.fromFile(photo), chosen[0][0]);

        // Back at the portal page's first entry closes the web screen.
        screen.onBackPressed();
        AppHarness.runUntil(() -> ActivityStateStack.getTopState() != web, 10000);
        assertTrue(ActivityStateStack.getTopState() instanceof LobbyDetailsActivityState
                || ActivityStateStack.getTopState() instanceof MainMenuActivityState);

        // At Paris (from its cash-lobby row), the free slot's roulette is the stand-in's game.
        openLink("pokerpm://Lobby?GameMode=CG&MoneyType=RM");
        LobbyRingActivityState ring = AppHarness.runUntilTop(LobbyRingActivityState.class, 30000);
        BaseLobbyViewState<PGRingLobbyTableEntry> lobby = ReflectionHelpers.getField(ring, "lobbyViewState");
        AppHarness.runUntil(() -> !ReflectionHelpers.<List<?>>getField(lobby, "unfilteredLobbyEntries").isEmpty(), 30000);
        AppHarness.clickRow(lobby, "Paris");
        AppHarness.runUntilTop(TableActivityState.class, 30000);
        View table = AppHarness.topActivity().getWindow().getDecorView();
        AppHarness.runUntil(() -> find(table, MiniTableViewContainerHolder.class) != null, 30000);
        find(table, MiniTableViewContainerHolder.class).onAddSameTable();
        AppHarness.runUntil(() -> find(table, GameTableViewContainer.class) != null && find(table, GameTableViewContainer.class).isShown(), 30000);
        GameTableViewContainer slot = find(table, GameTableViewContainer.class);
        GridView games = (GridView) slot.findViewById(R.id.casinoGridView);
        games.performItemClick(null, 6, 6);
        WebView game = (WebView) slot.findViewById(R.id.gameWebView);
        String url = shadowOf(game).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppHarness.posApi.baseUrl() + "/casino/game?variant=roulette&lobbyType=poker&lobbyUrl=http://pokerinappredirection/exit&depositUrl=" + AppHarness.posApi.baseUrl() + "/portal/PMU-Webkit/page/poker/caisse"));
        assertTrue(fetch(url, null).contains("id=\"play\""));
        assertTrue(shadowOf(game).getWebViewClient().shouldOverrideUrlLoading(game, "http://pokerinappredirection/exit"));
        assertTrue(games.isShown());
        // Its Close closes the game: the slot leaves the table.
        AppHarness.tap(slot.findViewById(R.id.close_button));
        AppHarness.runUntil(() -> !slot.isShown(), 30000);

        // Logged out (no PosApi tokens), the document link on the welcome screen's help page
        // opens the upload screen, whose wait ends.
        appContext.app().performDisconnect(AppConsts.DisconnectReason.LOGOUT, null);
        AppHarness.runUntilTop(PMUWelcomeActivityState.class, 30000);
        AppHarness.runUntil(() -> AppHarness.tap(R.id.login_help_button), 30000);
        AppHarness.runUntil(() -> ActivityStateStack.getTopState() instanceof GeneralWebActivityState, 30000);
        WebView help = (WebView) AppHarness.topActivity().findViewById(R.id.webpagewebview);
        assertTrue(shadowOf(help).getWebViewClient().shouldOverrideUrlLoading(help, link));
        AppHarness.runUntilTop(UploadDocumentActivityState.class, 30000);
        AppHarness.runUntil(() -> !waiting(), 30000);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
