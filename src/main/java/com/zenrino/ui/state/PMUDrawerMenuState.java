/*
 * Builds the ordered list of drawer menu entries for the main menu. Each entry created here is an
 * anonymous DrawerMenuItem, and its executeAction runs on the MainMenuActivityState that was
 * tapped. Entries backed by a URL from PMUWebUrlProvider are left out at build time when that URL
 * is null. The contact and info entries are always listed and read the external URL map only when
 * tapped. A chosen entry opens a web page, starts the account activity state, shows a dialog,
 * calls a tracker, or hands off to the main menu state.
 */
package com.zenrino.ui.state;

import com.zenrino.context.AppContext;
import com.zenrino.context.utils.PMUWebUrlProvider;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.drawermenu.BaseDrawerMenuItems;
import com.zenrino.drawermenu.DrawerMenuItem;
import com.zenrino.drawermenu.state.DrawerMenuState;
import com.zenrino.poker.table.ui.factories.impl.ActivityStateFactory;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.RR_pmu;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.dialog.shelf.SettingsPopupPresenter;
import com.zenrino.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PMUDrawerMenuState extends DrawerMenuState {

    /**
     * Key into the map from appConfig().getExternalUrls() that the contact entry reads when
     * tapped.
     */
    private final String CONTACT_URL = "contact-url";
    /**
     * Key into the same external URL map, read by the info entry when tapped.
     */
    private final String INFO_URL = "info-url";

    public PMUDrawerMenuState(AppContext ac) {
        super(ac);
    }

    @Override
    protected ArrayList<DrawerMenuItem> createItems() {
        // The order of the calls below fixes the order of entries in the returned list. Each add
        // method appends to this one list, and some append nothing when their URL is unavailable.
        // The optional poker links from the app config go between help and contact.
        ArrayList<DrawerMenuItem> items = new ArrayList<DrawerMenuItem>();

        addMyTournaments(items);
        addAccountSettingsItem(items);
        addPromotionItem(items);
        addCashbackItem(items);
        addCashierItem(items);
        addSettingsItem(items);
        addHelpItem(items);
        items.addAll(createOptionalItems(appContext.appConfig().getPokerLinks()));
        addContactItem(items);
        addChatItem(items);
        addInfoItem(items);
        // The rate entry needs both the config flag and the build check from NativeUtilityFactory.
        // If either is false, the entry is left out and logout directly follows info.
        if (appContext.appConfig().isRmaEnabled() && NativeUtilityFactory.instance().isPlayStoreBuild()) {
            addRatMyAppItem(items);
        }
        addLogoutItem(items);

        return items;
    }


    /**
     * Contact is always listed. A tap does nothing when the external URL map is null or holds no
     * non-empty contact-url value. Otherwise the page opens inside the app, titled with the same
     * label as the menu entry.
     */
    protected void addContactItem(ArrayList<DrawerMenuItem> items) {
        DrawerMenuItem menuItem = new DrawerMenuItem(BaseDrawerMenuItems.DRAWER_MENU_CONTACT.getId(),
                ResourcesManager.getString(RR_pmu.string.drawer_menu_item_pmu_contact)) {
            @Override
            public void executeAction(MainMenuActivityState state) {
                HashMap<String, String> externalUrls = state.appConfig().getExternalUrls();
                if (externalUrls == null) {
                    return;
                }
                String url = externalUrls.get(CONTACT_URL);
                if(StringUtils.isNullOrEmpty(url)){
                    return;
                }
                state.openInternalUrl(url, ResourcesManager.getString(RR_pmu.string.drawer_menu_item_pmu_contact), "contact_page");
            }
        };
        items.add(menuItem);
    }
    /**
     * Chat has no URL precondition, so it is always listed, and a tap only calls Tracker.openChat.
     */
    protected void addChatItem(ArrayList<DrawerMenuItem> items) {
        DrawerMenuItem menuItem = new DrawerMenuItem(BaseDrawerMenuItems.DRAWER_MENU_LIVE_CHAT.getId(),
                ResourcesManager.getString(RR_pmu.string.welcome_screen_chat)) {
            @Override
            public void executeAction(MainMenuActivityState state) {
                Tracker.openChat();
            }
        };
        items.add(menuItem);
    }
    /**
     * Works like the contact entry but uses the info-url key and the info_page name. A missing map
     * or an empty URL makes the tap a no-op.
     */
    protected void addInfoItem(ArrayList<DrawerMenuItem> items) {
        DrawerMenuItem menuItem = new DrawerMenuItem(BaseDrawerMenuItems.DRAWER_MENU_INFO.getId(),
                ResourcesManager.getString(RR_pmu.string.welcome_screen_info)) {
            @Override
            public void executeAction(MainMenuActivityState state) {
                HashMap<String, String> externalUrls = state.appConfig().getExternalUrls();
                if (externalUrls == null) {
                    return;
                }
                String url = externalUrls.get(INFO_URL);
                if(StringUtils.isNullOrEmpty(url)){
                    return;
                }
                state.openInternalUrl(url, ResourcesManager.getString(RR_pmu.string.welcome_screen_info), "info_page");
            }
        };
        items.add(menuItem);
    }

    /**
     * Settings records the visit with the tracker first, then shows a settings popup built on the
     * tapping state's app context.
     */
    protected void addSettingsItem(ArrayList<DrawerMenuItem> items) {
        DrawerMenuItem menuItem = new DrawerMenuItem(BaseDrawerMenuItems.DRAWER_MENU_SETTINGS.getId(),
                ResourcesManager.getString(RR_basepokerapp.string.drawer_menu_item_settings)) {
            @Override
            public void executeAction(MainMenuActivityState state) {
                Tracker.trackAccessSettingsPage();
                state.showDialog(new SettingsPopupPresenter(state.appContext()));
            }
        };
        items.add(menuItem);
    }

    /**
     * The account entry is left out when no account URL can be built while the menu is created. On
     * tap the URL is built again from the state's context instead of being reused, and the page
     * opens in PMUAccountActivityState under the name account_page.
     */
    protected void addAccountSettingsItem(ArrayList<DrawerMenuItem> items) {

        String url = PMUWebUrlProvider.buildAccountURL(appContext);

        if (url == null) {
            return;
        }

        DrawerMenuItem item = new DrawerMenuItem(BaseDrawerMenuItems.DRAWER_MENU_ACCOUNT_SETTINGS.getId(),
                ResourcesManager.getString(RR_basepokerapp.string.drawer_menu_item_account_settings)) {
            @Override
            public void executeAction(MainMenuActivityState state) {
                Tracker.trackAccessAccountPage();

                String url = PMUWebUrlProvider.buildAccountURL(state.appContext());

                GeneralWebActivityState.DataBundle dataBundle = new GeneralWebActivityState.DataBundle(url,
                        ResourcesManager.getString(RR_basepokerapp.string.drawer_menu_item_account_settings),
                        "account_page");

                state.startActivityState(ActivityStateFactory.stateForBaseClass(PMUAccountActivityState.class), dataBundle);
            }
        };
        items.add(item);
    }


    protected void addPromotionItem(ArrayList<DrawerMenuItem> items) {

        // Unlike the account entry, this URL is computed once and captured by the item, so every
        // tap reuses the value built when the menu was created.
        final String url = PMUWebUrlProvider.buildPromotionURL(appContext);

        if (url == null) {
            return;
        }

        DrawerMenuItem item = new DrawerMenuItem(BaseDrawerMenuItems.DRAWER_MENU_PROMOTION.getId(),
                ResourcesManager.getString(RR_basepokerapp.string.drawer_menu_item_promotions)) {
            @Override
            public void executeAction(MainMenuActivityState state) {
                Tracker.trackAccessPromotion();

                GeneralWebActivityState.DataBundle dataBundle = new GeneralWebActivityState.DataBundle(url,
                        ResourcesManager.getString(RR_basepokerapp.string.drawer_menu_item_promotions),
                        "promotions_page");

                // Promotions open in the same account activity state as the account page; only the
                // title and the promotions_page name differ.
                state.startActivityState(ActivityStateFactory.stateForBaseClass(PMUAccountActivityState.class), dataBundle);
            }
        };
        items.add(item);
    }
    /**
     * The cashback URL is only tested for null here. A tap delegates to the state's
     * onCashbackButtonPressed, which builds its own URL.
     */
    private void addCashbackItem(ArrayList<DrawerMenuItem> items) {
        if (PMUWebUrlProvider.buildCashbackURL(appContext) == null) {
            return;
        }

        DrawerMenuItem item = new DrawerMenuItem(BaseDrawerMenuItems.DRAWER_MENU_CASH_BACK.getId(),
                ResourcesManager.getString(RR_basepokerapp.string.main_menu_cashback_btn)) {
            @Override
            public void executeAction(MainMenuActivityState state) {
                state.onCashbackButtonPressed();
            }
        };
        items.add(item);
    }
    protected void addHelpItem(ArrayList<DrawerMenuItem> items) {
        // The help URL is captured at build time, as with promotions, and the entry is left out
        // when it is null. A tap tracks the visit before opening the page inside the app.
        final String url = PMUWebUrlProvider.buildHelpUrl(appContext);

        if (url == null) {
            return;
        }

        DrawerMenuItem menuItem = new DrawerMenuItem(BaseDrawerMenuItems.DRAWER_MENU_HELP.getId(),
                ResourcesManager.getString(RR_basepokerapp.string.main_menu_help)) {
            @Override
            public void executeAction(MainMenuActivityState state) {
                Tracker.trackAccessHelpPage();
                state.openInternalUrl(url, ResourcesManager.getString(RR_basepokerapp.string.main_menu_help), "help_page");
            }
        };
        items.add(menuItem);
    }
}
