/*
 * Runs the side drawer menu. It builds the item list once, pushes the items and the player's
 * screen name into an attached container, and runs an item's action on the main-menu state when
 * the container reports a click. Subclasses supply the list by overriding createItems, and can
 * build it from the protected add helpers and createOptionalItems. attachToContainer must come
 * before onItemClicked or showDrawerMenu, which use the container without a null check. Item
 * actions run only after setMainMenuActivityState has supplied a state.
 */
package com.zenrino.drawermenu.state;

import com.zenrino.app.AppConsts;
import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.AppContext;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.drawermenu.BaseDrawerMenuItems;
import com.zenrino.drawermenu.DrawerMenuItem;
import com.zenrino.drawermenu.config.PokerLinkVo;
import com.zenrino.drawermenu.container.IDrawerMenuContainer;
import com.zenrino.lobby.mtct.ui.state.LobbyMyRegistrationsActivityState;
import com.zenrino.lobby.ui.state.LobbyBaseActivityState;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.ui.state.MainMenuActivityState;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuState implements IDrawerMenuState {

    /**
     * A link's name is appended to this prefix to form the key passed to
     * getStringFromResByKeyName.
     */
    public static final String DRAWER_DYNAMIC_ITEM_PREFIX = "drawer_dynamic_item_";
	protected final AppContext appContext;
    private IDrawerMenuContainer container;
    private MainMenuActivityState mainMenuActivityState;
    /**
     * Cached by getItems. While it is null, onItemClicked ignores clicks.
     */
    private List<DrawerMenuItem> drawerItems = null;

    public DrawerMenuState(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void attachToContainer(IDrawerMenuContainer container) {
        this.container = container;
        // The container must know its state before it receives items. The first attach can build
        // the list through getItems, and the menu starts hidden.
        this.container.attachToState(this);
        this.container.setItems(getItems());
        this.container.setUserName(appContext.sessionState().serverUserProfile().getScreenName());
        this.container.showDrawerMenu(false);
    }

    @Override
    public void detachFromContainer() {
        // After detaching, attachToContainer must run again before showDrawerMenu or onItemClicked
        // is called.
        this.container = null;
    }

    @Override
    public void onItemClicked(int position) {
        // The drawer closes even when no action can run. position indexes the cached list
        // directly, so it must lie within the list's size.
        container.showDrawerMenu(false);
        if (mainMenuActivityState != null && drawerItems != null) {
            drawerItems.get(position).executeAction(mainMenuActivityState);
        }
    }

    @Override
    public void setMainMenuActivityState(MainMenuActivityState mainMenuActivityState) {
        this.mainMenuActivityState = mainMenuActivityState;
    }

    @Override
    public void showDrawerMenu(boolean show) {
        container.showDrawerMenu(show);
    }

    /**
     * Calls createItems only while the cache is null. With the base createItems returning null, it
     * is called again on every call.
     */
    public List<DrawerMenuItem> getItems() {
        if (drawerItems == null) {
            drawerItems = createItems();
        }
        return drawerItems;
    }

    /**
     * Each link with a non-empty name and URL becomes an external-link item; links missing either
     * are skipped. A null or empty input gives an empty list. Example: a link named promo gives
     * the key drawer_dynamic_item_promo. If the lookup returns that key unchanged, the label falls
     * back to promo.
     */
    protected List<DrawerMenuItem> createOptionalItems(List<PokerLinkVo> pokerLinkVoList) {
        List<DrawerMenuItem> items = new ArrayList<>();
        if(pokerLinkVoList != null && !pokerLinkVoList.isEmpty()) {
            for(PokerLinkVo pokerLinkVo : pokerLinkVoList) {
                if(!Strings.isNullOrEmpty(pokerLinkVo.getName()) && !Strings.isNullOrEmpty(pokerLinkVo.getUrl())) {
                    String dynamicDrawerKey = DRAWER_DYNAMIC_ITEM_PREFIX + pokerLinkVo.getName();
                    String label = getStringFromResByKeyName(dynamicDrawerKey);
                    // The lookup returns the key itself when it finds no text, so equality means
                    // there is no label.
                    if(label.equals(dynamicDrawerKey)) {
                        label = pokerLinkVo.getName();
                    }
                    items.add(new DrawerMenuItem(BaseDrawerMenuItems.DRAWER_MENU_EXTERNAL_LINK.getId(),
                            label,
                            pokerLinkVo.getUrl()) {
                        @Override
                        public void executeAction(MainMenuActivityState mainMenuState) {
                            // Passes the stored URL, the label and a fixed "web_page" string to
                            // the main-menu state.
                            mainMenuState.openInternalUrl(getItemUrl(), getItemName(), "web_page");
                        }
                    });
                }
            }
        }
        return items;
    }

    /**
     * Here the key comes back unchanged, which createOptionalItems treats as no label found. An
     * override can return real text instead.
     */
    protected String getStringFromResByKeyName(String dynamicDrawerKey) {
        String noStringString = "";

        if(!Strings.isNullOrEmpty(noStringString)) {
            return noStringString;
        }

        return dynamicDrawerKey;
    }

    protected void addRatMyAppItem(ArrayList<DrawerMenuItem> items) {
        items.add(new DrawerMenuItem(BaseDrawerMenuItems.DRAWER_MENU_RATE_APP.getId(),
                ResourcesManager.getString(RR_basepokerapp.string.main_menu_rateapp_btn)
            ) {
            @Override
            public void executeAction(MainMenuActivityState mainMenuState) {
                // The main-menu state is not used; rating goes through the native utility layer.
                NativeUtilityFactory.instance().openPlayStoreForRateApp();
            }
        });
    }

    protected void addMyTournaments(ArrayList<DrawerMenuItem> items) {
        items.add(new DrawerMenuItem(BaseDrawerMenuItems.DRAWER_MENU_MY_TOURNAMENTS.getId(),
                ResourcesManager.getString(RR_basepokerapp.string.lobby_my_mtt_caption)
            ) {
                @Override
                public void executeAction(MainMenuActivityState mainMenuState) {
                    openMyTournaments(mainMenuState);
                }
        });
    }

    /**
     * Asks ActivityStateFactory for the state class to use for LobbyMyRegistrationsActivityState.
     * It then opens that state in real or play money mode, matching the main menu's current
     * setting. If the context, the session or the user settings are null, nothing opens.
     */
    private void openMyTournaments(MainMenuActivityState mainMenuState) {
        Class myMttState =
                ActivityStateFactory.stateForBaseClass(LobbyMyRegistrationsActivityState.class);

        if (appContext != null &&
                appContext.sessionState() != null &&
                appContext.sessionState().userSettings() != null) {
            PokerGameMoneyType gameMoneyType;
            if (appContext.sessionState().userSettings().isMainMenuInRealMoneyMode()) {
                gameMoneyType = PokerGameMoneyType.REAL;
            } else {
                gameMoneyType = PokerGameMoneyType.PLAY;
            }

            // gameMoneyType is set on both branches, so openingData is always built here.
            LobbyBaseActivityState.OpeningData openingData =
                    (gameMoneyType != null) ? new LobbyBaseActivityState.OpeningData(gameMoneyType, null) : null;
            mainMenuState.startActivityState(myMttState, openingData);
        }
    }

    protected void addLogoutItem(ArrayList<DrawerMenuItem> items) {
        items.add(new DrawerMenuItem(BaseDrawerMenuItems.DRAWER_MENU_LOG_OUT.getId(),
                ResourcesManager.getString(RR_basepokerapp.string.main_menu_logout_btn)
            ) {
            @Override
            public void executeAction(final MainMenuActivityState mainMenuState) {
                // When the brand config reports isNJBrand, logout first asks in a yes/no dialog.
                // Other brands disconnect at once.
                if (BaseApplicationController.instance()
                                            .appContext().factoryClub()
                                            .primitiveFactory()
                                            .getBrandCustomizationConfig()
                                            .isNJBrand()) {

                    String title = "Log out";
                    String message = ResourcesManager.getString(RR_basepokerapp.string.main_menu_logout_popup_message);
                    String positiveAnswer = "OK";
                    String negativeAnswer = "CANCEL";

                    mainMenuState.showDialog(
                            BasicMessagePopupPresenter.yesNoDialog(
                                    title,
                                    message,
                                    positiveAnswer,
                                    negativeAnswer,
                                    new BasicMessagePopupPresenter.Listener() {
                                        @Override
                                        public void onBasicMessagePopupResult(BasicMessagePopupPresenter presenter, boolean res) {
                                            // A negative answer leaves the session connected.
                                            if (!res)
                                                return;

                                            mainMenuState.appContext().app().performDisconnect(
                                                    AppConsts.DisconnectReason.LOGOUT,
                                                    ResourcesManager.getString(RR_basepokerapp.string.authbackend_you_have_been_logged_out));
                                        }
                                    }
                            )
                    );
                } else {
                    String reason;
                    // The app config decides whether the disconnect carries the logged-out
                    // message; otherwise the reason is null.
                    if (mainMenuState.appConfig().shouldShowLogoutMessage()) {
                        reason = ResourcesManager.getString(RR_basepokerapp.string.authbackend_you_have_been_logged_out);
                    } else {
                        reason = null;
                    }
                    mainMenuState.appContext().app().performDisconnect(AppConsts.DisconnectReason.LOGOUT, reason);
                }

                // Reset stored player profit and status
                if (appContext.appConfig().isRmaEnabled() && NativeUtilityFactory.instance().isPlayStoreBuild()
                        && NativeUtilityFactory.instance().isPlayerProfit()
                        || NativeUtilityFactory.instance().isPlayerStatus()) {
                    // Reached when isRmaEnabled, isPlayStoreBuild and isPlayerProfit all hold, or
                    // when isPlayerStatus holds alone, because && binds tighter than ||. In the NJ
                    // branch this reset runs right after the dialog is shown, before the player
                    // answers.
                    NativeUtilityFactory.instance().setPlayerProfit(false);
                    NativeUtilityFactory.instance().setPlayerStatus(-1, false);
                }
            }
        });
    }

    protected void addCashierItem(ArrayList<DrawerMenuItem> items) {
        items.add(new DrawerMenuItem(BaseDrawerMenuItems.DRAWER_MENU_CASHIER.getId(),
                ResourcesManager.getString(RR_basepokerapp.string.main_menu_cashier_btn)
            ) {
            @Override
            public void executeAction(MainMenuActivityState mainMenuState) {
                mainMenuState.openCashier();
            }
        });
    }

    /**
     * A null country list allows casino games everywhere. Otherwise the list acts as a whitelist
     * or a blacklist according to isAllowedCountriesCasinoWhiteList. Example: with list [GB] and
     * current country GB, being in the list equals true. A whitelist allows GB; a blacklist blocks
     * GB and allows every other country.
     */
    protected boolean isAllowedCasinoGames() {
        PokerAppConfig pokerAppConfig = appContext.appConfig();
        ArrayList<String> countryCodesList = pokerAppConfig.getAllowedCountriesCasino();
        if (countryCodesList == null) {
            return true;
        }

        boolean forwardWhiteList = pokerAppConfig.isAllowedCountriesCasinoWhiteList();
        String currentCountryCode = appContext.appState().getLocationCountryCode();

        boolean currentCountryInList = countryCodesList.contains(currentCountryCode);
        boolean countryIsAllowed = (currentCountryInList == forwardWhiteList);

        return countryIsAllowed;
    }

    /**
     * The base version returns null, so getItems and the container get null until a subclass
     * overrides this. The add helpers take an ArrayList that matches this return type.
     */
    protected ArrayList<DrawerMenuItem> createItems() {
        return null;
    }

}
