/*
 * Adds three text values to the base table-info proposal: a total prize, a bounty amount and a
 * list of prize strings. The base class receives the id, table data, menu items, quit flag and
 * listener, and the getters here return the stored values unchanged.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.common.proposals.state.vo.BaseTableInfoDataVo;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;

import java.util.Collection;
import java.util.List;

public class TableActionInfoSngJpProposal
        extends BaseTableInfoProposal
{
    private final String totalPrize;
    private final String bountyAmount;
    /**
     * The list is kept by reference, so changes the caller makes after construction show through
     * getPrizes().
     */
    private final List<String> prizes;

    public TableActionInfoSngJpProposal(String proposalId, BaseTableInfoDataVo baseTableInfoDataVo,
                                        Collection<TableInfoMenuItem> menuItemVos, String totalPrize, String bountyAmount,
                                        List<String> prizes, boolean showQuit, ITableActionResponse.Listener responseListener)
    {
        super(proposalId, baseTableInfoDataVo, menuItemVos, showQuit, responseListener);
        this.totalPrize = totalPrize;
        this.bountyAmount = bountyAmount;
        this.prizes = prizes;
    }


    public String getTotalPrize() {
        return totalPrize;
    }

    public String getBountyAmount() {
        return bountyAmount;
    }

    public List<String> getPrizes() {
        return prizes;
    }
}
