/*
 * Base for screens managed by ActivityStateStack. The stack calls the final stack* methods, which
 * store stack-owned data (id, status, container) and then forward to protected no-op hooks that
 * subclasses override. The state also redraws three overlays: its own dialog queue, the shared
 * in-app notification queue, and a wait view driven by a flag. Each overlay shows only while a
 * container is attached. Requests made while detached are kept and applied again on attach (wait
 * view) or on resume (dialogs and notifications).
 */
package com.zenrino.ui.state;

import com.zenrino.core.ui.state.ActivityKeyCode;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.core.ui.state.IActivityContainer;
import com.zenrino.core.ui.state.IActivityState;
import com.zenrino.ui.container.IAppActivityContainer;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.IDialogQueue;
import com.zenrino.ui.dialog.impl.DialogManager;
import com.zenrino.ui.dialog.impl.DialogPresenter;
import com.zenrino.ui.inapppush.IInAppNotificationPresenter;
import com.zenrino.ui.inapppush.impl.InAppNotificationManager;
import com.zenrino.utils.ThreadUtils;

public class BaseActivityState implements IActivityState {

	/**
	 * Set only between stackOnAttachedToView and stackOnDetachedFromView and null otherwise; the
	 * show* methods check for null.
	 */
	private IActivityContainer container;
	private int stateId;
	/**
	 * Created in stackOnCreated, so showDialog must not be called before that.
	 */
	private IDialogQueue dialogPresenterQueue;
	private IActivityState.Status stateStatus = IActivityState.Status.UNKNOWN;
    private IActivityResultListener activityResultListener;

    /**
     * Wanted wait-view state, kept across detach so that the next attach can apply it.
     */
    private boolean progressDialogActive;

	private Object activityData;

    /**
     * Static, so it changes isActivityStateAvailable for every instance at once.
     */
    public static boolean isStackFixEnabled = false;


	protected void onActivityResult(int requestCode, int resultCode, Object data){
        if(activityResultListener != null)
            activityResultListener.onActivityResult(this,requestCode,resultCode,data);
    }

    public void setActivityResultListener(IActivityResultListener activityResultListener) {
        this.activityResultListener = activityResultListener;
    }

	public IActivityState startActivityState(Class<? extends IActivityState> activityStateClass, Object openingData) {
        return ActivityStateStack.startActivityState(activityStateClass, openingData);
	}

	public IActivityState startActivityState(Class<? extends IActivityState> activityStateClass) {
        return ActivityStateStack.startActivityState(activityStateClass, null);
    }

    public void finish() {
        ActivityStateStack.finishActivityState(this);
    }

    public void popToState(Class<? extends IActivityState> clazz) {
        if (isActivityStateAvailable())
            ActivityStateStack.popToStateClass(this, clazz);
    }

    public void popToState(Class<? extends IActivityState> clazz, Object openingData) {
        if (isActivityStateAvailable())
            ActivityStateStack.popToStateClass(this, clazz, openingData);
    }

    public void popToStateOrCreateNew(Class<? extends IActivityState> clazz, Object openingData) {
        if (isActivityStateAvailable())
            ActivityStateStack.popToStateOrCreateNew(this, clazz, openingData);
    }

    public void removeFromBackstack() {
        if (isActivityStateAvailable())
            ActivityStateStack.removeFromBackStack(this);
    }

    /**
     * With the switch off this always returns true. With it on, it returns false when this state's
     * id equals the id of ActivityStateStack.getLastState(), which turns the pop and remove calls
     * above into no-ops; for example, this id 5 and last id 5 gives false.
     */
    private boolean isActivityStateAvailable() {
        if (isStackFixEnabled) {
            IActivityState topState = ActivityStateStack.getLastState();
            if (topState != null) {
                if (stackGetAssociatedStateId() == topState.stackGetAssociatedStateId())
                    return false;
            }
        }
        return true;
    }

    public void removeParentTillState(Class<? extends IActivityState> clazz) {
        ActivityStateStack.removeParentTillStateClass(this, clazz);
    }

	/**
	 * The id the stack assigns, compared in isActivityStateAvailable.
	 */
	public final void stackAssociateStateId(int id) {
		this.stateId = id;
	}

	public final int stackGetAssociatedStateId() {
		return stateId;
	}

	@Deprecated
	public final IActivityContainer stackGetAttachedContainer() {
		return this.container;
	}
	
	/**
	 * Unchecked cast, so a wrong T fails with ClassCastException where the caller assigns the
	 * result.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T getContainer() {
		return (T) container;
	}
	
	public void stackSetStateStatus(IActivityState.Status status) {
		stateStatus = status;
	}
	
	public IActivityState.Status stackGetStateStatus() {
		return stateStatus;
	}
	
	/**
	 * Dialogs and notifications are drawn only in ACTIVE status, which the stack sets through
	 * stackSetStateStatus.
	 */
	protected boolean isStateActive() {
		return stateStatus == IActivityState.Status.ACTIVE;
	}

