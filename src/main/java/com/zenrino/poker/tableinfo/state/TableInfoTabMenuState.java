/*
 * Holds the tab-menu state behind the table info screen: a list of menu items that subclasses
 * build during construction, and the tag of the tab now shown. When a container is attached, the
 * state registers itself as the container's listener and hands it the item list. It then lets the
 * subclass set up the tab containers and selects the first item. Later button presses come back
 * through itemButtonPressed, which asks the container to switch from the old tab to the new one.
 * Regulation icon clicks are passed on to regIconListener when one is set.
 */
package com.zenrino.poker.tableinfo.state;

import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.tableinfo.ids.TableInfoTabMenuItemTag;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;
import com.zenrino.regulations.IRegulationIconsView;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

import java.util.ArrayList;

public abstract class TableInfoTabMenuState implements ITableInfoTabMenuState, ITableInfoTabMenuContainer.Listener {

    /**
     * Target for passed-on regulation icon clicks; onRegulationIconClick drops the click while
     * this is null.
     */
    protected IRegulationIconsView.Listener regIconListener;
    protected ITableInfoTabMenuContainer container;
    /**
     * Tag of the tab now shown, or -1 when none is; incoming tags are compared with it, so
     * pressing the active tab does nothing.
     */
    protected int activeTab;
    /**
     * Menu items in display order, filled by addDefaultItems through addItem; attachToContainer
     * selects the first one.
     */
    protected ArrayList<TableInfoMenuItem> buttonItems;

    public TableInfoTabMenuState(final IRegulationIconsView.Listener listener) {

        this.activeTab = -1;
        this.buttonItems = new ArrayList<TableInfoMenuItem>();

        // Runs during construction, so a subclass's addDefaultItems executes before that
        // subclass's own field initializers and constructor body and must not depend on them.
        addDefaultItems();

    }

    @Override
    public boolean isAttachedToContainer() {
        return (container != null);
    }

    @Override
    public void attachToContainer(final ITableInfoTabMenuContainer container) {
        this.container = container;
        this.container.setListener(this);
        container.setup(this.buttonItems);
        setupTabContainers();
        // Reset to -1 so the following itemButtonPressed is not skipped as a repeat of a tab
        // chosen before an earlier detach, and so switchToItem receives -1 as the previous tab.
        this.activeTab = -1;
        // With no items nothing is selected and activeTab stays -1.
        if (!this.buttonItems.isEmpty()){
            itemButtonPressed(buttonItems.get(0).getTag());
        }
    }

    @Override
    public void detachFromContainer() {
        // Expects a prior attachToContainer, since container is dereferenced without a null check.
        this.container.setListener(null);
        this.container = null;
    }

    /**
     * Maps a tag to a localized title and appends the item. A tag that matches none of the
     * branches adds nothing, and a repeated tag adds a second item. SUMMARY and SUMMARYDUMMY get
     * the same title, and SNG_JP uses the general info title.
     */
    protected void addItem(int tag){
        TableInfoMenuItem item = null;

        if (tag == TableInfoTabMenuItemTag.SNG.getId()){
            String title = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_tables_tab_sng);
            item = new TableInfoMenuItem(tag, title);
        } else if (tag == TableInfoTabMenuItemTag.MTT.getId()){
            String title = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_tables_tab_mtt);
            item = new TableInfoMenuItem(tag, title);
        } else if (tag == TableInfoTabMenuItemTag.BLINDS.getId()){
            String title = ResourcesManager.getString(RR_basepokerapp.string.common_blinds);
            item = new TableInfoMenuItem(tag, title);
        } else if (tag == TableInfoTabMenuItemTag.PRIZES.getId()){
            String title = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_tables_tab_prizes);
            item = new TableInfoMenuItem(tag, title);
        } else if (tag == TableInfoTabMenuItemTag.PLAYERS.getId()){
            String title = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_mtt_tab_players);
            item = new TableInfoMenuItem(tag, title);
        } else if (tag == TableInfoTabMenuItemTag.TABLES.getId()){
            String title = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_tables_tab_title);
            item = new TableInfoMenuItem(tag, title);
        } else if (tag == TableInfoTabMenuItemTag.HISTORY.getId()){
            String title = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_history);
            item = new TableInfoMenuItem(tag, title);
        } else if (tag == TableInfoTabMenuItemTag.SNG_JP.getId()) {
            String title = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_info);
            item = new TableInfoMenuItem(tag, title);
        } else if (tag == TableInfoTabMenuItemTag.SUMMARY.getId()){
            String title = ResourcesManager.getString(RR_basepokerapp.string.table_info_summary_title);
            item = new TableInfoMenuItem(tag, title);
        } else if (tag == TableInfoTabMenuItemTag.SUMMARYDUMMY.getId()){
            String title = ResourcesManager.getString(RR_basepokerapp.string.table_info_summary_title);
            item = new TableInfoMenuItem(tag, title);
        }
        else if (tag == TableInfoTabMenuItemTag.GAMERULES.getId()){
            String title = ResourcesManager.getString(RR_basepokerapp.string.table_info_gamerules_title);
            item = new TableInfoMenuItem(tag, title);
        }

        if (item != null){
            this.buttonItems.add(item);
        }
    }

    /**
     * Called from the constructor to fill buttonItems through addItem.
     */
    protected abstract void addDefaultItems();

    /**
     * Called from attachToContainer after container.setup and before the first item is selected,
     * so tab containers exist when switchToItem first runs.
     */
    protected abstract void setupTabContainers();

    @Override
    public void itemButtonPressed(final int buttonTag) {

        // Repeated presses of the active tab are ignored; e.g. activeTab 3 and buttonTag 3 returns
        // without touching the container.
        if (this.activeTab == buttonTag)
            return;

        // Without a container only the tag is recorded, and attachToContainer later resets it to
        // -1.
        if (this.container != null)
            this.container.switchToItem(this.activeTab, buttonTag);

        this.activeTab = buttonTag;

    }

    @Override
    public void onRegulationIconClick(IRegulationIconsView iconsView, Object key) {
        if (regIconListener != null) {
            regIconListener.onRegulationIconClick(iconsView, key);
        }
    }

    @Override
    public int getTag() {
        // Identifies the whole menu as the INFO item, whichever tab is active.
        return TableInfoMenuItemTag.INFO.getId();
    }
}
