/*
 * Builds and republishes the cash table's menu proposal. Each change (table info, history, a rules
 * press, extra data) takes fresh data from getNewBaseData and fills one field. It then hands that
 * data to makeActiveProposal, which wraps it with a copy of the buttons and the stakes text and
 * puts it into the center. handleEvent lets the base class react first, then acts only while a
 * menu with base data exists and the table is connected. Cashier and reduce-funds responses to
 * that menu become center events that open dialogs; other responses go to the base class.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.context.settings.BaseUserSettings;
import com.zenrino.poker.common.proposals.cooked.TableActionInfoPokerProposal;
import com.zenrino.poker.common.proposals.state.vo.BaseTableInfoDataVo;
import com.zenrino.poker.common.proposals.state.vo.TableExtraInfoDataVo;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.utils.NumberFormatter;

/**
 * The table menu of a cash table: the base menu plus the stakes, the cashier button (shown while
 * seated, it asks for the buy-more-chips dialog) and the reduce-funds button (asks for the
 * reduce-funds dialog; greyed, doing nothing, where the channel may not reduce funds).
 */
public class TableActionCashTableInfoProposalState extends BaseTableActionTableInfoProposalState {

    /** A menu container that can disable one of its buttons. */
    public interface DisableButton {
        void infomenuDiablelistenr(int tag);
    }

    /**
     * Blinds formatted as "small/big"; it is empty until setTableInfo, so a menu published earlier
     * carries empty stakes.
     */
    private String stakes = "";
    /**
     * A one-shot flag: it is set by INFOR_VIEW_RULES_PRESSED, read into the next proposal only,
     * and cleared in makeActiveProposal.
     */
    private boolean viewRulesPressed;

    public TableActionCashTableInfoProposalState(AppContext appContext, Object grandLock, int tableId, String tableName,
                                                 String screenName, NumberFormatter numberFormatter, String currencyRate,
                                                 BaseUserSettings userSettings, TableActionProposalCenter center, PokerGameType pokerType) {
        super(appContext, grandLock, tableId, tableName, screenName, numberFormatter, currencyRate, null, userSettings, center, pokerType);
        // ORs this class's four events into the mask the base constructor set, keeping the base's
        // own events.
        eventMask |= TableProposalEventType.mask(TableProposalEventType.INFO_SHOW_BUY_IN_BUTTON,
                TableProposalEventType.INFO_SHOW_REDUCE_FUNDS,
                TableProposalEventType.INFOR_VIEW_RULES_PRESSED,
                TableProposalEventType.TABLE_EXTRA_DATA_UPDATE);
    }

    /** Takes the table's name and stakes and publishes the menu. */
    public void setTableInfo(CashTableInfo tableInfo) {
        BaseTableInfoDataVo data = getNewBaseData();
        data.tableName = tableInfo.name;
        data.tableId = tableInfo.tableId;
        // For example, a small blind of 50 and a big blind of 100 become the two formatted values
        // joined by a slash.
        stakes = data.numberFormatter.format(tableInfo.spec.smallBlind) + "/" + data.numberFormatter.format(tableInfo.spec.bigBlind);
        makeActiveProposal(data);
    }

    @Override
    protected void makeActiveProposal(BaseTableInfoDataVo data) {
        activeProposal = new TableActionInfoPokerProposal(getStateId(), data, getButtonsCopy(), stakes, viewRulesPressed, hideMenu, center);
        // The flag is reset right after use, so a later rebuild (history or extra data) shows the
        // rules view as not pressed.
        viewRulesPressed = false;
        // Replacing the proposal under the same type swaps the menu shown; the old proposal no
        // longer matches activeProposal, so its late responses are dropped.
        center.putCookedProposal(activeProposal.getType(), activeProposal);
    }

    @Override
    protected void updateHistory(String history) {
        BaseTableInfoDataVo data = getNewBaseData();
        data.history = history;
        makeActiveProposal(data);
    }

    @Override
    public void handleEvent(TableProposalEventType type, Object data) {
        super.handleEvent(type, data);
        // The base handling runs for every event; what follows is skipped before a menu is
        // published and while disconnected.
        if (activeProposal == null || activeProposal.getBaseData() == null || disconnected) {
            return;
        }
        switch (type) {
            case INFO_SHOW_BUY_IN_BUTTON:
                // Boolean.TRUE.equals treats null or non-Boolean data as false, so the button is
                // hidden.
                showButton(TableInfoMenuItemTag.CASHIER, RR_basepokerapp.string.cashier_title, Boolean.TRUE.equals(data));
                break;
            case INFO_SHOW_REDUCE_FUNDS:
                // The greyed button where the client config leaves this channel out.
                showButton(appContext.sessionState().backendDataState().isReduceFundsEnable() ? TableInfoMenuItemTag.REDUCE_FUNDS
                        : TableInfoMenuItemTag.REDUCE_FUNDS_DISABLED, RR_basepokerapp.string.reduce_funds, Boolean.TRUE.equals(data));
                break;
            case INFOR_VIEW_RULES_PRESSED:
                viewRulesPressed = Boolean.TRUE.equals(data);
                makeActiveProposal(getNewBaseData());
                break;
            case TABLE_EXTRA_DATA_UPDATE:
                // Payloads of any other type are ignored.
                if (data instanceof TableExtraInfoDataVo) {
                    BaseTableInfoDataVo vo = getNewBaseData();
                    vo.tableExtraInfoDataVo = (TableExtraInfoDataVo) data;
                    makeActiveProposal(vo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        // Only responses to the menu shown now count; responses from a replaced proposal are
        // dropped here.
        if (response.originalProposal() != activeProposal) {
            return;
        }
        if (response instanceof TableActionInfoPokerProposal.CashierResponse) {
            // The event carries null data; whatever state listens for it opens the dialog.
            center.handleEvent(this, TableProposalEventType.INFO_PLAYER_BUY_IN_REQUEST_DIALOG, null);
        } else if (response instanceof TableActionInfoPokerProposal.ReduceFundsResponse) {
            center.handleEvent(this, TableProposalEventType.INFO_REDUCE_FUNDS_IN_REQUEST_DIALOGUE, null);
        } else {
            super.handleProposalResponse(response);
        }
    }
}
