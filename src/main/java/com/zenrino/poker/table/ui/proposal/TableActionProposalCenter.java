/*
 * Serializes table events and proposal responses for one table through a FIFO queue, and keeps one
 * current action proposal per proposal type, publishing copies of that set to the view container.
 * handleEvent and handleTableActionResponse lock the shared guard and enqueue an operation. The
 * first caller to enqueue drains the queue, routing events to registered proposal states by
 * bitmask and responses to the state whose id matches. Proposal changes made while draining are
 * batched and pushed to the view once the queue empties; changes made while idle are pushed at
 * once.
 */
package com.zenrino.poker.table.ui.proposal;

import com.zenrino.poker.cashgame.manager.WebGameTableEntry;
import com.zenrino.poker.common.proposals.pg.PGTableMuckShowHelper;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.utils.DynamicList;
import com.zenrino.utils.LoggerD;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

public class TableActionProposalCenter implements ITableActionResponse.Listener {

	final LoggerD.Log log = LoggerD.getLogger( this.getClass().getSimpleName() );

	/**
	 * Lock shared with the caller. The queue-pushing entry points and putCookedProposal
	 * synchronize on it, and calls made from inside a running operation re-enter it, which Java
	 * monitors allow.
	 */
	private final Object guard;

	final IGameTableEntry gameTableEntry;
	final ITableViewContainer viewContainer;
	final ArrayDeque< Operation > operationQueue;
	final DynamicList< ITableActionProposalState > proposalStates;
	/**
	 * One slot per TableActionProposalType, indexed by ordinal; a null slot means no proposal of
	 * that type is offered.
	 */
	final ITableActionProposal[] cookedProposals;
	/**
	 * Set when a slot changes while the queue is draining, so pushOperation sends one view update
	 * after the drain instead of one per change.
	 */
	private boolean proposalListWasModified;
	private boolean isFtpInfoMessageTriggered = false;
	private ArrayList<PGTableMuckShowHelper.Listner> muckShowListener = new ArrayList<PGTableMuckShowHelper.Listner>();


	public TableActionProposalCenter( Object guard, IGameTableEntry gameTableEntry, ITableViewContainer viewContainer ) {
		this.guard = guard;
		this.gameTableEntry = gameTableEntry;
		this.viewContainer = viewContainer;

		operationQueue = new ArrayDeque< Operation >();
		proposalStates = new DynamicList< ITableActionProposalState >();
		cookedProposals = new ITableActionProposal[ TableActionProposalType.values().length ];

		// Non-web entries get the initial, all-null proposal set shown straight away; web entries
		// wait for the first slot change.
		if(!(gameTableEntry instanceof WebGameTableEntry)) {
			this.viewContainer.proposeUserAction( getAllCookedProposal() );
		}
	}

	public boolean isFtpInfoMessageTriggered() {
		return isFtpInfoMessageTriggered;
	}

	public void setFtpInfoMessageTriggered(boolean isFtpInfoMessageTriggered) {
		this.isFtpInfoMessageTriggered = isFtpInfoMessageTriggered;
	}

	/**
	 * Returns the live list rather than a copy, so callers add and remove listeners on it
	 * directly.
	 */
	public ArrayList<PGTableMuckShowHelper.Listner> getmuckShowListener(){
		return muckShowListener;

	}



	public IGameTableEntry getGameTableEntry() {
		return gameTableEntry;
	}

	/**
	 * The state is registered before onAttached runs, so anything it triggers from onAttached
	 * already finds it in the list.
	 */
	public void addProposalState( ITableActionProposalState proposalState ) {
		proposalStates.addEntry( proposalState );
		proposalState.onAttached( this );
	}

	public void removeProposalState( ITableActionProposalState proposalState ) {
		proposalStates.removeEntry( proposalState );
		proposalState.onDetached();
	}

	/**
	 * The sender is carried through so that internalHandleEvent can skip it, and a state never
	 * receives its own event.
	 */
	public void handleEvent( Object sender, TableProposalEventType event, Object data ) {
		synchronized ( guard ) {
			pushOperation( new OperationHandleEvent( sender, event, data ) );
		}
	}

	// =========================================================================
	// ITableActionResponse.Listener

	@Override
	public void handleTableActionResponse( ITableActionResponse response ) {

		LoggerD.dm(" TableACtionProposalCenter handleTableActionResponse");

		synchronized ( guard ) {
			pushOperation( new OperationHandleResponse( response ) );
		}
	}


	private boolean isBusy() {
		return !operationQueue.isEmpty();
	}

