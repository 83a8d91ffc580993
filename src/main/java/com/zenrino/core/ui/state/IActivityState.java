/*
 * Contract for each stack entry: the stack stores its id and status on it and drives its creation,
 * view attach and detach, top-of-stack, pause and resume, key, back and result callbacks, plus
 * opening data.
 */
package com.zenrino.core.ui.state;

public interface IActivityState {
    int stackGetAssociatedStateId();

    void stackAssociateStateId(int localStateId);

    Status stackGetStateStatus();

    void stackSetStateStatus(Status status);

    void stackOnCreated();

    void stackOnDestroyed();

    void stackOnDetachedFromView();

    void stackOnAttachedToView(IActivityContainer activityContainer);

    void stackOnBecomeTop();

    void stackOnLeaveTop();

    void stackOnResume();

    void stackOnPause();

    boolean stackOnKeyDown(ActivityKeyCode activityNativeKeyCode);

    void stackOnBackPressed();

    IActivityContainer stackGetAttachedContainer();

    void setOpeningData(Object openingDataData);

    <T> T getOpeningData();

    void stackOnActivityResult(int requestCode, int resultCode, Object data);

    void openingDataUpdate();

    /**
     * Constant order matters: status changes step through ordinals one at a time.
     */
    public enum Status {
        UNKNOWN, DESTROYED, CREATED, DETACHED, ATTACH_PENDING, ATTACHED, INACTIVE, ACTIVE
    }
}
