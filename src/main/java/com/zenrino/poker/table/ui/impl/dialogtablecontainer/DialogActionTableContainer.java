/*
 * Turns one table's action proposals into dialog presenters kept in a single priority queue for
 * that table. Each handler is bound to one proposal type, reads its slot of the proposals array,
 * updates the shared queue and reports whether it changed anything. If any handler changed the
 * queue while the container is active, the listener is told so it can show the dialogs. getQueue
 * exposes the queue so a holder can plug the selected table's dialogs into the screen.
 */
package com.zenrino.poker.table.ui.impl.dialogtablecontainer;

import com.zenrino.poker.common.proposals.dialog.handlers.TableDialogGenericBuyInHandler;
import com.zenrino.poker.common.proposals.dialog.handlers.TableDialogGenericMessageHandler;
import com.zenrino.poker.common.proposals.dialog.handlers.TableDialogueReduceFundshandler;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.mtct.proposals.dialog.handlers.TableActionMtctCommonRankDialogHandler;
import com.zenrino.poker.mtct.proposals.dialog.handlers.TableActionMtctRebuyAddonDialogHandler;
import com.zenrino.poker.mtct.proposals.dialog.handlers.TableActionMtctRebuyAddonResultMessageHandler;
import com.zenrino.poker.mtct.proposals.dialog.handlers.TableActionMtctRegistrationErrorMessageDialogHandler;
import com.zenrino.poker.mtct.proposals.dialog.handlers.TableActionMtctRegistrationOnTableDialogHandler;
import com.zenrino.poker.table.ui.impl.TableViewContainerAdapter;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.vo.HandStrength;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.SidePotPokerLong;
import com.zenrino.poker.vo.Card;
import com.zenrino.ui.dialog.IDialogQueue;
import com.zenrino.ui.dialog.impl.DialogPriorityQueue;

public class DialogActionTableContainer extends TableViewContainerAdapter {
	
	/**
	 * Receives onDialogQueueChanged, but only while this container is active.
	 */
	private final Listener listener;
	
	// all proposal handlers are changing this queue
	private final IHandler[] handlers;
	/**
	 * Created once and handed to every handler below, so all dialogs of this table end up in this
	 * one queue.
	 */
	private final IDialogQueue presenterQueue;

	/**
	 * Starts false, so the queue is still updated but no notification is sent until the holder
	 * calls setActive(true).
	 */
	private boolean active;
	
	public DialogActionTableContainer(Listener listener) {
		this.listener = listener;
		this.presenterQueue = new DialogPriorityQueue(null);
		// Each handler owns exactly one proposal type, and on every update the handlers run in
		// this array order.
		this.handlers = new IHandler[] {
			new TableDialogGenericMessageHandler(presenterQueue, TableActionProposalType.LEAVE_TABLE_CONFIRM),
			new TableDialogGenericMessageHandler(presenterQueue, TableActionProposalType.TAKE_SEAT_ERROR),
			new TableDialogGenericMessageHandler(presenterQueue, TableActionProposalType.TABLE_CLOSED),
			new TableDialogGenericMessageHandler(presenterQueue, TableActionProposalType.BUY_MORE_CHIPS_ERROR),
			new TableDialogGenericBuyInHandler(presenterQueue, TableActionProposalType.TAKE_SEAT_BUY_IN),
			new TableDialogGenericBuyInHandler(presenterQueue, TableActionProposalType.POOL_BUY_IN),
			new TableDialogGenericBuyInHandler(presenterQueue, TableActionProposalType.BUY_MORE_CHIPS),
			new TableDialogGenericMessageHandler(presenterQueue, TableActionProposalType.POKER_CAN_CHECK_WARN),
			
			new TableDialogGenericMessageHandler(presenterQueue, TableActionProposalType.DM_DIALOG_STATE),
			new TableDialogGenericMessageHandler(presenterQueue, TableActionProposalType.PAYPAL_BALANCE_TRANSFER), 
			new TableDialogueReduceFundshandler(presenterQueue,TableActionProposalType.REDUCE_FUNDS_DIALOGUE),
			new TableDialogGenericMessageHandler(presenterQueue, TableActionProposalType.REDUCE_FUNDS_ERROR),
			
			
			new TableDialogGenericMessageHandler(presenterQueue, TableActionProposalType.INFO_ON_SHORT_DECK_TABLE),
			
			new TableActionMtctCommonRankDialogHandler(presenterQueue, TableActionProposalType.MTCT_GENERIC_RANK),
			new TableActionMtctRegistrationErrorMessageDialogHandler(presenterQueue, TableActionProposalType.MTCT_REGISTRATION_ERROR),
			new TableActionMtctRegistrationOnTableDialogHandler(presenterQueue, TableActionProposalType.MTCT_REGISTRATION_DIALOG),
			new TableActionMtctRebuyAddonDialogHandler(presenterQueue, TableActionProposalType.MTCT_REBUY_ADDON_DIALOG),
			new TableActionMtctRebuyAddonResultMessageHandler(presenterQueue, TableActionProposalType.MTCT_REBUY_ADDON_RESULT_MESSAGE),

		};
	}

	@Override
	public void bulkSetData(SeatData[] seatData, String communityCards,
			Card[] localPlayerCards, PokerLong pot, PokerLong bet,
			SidePotPokerLong[] resultPots, int buyIn, int credit,
			int minOrWinPot, HandStrength handStrength, ITableActionProposal[] proposals, IGameTableEntry gameTableEntry) {
		// Only the proposals are used; seat, card, pot and other table data are ignored here.
		this.proposeUserAction(proposals);
	}	
	
	@Override
	public void proposeUserAction(ITableActionProposal[] proposals) {
		// The proposals array must be indexed by TableActionProposalType ordinal, with a null
		// entry meaning no proposal of that type; for example the TABLE_CLOSED handler reads
		// proposals[TABLE_CLOSED.ordinal()].
		boolean changed = false;
		for (IHandler handler : handlers) {
			int ordinal = handler.type().ordinal();
			final ITableActionProposal tableActionProposal = proposals[ordinal];
			boolean changedNew = handler.handleProposal(tableActionProposal);
			// The non-short-circuit |= keeps every handler running even after one has reported a
			// change.
			changed |= changedNew;
		}
		if (changed) {
			// An inactive container changes its queue silently; the holder refreshes the dialogs
			// itself when this table becomes selected.
			if (active) {
				listener.onDialogQueueChanged(this);
			}
		}
	}
	
	public void setActive(boolean active) {
		this.active = active;
		
	}

	public IDialogQueue getQueue() {
		return this.presenterQueue;
	}
	
	/**
	 * Implemented by DialogActionTableHolder, which reacts by showing the pending dialogs.
	 */
	public static interface Listener {
		void onDialogQueueChanged(DialogActionTableContainer container);
	}
	
	/**
	 * type() picks the slot of the proposals array to read, and handleProposal returns true only
	 * when it pushed or removed a presenter.
	 */
	public static interface IHandler {
		 TableActionProposalType type();  
		 boolean handleProposal(ITableActionProposal proposal);
	}
}
