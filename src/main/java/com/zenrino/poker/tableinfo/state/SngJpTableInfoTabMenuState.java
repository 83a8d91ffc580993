/*
 * Drives the Jackpot SNG table's info page. Prize data goes to an inner TableInfoMenuSngJpTabState
 * attached to the SNG_JP page, while this class keeps the history text and writes it into the
 * HISTORY page itself. Data and attachment can arrive in either order: setupTabContainers and
 * setData both end by pushing the history, and activating the page pushes it again.
 */
package com.zenrino.poker.tableinfo.state;

import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.tabs.ITableInfoMenuHistoryTabContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoTabMenuItemTag;
import com.zenrino.poker.tableinfo.state.tabs.TableInfoMenuSngJpTabState;
import com.zenrino.regulations.IRegulationIconsView;

import java.util.List;

/**
 * The info page of a Jackpot SNG table: the prizes tab and the hand history tab.
 */
public class SngJpTableInfoTabMenuState extends TableInfoTabMenuState {

    private final TableInfoMenuSngJpTabState sngJpState = new TableInfoMenuSngJpTabState();
    /**
     * Starts empty, so a history page written before any setData gets empty text, not null.
     */
    private String history = "";

    public SngJpTableInfoTabMenuState(IRegulationIconsView.Listener listener) {
        super(listener);
    }

    @Override
    protected void addDefaultItems() {
        addItem(TableInfoTabMenuItemTag.SNG_JP.getId());
        addItem(TableInfoTabMenuItemTag.HISTORY.getId());
    }

    @Override
    protected void setupTabContainers() {
        ITableInfoTabContainer tab = container.tabContainerForTag(TableInfoTabMenuItemTag.SNG_JP.getId());
        // Any non-null page found for SNG_JP is attached, with no type check.
        if (tab != null) {
            sngJpState.attachToContainer(tab);
        }
        updateHistory();
    }

    @Override
    public void detachFromContainer() {
        sngJpState.detachFromContainer();
        super.detachFromContainer();
    }

    @Override
    public void setActive(boolean active) {
        // Deactivation does nothing, and only the history is refreshed here, not the prize tab.
        if (active) {
            updateHistory();
        }
    }

    public void setData(int tournamentId, String tournamentName, String totalPrize, String bountyAmount, List<String> prizes,
                        String history, String conversionRate, TableExtraInfoDataVo extraData) {
        this.history = history;
        sngJpState.setData(tournamentId, tournamentName, totalPrize, bountyAmount, prizes, conversionRate, extraData);
        updateHistory();
    }

    private void updateHistory() {
        // Nothing is written while detached; the kept text goes out on the next attach.
        if (container == null) {
            return;
        }
        ITableInfoTabContainer tab = container.tabContainerForTag(TableInfoTabMenuItemTag.HISTORY.getId());
        if (tab instanceof ITableInfoMenuHistoryTabContainer) {
            ((ITableInfoMenuHistoryTabContainer) tab).setHistory(history);
        }
    }
}
