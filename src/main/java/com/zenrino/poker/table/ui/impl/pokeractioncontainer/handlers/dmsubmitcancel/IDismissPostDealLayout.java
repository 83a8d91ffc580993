/*
 * Lets deal-making views close all post-deal layouts or only the summary view.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel;

public interface IDismissPostDealLayout {
	public void dismissPostDealViews();
	public void closeSummaryView();
}