	// Only the first caller drains the queue; nested calls just enqueue.
	private void pushOperation( Operation op ) {
		operationQueue.add( op );

		// A size above one means an outer call is already inside the drain loop below, which will
		// pick this operation up in order.
		if ( operationQueue.size() != 1 ) {
			return;
		}

		while ( !operationQueue.isEmpty() ) {
			// Peeking instead of polling keeps the running operation in the queue, so isBusy stays
			// true during perform and putCookedProposal defers its view update. The finally
			// removes the operation even if perform throws.
			Operation curOp = operationQueue.peek();
			try {
				curOp.perform();
			} finally {
				operationQueue.remove();
			}
		}

		// Flushes every slot change collected during the drain as a single proposeUserAction with
		// a fresh copy.
		if ( proposalListWasModified ) {
			proposalListWasModified = false;
			viewContainer.proposeUserAction( getAllCookedProposal() );
		}
	}

	private void internalHandleEvent( Object sender, TableProposalEventType event, Object data ) {
		DynamicList< ITableActionProposalState >.It it = proposalStates.iterator();
		try {
			while ( it.hasNext() ) {
				ITableActionProposalState e = it.next();
				if ( e != sender ) {
					// Each state subscribes with one bit per event ordinal. For an event with
					// ordinal 3 the test is mask & 8, so a mask of 0b1000 receives it. Only
					// ordinals below 64 fit the long mask.
					if ( 0 != ( e.eventMask() & ( 1L << event.ordinal() ) ) ) {
						e.handleEvent( event, data );
					}
				}
			}
		} finally {
			// Hands the iterator back to the DynamicList, also when a handler throws.
			it.recycle();
		}
	}

	private void internalHandleTableActionResponse( ITableActionResponse response ) {
		ITableActionProposal proposal = response.originalProposal();
		LoggerD.dm(" TableACtionProposalCenter internalHandleTableActionResponse");
		// Identity check: a response whose proposal has since been replaced or cleared in its slot
		// is logged and dropped.
		if ( cookedProposals[proposal.getType().ordinal()] != proposal ) {

			if (log.isLoggableE()) {
				log.e("internalHandleTableActionResponse: response doesn't match active proposal " + proposal.getType());
			}
			return;
		}

		DynamicList<ITableActionProposalState>.It it = proposalStates.iterator();
		try {
			while (it.hasNext()) {
				ITableActionProposalState e = it.next();
				// Only the first state whose id equals the proposal id gets the response.
				if (e.getStateId().equals(proposal.getProposalId())) {
					LoggerD.dm(" TableACtionProposalCenter e.handleProposalResponse");
					e.handleProposalResponse(response);
					break;
				}
			}
		} finally {
			it.recycle();
		}

		if (cookedProposals != null) {
			// After any accepted response, pending show/don't-show and muck/show proposals are
			// cleared. These calls run inside the drain, so they only set proposalListWasModified.
			for (ITableActionProposal proposalObj : cookedProposals) {
				if (proposalObj != null && proposalObj.getType() == TableActionProposalType.POKER_ACTION_SHOW_DONTSHOW) {
					this.putCookedProposal(TableActionProposalType.POKER_ACTION_SHOW_DONTSHOW, null);
				}
				if (proposalObj != null && proposalObj.getType() == TableActionProposalType.POKER_ACTION_MUCKSHOW) {
					this.putCookedProposal(TableActionProposalType.POKER_ACTION_MUCKSHOW, null);
				}
			}
		}
	}

	public ITableActionProposal[] getAllCookedProposal() {
		// A copy, so the view cannot alter the slots.
		return Arrays.copyOf( cookedProposals, cookedProposals.length );
	}

	public void putCookedProposal( TableActionProposalType type, ITableActionProposal proposal ) {
		synchronized ( guard ) {
			cookedProposals[type.ordinal()] = proposal;
			// When idle the view is updated now; inside a drain the update waits until
			// pushOperation finishes.
			if ( !isBusy() ) {
				proposalListWasModified = false;
				viewContainer.proposeUserAction( getAllCookedProposal() );
			}
			else {
				proposalListWasModified = true;
			}
		}
	}

	/**
	 * Queued unit of work; each subclass calls back into the outer center while the guard is held.
	 */
	private abstract class Operation {
		abstract void perform();
	}

	private class OperationHandleEvent extends Operation {
		private final TableProposalEventType event;
		private final Object data;
		private final Object sender;

		public OperationHandleEvent( Object sender, TableProposalEventType event, Object data ) {
			this.sender = sender;
			this.event = event;
			this.data = data;
		}

		@Override
		void perform() {
			TableActionProposalCenter.this.internalHandleEvent( sender, event, data );
		}
	}

	private class OperationHandleResponse extends Operation {
		private final ITableActionResponse response;

		public OperationHandleResponse( ITableActionResponse response ) {
			this.response = response;
		}

		@Override
		void perform() {
			TableActionProposalCenter.this.internalHandleTableActionResponse( response );
		}
	}
}
