package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.common.proposals.state.vo.BaseTableInfoDataVo;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;

import java.util.Collection;

/**
 * The table menu of a cash (or fast-forward) table: the base menu data plus the table's stakes
 * text, and whether the game rules are to be opened; answers add the cashier (buy more chips)
 * and reduce-funds buttons.
 */
public class TableActionInfoPokerProposal extends BaseTableInfoProposal {

    private final String tableInfo;
    private boolean viewRulesPressed;

    public TableActionInfoPokerProposal(String proposalId, BaseTableInfoDataVo baseData, Collection<TableInfoMenuItem> buttonsState,
                                        String tableInfo, boolean viewRulesPressed, boolean hideMenu, ITableActionResponse.Listener listener) {
        super(proposalId, baseData, buttonsState, hideMenu, listener);
        this.tableInfo = tableInfo;
        this.viewRulesPressed = viewRulesPressed;
    }

    /** The stakes text (small blind / big blind). */
    public String getTableInfo() {
        return tableInfo;
    }

    /** True when the menu is to open on the game rules. */
    public boolean getIsViewRulePressed() {
        return viewRulesPressed;
    }

    public void setViewRulesOpened(boolean opened) {
        this.viewRulesPressed = opened;
    }

    public ITableActionResponse makeCashierResponse() {
        return new CashierResponse(this);
    }

    public ITableActionResponse makeReduceFundsmenuClikcedResponse() {
        return new ReduceFundsResponse(this);
    }

    /** The cashier (buy more chips) button was pressed. */
    public static class CashierResponse implements ITableActionResponse {
        private final ITableActionProposal originalProposal;

        CashierResponse(ITableActionProposal originalProposal) {
            this.originalProposal = originalProposal;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }
    }

    /** The reduce-funds button was pressed. */
    public static class ReduceFundsResponse implements ITableActionResponse {
        private final ITableActionProposal originalProposal;

        ReduceFundsResponse(ITableActionProposal originalProposal) {
            this.originalProposal = originalProposal;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }
    }
}
