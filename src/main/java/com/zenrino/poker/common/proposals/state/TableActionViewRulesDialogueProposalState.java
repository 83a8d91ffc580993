/*
 * Shows a two-button message dialog about the table's rules as soon as the state is attached to
 * the proposal center, and again on VIEW_GAMERULES when none is showing. Pressing the first button
 * sends INFOR_VIEW_RULES_PRESSED to the center; either answer then removes the dialog. At most one
 * dialog proposal is held, and putting null under its type in the center clears it. The
 * menu-container and regulation-icon listener methods have empty bodies.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.poker.cashgame.manager.CashGameTableEntry;
import com.zenrino.poker.common.proposals.cooked.TableActionGenericMessageProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.tableinfo.container.ITableInfoMenuContainer;
import com.zenrino.regulations.IRegulationIconsView;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class TableActionViewRulesDialogueProposalState extends BaseTableActionProposalState
                implements ITableInfoMenuContainer.Listener, IRegulationIconsView.Listener {

	/**
	 * Also passed to the base constructor as this state's id.
	 */
	public final static String STATE_ID = "TableActionViewRulesDialogueProposalState";
	private TableActionGenericMessageProposal tableActionGenericMessageProposal;
	private boolean confirmationRequired = true;	

	private String title = "";
	private String body = "";

	private final Listener listener;
	private CashGameTableEntry cashGameTableEntry;
	private AppContext appContext;

	public interface Listener {
		void onGamerulesViewrulesOpen();
	}

	public TableActionViewRulesDialogueProposalState(AppContext appContext, Object lifecycleParent,
	                Listener listener, CashGameTableEntry cashGameTableEntry) {
		super(STATE_ID, lifecycleParent);
		this.listener = listener;
		eventMask = TableProposalEventType.mask(TableProposalEventType.VIEW_GAMERULES);
		// The table name becomes the dialog title; the entry and its table info are dereferenced
		// here, so neither may be null.
		title = cashGameTableEntry.getTableInfo().name;
		body = cashGameTableEntry.getTableInfo().spec.pokerType.toString()
		                + "yes its short deck you cant some thind\nhello short deck";
		this.cashGameTableEntry = cashGameTableEntry;
		this.appContext = appContext;
	}

	@Override
	public void onAttached(TableActionProposalCenter center) {
		this.center = center;
		// center is set first because the dialog proposal is built with it and published to it.
		showViewRulesProposal();
	}

	@Override
	public void onDetached() {
		removeProposalIfAny();
	}

	// -------------------- Table events ---------------------------------------

	@Override
	public void handleEvent(TableProposalEventType eType, Object eventPayload) {
		// The null check keeps a second dialog from being created while one is showing.
		if (eType == TableProposalEventType.VIEW_GAMERULES
		                && tableActionGenericMessageProposal == null) {
			showViewRulesProposal();
		}
	}

	@Override
	public void handleProposalResponse(ITableActionResponse response) {
		// Matches by identity, so responses to any other proposal are ignored.
		if (response.originalProposal() == tableActionGenericMessageProposal) {
			// The first button is the yes button, so this branch is the rules-view choice.
			if (((TableActionGenericMessageProposal.Response) response).isYesOrOkClicked()) {
				// The event goes to the center before the dialog is removed.
				center.handleEvent(this, TableProposalEventType.INFOR_VIEW_RULES_PRESSED, true);
				removeProposalIfAny();
			} else {
				removeProposalIfAny();
			}
		}
	}

	private void showViewRulesProposal() {
		if (tableActionGenericMessageProposal != null) {
			return;
		}
		body = ResourcesManager.getString(RR_basepokerapp.string.table_action_view_rules_dialogue_body);
		String bodyMessage = ResourcesManager.getString(RR_basepokerapp.string.table_action_view_rules_dialogue_body);
		String firstButtonTitle = ResourcesManager.getString(RR_basepokerapp.string.table_action_view_rules_button_title);
		String secondButtonTitle = ResourcesManager.getString(RR_basepokerapp.string.common_ok);
		
		// Create the pop up which has "View Rules" and "OK"
		tableActionGenericMessageProposal = TableActionGenericMessageProposal.yesNoMessage(
		                getStateId(),
		                TableActionProposalType.INFO_ON_SHORT_DECK_TABLE,
		                title,
		                bodyMessage,
		                firstButtonTitle, secondButtonTitle, center );
		// Publishing under the proposal's type replaces any proposal of that type already in the
		// center.
		center.putCookedProposal(tableActionGenericMessageProposal.getType(),
		                tableActionGenericMessageProposal);
	}

	private void removeProposalIfAny() {
		if (tableActionGenericMessageProposal != null) {
			// Putting null clears the slot, and dropping the reference lets showViewRulesProposal
			// create the dialog again.
			center.putCookedProposal(tableActionGenericMessageProposal.getType(), null);
			tableActionGenericMessageProposal = null;
		}
	}

	@Override
	public void onOpenButtonPressed() {
	}

	@Override
	public void onCloseAllButtonPressed() {
	}

	@Override
	public void itemButtonPressed(int index) {
	}

	@Override
	public void onRegulationIconClick(IRegulationIconsView view, Object data) {

	}

	@Override
	public void onOpenGamerulestab(ITableInfoMenuContainer itemView) {

	}

}
