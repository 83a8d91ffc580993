/*
 * Keeps the fast-forward pool's table menu. Each update takes fresh base data, sets one field
 * (stakes, table id or history) and republishes the menu through makeActiveProposal. Unlike the
 * cash menu, it always passes false for the rules-pressed flag and adds only the buy-in button
 * event to the mask. Cashier responses to the menu shown become a buy-in dialog request; any other
 * response goes to the base class.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.poker.common.proposals.cooked.TableActionInfoPokerProposal;
import com.zenrino.poker.common.proposals.state.vo.BaseTableInfoDataVo;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.PoolTableInfo;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.utils.NumberFormatter;

/**
 * The table menu of a fast-forward pool: the base menu with the pool's stakes; the table id
 * follows the table the pool seats the player at. The cashier button asks for the buy-in dialog.
 */
public class TableActionFFTableInfoProposalState extends BaseTableActionTableInfoProposalState {

    /**
     * Blinds formatted as "small/big"; it stays empty until setTableInfo is called.
     */
    private String stakes = "";

    public TableActionFFTableInfoProposalState(AppContext appContext, Object grandLock, int poolId, PokerBettingLimitType limitType,
                                               PokerGameType pokerType, String poolName, String screenName, NumberFormatter numberFormatter,
                                               String currencyRate, BaseUserSettings userSettings, TableActionProposalCenter center,
                                               PoolTableInfo poolInfo) {
        // The pool id and pool name fill the base's table id and table name slots.
        super(appContext, grandLock, poolId, poolName, screenName, numberFormatter, currencyRate, null, userSettings, center, pokerType);
        eventMask |= TableProposalEventType.mask(TableProposalEventType.INFO_SHOW_BUY_IN_BUTTON);
    }

    /** Pools have no cash table entry: the settings are shown as they are. */
    @Override
    protected GameSettingsVo filterSettingsVo(GameSettingsVo original) {
        // Returns a new GameSettingsVo built from the original, with nothing filtered out.
        return new GameSettingsVo(original);
    }

    /** Takes the stakes and publishes the menu. */
    public void setTableInfo(long smallBlind, long bigBlind, PokerGameMoneyType moneyType) {
        BaseTableInfoDataVo data = getNewBaseData();
        stakes = data.numberFormatter.format(smallBlind) + "/" + data.numberFormatter.format(bigBlind);
        makeActiveProposal(data);
    }

    /** The pool seated the player at another table (0: none). */
    public void updateTableId(int tableId) {
        BaseTableInfoDataVo data = getNewBaseData();
        // Only the table id changes; 0 is stored as it is.
        data.tableId = tableId;
        makeActiveProposal(data);
    }

    @Override
    protected void makeActiveProposal(BaseTableInfoDataVo data) {
        // The menu is republished under the proposal's own type, replacing the previous one;
        // responses to the old one then fail the check in handleProposalResponse.
        activeProposal = new TableActionInfoPokerProposal(getStateId(), data, getButtonsCopy(), stakes, false, hideMenu, center);
        center.putCookedProposal(activeProposal.getType(), activeProposal);
    }

    @Override
    protected void updateHistory(String history) {
        BaseTableInfoDataVo data = getNewBaseData();
        data.history = history;
        makeActiveProposal(data);
    }

    /** The pool entry's buy-in button event shows or hides the cashier button. */
    @Override
    public void handleEvent(TableProposalEventType type, Object data) {
        super.handleEvent(type, data);
        // The button is only touched once a menu with base data exists and while connected; null
        // or non-Boolean data hides it.
        if (type == TableProposalEventType.INFO_SHOW_BUY_IN_BUTTON && activeProposal != null
                && activeProposal.getBaseData() != null && !disconnected) {
            showButton(TableInfoMenuItemTag.CASHIER, RR_basepokerapp.string.cashier_title, Boolean.TRUE.equals(data));
        }
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        // Responses from a replaced menu are dropped.
        if (response.originalProposal() != activeProposal) {
            return;
        }
        if (response instanceof TableActionInfoPokerProposal.CashierResponse) {
            center.handleEvent(this, TableProposalEventType.INFO_PLAYER_BUY_IN_REQUEST_DIALOG, null);
        } else {
            super.handleProposalResponse(response);
        }
    }
}
