/*
 * Contract for the post-deal view that DMPlayerSelectorProposalState drives; displayView receives
 * the deal-making details to show and the table-container listener to report to.
 */
package com.zenrino.poker.mtct.proposals.state;

import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;

public interface IDMPostDealLeftToPlayView {

	void displayView(DealMakingDetailsVo dealMakingDetailsVo,
			ITableContainerHolder.Listener listener);

}
