/*
 * Supplies the views and shared objects that the action-area handlers need.
 * PokerActionTableContainer.attach hands the provider to every handler through attached, and the
 * handlers fetch what they need from these getters. PokerActionTableHolder keeps one provider and
 * attaches it to whichever container is selected.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer;

import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.auto_options.IPokerActionAutoOptionsPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.blinds.IPokerActionPostBlindPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsliderpanel.IDMPokerActionDMSliderpanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMAcceptRejectExitView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMActionSubmitCustomSummaryView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMCustomPayoutView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPokerActionSubmitCancelButtonPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPostDealCustomPayoutView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPostDealPayoutView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPostDealSummaryView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.iamback.IPokerActionIamBackPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.infoontable.IPokerActionInfoOnTableView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.infoontable.IPokerTableActionAreaInfoPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.muckshow.IPokerActionMuckShowButtonPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.muckshow.IPokerActionShowDontShowButtonPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.tableinfo.IPokerTableInfoPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.toaster.IPokerActionToasterView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.turn.IPokerActionTurnOptionPanelView;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderManager;
import com.zenrino.ui.state.PokerActivityState;

/**
 * Consists only of getters with no lifecycle of its own; the same provider instance is passed to
 * each container the holder attaches.
 */
public interface IPokerActionTableViewProvider {
	/**
	 * The same state type on which DialogActionTableHolder calls showPendingDialogs.
	 */
	PokerActivityState getActivityState();
	
	IPokerActionTurnOptionPanelView getTurnActionView();
	
	IPokerActionPostBlindPanelView getPostBlindPanelView();

	IPokerActionShowDontShowButtonPanelView getShowDontShowPanelView();

	IPokerActionAutoOptionsPanelView getAutoOptionsPanelView();
	
	IPokerTableInfoPanelView getTableInfoPanelView();
	
	IPokerTableActionAreaInfoPanelView getActionAreaInfoPanelView();	
	
	IPokerActionMuckShowButtonPanelView getMuckShowPanelView();
	
	IPokerActionToasterView getTableToasterView();
	
	IPokerActionIamBackPanelView getIamBackPanelView();
	
	/**
	 * The getters from here to getDMAcceptRejectExitView return the views grouped under the
	 * dmsubmitcancel and dmsliderpanel handler packages.
	 */
	IDMPokerActionSubmitCancelButtonPanelView getDMSubmitCancelPanelView();
	
	IDMPokerActionDMSliderpanelView getDMSliderPanelView();
	
	IDMCustomPayoutView getDMCustomPanelView();
	
	IDMActionSubmitCustomSummaryView getDMActionSubmitCustomSummaryView();
	
	IDMPostDealPayoutView getDMPostDealPanelView();
	
	IDMPostDealCustomPayoutView getDMPostDealCustomPanelView();
	
	IDMPostDealSummaryView getDMPostDealSummaryView();
	
	IDMAcceptRejectExitView getDMAcceptRejectExitView();
	
	IPokerActionInfoOnTableView getInfoOnTableView();
	
	/**
	 * The only getter here that returns a manager rather than a view or state.
	 */
	TableContainerHolderManager getTableContainerHolderManager();
}
