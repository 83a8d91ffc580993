/*
 * Base class for dialog handlers that keep at most one presenter for their proposal type in the
 * table's queue. handleProposal compares the incoming proposal with the last one by identity. A
 * null proposal removes the current presenter. A non-null proposal asks the subclass for a
 * presenter, passing the current one so it can be reused, and swaps it into the queue when a
 * different presenter comes back. Subclasses must override one of the allocateDialogPresenter
 * methods, because the default throws.
 */
package com.zenrino.poker.table.ui.impl.dialogtablecontainer.handlers;

import com.zenrino.poker.table.ui.impl.dialogtablecontainer.DialogActionTableContainer;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;

public abstract class BaseTableDialogHandler<T> implements DialogActionTableContainer.IHandler {
	
	protected final IDialogQueue queue;
	protected final TableActionProposalType type;
	protected T activeProposal;
	protected IDialogPresenter activePresenter;

	public BaseTableDialogHandler(IDialogQueue queue, TableActionProposalType type) {
		this.queue = queue;
		this.type = type;
	}
	
	@Override
	public TableActionProposalType type() {
		return type;
	}

	@Override
	public final boolean handleProposal(ITableActionProposal proposal) {
		// Identity check: the same proposal object yields no change even if its contents were
		// modified.
		if (activeProposal == proposal) {
			return false;
		}
		boolean changed = false;
		if (proposal == null) {
			if (activePresenter != null) {
				queue.remove(activePresenter);
				activePresenter = null;
				changed = true;
			}
		} else {
			IDialogPresenter presenter = allocateDialogPresenter(activePresenter, (T) proposal);
			
			// When the subclass returns the current presenter, the queue is left untouched and no
			// change is reported.
			if (presenter != activePresenter) {
				if (activePresenter != null) {
					queue.remove(activePresenter);
				}
				activePresenter = presenter;
				queue.push(activePresenter);
				changed = true;
			}
		}
		// The proposal is recorded even when the presenter was kept, so the next call with the
		// same object returns early.
		activeProposal = (T) proposal;
		return changed;
	}
	
	/**
	 * The default ignores the current presenter and delegates to the one-argument form.
	 */
	protected IDialogPresenter allocateDialogPresenter(IDialogPresenter activePresenter, T proposal) {
		return allocateDialogPresenter(proposal);
	}
	
	protected IDialogPresenter allocateDialogPresenter(T proposal) {
		throw new RuntimeException("allocateDialogPresenter is not overriden !");
	}
}
