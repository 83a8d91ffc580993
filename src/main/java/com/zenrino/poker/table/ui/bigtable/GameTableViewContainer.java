/*
 * Shows a grid of game tiles beside a poker table and, for the casino tiles, swaps the grid for an
 * embedded web view that loads a game page. onFinishInflate builds the tile list once, wires the
 * adapter, click and swipe handlers and configures the web view; disableCasinoView later prunes
 * tiles that configuration turns off. Tile taps either call the listener for poker lobbies or
 * build a casino URL, hide the grid and show the web view, and a navigation to a fixed exit
 * address reverses that and reports the game inactive. Flags set through the state interface are
 * read by the adapter, which draws unavailable tiles at half alpha, and visibility changes are
 * forwarded to the loaded page as pokerGameState messages.
 */
package com.zenrino.poker.table.ui.bigtable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.app.PokerApplicationController;
import com.zenrino.context.AppContext;
import com.zenrino.context.state.vars.AppCompositeVariableResolver;
import com.zenrino.customization.BaseBrandCustomizationConfig;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.poker.vo.WebTableInfo;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.utils.SimpleSwipeListener;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NamedMessageFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GameTableViewContainer extends RelativeLayout implements BigWebTableViewContainerState.IBigWebTableView, View.OnClickListener {

    private ImageView mCloseButton;
    private WebView mWebView;
    /**
     * Key resolved by ToolBox.resolveUrl in launchCasinoGames together with a composite resolver
     * that also supplies the casino values built there.
     */
    public static final String casinoUrl = "casino:side-game-url";
    /**
     * Tile list shared by the adapter and the click handler; grid positions index straight into
     * it, and removals shift the positions of later tiles.
     */
    private List<CasinoData> mData = new ArrayList<GameTableViewContainer.CasinoData>();
    /**
     * Tile icons in label order; used unless the brand is a dot-com label, and it differs from
     * thumbsComIds only at index 4.
     */
    private Integer[] thumbsIds = {
            R.drawable.addsimilargame_icon,
            R.drawable.cashgame_icon, R.drawable.fastforward_icon,
            R.drawable.tournament_icon,R.drawable.sng, R.drawable.blackjack_icon, R.drawable.roulette_icon,
            R.drawable.slots_icon
    };
    private Integer[] thumbsComIds = {
            R.drawable.addsimilargame_icon,
            R.drawable.cashgame_icon, R.drawable.fastforward_icon,
            R.drawable.tournament_icon,R.drawable.spins_icon, R.drawable.blackjack_icon, R.drawable.roulette_icon,
            R.drawable.slots_icon
    };
    /**
     * Tile names, evaluated once per instance, that double as identifiers: the click handler and
     * getView compare a tile's name with labels[i], so the order 0 add similar, 1 cash, 2 fast
     * forward, 3 tournaments, 4 SNG JP, 5 blackjack, 6 roulette, 7 slots must match both icon
     * arrays and the indexes passed to remove.
     */
    private final String[] labels =
            {
                    ResourcesManager.getString(RR_basepokerapp.string.side_games_add_similar),
                    ResourcesManager.getString(RR_basepokerapp.string.main_menu_cashgame_btn).toUpperCase(Locale.getDefault()),
                    ResourcesManager.getString(RR_basepokerapp.string.main_menu_fastforward_btn).toUpperCase(Locale.getDefault()),
                    ResourcesManager.getString(RR_basepokerapp.string.main_menu_tournaments_btn).toUpperCase(Locale.getDefault()),
                    ResourcesManager.getString(RR_basepokerapp.string.lobby_sng_jp_jackpot).toUpperCase(Locale.getDefault()),
                    ResourcesManager.getString(RR_basepokerapp.string.side_games_blackjack).toUpperCase(Locale.getDefault()),
                    ResourcesManager.getString(RR_basepokerapp.string.side_games_roulette).toUpperCase(Locale.getDefault()),
                    ResourcesManager.getString(RR_basepokerapp.string.side_games_slots).toUpperCase(Locale.getDefault())
            };

    private GridView gridView;
    private ImageProvider imageAdapter;
    /**
     * While true the add-similar tile is drawn at half alpha and tapping it does nothing.
     */
    private boolean isSimilarTableEnabled = true;
    /**
     * While true the three casino tiles are drawn at half alpha and launchCasinoGames returns
     * without loading; the exit redirect resets it to false.
     */
    private boolean isCasinoEnable;
    /**
     * When false the SNG JP tile is drawn at half alpha; its taps still reach onSngClicked.
     */
    private boolean isSngJpAllowed;
    private boolean isNjBrand;
    /**
     * Dereferenced without a null check by the tile click handler, the close button and the exit
     * redirect, so it is expected to be set before the user can interact.
     */
    private ITableContainerHolder.Listener listener;
    private BaseBrandCustomizationConfig brandCustomizationConfig;

    public GameTableViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ITableContainerHolder.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void navigateToUrl(boolean isSimilarTableEnabled) {
        this.isSimilarTableEnabled = isSimilarTableEnabled;
        refreshGridView();
    }

    @Override
    public void disableCasinoView(WebTableInfo webTableInfo) {
        this.isCasinoEnable = webTableInfo.isCasinoGameActive;
        this.isSngJpAllowed = webTableInfo.isSngJpAllowed;
        this.isNjBrand = webTableInfo.isNJBrand;
        removeCasinoGrids();
    }

    @Override
    public void disableCasinoGrids(boolean isCasinoEnabled) {
        this.isCasinoEnable = isCasinoEnabled;
        refreshGridView();
    }

    @Override
    public void saveGameContainer() {
        if (mWebView != null && listener != null) {
            if (mWebView.getVisibility() == VISIBLE) {
                listener.saveWebGameTableContainer(this);
            }
        }
    }

    @Override
    public void removeWebView() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.loadUrl("about:blank");
        }
    }

    private void refreshGridView() {
        // Null before onFinishInflate; invalidateViews makes the adapter rebuild each visible
        // tile, reapplying the alpha rules.
        if (gridView != null) {
            gridView.invalidateViews();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child views come from the inflated layout, so they exist only from this point on; every
        // other method that touches them relies on this having run.
        mWebView = (WebView) findViewById(R.id.gameWebView);
        gridView = (GridView) findViewById(R.id.casinoGridView);
        mCloseButton = (ImageView) findViewById(R.id.close_button);
        imageAdapter = new ImageProvider();
        AppContext ac = BaseApplicationController.instance().appContext();
        // Fetched before addCasinoData, which picks the icon set from isDotComLabel.
        brandCustomizationConfig = ac.factoryClub().primitiveFactory().getBrandCustomizationConfig();
        addCasinoData();
        // The adapter is attached after the list is filled, so the first layout already sees all
        // eight tiles.
        gridView.setAdapter(imageAdapter);
        mCloseButton.setOnClickListener(this);
        mWebView.setWebViewClient(webViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Remote debugging of web content is switched on only with debug logging on and KitKat or
        // newer, where the static call exists.
        if (LoggerD.isLoggableD()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Points web databases at the app's private databases directory, built from the package
        // name.
        mWebView.getSettings().setDatabasePath("/data/data/" + getContext().getPackageName() + "/databases/");
        mWebView.getSettings().setAllowFileAccess(true);
        // Starts hidden so the grid is what the user sees until a casino tile launches a game.
        mWebView.setVisibility(View.GONE);

        // Needs mWebView and gridView assigned above, since it installs touch listeners on both.
        enableSwipes();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Dispatch is by the tile's name, not its position, so it stays correct after
                // remove has shifted positions; with the SNG JP tile removed, roulette sits at
                // position 5 but still matches labels[6] and launches game 2.
                CasinoData casinoData = mData.get(position);
                if (casinoData.name.equals(labels[0])) {
                    // The add-similar tile only acts while no similar table is enabled, matching
                    // its full alpha in getView.
                    if (!isSimilarTableEnabled)
                        listener.onAddSameTableClicked(true);
                } else if (casinoData.name.equals(labels[1])) {
                    listener.onCashClicked();
                } else if (casinoData.name.equals(labels[2])) {
                    listener.onFastForwardClicked();
                } else if (casinoData.name.equals(labels[3])) {
                    listener.onTournamentClicked();
                } else if (casinoData.name.equals(labels[4])) {
                    listener.onSngClicked();
                } else if (casinoData.name.equals(labels[5])) {
                    // Casino tiles map to game ids 1 blackjack, 2 roulette and 3 slots, which
                    // launchCasinoGames turns into casinoValuesMap keys.
                    launchCasinoGames(1, false);
                } else if (casinoData.name.equals(labels[6])) {
                    launchCasinoGames(2, false);
                } else if (casinoData.name.equals(labels[7])) {
                    launchCasinoGames(3, false);
                }


            }
        });
    }

    private void addCasinoData() {
        // Both icon arrays have eight entries like labels, so each label gets the icon at the same
        // index.
        if (brandCustomizationConfig.isDotComLabel()) {
            for (int i = 0; i < thumbsComIds.length; i++) {
                CasinoData item = new CasinoData();
                item.icon = thumbsComIds[i];
                item.name = labels[i];
                mData.add(item);
            }
        } else {
            for (int i = 0; i < thumbsIds.length; i++) {
                CasinoData item = new CasinoData();
                item.icon = thumbsIds[i];
                item.name = labels[i];
                mData.add(item);
            }
        }
        // Runs before any removal, so indexes still follow label order: tiles 0 to 4 get the
        // orange box and the three casino tiles the blue one.
        for (int i = 0; i < mData.size(); i++) {
            if (i < 5) {
                mData.get(i).backgroud = getResources().getDrawable(R.drawable.box_orange);
            } else
                mData.get(i).backgroud = getResources().getDrawable(R.drawable.box_blue);
        }
    }

    /**
     * Removes the tile whose name equals labels[index]; an index past the labels is ignored, and a
     * tile already gone is not found, so repeating a call changes nothing.
     */
    private void remove(int index){
        if(index>=labels.length)return;
        String label=labels[index];
        for(int i=0;i<mData.size();i++){
            if(mData.get(i).name.equals(label)){
                mData.remove(i);
                break;
            }
        }
    }

    private void removeCasinoGrids() {
        AppContext appContext = BaseApplicationController.instance().appContext();
        HashMap<String, String> casinoValuesMap = appContext.appConfig().getCasinoValuesMap();

        if (casinoValuesMap != null && mData != null) {

            // A casino key present with an empty value drops its tile, while a missing key or a
            // non-empty value keeps it; a map with an empty blackjack value and a non-empty
            // roulette value removes only the blackjack tile.
            if (casinoValuesMap.containsKey("blackjack")) {

                if (casinoValuesMap.get("blackjack").isEmpty()) {
                    remove(5);
                }
            }

            if (casinoValuesMap.containsKey("roulette")) {
                if (casinoValuesMap.get("roulette").isEmpty()) {
                    remove(6);
                }
            }

            if (casinoValuesMap.containsKey("slot")) {
                if (casinoValuesMap.get("slot").isEmpty()) {
                    remove(7);
                }
            }

        }

        // The SNG JP tile goes whenever the app config disables it, even when casinoValuesMap is
        // null.
        if(!appContext.appConfig().isSngJpEnabled()) {
            remove(4);
        }

        refreshGridView();

    }


    private void launchCasinoGames(int game_id, boolean isAutoSit) {
        // Game ids start at 1, and nothing happens while isCasinoEnable is true.
        if (game_id >= 1 && !isCasinoEnable) {
            AppContext appContext = BaseApplicationController.instance().appContext();
            HashMap<String, String> casinoValuesMap = appContext.appConfig().getCasinoValuesMap();
            // A null config map is replaced by an empty one, so the lookups below yield null
            // values instead of throwing.
            if (casinoValuesMap == null) {
                casinoValuesMap = new HashMap<>();
            }
            // The listener hears about the launch before the URL is built and loaded.
            listener.onCasinoBlackJackClicked(game_id, isAutoSit);
            HashMap<String, String> values = new HashMap<>();
            String gameVariationName = "";

            switch (game_id) {
                case 1:
                    gameVariationName = casinoValuesMap.get("blackjack");
                    break;
                case 2:
                    gameVariationName = casinoValuesMap.get("roulette");
                    break;
                case 3:
                    gameVariationName = casinoValuesMap.get("slot");
                    break;
            }

            // These four entries are what AppCasinoVariableResolver answers; the lobby URL is the
            // exit address that GeneralWebViewClient intercepts to close the game.
            values.put("game-variant-name", gameVariationName);

            values.put("lobby-type", casinoValuesMap.get("lobby_type"));
            values.put("lobby-url", "http://pokerinappredirection/exit");
            values.put("deposit-url", ToolBox.resolveUrl(appContext, "portal:cashier-url"));
            NamedMessageFormat.IVariableResolver resolver = BaseApplicationController.instance().appContext().appState().getVariableResolver();
            AppCasinoVariableResolver appCasinoVariableResolver = new AppCasinoVariableResolver(appContext, values);
            // The composite lets resolveUrl draw on app-state variables as well as the casino
            // values above.
            String url = ToolBox.resolveUrl(appContext, casinoUrl, new AppCompositeVariableResolver(resolver, appCasinoVariableResolver));
            // The grid and close button are hidden before loading, so the game page takes their
            // place.
            gridView.setVisibility(GONE);
            mCloseButton.setVisibility(GONE);
            mWebView.setVisibility(VISIBLE);
            mWebView.loadUrl(url);
        }
    }

    /**
     * Overridable factory for the client installed in onFinishInflate.
     */
    protected WebViewClient webViewClient() {
        return new GeneralWebViewClient();
    }

    /**
     * Answers variable lookups from a fixed map; a null map yields null for every key.
     */
    public class AppCasinoVariableResolver implements NamedMessageFormat.IVariableResolver {
        protected final AppContext appContext;

        protected final HashMap<String, String> map;

        public AppCasinoVariableResolver(AppContext appContext, HashMap<String, String> map) {
            this.appContext = appContext;
            this.map = map;
        }

        @Override
        public String get(String key) {
            if (map != null) {
                return map.get(key);

            } else
                return null;
        }
    }

    /**
     * Acts only on the exit redirect and on SSL errors; the other callbacks are left empty.
     */
    protected class GeneralWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matching is by prefix, so anything appended to the exit address still counts; the
            // page is blanked and hidden, grid and close button return, clearing isCasinoEnable
            // re-enables casino tiles, and the listener gets a WebTableInfo with gameType 4 and
            // isGameAlive false.
            if (url.startsWith("http://pokerinappredirection/exit")) {
                mWebView.stopLoading();
                mWebView.loadUrl("about:blank");
                mWebView.setVisibility(GONE);
                mCloseButton.setVisibility(VISIBLE);
                gridView.setVisibility(VISIBLE);
                isCasinoEnable = false;
                gridView.invalidateViews();
                WebTableInfo info = new WebTableInfo();
                info.gameType = 4;
                info.isGameAlive = false;
                listener.casinoGameActive(false, info);
                // Returning true keeps the WebView from loading the exit address itself; any other
                // URL returns false and loads normally.
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Proceeds past an SSL error only when the app context reports it is in testing;
            // otherwise the load is cancelled.
            AppContext context = PokerApplicationController.instance().appContext();
            if (context.inTesting()) {
                handler.proceed();
            } else {
                handler.cancel();
            }
        }
    }

    /**
     * Adapter over mData; each tile's look depends on the container flags, so the grid must be
     * invalidated after a flag changes.
     */
    public class ImageProvider extends BaseAdapter {

        public class ViewHolder {
            ImageView imageView;
            TextView view;
            RelativeLayout gridBackground;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Recycled rows reuse the ViewHolder stored in their tag, so the child lookups run
            // once per inflated row.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.custom_grid_view, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.labelName);
                holder.gridBackground = (RelativeLayout) convertView.findViewById(R.id.grid_background);
                holder.view = (TextView) convertView.findViewById(R.id.game_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.imageView.setImageDrawable(getResources().getDrawable(mData.get(position).icon));
            String name = mData.get(position).name;
            holder.view.setText(name);
            holder.gridBackground.setBackground(mData.get(position).backgroud);

            // Only position 0 is checked, which holds because the add-similar tile is never
            // removed and stays first.
            if (position == 0) {
                if (isSimilarTableEnabled) {
                    holder.gridBackground.setAlpha(0.5f);
                } else {
                    holder.gridBackground.setAlpha(1f);
                }
            }

            // SNG JP and casino tiles are recognised by name so these checks hold after removals.
            if (name.equals(labels[4])) {
                if (!isSngJpAllowed)
                    holder.gridBackground.setAlpha(0.5f);
                else
                    holder.gridBackground.setAlpha(1f);
            }
            if (name.equals(labels[5]) || name.equals(labels[6]) || name.equals(labels[7]))
                holder.gridBackground.setAlpha(isCasinoEnable ? 0.5f : 1f);
            return convertView;
        }

        @Override
        public int getItemViewType(int position) {

            return position;
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_button) {
            // Asks the listener to close the web table, passing false and no table info.
            listener.closeWebTable(false, null);
        }
    }

    /**
     * One tile: drawable resource id of its icon, the label that also identifies it, and its box
     * background.
     */
    private class CasinoData {
        int icon;
        String name;
        Drawable backgroud;
    }

    /**
     * Sends the page a pokerGameState event; tableShifted(true) runs
     * javascript:window.messageToWeb({"eventName":"pokerGameState","parameters":{"active":true}}).
     * The JSON puts can throw JSONException, which callers must handle.
     */
    public void tableShifted(boolean tableForeground) throws JSONException {

        JSONObject gameState = new JSONObject();
        gameState.put("eventName", "pokerGameState");
        JSONObject parameter = new JSONObject();
        parameter.put("active", tableForeground);
        gameState.put("parameters", parameter);

        String params = "javascript:window.messageToWeb(" + gameState.toString() + ")";

        // KitKat and newer evaluate the script and ignore its result; older releases run it as a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(params, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String response) {

                }
            });
        } else {
            mWebView.loadUrl(params);
        }
    }

    /**
     * One gesture detector serves both the web view and the grid, turning vertical swipes into
     * moves to the next or previous table of the holder; the parent must implement
     * ITableContainerHolder or the cast throws.
     */
    protected void enableSwipes() {


        final GestureDetectorCompat detector = new GestureDetectorCompat(getContext(), new SimpleSwipeListener() {
            @Override
            public void onSwipeUp() {
                if (listener != null)
                    listener.onSwipeToNextTableInHolder(((ITableContainerHolder) getParent()));
            }

            @Override
            public void onSwipeDown() {
                if (listener != null)
                    listener.onSwipeToPreviousTableInHolder(((ITableContainerHolder) getParent()));
            }
        });

        mWebView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                // Returning false leaves the event to the view, so scrolling and taps still work
                // while the detector watches for swipes.
                return false;
            }
        });

        gridView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return false;
            }
        });

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Null before inflation finishes; the page is told only while a game is showing, with
        // VISIBLE reported as active and INVISIBLE or GONE as inactive, using the visibility
        // passed in, which may belong to this view or an ancestor.
        if (mWebView != null) {
            if (mWebView.getVisibility() == View.VISIBLE) {
                if(visibility==VISIBLE){
                    try {
                        tableShifted(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else {
                    try {
                        tableShifted(false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

    }
}
