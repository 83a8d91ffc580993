/*
 * Holds the table-info menu for one table: buttons keyed by tag id, a base data value whose game
 * settings are filtered by table type, and a rolling hand history, which subclasses turn into a
 * published proposal through makeActiveProposal and updateHistory. Table events (sit in/out
 * visibility, chat results) change the buttons or the history and then republish. Responses from
 * the published proposal go back to the center as table events, into the saved game settings, or
 * to the game-rules and regulation delegates. While attached it listens to user settings, and
 * every change is re-filtered into both baseData and the active proposal's data.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.settings.UserSettings;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.core.notifications.NotificationGeneric;
import com.zenrino.core.notifications.NotificationListener;
import com.zenrino.customization.delegates.TableInfoGameRulesDelegate;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.cashgame.manager.CashGameTableEntry;
import com.zenrino.poker.common.proposals.cooked.BaseTableInfoProposal;
import com.zenrino.poker.common.proposals.events.TableInfoSettingsDataChangedVo;
import com.zenrino.poker.common.proposals.pg.PGTableChatHelper;
import com.zenrino.poker.common.proposals.state.vo.BaseTableInfoDataVo;
import com.zenrino.poker.common.proposals.state.vo.TableInfoSitInOutButtonVo;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.ui.state.ITableActivityStateAction;
import com.zenrino.poker.table.ui.state.TableActivityState;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;
import com.zenrino.poker.vo.PokerChatEventType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.regulations.IRegulationIconsViewDelegate;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.NumberFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public abstract class BaseTableActionTableInfoProposalState extends BaseTableActionProposalState implements
        NotificationListener<NotificationGeneric> {

    /**
     * Caps historyList: with 20 entries stored, the next result drops the oldest, so at most 20
     * hands are rendered.
     */
    private static final int HISTORY_STRINGS_LIMITATION = 20;
    /**
     * Hand-result entries kept oldest first; onChatResultEvent appends to it and renders it newest
     * first.
     */
    private ArrayList<String> historyList = new ArrayList<String>();
    /**
     * Proposal last published to the center; it is only cleared in this class, and events and
     * responses are ignored while it is null.
     */
    protected BaseTableInfoProposal activeProposal;

    /**
     * Data built once by the constructor; getNewBaseData returns it when no proposal is active,
     * and onNotification keeps its gameSettingsVo current.
     */
    protected final BaseTableInfoDataVo baseData;
    protected boolean hideMenu = false;
    protected boolean disconnected = false;
    /**
     * Keyed by tag id, so adding a button whose tag is already present replaces it; HashMap gives
     * getButtonsCopy no defined order.
     */
    private HashMap<Integer, TableInfoMenuItem> buttonStatesMap = new HashMap<Integer, TableInfoMenuItem>();
    /**
     * Reassigned on each defaultButtons call; the GAME_RULES button is offered and handled only
     * while it is non-null.
     */
    private TableInfoGameRulesDelegate gameRulesActionHandler;
    private BaseUserSettings userSettings;

    public BaseTableActionTableInfoProposalState(
            AppContext appContext_,
            Object chatReceiver_,
            int tableId,
            String tableName_,
            String actionText_,
            NumberFormatter numberFormatter_,
            String buyInText_,
            MtctCategory tournamentCategory_,
            BaseUserSettings userSettings,
            TableActionProposalCenter center) {
        // The state id is the simple class name followed by the table id, so table 42 gives
        // "BaseTableActionTableInfoProposalState42".
        super(BaseTableActionTableInfoProposalState.class.getSimpleName() + tableId, appContext_, chatReceiver_, center);
        // This constructor stores a null game type; the overload below passes pokerType through.
        baseData = new BaseTableInfoDataVo(tableId, tableName_, actionText_, numberFormatter_,
                tournamentCategory_, filterSettingsVo(userSettings.gameSettings()), buyInText_, null);

        this.userSettings = userSettings;

        // Fills buttonStatesMap with the default menu before any event can arrive.
        restoreDefaultButtons();
        // The mask names the event types this state subscribes to: sit in/out button visibility
        // and chat notifications.
        eventMask = TableProposalEventType.mask(TableProposalEventType.INFO_SHOW_SIT_IN_OUT_BUTTON,
                TableProposalEventType.CHAT_NOTIFICATION);
    }

    public BaseTableActionTableInfoProposalState(
            AppContext appContext_,
            Object chatReceiver_,
            int pokerTableId_,
            String tableName_,
            String actionText_,
            NumberFormatter numberFormatter_,
            String buyInText_,
            MtctCategory tournamentCategory_,
            BaseUserSettings userSettings,
            TableActionProposalCenter center,
            PokerGameType pokerType
    ) {
        super(BaseTableActionTableInfoProposalState.class.getSimpleName() + pokerTableId_, appContext_, chatReceiver_, center);

        this.baseData = new BaseTableInfoDataVo(
                pokerTableId_, tableName_, actionText_, numberFormatter_, tournamentCategory_,
                filterSettingsVo(userSettings.gameSettings()), buyInText_, pokerType);

        this.userSettings = userSettings;

        restoreDefaultButtons();
        eventMask = TableProposalEventType.mask(TableProposalEventType.INFO_SHOW_SIT_IN_OUT_BUTTON,
                TableProposalEventType.CHAT_NOTIFICATION);
    }

    /**
     * Builds a new GameSettingsVo from the original and overrides it for display: short deck
     * forces auto-post ante on and sets auto-post blind to null, any other type forces ante off. A
     * user with ante on at a non-short-deck table therefore sees it off here.
     */
    protected GameSettingsVo filterSettingsVo(GameSettingsVo original) {
        GameSettingsVo filtered = new GameSettingsVo(original);
        // SHORT DECK tables always show auto-post ante as selected
        final CashGameTableEntry entry = (CashGameTableEntry) center.getGameTableEntry();
        if (entry.getTableInfo().spec.pokerType == PokerGameType.SHORT_DECK) {
            filtered.setAutoPostAnte(true);
            filtered.setAutoPostBlind(null);
        } else {
            filtered.setAutoPostAnte(false);
        }
        return filtered;
    }

    @Override
    public void onAttached(TableActionProposalCenter center_) {
        // Adds the settings listener that onDetached removes, so attach and detach calls must pair
        // up.
        userSettings.addListener(this);
        center = center_;
        if (activeProposal != null) {
            // Republishes the existing proposal to the newly attached center so the menu returns
            // without waiting for an event.
            center.putCookedProposal(activeProposal.getType(), activeProposal);
        }
    }

    @Override
    public void onDetached() {
        userSettings.removeListener(this);
        // Clears the center's slot and drops activeProposal, so a later attach republishes nothing
        // until makeActiveProposal runs again.
        removeProposalIfAny();
    }

    // NotificationListener<NotificationGeneric> implementation

    @Override
    public void onNotification(NotificationGeneric notification, Object obj) {
        // Both baseData and the active proposal's data are replaced under grandLock.
        synchronized (grandLock) {
            if (obj instanceof UserSettings) {
                final UserSettings userSettings_ = (UserSettings) obj;
                final GameSettingsVo filteredGameSettings = filterSettingsVo(userSettings_.gameSettings());
                // The same filtered instance is stored in both places so they stay in step.
                baseData.gameSettingsVo = filteredGameSettings;
                if (activeProposal != null) {
                    activeProposal.getBaseData().gameSettingsVo = filteredGameSettings;
                }
            }
        }
    }


    @Override
    public void handleEvent(TableProposalEventType type, Object eventParams) {
        if (log.isLoggableD()) log.d("handleEvent " + type + ": " + eventParams);
        // Events arriving before a proposal exists are dropped, including chat results, so no
        // history is recorded for them.
        if (activeProposal == null || activeProposal.getBaseData() == null) return;
        switch (type) {
            case INFO_SHOW_SIT_IN_OUT_BUTTON: {
                TableInfoSitInOutButtonVo data = (TableInfoSitInOutButtonVo) eventParams;
                // Null data removes both buttons; isSitOut false shows only SIT_IN; isSitOut true
                // shows only SIT_OUT.
                if (data != null && !data.isSitOut) {
                    String title = ResourcesManager.getString(RR_basepokerapp.string.table_action_sit_in);
                    addButton(new TableInfoMenuItem(TableInfoMenuItemTag.SIT_IN.getId(), title));
                } else {
                    removeButton(TableInfoMenuItemTag.SIT_IN.getId());
                }
                if (data != null && data.isSitOut) {

                    String title = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_sit_out);
                    TableInfoMenuItem sitOutItem = new TableInfoMenuItem(
                            TableInfoMenuItemTag.SIT_OUT.getId(), title);

                    addButton(sitOutItem);
                } else {
                    removeButton(TableInfoMenuItemTag.SIT_OUT.getId());
                }
                // Republishes from a copy of the active proposal's data so the new button set is
                // picked up.
                makeActiveProposal(getNewBaseData());
                break;
            }
            case CHAT_NOTIFICATION:
                PGTableChatHelper.ChatVo chatVo = (PGTableChatHelper.ChatVo) eventParams;
                // Only RESULTS and SHOW_CARDS chat events are cast to ChatResultsVo and logged;
                // other chat types are ignored.
                if (chatVo.eventType == PokerChatEventType.RESULTS
                        || chatVo.eventType == PokerChatEventType.SHOW_CARDS) {
                    onChatResultEvent((PGTableChatHelper.ChatResultsVo) chatVo);
                }
                break;
            case INFO_SHOW_REDUCE_FUNDS:
                System.out.println("show reduce funds");
                break;
        }
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        // Compares by identity, so responses to a proposal that has since been replaced are
        // ignored.
        if (response.originalProposal() != activeProposal) return;

        if (response instanceof BaseTableInfoProposal.Response) {
            BaseTableInfoProposal.Response response_ = (BaseTableInfoProposal.Response) response;
            // A null delta means no setting changed, so nothing is saved.
            if (response_.getSettingsDeltaVo() != null) {
                updateSettings(response_.getSettingsDeltaVo());
            }
        } else if (response.getClass() == BaseTableInfoProposal.LeaveResponse.class) {
            // Leave is forwarded to the center as INFO_LEAVE_TABLE with no payload.
            center.handleEvent(this, TableProposalEventType.INFO_LEAVE_TABLE, null);
        } else if (response.getClass() == BaseTableInfoProposal.SitInResponse.class) {
            // Sit in is reported as Response(false) and sit out below as Response(true).
            center.handleEvent(this, TableProposalEventType.INFO_SIT_IN_OUT_BUTTON_PRESSED, new TableInfoSitInOutButtonVo.Response(false));
        } else if (response.getClass() == BaseTableInfoProposal.SitOutResponse.class) {
            center.handleEvent(this, TableProposalEventType.INFO_SIT_IN_OUT_BUTTON_PRESSED, new TableInfoSitInOutButtonVo.Response(true));
        } else if (response.getClass() == BaseTableInfoProposal.ButtonResponse.class) {
            BaseTableInfoProposal.ButtonResponse buttonResponse = (BaseTableInfoProposal.ButtonResponse) response;
            if (buttonResponse.getButtonTag() == TableInfoMenuItemTag.GAME_RULES && gameRulesActionHandler != null) {
                gameRulesActionHandler.performAction(appContext, center.getGameTableEntry());
            }
        } else if (response.getClass() == BaseTableInfoProposal.RegulationButtonResponse.class) {
            final BaseTableInfoProposal.RegulationButtonResponse buttonResp = (BaseTableInfoProposal.RegulationButtonResponse) response;
            // The delegate is resolved now; the click is handled later, when the game manager runs
            // the posted action with the current TableActivityState.
            final IRegulationIconsViewDelegate regButtonHandler = appContext.factoryClub().primitiveFactory().getRegulationViewDelegate();
            appContext.sessionState().gameManager().postTableStateAction(new ITableActivityStateAction() {
                @Override
                public void performAction(TableActivityState activeState) {
                   regButtonHandler.handleTableRegViewIconClick(activeState,   buttonResp.getButtonTag());
                }
            });
        } else if (response.getClass() == BaseTableInfoProposal.RegulationButtonResponse.class) {
            center.handleEvent(this, TableProposalEventType.INFO_SIT_IN_OUT_BUTTON_PRESSED, new TableInfoSitInOutButtonVo.Response(false));
        }

    }

    /**
     * With an active proposal this returns a new object built from its data; otherwise it returns
     * baseData itself, which the caller then shares.
     */
    protected BaseTableInfoDataVo getNewBaseData() {
        return (activeProposal != null) ? new BaseTableInfoDataVo(activeProposal.getBaseData()) : baseData;
    }

    // impl:

    private void removeProposalIfAny() {
        if (activeProposal != null) {
            // Putting null for the proposal's type clears that slot in the center.
            center.putCookedProposal(activeProposal.getType(), null);
            activeProposal = null;
        }
    }

    /**
     * Subclasses build and publish the menu proposal from the given data; it runs after every
     * button change made here.
     */
    protected abstract void makeActiveProposal(BaseTableInfoDataVo data_);

    /**
     * Starts from the session's saved game settings, not the filtered baseData, so the table-type
     * ante and blind overrides are not saved. One field is changed from the delta and the whole
     * object is stored; an itemId not listed saves the settings unchanged.
     */
    private void updateSettings(TableInfoSettingsDataChangedVo settingsDeltaVo) {
        GameSettingsVo current = new GameSettingsVo(appContext.sessionState().userSettings().gameSettings());
        switch (settingsDeltaVo.itemId) {
            case AUTO_POST_BLINDS:
                current.setAutoPostBlind(settingsDeltaVo.switcherValue);
                break;
            case AUTO_POST_ANTES:
                current.setAutoPostAnte(settingsDeltaVo.switcherValue);
                break;
            case AUTO_MUCK:
                current.setAutoMuck(settingsDeltaVo.switcherValue);
                break;
            case SOUND:
                current.setSoundEnabled(settingsDeltaVo.switcherValue);
                break;
            case VIBRATE:
                current.setVibrateEnabled(settingsDeltaVo.switcherValue);
                break;
            case FOUR_COLOR_DECK:
                current.setFourColorDeck(settingsDeltaVo.switcherValue);
                break;
            case PREFLOP_BUTTON_2:
                current.setPreFlopButton2(settingsDeltaVo.buttonValue);
                break;
            case PREFLOP_BUTTON_3:
                current.setPreFlopButton3(settingsDeltaVo.buttonValue);
                break;
            case POSTFLOP_BUTTON_2:
                current.setPostFlopButton2(settingsDeltaVo.buttonValue);
                break;
            case POSTFLOP_BUTTON_3:
                current.setPostFlopButton3(settingsDeltaVo.buttonValue);
                break;
        }
        appContext.sessionState().userSettings().setGameSettings(current);
    }

    /**
     * Results that arrive while no proposal is active are not added to the history.
     */
    private void onChatResultEvent(PGTableChatHelper.ChatResultsVo vo) {
        if (activeProposal == null) {
            return;
        }

        // One entry is the hand-number label, the hand number and a newline, followed by the
        // messages joined with no separator.
        StringBuffer builder = new StringBuffer();
        builder.append(ResourcesManager.getString(RR_basepokerapp.string.table_handno));
        builder.append(vo.handNo);
        builder.append("\n");

        for (String string : vo.messages) {
            builder.append(string);
        }
        String newEntry = builder.toString();

        // With 20 entries stored, index 0 (the oldest) is removed before the add, so the size
        // stays at 20.
        if (historyList.size() >= HISTORY_STRINGS_LIMITATION) {
            historyList.remove(0);
        }

        historyList.add(newEntry);

        builder = new StringBuffer();
        // Walks backwards so the newest hand comes first, with a blank line after each entry.
        for (int i = historyList.size() - 1; i >= 0; i--) {
            builder.append(historyList.get(i));
            builder.append("\n\n");
        }

        updateHistory(builder.toString());
    }

    protected abstract void updateHistory(String chatMessage);

    protected void addButton(TableInfoMenuItem button) {
        // A null button is ignored; a button with an existing tag replaces the stored one.
        if (button != null) {
            buttonStatesMap.put(button.getTag(), button);
        }
    }

    protected void disableButton(TableInfoMenuItem button) {
        if (button != null) {
            if (button.getTag() == TableInfoMenuItemTag.REDUCE_FUNDS.getId()) {
                TableInfoMenuItem item = buttonStatesMap.get(button.getTag());
                item.setButtonTitle("hello");
            }
        }
    }

    protected void removeButton(int tag) {
        // Removing a tag that is not present changes nothing.
        buttonStatesMap.remove(tag);
    }

    /** Adds the button of that tag, titled by the string key, or removes it; then republishes the menu. */
    protected void showButton(TableInfoMenuItemTag tag, String titleKey, boolean show) {
        if (show) {
            addButton(new TableInfoMenuItem(tag.getId(), ResourcesManager.getString(titleKey)));
        } else {
            removeButton(tag.getId());
        }
        makeActiveProposal(getNewBaseData());
    }

    protected Collection<TableInfoMenuItem> getButtonsCopy() {
        // Returns a new list so callers can iterate while the map changes.
        return new ArrayList<TableInfoMenuItem>(buttonStatesMap.values());
    }

    public void showDisconnectedState() {
        // Sets both flags, replaces the whole menu with just Settings and Leave, then republishes.
        disconnected = true;
        hideMenu = true;
        buttonStatesMap.clear();
        String title = ResourcesManager.getString(RR_basepokerapp.string.common_settings);
        addButton(new TableInfoMenuItem(TableInfoMenuItemTag.SETTINGS.getId(), title));
        title = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_leave);
        addButton(new TableInfoMenuItem(TableInfoMenuItemTag.LEAVE.getId(), title));
        makeActiveProposal(getNewBaseData());
    }

    /**
     * Resets both flags and rebuilds the default buttons but, unlike showDisconnectedState, does
     * not call makeActiveProposal.
     */
    public void defaultState() {
        disconnected = false;
        hideMenu = false;
        buttonStatesMap.clear();
        restoreDefaultButtons();
    }

    private void restoreDefaultButtons() {
        Iterator<TableInfoMenuItem> iterator = defaultButtons().iterator();
        while (iterator.hasNext()) {
            addButton(iterator.next());
        }
    }

    /**
     * Order is Info, Game Rules (only with a delegate), Settings, Leave; it also refreshes
     * gameRulesActionHandler, so an override that skips this method leaves game-rules clicks
     * unhandled.
     */
    protected ArrayList<TableInfoMenuItem> defaultButtons() {
        ArrayList<TableInfoMenuItem> ret = new ArrayList<TableInfoMenuItem>();

        String title = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_info);
        ret.add(new TableInfoMenuItem(TableInfoMenuItemTag.INFO.getId(), title));

        gameRulesActionHandler = appContext.factoryClub().primitiveFactory().getRegulationConfig()
                .getTableInfoGameRulesDelegate();
        if (gameRulesActionHandler != null) {
            title = ResourcesManager.getString(RR_basepokerapp.string.drawer_menu_item_game_rules);
            ret.add(new TableInfoMenuItem(TableInfoMenuItemTag.GAME_RULES.getId(), title));
        }

        title = ResourcesManager.getString(RR_basepokerapp.string.common_settings);
        ret.add(new TableInfoMenuItem(TableInfoMenuItemTag.SETTINGS.getId(), title));

        title = ResourcesManager.getString(RR_basepokerapp.string.ingame_menu_leave);
        ret.add(new TableInfoMenuItem(TableInfoMenuItemTag.LEAVE.getId(), title));
        return ret;
    }
}