	public final void stackOnCreated() {
		// The queue is built before onCreated, so subclasses can call showDialog from that hook.
		dialogPresenterQueue = createPresenterQueue();		
		onCreated();
	}

	public final void stackOnDestroyed() {
		onDestroyed();
	}

	public final void stackOnAttachedToView(IActivityContainer container) {
		// Stored before onAttached so hooks can use getContainer; the wait view is applied after
		// the hook.
		this.container = container;
		onAttached();
        showPendingProgressDialog();
	}

	public final void stackOnDetachedFromView() {
		// onDetached runs while the container is still set, giving subclasses a last chance to use
		// it.
		onDetached();
		this.container = null;
	}

	public final void stackOnResume() {
		onResume();
        // Overlays are drawn after onResume, and only if the status is already ACTIVE.
        showPendingDialogs();
        showPendingInAppNotifications();
	}

	public final void stackOnPause() {
		onPause();
	}

	public final void stackOnBecomeTop() {
		onBecomeTop();
	}

	public final void stackOnLeaveTop() {
		onLeaveTop();
	}

	public final void stackOnBackPressed() {
		onBackPressed();
	}

	public final boolean stackOnKeyDown(ActivityKeyCode key) {
		return onKeyDown(key);
	}

	public final void stackOnActivityResult(int requestCode, int responseCode, Object data) {
		onActivityResult(requestCode, responseCode, data);
	}

	public void setOpeningData(Object activityData) {
		this.activityData = activityData;
	}

	public final void openingDataUpdate() {
		// Runs the hook later on the main thread, so this may be called from any thread and
		// returns before the hook runs.
		ThreadUtils.performOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				onOpeningDataUpdate();
			}
		});
	}

	@SuppressWarnings("unchecked")
	public <T> T getOpeningData() {
		return (T) activityData;
	}
	
	/*
	 * Virtual section
	 */

	protected IDialogQueue createPresenterQueue() {
		// Default dialog queue; subclasses override this to use another.
		return DialogManager.createQueueWithGlobal();
	}

	protected void onCreated() {
	}

	protected void onDestroyed() {
	}

	protected void onAttached() {
	}

	protected void onDetached() {
	}

	protected void onResume() {
	}

	protected void onPause() {
	}

	protected void onBecomeTop() {
	}

	protected void onLeaveTop() {
	}

	protected void onBackPressed() {
	}
	
	protected void onOpeningDataUpdate() {
	}

	protected boolean onKeyDown(ActivityKeyCode key) {
		// false reports the key as not consumed.
		return false;
	}

	public String activityTitle() {
		return "";
	}

	public String symbolicId() {
		return "";
	}

	public void showDialog(DialogPresenter dialog) {
		// push returns the top entry. The redraw happens only when the new dialog became the top;
		// otherwise it waits until a later showPendingDialogs shows it.
		IDialogPresenter waiting = dialogPresenterQueue.push(dialog);
		if ( waiting == dialog ) {
			showPendingDialogs();
		}
	}

	/**
	 * Shows the queue head in the container, or dismisses any dialog when the queue is empty. It
	 * is skipped while inactive or detached, and the next stackOnResume tries again.
	 */
	public void showPendingDialogs() {
		if ( !isStateActive() ) {
			return;
		}
		IAppActivityContainer container = (IAppActivityContainer) getContainer();
		if ( container == null ) {
			return;
		}
		IDialogPresenter peekTopEntry = dialogPresenterQueue.peekTopEntry();
		if ( peekTopEntry != null ) {
			container.showDialog(peekTopEntry);
		} else {
			container.dismissDialog();
		}
	}

	public void showPendingInAppNotifications() {
		if ( !isStateActive() ) {
			return;
		}
		IAppActivityContainer container = (IAppActivityContainer) getContainer();
		if ( container == null ) {
			return;
		}
		// Reads the shared manager's head rather than a per-state queue.
		IInAppNotificationPresenter peekTopEntry = InAppNotificationManager.getTopNotification();
		if ( peekTopEntry != null ) {
			container.showInAppNotification(peekTopEntry);
		} else {
			container.hideInAppNotification();
		}
	}

    /**
     * Only sets the flag; the wait view is shown with null title and message.
     */
    public void showProgressDialog(String title, String message) {
        progressDialogActive = true;
        showPendingProgressDialog();
    }

    public void showProgressDialog(String message) {
        progressDialogActive = true;
        showPendingProgressDialog();
    }

    public void hideProgressDialog() {
        progressDialogActive = false;
        showPendingProgressDialog();
    }

    /**
     * Returns early while detached; stackOnAttachedToView calls this again.
     */
    private void showPendingProgressDialog() {
        IAppActivityContainer container = (IAppActivityContainer) getContainer();
        if (container == null) {
            return;
        }
        if (progressDialogActive) {
            container.showWaitView(null, null);
        } else {
            container.hideWaitView();
        }
    }

}
