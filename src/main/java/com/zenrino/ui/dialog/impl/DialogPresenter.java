package com.zenrino.ui.dialog.impl;

import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.core.ui.state.IActivityContainer;
import com.zenrino.factories.impl.BaseDialogContainerFactory;
import com.zenrino.ui.dialog.IDialogContainer;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;
import com.zenrino.ui.state.BaseActivityState;
import com.zenrino.utils.TimerUtils;

/**
 * This is a base class to implement a dialog.
 * A dialog implementation is composed by a DialogPresenter and a View (IDialogContainer)
 * that shows the dialog.
 *
 * allocateContainer(IActivityContainer) creates the dialog view for this presenter,
 * attaches the view to the presenter and returns it.
 */
public abstract class DialogPresenter implements IDialogPresenter {

	public interface Listener
    {
		void onDialogDismissed(DialogPresenter dialogPresenter);
	}

	private IDialogQueue messageQueue;

	private final String presenterId;
	private final long timeStamp;
	private final int priority;
	private final int replaceFlag;
	private IDialogContainer container;
    private Listener listener;

    /**
     * The timestamp is taken at construction; bit 1 of replaceFlag asks the queue to update an
     * already queued presenter with the same id instead of adding this one.
     */
    public DialogPresenter(int replaceFlag/* see getFlags()*/, int priority, String ui_id) {
		this.timeStamp = TimerUtils.timeStamp();
		this.replaceFlag = replaceFlag;
        this.priority = priority;
        this.presenterId = ui_id;
	}

	@Override
	public <T> T allocateContainer(IActivityContainer container)
    {
		IDialogContainer dialogContainer = BaseDialogContainerFactory.containerForPresenter(this);
		dialogContainer.attachToPresenter(this);
        return (T) dialogContainer;
	}

	// WARNING don't break the container-presenter bound/unbound consistence ...

	@Override
	public final void onAttachedToView(IDialogContainer dialog)
    {
		// The container is set before the hook, so attachedToView can use getContainer.
		this.container = dialog;
		attachedToView();
	}

	@Override
	public final void onDetachedFromView()
    {
		// The hook runs while the container is still set; it is cleared only afterwards.
		detachedFromView();
		this.container = null;
	}

    @Override
    public void updateFromNewInstance(IDialogPresenter newDialogPresenter) {
        // do nothing
    }

    @Override
	final public void attachedToQueue(IDialogQueue messageQueue)
    {
        this.messageQueue = messageQueue;
	}

	@Override
    @SuppressWarnings("unchecked")
	final public <T> T getQueue()
    {
		return (T) this.messageQueue;
	}

	final public String getId()
    {
		return presenterId;
	}

	final public long getTimeStamp()
    {
		return this.timeStamp;
	}

	/**
	 * @return the popup display priority
	 */
	final public int getPriority()
    {
		return this.priority;
	}

	final public int getFlags()
    {
		return this.replaceFlag;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final <T> T getContainer()
    {
		return (T) container;
	}

    protected void attachedToView()
    {
    	
    }
    
    protected void detachedFromView()
    {
    	
    }

    /**
     * Replaces any earlier listener.
     */
    public void setListener(Listener listener) {
    	// only one listener allowed
        this.listener = listener;
    }
    
    public void dismiss()
    {
        // Does nothing if this presenter was never queued.
        if(messageQueue == null) return;
    	messageQueue.remove(this);
        if(listener != null) {
            listener.onDialogDismissed(this);
            // Cleared so a second dismiss does not notify again.
            listener = null;
        }
        ((BaseActivityState)ActivityStateStack.getTopState()).showPendingDialogs();
}

}
