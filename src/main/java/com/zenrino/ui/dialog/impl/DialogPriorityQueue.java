/*
 * Holds pending dialog presenters grouped by integer priority, keeps insertion order within each
 * priority, and reports the one that should show next. Every operation that touches the map runs
 * under DialogManager.grandLock, so pushes, removals and peeks across chained queues see one
 * consistent state. peekTopEntry follows the parent chain, so a child queue's answer also weighs
 * the dialogs queued in its parents.
 */
package com.zenrino.ui.dialog.impl;

import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.TreeMap;

public class DialogPriorityQueue implements IDialogQueue
{
	/**
	 * Keys are priorities in ascending order; each deque holds presenters of that priority, oldest
	 * first, and no key is kept with an empty deque.
	 */
	private final TreeMap<Integer, ArrayDeque<IDialogPresenter>> internalQueue;
	private final IDialogQueue parent;

	public DialogPriorityQueue(IDialogQueue parent)
    {
		this.parent = parent;
		this.internalQueue = new TreeMap<>();
	}

	@Override
	public IDialogPresenter push(IDialogPresenter presenter)
    {
		synchronized (DialogManager.grandLock)
		{
			// Bit 1 of the flags asks to replace a queued presenter with the same id: the old one
			// absorbs the new instance, and the new one is never queued or attached.
			if ( ( presenter.getFlags() & 1 ) != 0  // replace requested
					&& presenter.getId()!=null )
			{
				IDialogPresenter oldpresenter = internalFindPresenter(presenter.getId());
				if ( oldpresenter != null ) 
				{ // found dialog to replace
                    oldpresenter.updateFromNewInstance(presenter);
					return internalPeek();
				}
			}

            int key = presenter.getPriority();
            ArrayDeque<IDialogPresenter> internalList = internalQueue.get(key);
            if ( internalList == null )
			{ // first for this priority
				internalList = new ArrayDeque<>();
				internalQueue.put(key, internalList);
			}

			// Appending keeps first-in-first-out order among presenters of equal priority.
			internalList.add(presenter);

			// Recorded so that remove can later tell which queue owns this presenter.
			presenter.attachedToQueue(this);

            return internalPeek();
		}
	}

	@Override
	public IDialogPresenter peekTopEntry()
    {
		synchronized (DialogManager.grandLock)
		{ // check priority between this and the parent queue

            IDialogPresenter higherPresenter = internalPeek();
            if ( parent != null ) { // repeat to parents
                higherPresenter = DialogManager.selectHigherPriorityPresenter(higherPresenter, parent.peekTopEntry());
            }

			return higherPresenter;
		}
	}

	@Override
	public IDialogPresenter remove(IDialogPresenter presenter)
    {
		synchronized (DialogManager.grandLock)
		{

		    // A presenter owned by another queue is ignored, but the current top entry is still
		    // returned.
		    if ( presenter.getQueue() == this )
            { // mine
				int key = presenter.getPriority();
                ArrayDeque<IDialogPresenter> internalList = internalQueue.get(key);
                if ( internalList != null )
                {
                    internalList.remove(presenter);
					// Dropping the empty deque matters because internalPeek reads only the highest
					// key; an empty deque there would yield null while lower priorities still
					// wait.
					if ( internalList.isEmpty() )
					{
					    internalQueue.remove(presenter.getPriority());
					}
				}
			}
            return internalPeek();
		}
	}

	public void removeAll()
    {
		synchronized (DialogManager.grandLock)
		{
		    internalQueue.clear();
		}
	}

	/*    internals               */

	private IDialogPresenter internalPeek() {
		if ( !internalQueue.isEmpty() ) {
			// lastEntry is the highest priority. Example: pushing A at priority 1, then B and C at
			// priority 5, returns B.
			return internalQueue.lastEntry().getValue().peekFirst();
		}
		return null;
	}

	private boolean internalRemove(String id) {
		boolean flgfound = false;
		int count = 0;
		for ( ArrayDeque<IDialogPresenter> messages : internalQueue.values() ) {
			Iterator<IDialogPresenter> iterator = messages.iterator();
			while ( iterator.hasNext() ) {
                IDialogPresenter presenter = iterator.next();
                if ( presenter.getId()!=null && presenter.getId().equals( id ) ) {
					iterator.remove();
					count++;
				}
			}
		}
        if ( count > 0 )
		{
			flgfound = true;
		}
		return flgfound;
	}

	private IDialogPresenter internalFindPresenter(String id) {
		for ( ArrayDeque<IDialogPresenter> presenters : internalQueue.values() ) {
			Iterator<IDialogPresenter> iterator = presenters.iterator();
			while ( iterator.hasNext() ) {
                IDialogPresenter presenter = iterator.next();
                if ( presenter.getId()!=null && presenter.getId().equals( id ) ) {
                    return presenter;
				}
			}
		}
		return null;
	}

}
