/*
 * Portrait main menu screen that binds its layout views, forwards user input to an attached main
 * menu state, and hosts a side drawer menu. containerOnCreate looks up the views, wires the
 * listeners and then builds the drawer. The state is attached later through attachToState, which
 * also builds the menu buttons from a list of button data and sets the money switcher. Switcher
 * changes, button clicks, deposit and additions presses and drawer item clicks all call into the
 * attached state objects, so those must be attached before the user can interact. Drawer rows come
 * from setItems, and each row's icon is looked up in a map from drawer item id to drawable.
 */
package com.zenrino.ui.container;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.core.ui.state.ActivityOrientationTag.O;
import com.zenrino.drawermenu.BaseDrawerMenuItems;
import com.zenrino.drawermenu.DrawerMenuItem;
import com.zenrino.drawermenu.container.IDrawerMenuContainer;
import com.zenrino.drawermenu.state.IDrawerMenuState;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.radiator.RadiatorTableContainerHolder.IRadiatorView;
import com.zenrino.regulations.IRegulationIconsView;
import com.zenrino.ui.state.IMainMenuActivityContainer;
import com.zenrino.ui.state.IMainMenuActivityState;
import com.zenrino.ui.state.consts.MainMenuButtonTag;
import com.zenrino.ui.state.data.MainMenuButtonData;
import com.zenrino.ui.view.ILastLoginTimeView;
import com.zenrino.ui.view.ILastLoginTimeView.LastLoginTimeLabelData;
import com.zenrino.ui.view.IMainMenuButton;
import com.zenrino.ui.view.IMainMenuButtonsGroupOnClickListener;
import com.zenrino.ui.view.IPlayerAndTableCountsContainer;
import com.zenrino.ui.view.ISwitcherChangeStateListener;
import com.zenrino.ui.view.ITopPanelContainer;
import com.zenrino.ui.view.MainMenuAdditionsView;
import com.zenrino.ui.view.MainMenuButtonsGroup;
import com.zenrino.ui.view.MainMenuDepositView;
import com.zenrino.ui.view.MainMenuSwitcher;
import com.zenrino.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity container for MainMenu state
 */
