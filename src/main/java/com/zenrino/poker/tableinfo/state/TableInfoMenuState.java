/*
 * Drives the in-game table menu: a button panel of items and a content panel that shows either the
 * settings tab or the info tab, tracked by showingButtonPanel, showingContentPanel and
 * showingItemTag. The container reports presses through the Listener callbacks; each press updates
 * those flags through hideMenu, showContentPanel or showButtonPanel, which also call switchContent
 * so the active tab's flag follows the content panel. Tab states attach to their sub-containers on
 * first selection and detach when this state detaches. Settings edits flow from the settings tab
 * through onDataUpdated to the SettingsDataChangedListener, and item presses go to the
 * ButtonOnClickListener.
 */
package com.zenrino.poker.tableinfo.state;

import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.poker.common.proposals.events.TableInfoSettingsDataChangedVo;
import com.zenrino.poker.tableinfo.container.ITableInfoMenuContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;
import com.zenrino.regulations.IRegulationIconsView;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.ui.state.BaseActivityState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class TableInfoMenuState extends BaseActivityState implements ITableInfoMenuState
        , ITableInfoMenuContainer.Listener
        , TableInfoMenuItemSettingsState.OnDataChangeListener {

    protected ITableInfoMenuContainer container;
    private ButtonOnClickListener buttonOnClickListener;
    private SettingsDataChangedListener settingsDataChangedListener;

    /**
     * -1 means no tab has been chosen since the last attach.
     */
    private int showingItemTag = -1;
    private boolean showingContentPanel = false;
    private boolean showingButtonPanel = false;
    /**
     * Set while itemList holds changes the container has not received; showButtonPanel pushes the
     * list when it is set.
     */
    private boolean needUpdateButtons = true;
    private boolean buttonInitialized = false;
    private boolean isViewRulesPressed = false;


    protected List<TableInfoMenuItem> itemList = Collections.<TableInfoMenuItem>emptyList();
    protected TableInfoMenuItemSettingsState settingsState;
    protected ITableInfoTabMenuState infoState;
    protected ITableInfoTabMenuState activeState;

    // ----- state interface

    public interface ButtonOnClickListener {
        void onButtonPressed(int itemId);
    }

    public interface SettingsDataChangedListener {
        void settingsDataUpdated(TableInfoSettingsDataChangedVo vo);
    }

    public interface InfoMenuStateListener {
        void updateActiveState(int itemId, boolean isActive);
    }

    private InfoMenuStateListener stateListener;

    /**
     * createInfoState is called from this constructor, before any subclass field initializers have
     * run, so an override must not depend on subclass fields.
     */
    public TableInfoMenuState(GameSettingsVo settingsVo, IRegulationIconsView.Listener listener) {

        settingsState = new TableInfoMenuItemSettingsState(settingsVo);
        settingsState.setOnDataChangeListener(this);

        infoState = createInfoState(listener);

    }

    abstract protected ITableInfoTabMenuState createInfoState(IRegulationIconsView.Listener listener);

    @Override
    public void attachToContainer(ITableInfoMenuContainer container) {
        this.container = container;
        this.container.setListener(this);

        // The flags are reset and then cleared by hideMenu(false), which closes both panels
        // instantly on the new container; needUpdateButtons forces the item list to be pushed the
        // first time the buttons are shown.
        showingItemTag = -1;
        showingButtonPanel = true;
        showingContentPanel = true;
        needUpdateButtons = true;
        hideMenu(false);
    }

    @Override
    public void detachFromContainer() {
        // Only attached tab states are detached, since the settings state's detach dereferences
        // its own container; hideMenu(false) then deactivates the active tab before the container
        // is dropped.
        if (infoState != null && infoState.isAttachedToContainer())
            infoState.detachFromContainer();
        if (settingsState != null && settingsState.isAttachedToContainer())
            settingsState.detachFromContainer();
        hideMenu(false);
        container.setListener(null);
        container = null;
    }

    @Override
    public void itemButtonPressed(int tag) {
        // Items other than INFO and SETTINGS have no content panel, so pressing them closes the
        // whole menu; the press is still forwarded below.
        if (!itemWithContentPanel(tag)) {
            hideMenu(true);
        } else {
            boolean wereShowingTheSame = showingItemTag == tag;

            // Pressing the tab that is already selected toggles its content panel instead of
            // re-attaching or switching.
            if (wereShowingTheSame) {
                boolean show = !showingContentPanel;
                // toggle;
                showContentPanel(show, true);
            } else {
                // show
                if (tag == TableInfoMenuItemTag.SETTINGS.getId()) {
                    // Tab states attach on first selection and stay attached until this state
                    // detaches, so later switches reuse them.
                    if (!settingsState.isAttachedToContainer()) {
                        settingsState.attachToContainer(container.settingsContainer());
                    }
                } else if (tag == TableInfoMenuItemTag.INFO.getId()) {
                    if (!infoState.isAttachedToContainer()) {
                        infoState.attachToContainer(container.infoContainer());
                    }
                }

                if (tag == TableInfoMenuItemTag.INFO.getId()) {
                    switchContent(infoState, true);

                    container.setActiveSettingsContainer(false);
                    container.setActiveInfoContainer(true);
                } else if (tag == TableInfoMenuItemTag.SETTINGS.getId()) {

                    switchContent(settingsState, true);

                    container.setActiveInfoContainer(false);
                    container.setActiveSettingsContainer(true);

                    Tracker.trackOpenGameSettings();
                    Tracker.trackAccessInGameMenuSettingsPage();
                }
                // Animation is used only when the content panel was closed; switching tabs while
                // it is already open replaces the content without animating.
                showContentPanel(true, !showingContentPanel);
            }
            showingItemTag = tag;
        }
        onButtonPressed(tag);
    }

    protected void onButtonPressed(int tag) {
        if (buttonOnClickListener == null)
            return;
        buttonOnClickListener.onButtonPressed(tag);
    }

    /**
     * Deactivates the previously active tab when a different one is passed, then applies isActive
     * to the current one and reports its tag to stateListener. Passing null deactivates the old
     * tab and clears activeState with no report.
     */
    protected void switchContent(ITableInfoTabMenuState state, boolean isActive) {
        if (activeState != state) {
            if (activeState != null) {
                activeState.setActive(false);
            }
            activeState = state;
        }

        if (activeState != null) {
            activeState.setActive(isActive);
            if (stateListener != null) {
                stateListener.updateActiveState(state.getTag(), isActive);
            }
        }
    }

    @Override
    public void onOpenButtonPressed() {
        // Three-step cycle: an open content panel closes back to the buttons, open buttons close
        // the menu, and a closed menu opens the buttons.
        if (showingContentPanel) {
            showContentPanel(false, true);
        } else if (showingButtonPanel) {
            hideMenu(true);
        } else {
            showButtonPanel(true, true);
            Tracker.trackOpenInGameMenu();
        }
    }

    @Override
    public void onOpenGamerulestab(ITableInfoMenuContainer container) {
        // Same cycle as onOpenButtonPressed, but on the container passed in, which replaces the
        // current one without registering this state as its listener.
        this.container = container;
        if (showingContentPanel) {
            showContentPanel(false, true);
        } else if (showingButtonPanel) {
            hideMenu(true);
        } else {
            showButtonPanel(true, true);
            Tracker.trackOpenInGameMenu();
        }
    }

    @Override
    public void onCloseAllButtonPressed() {
        hideMenu(true);
    }

    /**
     * Deactivates the active tab but keeps it as activeState, and showingItemTag is not reset, so
     * pressing the same item afterwards toggles its panel back open rather than switching again.
     */
    private void hideMenu(boolean animated) {
        container.hideMenu(animated);
        container.showCloseAllButton(false);
        showingButtonPanel = false;
        showingContentPanel = false;
        switchContent(activeState, false);
    }

    /**
     * Showing or hiding content leaves the button panel counted as shown, and the active tab's
     * flag follows the content panel.
     */
    private void showContentPanel(boolean shown, boolean animated) {
        container.showContentPanel(shown, animated);
        showingContentPanel = shown;
        showingButtonPanel = true;
        switchContent(activeState, shown);
    }

    /**
     * setupButtons runs once per instance, even across later attaches; needUpdateButtons is not
     * cleared here, so the item list is pushed on each show until updateButtons pushes it
     * directly.
     */
    public void showButtonPanel(boolean shown, boolean animated) {
        if (shown) {
            if (!buttonInitialized) {
                container.setupButtons();
                buttonInitialized = true;
            }
            if (needUpdateButtons) {
                container.updateButtons(itemList);
            }
        }
        container.showButtonsPanel(shown, animated);
        container.showCloseAllButton(shown);
        showingContentPanel = false;
        showingButtonPanel = shown;
    }

    protected boolean itemWithContentPanel(int tag) {
        return tag == TableInfoMenuItemTag.INFO.getId() || tag == TableInfoMenuItemTag.SETTINGS.getId();
    }

    @Override
    public void onDataUpdated(TableInfoSettingsDataChangedVo vo) {
        if (settingsDataChangedListener != null) {
            settingsDataChangedListener.settingsDataUpdated(vo);
        }
    }

    public void setSettingsDataChangedListener(SettingsDataChangedListener listener) {
        this.settingsDataChangedListener = listener;
    }

    public boolean isAttachedToContainer() {
        return container != null;
    }

    public void setButtonOnClickListener(ButtonOnClickListener buttonOnClickListener) {
        this.buttonOnClickListener = buttonOnClickListener;
    }

    /**
     * Detects a change by size, then by pairwise isEqual in order; for example old [A, B] and new
     * [A, C] differ at the second item. Checking size first also keeps itemList.get within range.
     * A changed list is copied and pushed at once if the buttons are visible on an attached
     * container; otherwise the pending flag is set and stays set until a push.
     */
    public void updateButtons(Collection<TableInfoMenuItem> items) {
        boolean updated = false;
        if (itemList.size() != items.size())
            updated = true;
        int i = 0;
        int oldSize = itemList.size();
        int newSize = items.size();
        if (!updated) {
            for (TableInfoMenuItem item : items) {
                TableInfoMenuItem item2 = itemList.get(i++);
                if (!item2.isEqual(item)) {
                    updated = true;
                    break;
                }
            }
        }

        if (updated)
            itemList = new ArrayList<>(items);

        if (updated && showingButtonPanel && container != null) {
            container.updateButtons(itemList);
            needUpdateButtons = false;
        } else {
            needUpdateButtons = needUpdateButtons || updated;
        }
    }

    /**
     * Only swaps the settings object in the settings tab; an attached settings view is not redrawn
     * by this call.
     */
    public void updateSettingsData(GameSettingsVo settingsVo) {
        settingsState.setGameSettingsVo(settingsVo);
    }

    /**
     * Public entry that animates the close; it does nothing while detached because the private
     * hideMenu dereferences the container.
     */
    public void hideMenu() {
        if (container != null) {
            hideMenu(true);
        }
    }

    public void setStateListener(InfoMenuStateListener stateListener) {
        this.stateListener = stateListener;
    }
}
