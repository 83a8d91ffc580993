/*
 * Drives the table-info side panel from incoming proposals. handleProposal stores the proposal,
 * and once a view provider is attached, allocateContainer fetches the panel view, builds a menu
 * state chosen by the proposal's category and registers this handler as its listener.
 * updateWithProposal then pushes the proposal's data into that menu state, choosing the branch by
 * exact proposal class. User actions reported by the menu state (settings changes, page requests,
 * tab state, button presses, regulation icon clicks) become responses built by the active proposal
 * and sent to that proposal's response listener. detached removes the listeners, detaches the menu
 * state and dismisses the panel, but keeps the menu state object for the next attach.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.tableinfo;

import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.common.proposals.cooked.BaseTableInfoProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionInfoPokerProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionInfoSngJpProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionInfoTournamentProposal;
import com.zenrino.poker.common.proposals.events.TableInfoSettingsDataChangedVo;
import com.zenrino.poker.common.proposals.state.vo.BaseTableInfoDataVo;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.tableinfo.state.MttTableInfoMenuState;
import com.zenrino.poker.tableinfo.state.PokerTableInfoMenuState;
import com.zenrino.poker.tableinfo.state.SngJpTableInfoMenuState;
import com.zenrino.poker.tableinfo.state.SngTableInfoMenuState;
import com.zenrino.poker.tableinfo.state.TableInfoMenuState;
import com.zenrino.poker.tableinfo.state.tabs.TableInfoMenuPlayersTabState;
import com.zenrino.poker.tableinfo.state.tabs.TableInfoMenuTablesTabState;
import com.zenrino.regulations.IRegulationIconsView;

public class PokerTableInfoPanelHandler implements PokerActionTableContainer.IHandler,
        TableInfoMenuState.SettingsDataChangedListener, TableInfoMenuTablesTabState.TablesUpdatePageListener,
        TableInfoMenuPlayersTabState.PlayersUpdatePageListener, TableInfoMenuState.InfoMenuStateListener,
        TableInfoMenuState.ButtonOnClickListener, IRegulationIconsView.Listener {

    /**
     * Set by attached and cleared by detached; allocateContainer needs it to be non-null.
     */
    private IPokerActionTableViewProvider provider;
    private IPokerTableInfoPanelView container;
    /**
     * Last proposal passed to handleProposal, compared by identity, so handing in the same object
     * again does nothing.
     */
    private BaseTableInfoProposal activeProposal;
    /**
     * Built on the first allocateContainer and never cleared, so after detach and re-attach the
     * same menu state is set up again rather than rebuilt.
     */
    private TableInfoMenuState activeMenuState;

    public TableActionProposalType type() {
        return TableActionProposalType.POKER_TABLE_INFO;
    }

    /**
     * A proposal that arrived while detached is only stored, so the panel is built and filled
     * here.
     */
    public void attached(IPokerActionTableViewProvider provider) {
        this.provider = provider;
        if(activeProposal != null) {
            allocateContainer();
            updateWithProposal();
        }
    }

    public void detached() {
        if(activeMenuState != null) {
            // Listeners are removed while the proposal is still known; with no proposal the
            // category is null and only the settings and button listeners are cleared.
            dismissMenuState(activeMenuState, activeProposal == null ? null : activeProposal.getBaseData().category);
        }
        provider = null;
        if(container != null) {
            container.dismiss();
            if (activeProposal != null) {
                // Hides the menu container for this category after the panel is dismissed.
                container.makeVisibleMenuContainer(activeProposal.getBaseData().category, false);
            }
            container = null;
        }
    }

    public void handleProposal(ITableActionProposal proposal) {
        if(activeProposal == proposal) {
            return;
        }
        // A proposal that is not a BaseTableInfoProposal fails this cast; a null proposal is
        // stored and the panel is left as it is.
        activeProposal = (BaseTableInfoProposal)proposal;

        if(activeProposal == null) {
            return;
        }

        // Without a provider no container is created, and updateWithProposal returns early only if
        // no menu state exists yet.
        if(container == null && provider != null) {
            allocateContainer();
        }
        updateWithProposal();
    }

    private void allocateContainer() {
        // Requires both provider and activeProposal to be non-null.
        container = provider.getTableInfoPanelView();
        if(activeMenuState == null) {
            activeMenuState = allocateMenuState(activeProposal.getBaseData().category, activeProposal.getBaseData().gameSettingsVo);
        }
        setupMenuState(activeMenuState, activeProposal.getBaseData().category);
        container.makeVisible();
        container.makeVisibleMenuContainer(activeProposal.getBaseData().category, true);
    }

    /**
     * Maps the category to a menu state: null gives the plain poker menu, SNG_JP the jackpot
     * sit-and-go menu, MTCT the MTT menu, and any other category the sit-and-go menu. For example,
     * SNG_MULTI_TABLE falls through to SngTableInfoMenuState.
     */
    private TableInfoMenuState allocateMenuState(MtctCategory category, GameSettingsVo gameSettingsVo) {
        return (category == null) ?
                new PokerTableInfoMenuState(gameSettingsVo, this) :
                (category == MtctCategory.SNG_JP) ?
                        new SngJpTableInfoMenuState(gameSettingsVo, this) :
                        (category == MtctCategory.MTCT) ?
                                new MttTableInfoMenuState(gameSettingsVo, this) :
                                new SngTableInfoMenuState(gameSettingsVo, this);
    }

    private void setupMenuState(TableInfoMenuState menuState, MtctCategory category){
        // Only these three categories get page and tab-state listeners, and the cast assumes the
        // menu state built for each of them is a SngTableInfoMenuState.
        if(category == MtctCategory.MTCT || category == MtctCategory.SNG_SINGLE_TABLE || category == MtctCategory.SNG_MULTI_TABLE) {
            SngTableInfoMenuState sngTableInfoMenuState = (SngTableInfoMenuState) menuState;
            sngTableInfoMenuState.setPageListeners(this, this);
            sngTableInfoMenuState.setStateListener(this);
        }
        menuState.setSettingsDataChangedListener(this);
        menuState.setButtonOnClickListener(this);

        // Guarded so that running setup again on a reused menu state does not attach it to the
        // container twice.
        if(!menuState.isAttachedToContainer()) {
            menuState.attachToContainer(container.menuContainer(category));
        }
    }

    private void dismissMenuState(TableInfoMenuState menuState, MtctCategory category){
        // Mirrors setupMenuState by clearing every listener it set, so the menu state keeps no
        // reference to this handler while detached.
        if(category != null && (category == MtctCategory.MTCT || category == MtctCategory.SNG_SINGLE_TABLE || category == MtctCategory.SNG_MULTI_TABLE)){
            SngTableInfoMenuState sngTableInfoMenuState = (SngTableInfoMenuState) menuState;
            sngTableInfoMenuState.setPageListeners(null, null);
            sngTableInfoMenuState.setStateListener(null);
        }
        menuState.setSettingsDataChangedListener(null);
        menuState.setButtonOnClickListener(null);

        if(menuState.isAttachedToContainer())
            menuState.detachFromContainer();
    }

    private void updateWithProposal() {
        // No menu state has been built yet, so there is nothing to fill; the data is applied
        // later, from attached.
        if(activeMenuState == null) {
            return;
        }
        // Uses exact class comparison, so a subclass of these proposal classes matches no branch
        // and only the shared steps after the chain run.
        if(activeProposal.getClass() == TableActionInfoPokerProposal.class) {
            TableActionInfoPokerProposal proposal = (TableActionInfoPokerProposal)activeProposal;
            ((PokerTableInfoMenuState)activeMenuState).setData(proposal.getBaseData(), proposal.getTableInfo(), proposal.getIsViewRulePressed());
            // The view-rules flag is passed once and then cleared, so replaying the same proposal
            // on a later attach does not reopen the rules.
            proposal.setViewRulesOpened(false);
        } else if (activeProposal.getClass() == TableActionInfoSngJpProposal.class) {
            TableActionInfoSngJpProposal proposal = (TableActionInfoSngJpProposal) activeProposal;
            SngJpTableInfoMenuState menuState = (SngJpTableInfoMenuState) activeMenuState;
            BaseTableInfoDataVo tableData = proposal.getBaseData();
            menuState.setData(
                    tableData.tableId,
                    tableData.tableName,
                    proposal.getTotalPrize(),
                    proposal.getBountyAmount(),
                    proposal.getPrizes(),
                    tableData.history,
                    proposal.getBaseData().currencyRate,
                    tableData.tableExtraInfoDataVo);
        } else if (activeProposal.getClass() == TableActionInfoTournamentProposal.class){
            TableActionInfoTournamentProposal proposal = (TableActionInfoTournamentProposal) activeProposal;
            SngTableInfoMenuState menuState = (SngTableInfoMenuState) activeMenuState;
            BaseTableInfoDataVo tableData = proposal.getBaseData();
            menuState.setData(
                    proposal.getTournamentDataVo(),
                    tableData.tableName,
                    tableData.tableId,
                    tableData.history,
                    tableData.category,
                    tableData.currencyRate,
                    proposal.getMtctBountyType(),
                    proposal.getMultiDayVo(),
                    proposal.getFlightedDayVo(),
                    tableData.tableExtraInfoDataVo);
        }
        // Applies to every proposal type, after any type-specific data has been set.
        activeMenuState.updateSettingsData(activeProposal.getBaseData().gameSettingsVo);
        if(activeProposal.getHideMenu())
            activeMenuState.hideMenu();
        // A null or empty button list leaves the current buttons as they are.
        if(activeProposal.getButtonStates() != null && !activeProposal.getButtonStates().isEmpty())
            activeMenuState.updateButtons(activeProposal.getButtonStates());
    }

    /**
     * Each callback follows the same pattern: the proposal builds the response and it goes to that
     * same proposal's listener.
     */
    public void settingsDataUpdated(TableInfoSettingsDataChangedVo settingsVo) {
        if(activeProposal != null) {
            ITableActionResponse response = activeProposal.makeResponse(settingsVo);
            activeProposal.getResponseListener().handleTableActionResponse(response);
        }
    }

    public void updateTablesPage(int page) {
        if(activeProposal != null) {
            // The cast assumes a tournament proposal; setupMenuState registers page listeners only
            // for the tournament and sit-and-go categories.
            TableActionInfoTournamentProposal tournamentProposal = (TableActionInfoTournamentProposal) activeProposal;
            ITableActionResponse response = tournamentProposal.makeTablesResponse(page);
            activeProposal.getResponseListener().handleTableActionResponse(response);
        }
    }

    public void updatePlayersPage(int page) {
        if(activeProposal != null) {
            TableActionInfoTournamentProposal tournamentProposal = (TableActionInfoTournamentProposal) activeProposal;
            ITableActionResponse response = tournamentProposal.makePlayersResponse(page);
            activeProposal.getResponseListener().handleTableActionResponse(response);
        }
    }

    /**
     * Passes the tab id and its new active flag through to the proposal unchanged.
     */
    public void updateActiveState(int tabId, boolean newState) {
        if(activeProposal != null) {
            ITableActionResponse response = activeProposal.makeStateResponse(tabId, newState);
            activeProposal.getResponseListener().handleTableActionResponse(response);
        }
    }

    @Override
    public void onButtonPressed(int buttonId) {
        if (activeProposal ==null){
            return;
        }
        // Compares the id against each tag's id in turn; an id matching no tag sends nothing.
        if(buttonId == TableInfoMenuItemTag.SIT_IN.getId()) {
            ITableActionResponse response = activeProposal.makeSitInResponse();
            activeProposal.getResponseListener().handleTableActionResponse(response);
        } else if (buttonId == TableInfoMenuItemTag.SIT_OUT.getId()) {
            ITableActionResponse response = activeProposal.makeSitOutResponse();
            activeProposal.getResponseListener().handleTableActionResponse(response);
        } else if (buttonId == TableInfoMenuItemTag.LEAVE.getId()) {
            ITableActionResponse response = activeProposal.makeLeaveResponse();
            activeProposal.getResponseListener().handleTableActionResponse(response);
        } else if (buttonId == TableInfoMenuItemTag.CASHIER.getId()) {
            // Cashier and reduce-funds responses can only be built by a cash-table proposal, so
            // any other proposal type fails this cast.
            TableActionInfoPokerProposal pokerProposal = (TableActionInfoPokerProposal) activeProposal;
            activeProposal.getResponseListener().handleTableActionResponse(pokerProposal.makeCashierResponse());
        } else if (buttonId == TableInfoMenuItemTag.REBUY_ADDON.getId()) {
            // Rebuy and add-on responses are built only by tournament proposals.
            TableActionInfoTournamentProposal tournamentProposal = (TableActionInfoTournamentProposal) activeProposal;
            activeProposal.getResponseListener().handleTableActionResponse(tournamentProposal.makeRebuyAddonResponse());
        } else if (buttonId == TableInfoMenuItemTag.REDUCE_FUNDS.getId()) {
            TableActionInfoPokerProposal pokerProposal = (TableActionInfoPokerProposal) activeProposal;
            activeProposal.getResponseListener().handleTableActionResponse(pokerProposal.makeReduceFundsmenuClikcedResponse());
        } else if (buttonId == TableInfoMenuItemTag.REDUCE_FUNDS_DISABLED.getId()) {
            // Disabled reduce-funds button: no response is sent
            TableActionInfoPokerProposal pokerProposal = (TableActionInfoPokerProposal) activeProposal;
        } else if (buttonId == TableInfoMenuItemTag.GAME_RULES.getId()) {
            BaseTableInfoProposal baseProposal = activeProposal;
            // Game rules uses the generic button response, keyed by its tag.
            activeProposal.getResponseListener().handleTableActionResponse(baseProposal.makeButtonResponse(TableInfoMenuItemTag.GAME_RULES));
        } else if (buttonId == TableInfoMenuItemTag.ONBOARD_SCREEN.getId()) {
            BaseTableInfoProposal baseProposal = activeProposal;
            // The onboarding-screen button is answered with the deal-making response.
            activeProposal.getResponseListener().handleTableActionResponse(baseProposal.makeDealMakingButtonResponse());
        }
    }

    @Override
    public void onRegulationIconClick(IRegulationIconsView view, Object obj) {
        if (activeProposal == null) {
            return;
        }
        BaseTableInfoProposal baseProposal = activeProposal;
        // The clicked object is passed unchanged to the proposal, which builds the regulation
        // response.
        activeProposal.getResponseListener().handleTableActionResponse(baseProposal.makeRegulationButtonResponse(obj));
    }
}