@ActivityIdTag(value = "MainMenuActivityId")
@ActivityOrientationTag(O.ForcedPortrait)
public class MainMenuActivityContainer extends AppActivityContainer implements IMainMenuActivityContainer,
        ISwitcherChangeStateListener, IMainMenuButtonsGroupOnClickListener, IDrawerMenuContainer,
        AdapterView.OnItemClickListener, MainMenuDepositView.Listener, MainMenuAdditionsView.Listener {

    /**
     * Receives switcher, button, deposit and additions events. It is set by attachToState and
     * stays null until then.
     */
    protected IMainMenuActivityState state;

    protected MainMenuSwitcher switcher;
    private ILastLoginTimeView lastLoginTime;
    protected MainMenuButtonsGroup buttonsGroup;
    private IPlayerAndTableCountsContainer playerAndTableCountsContainer;
    protected ITopPanelContainer topPanelContainer;

    /**
     * Holds the last list passed to updateButtons or attachToState; the landscape subclass scans
     * it to find the button for a game mode.
     */
    protected ArrayList<MainMenuButtonData> buttonDataList;

    protected IRegulationIconsView regulationIconsView;
    protected IRadiatorView radiatorView;

    protected ViewGroup additionsViewContainer;
    /**
     * Set only when setupAdditionsView chose the deposit variant, so that setDepositVisible has a
     * view to toggle; otherwise it stays null.
     */
    private MainMenuDepositView depositView;

    @Override
    protected void containerOnCreate(Bundle savedInstanceState) {
        super.containerOnCreate(savedInstanceState);
        // Must run before every findViewById below, because those lookups search the layout this
        // call inflates.
        setContentView(getViewResId());

        buttonsGroup = (MainMenuButtonsGroup) findViewById(R.id.main_menu_buttons_groupe);
        switcher = (MainMenuSwitcher) findViewById(R.id.main_menu_switcher_container);
        additionsViewContainer = (ViewGroup) findViewById(R.id.main_menu_additions_container);

        lastLoginTime = (ILastLoginTimeView) findViewById(R.id.last_login);
        playerAndTableCountsContainer = (IPlayerAndTableCountsContainer) findViewById(R.id.players_and_tables_container);
        topPanelContainer = (ITopPanelContainer) findViewById(R.id.top_panel);

        // Both listeners point back to this container, so clicks reach onClickButton and
        // onChangeState, which forward them to state.
        buttonsGroup.setListener(this);
        switcher.setListener(this);

        radiatorView = (IRadiatorView) findViewById(R.id.common_footer_table_radiator);
        // The footer radiator is preferred. If the layout has none the header one is used, and
        // radiatorView stays null when neither exists.
        if (radiatorView == null) {
            // fall back to the header radiator
            radiatorView = (IRadiatorView) findViewById(R.id.header_table_radiator);
        }

        View regView = findViewById(R.id.regulation_view);
        // Only a view that implements IRegulationIconsView is kept; otherwise the field stays null
        // and setRegulationIconClickListener does nothing.
        if (regView != null && regView instanceof IRegulationIconsView)
            regulationIconsView = (IRegulationIconsView) regView;

        // Runs last, so the drawer views are looked up in the content view that is already set.
        setupDrawerMenu();
    }

    private DrawerLayout drawerLayout;
    private ListView drawerList;

    /**
     * Maps a drawer item id to the drawable selector shown as that item's icon; read by
     * DrawerMenuItemsAdapter.getView for every row.
     */
    private Map<Integer, Integer> drawerItemIdToIconResId;
    private TextView drawerHeaderUserName;
    private DrawerMenuItemsAdapter drawerItemsAdapter;
    /**
     * Receives drawer item clicks; set by attachToState(IDrawerMenuState).
     */
    private IDrawerMenuState drawerState;

    private void setupDrawerMenu() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        // set up the header
        ViewGroup header = (ViewGroup)((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.drawer_list_header, null);
        drawerHeaderUserName = (TextView)header.findViewById(R.id.user_name);
        // The header is added as non-selectable with null data. It occupies list position 0 and
        // shifts every item down by one, which onItemClick subtracts.
        drawerList.addHeaderView(header, null, false);

        drawerList.setOnItemClickListener(this);
        drawerItemsAdapter = new DrawerMenuItemsAdapter(this, R.layout.drawer_list_item);
        // The adapter starts empty, and rows appear only once setItems supplies items.
        drawerList.setAdapter(drawerItemsAdapter);

        // preparing mapping drawer menu item ids to it's icons
        Map<Integer, Integer> drawerItemIdToIconResId = new HashMap<Integer, Integer>();
        // Several ids share one drawable. For example, OFFERS and PROMOTION both use the
        // promotions selector, and the link-style entries share the poker links selector.
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_MY_TOURNAMENTS.getId(), R.drawable.selector_drawer_my_tournaments_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_MY_POKER.getId(), R.drawable.selector_drawer_mypoker_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_TUTORIAL.getId(), R.drawable.selector_drawer_help_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_BONUSES.getId(), R.drawable.selector_drawer_bonuses_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_OFFERS.getId(), R.drawable.selector_drawer_promotions_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_CASHIER.getId(), R.drawable.selector_drawer_cashier_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_PROMOTION.getId(), R.drawable.selector_drawer_promotions_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_CASINO.getId(), R.drawable.selector_drawer_casino_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_SETTINGS.getId(), R.drawable.selector_drawer_settings_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_ACCOUNT_SETTINGS.getId(), R.drawable.selector_drawer_account_settings_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_TRANSACTION_HISTORY.getId(), R.drawable.selector_drawer_transactionhistory_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_HELP.getId(), R.drawable.selector_drawer_help_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_INFO.getId(), R.drawable.selector_drawer_info_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_GAMERULES.getId(), R.drawable.selector_drawer_gamerules_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_TERMS_AND_CONDITIONS.getId(), R.drawable.selector_drawer_poker_links);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_HOW_TO_PLAY.getId(), R.drawable.selector_drawer_poker_links);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_M2_CONTACT.getId(), R.drawable.selector_drawer_poker_links);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_M2_RESPONSIBLE_GAMING.getId(), R.drawable.selector_drawer_responsible_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_M2_TAC.getId(), R.drawable.selector_drawer_poker_links);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_M2_IMPRINT.getId(), R.drawable.selector_drawer_poker_links);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_M2_COMPANY.getId(), R.drawable.selector_drawer_poker_links);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_RATE_APP.getId(), R.drawable.selector_drawer_rate_app_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_LOG_OUT.getId(), R.drawable.selector_drawer_logout_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_EXTERNAL_LINK.getId(), R.drawable.selector_drawer_poker_links);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_CONTACT.getId(), R.drawable.selector_drawer_contact_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_LIVE_CHAT.getId(), R.drawable.selector_drawer_livechat_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_INVITE_FRIENDS.getId(), R.drawable.select_drawer_invite_friends_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_MISSIONS.getId(), R.drawable.selector_drawer_missions);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_HAND_HISTORY.getId(), R.drawable.selector_drawer_handhistory);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_MY_TICKETS.getId(), R.drawable.selector_drawer_tickets);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_LEADERBOARDS.getId(), R.drawable.selector_drawer_leaderboards);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_CASH_BACK.getId(), R.drawable.selector_drawer_cashback_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_CASINO_RULE.getId(), R.drawable.selector_drawer_casino_icon);
        drawerItemIdToIconResId.put(BaseDrawerMenuItems.DRAWER_MENU_M2_SPORTS.getId(), R.drawable.selector_drawer_sports_icon);
        // The map is built in a local and assigned only at the end, so the field goes from null
        // straight to the complete map.
        this.drawerItemIdToIconResId = drawerItemIdToIconResId;
    }

    @Override
    public IRadiatorView getRadiatorView() {
        return radiatorView;
    }

    @Override
    public void updateButtons(ArrayList<MainMenuButtonData> buttonDataList) {
        // Keeps the list for later lookups by the subclass, then rebuilds the buttons from it.
        this.buttonDataList = buttonDataList;
        setupButtons(buttonDataList);
    }

    @Override
    public void setupAdditionsView(String campaignId, String supportUrl) {
        // Without a campaign id nothing is added to the container.
        if(StringUtils.isNullOrEmpty(campaignId)) {
            return;
        }
        // A missing support URL selects the deposit-only view. Otherwise the additions view gets
        // both the URL and the campaign id, and its presses come back through leftButtonPressed
        // and rightButtonPressed. Each call adds a new child that fills the container.
        if(StringUtils.isNullOrEmpty(supportUrl)) {
            MainMenuDepositView mainMenuDepositView = (MainMenuDepositView) LayoutInflater.from(this).inflate(R.layout.main_menu_deposit_view, null);
            mainMenuDepositView.setup(campaignId, this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            additionsViewContainer.addView(mainMenuDepositView, layoutParams);
            // Kept so that setDepositVisible can show or hide it later; the additions variant is
            // not stored.
            depositView = mainMenuDepositView;
        } else {
            MainMenuAdditionsView mainMenuAdditionsView = (MainMenuAdditionsView) LayoutInflater.from(this).inflate(R.layout.main_menu_additions_view, null);
            mainMenuAdditionsView.setup(supportUrl, campaignId, this);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            additionsViewContainer.addView(mainMenuAdditionsView, layoutParams2);
        }
    }

    private void setupButtons(ArrayList<MainMenuButtonData> buttonDataList) {
        // Clears the existing buttons first, so repeated calls replace the set rather than append
        // to it.
        buttonsGroup.removeAllButtons();
        for (MainMenuButtonData buttonData : buttonDataList) {
            IMainMenuButton button;
            // A null subTitle picks the plain layout. Any non-null subtitle, even an empty one,
            // picks the subtitle layout.
            if (buttonData.subTitle == null) {
                button = (IMainMenuButton) getLayoutInflater().inflate(R.layout.main_menu_button, null);
                button.setTitle(buttonData.title);
            } else {
                button = (IMainMenuButton) getLayoutInflater().inflate(R.layout.main_menu_button_with_subtitle, null);
                button.setTitle(buttonData.title);
                button.setSubTitle(buttonData.subTitle);
            }
            // The tag is the value onClickButton sends to state and the key getButtonByTag
            // matches.
            button.setButtonTag(buttonData.getTag());
            // getDimension returns pixels as a float, and the cast truncates; for example, 72.6
            // becomes 72.
            int height = (int) getResources().getDimension(R.dimen.main_menu_button_height);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            buttonsGroup.addView((View) button, layoutParams);
        }
    }

    @Override
    public void attachToState(IMainMenuActivityState mainMenuActivityState, ArrayList buttonDataList, boolean switcherOff) {
        // State is stored before the buttons exist, so any click on the new buttons already has a
        // target.
        state = mainMenuActivityState;
        this.buttonDataList = buttonDataList;
        setupButtons(buttonDataList);
        // The caller reports whether the switcher is off, so the value is inverted: switcherOff
        // true gives switchOn(false, false).
        boolean switchIsOn = !switcherOff;
        switcher.switchOn(switchIsOn, false);
    }

    @Override
    public void setupSwitcher(boolean switcherOff) {
        boolean switchIsOn = !switcherOff;
        switcher.switchOn(switchIsOn, false);
    }

    @Override
    public void updateMyTournamentsCount(String count) {
        // Only the MY_TOURNAMENTS button is updated. If the current button list has no such
        // button, the count is dropped.
        IMainMenuButton button = buttonsGroup.getButtonByTag(MainMenuButtonTag.MY_TOURNAMENTS.getValue());
        if (button != null) {
            button.setSubTitle(count);
        }
    }

    @Override
    public IPlayerAndTableCountsContainer getPlayerAndTableCountsContainer() {
        return playerAndTableCountsContainer;
    }

    @Override
    public ITopPanelContainer getTopPanelContainer() {
        return topPanelContainer;
    }

    @Override
    public void onChangeState(boolean checked) {
        // Forwards the new switcher position; state must already be attached.
        state.onSwitcherChanged(checked);
    }

    @Override
    public void onClickButton(IMainMenuButton button) {
        state.onMenuButtonPressed(button.getButtonTag());
    }

    //
    // IDrawerMenuContainer interface
    //


    @Override
    public void setItems(List<DrawerMenuItem> items) {
        // Clear followed by addAll replaces the whole list, and notifyDataSetChanged makes the
        // ListView redraw its rows.
        drawerItemsAdapter.clear();
        drawerItemsAdapter.addAll(items);
        drawerItemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDrawerMenu(boolean show) {
        // The drawer is identified by its ListView, the left_drawer child of the DrawerLayout.
        if (show)
            drawerLayout.openDrawer(drawerList);
        else
            drawerLayout.closeDrawer(drawerList);
    }

    @Override
    public void setUserName(String userName) {
        // A null name leaves the header text as it was.
        if(userName == null) {
            return;
        }

        drawerHeaderUserName.setText(userName);
    }

    @Override
    public void attachToState(IDrawerMenuState state) {
        this.drawerState = state;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts the list position to an item index by removing the header count. With one
        // header, tapping the first item gives 1 - 1 = 0.
        position -= drawerList.getHeaderViewsCount();
        drawerState.onItemClicked(position);
    }

    /**
     * Renders drawer rows with a view holder. A newly inflated row caches its name and icon views
     * in its tag, and a recycled row reads them back instead of searching again.
     */
    public class DrawerMenuItemsAdapter extends ArrayAdapter<DrawerMenuItem> {
        private LayoutInflater mInflater;
        private int resource;

        public DrawerMenuItemsAdapter(Context context, int resource) {
            super(context, resource);
            mInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            this.resource = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DrawerMenuItem drawerMenuItem = getItem(position);

            MainMenuActivityContainer.DrawerMenuItemsAdapter.ViewHolder holder;

            if (convertView == null) {
                convertView = mInflater.inflate(resource, parent, false);
                holder = new MainMenuActivityContainer.DrawerMenuItemsAdapter.ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(holder);
            } else {
                holder = (MainMenuActivityContainer.DrawerMenuItemsAdapter.ViewHolder) convertView.getTag();
            }

            holder.name.setText(drawerMenuItem.getItemName());
            // The icon is looked up by getItemResId, which must match the keys set in
            // setupDrawerMenu; only a positive resource id is applied.
            int iconResId = drawerItemIdToIconResId.get(drawerMenuItem.getItemResId());
            if (iconResId > 0)
                holder.icon.setImageResource(iconResId);

            return convertView;
        }

        class ViewHolder {
            TextView name;
            ImageView icon;
        }
    }

    @Override
    public void showLastLogin(LastLoginTimeLabelData labelData) {
        // Fills the label before making it visible. hideLastLogin uses INVISIBLE, so the label's
        // space stays reserved in the layout.
        lastLoginTime.showLastLogin(labelData);
        ((View) lastLoginTime).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLastLogin() {
        ((View) lastLoginTime).setVisibility(View.INVISIBLE);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the layout keeps the container's size while it is
     * hidden.
     */
    @Override
    public void showPlayerAndTableCounts(boolean visible) {
        ((View) playerAndTableCountsContainer).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setRegulationIconClickListener(IRegulationIconsView.Listener listener) {
        if (regulationIconsView != null)
            regulationIconsView.setListener(listener);
    }

    @Override
    public void setDepositVisible(boolean visible) {
        // Does nothing unless setupAdditionsView created the deposit view. Hiding uses GONE, so
        // the view takes no space.
        if(depositView != null) {
            depositView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setMoneyTypeSwitchVisible(boolean visible) {
        switcher.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void depositButtonPressed() {
        state.onDepositButtonPressed();
    }

    @Override
    public void leftButtonPressed() {
        // The additions view's left button goes to cashback. Its right button, like the deposit
        // view's button, goes to deposit.
        state.onCashbackButtonPressed();
    }

    @Override
    public void rightButtonPressed() {
        state.onDepositButtonPressed();
    }

    @Override
    public IDrawerMenuContainer getDrawerContainer() {
        // The container itself implements the drawer container interface, so the drawer state
        // talks to this same object.
        return this;
    }

}
