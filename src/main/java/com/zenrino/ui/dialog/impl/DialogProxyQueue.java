package com.zenrino.ui.dialog.impl;

import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;

/**
 * this class is a proxy queue:
 * - push and remove are passed to the embedded queue
 * - a plugable queue can be installed; peekTopEntry returns the higher priority
 * entry of the plugable queue and the embedded queue
 * 
 */
public class DialogProxyQueue implements IDialogQueue
{
	/**
	 * Presenters pushed through the proxy attach to this queue, so only its entries can be removed
	 * through the proxy.
	 */
	private final IDialogQueue embeddedQueue;

	private IDialogQueue plugableQueue;

	public DialogProxyQueue(IDialogQueue internalmessageQueue)
    {
		this.embeddedQueue = internalmessageQueue;
	}

	@Override
	public IDialogPresenter push(IDialogPresenter presenter)
    {
		return embeddedQueue.push(presenter);
	}

	@Override
	public IDialogPresenter peekTopEntry()
    { // check priority

		synchronized (DialogManager.grandLock)
		{
            // A missing plugable queue counts as empty, leaving only the embedded queue's top
            // entry.
            IDialogPresenter selected = plugableQueue!=null ? plugableQueue.peekTopEntry() : null;
            return DialogManager.selectHigherPriorityPresenter( selected, embeddedQueue.peekTopEntry() );
		}
	}

	@Override
	public IDialogPresenter remove(IDialogPresenter presenter)
    { // never passed to the plugable queue
		return embeddedQueue.remove(presenter);
	}

	/**
	 * set a new plugable messageQueue; set null to remove it
	 * 
	 * @param newplugableQueue the queue to install, or null
	 */
	public void replacePlugableQueue(IDialogQueue newplugableQueue)
    {
		// Swapped under the shared lock so a concurrent peek sees either the old or the new queue.
		synchronized (DialogManager.grandLock)
		{
			this.plugableQueue = newplugableQueue;
		}
	}


}
