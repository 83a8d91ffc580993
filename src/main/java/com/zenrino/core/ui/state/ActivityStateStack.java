/*
 * Keeps a process-wide stack of screen states and binds each one to a host container. The static
 * methods, apart from the empty onUserInteraction, forward to one IMPL instance that owns the list
 * (top at the end), an id-to-state map and the status of each state. Navigation calls (push, pop
 * to a class, finish) create states reflectively, destroy the states above a target, and ask
 * ActivityTheater to start, reuse or finish containers. Container lifecycle calls then come back
 * in, are matched to a state by the id the container carries, and step that state's status through
 * the IActivityState.Status order, firing callbacks along the way. A state that gets no container
 * when pushed stays CREATED until a later container event or navigation starts one for it.
 */
package com.zenrino.core.ui.state;

import com.zenrino.core.ui.factory.BaseActivityContainerFactory;
import com.zenrino.core.ui.theater.ActivityTheater;
import com.zenrino.utils.LoggerD;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

public class ActivityStateStack {

    /**
     * Single shared instance; every stack operation and all stack data go through it.
     */
    private static IMPL impl = new IMPL();

    /**
     * Returns the current state most recently passed to popToState, set even when that call then
     * throws; nothing else assigns it, so it is null until the first pop.
     */
    public static IActivityState getLastState() {
        return impl.lastActivityState;
    }

    /**
     * This does not clear the stack: it pushes exactly like startActivityState, on top of whatever
     * is already there.
     */
    public static IActivityState startStack(Class<? extends IActivityState> stateClass, Object data) {
        return impl.pushStateToTop(stateClass, data);
    }

    public static IActivityState startStack(Class<? extends IActivityState> stateClass) {
        return impl.pushStateToTop(stateClass, null);
    }

    public static IActivityState startActivityState(Class<? extends IActivityState> stateClass, Object openingData) {
        return impl.pushStateToTop(stateClass, openingData);
    }

    public static IActivityState startActivityState(Class<? extends IActivityState> stateClass) {
        return impl.pushStateToTop(stateClass, null);
    }

    /**
     * Closes every state from currentState down to, but not including, the lowest state whose
     * exact class is targetStateClass; throws if no such state exists, if currentState is not on
     * the stack, or if the target is not below it.
     */
    public static IActivityState popToStateClass(IActivityState currentState, Class<? extends IActivityState> targetStateClass, Object openingData) {
        return impl.popToState(currentState, targetStateClass, openingData);
    }

    public static IActivityState popToStateClass(IActivityState currentState, Class<? extends IActivityState> targetStateClass) {
        return impl.popToState(currentState, targetStateClass, null);
    }

    /**
     * Pops back with currentState closed if an instance of the class is anywhere on the stack,
     * otherwise pushes a new one on top.
     */
    public static IActivityState popToStateOrCreateNew(IActivityState currentState, Class<? extends IActivityState> targetStateClass, Object openingData) {
        return impl.popToStateOrCreateNew(currentState, targetStateClass, openingData);
    }

    /**
     * Keeps both currentState and the target and destroys only the states strictly between them:
     * for stack [A, B, C, D] with current D and target A, B and C are removed, leaving [A, D].
     */
    public static IActivityState removeParentTillStateClass(IActivityState currentState, Class<? extends IActivityState> targetStateClass) {
        return impl.popToState(currentState, targetStateClass, null, false);
    }

    /**
     * Throws if the state is not on the stack.
     */
    public static void finishActivityState(IActivityState state) {
        impl.finishState(state);
    }

    /**
     * Each container lifecycle hook maps the container to its state and moves that state to
     * ATTACHED, ACTIVE, INACTIVE or DETACHED respectively; create and resume are ignored for a
     * container whose state is not on top.
     */
    public static void activityOnCreate(IActivityContainer container) {
        impl.activityOnCreate(container);
    }

    public static void activityOnResume(IActivityContainer container) {
        impl.activityOnResume(container);
    }

    public static void activityOnPause(IActivityContainer container) {
        impl.activityOnPause(container);
    }

    public static void activityOnDestroy(IActivityContainer container) {
        impl.activityOnDestroy(container);
    }

    public static void activityOnBackPressed(IActivityContainer container) {
        impl.onBackPressed(container);
    }


    /**
     * Returns false when the container does not belong to the top state, leaving the key
     * unhandled.
     */
    public static boolean activityOnKeyDown(IActivityContainer container, ActivityKeyCode activityNativeKeyCode) {
        return impl.onKeyDown(container, activityNativeKeyCode);
    }

    public static void activityOnActivityResult(IActivityContainer container, int requestCode, int resultCode, Object data) {
        impl.activityOnActivityResult(container, requestCode, resultCode, data);
    }

    public static IActivityState getTopState() {
        return impl.getTopState();
    }

    /**
     * Unlike finishActivityState, does nothing when the state is not on the stack instead of
     * throwing.
     */
    public static void removeFromBackStack(IActivityState state) {
        impl.removeFromBackStack(state);
    }

    public static void onUserInteraction() {
    }

    /**
     * Methods that change the stack are synchronized on this instance or called only from
     * synchronized ones.
     */
    private static class IMPL {
        private LoggerD.Log log = LoggerD.getLogger("ActivityStateStack");
        /**
         * Ordered bottom to top: index 0 is the oldest state and the last element is the top;
         * states are appended only in createNewStateInstance and removed only in
         * destroyStateInstance.
         */
        private ArrayList<IActivityState> activityStateStack = new ArrayList<IActivityState>();
        /**
         * Updated in the same two places as the stack, so a container's stored id resolves to its
         * state only while that state is on the stack.
         */
        private HashMap<Integer, IActivityState> id2stateMap = new HashMap<Integer, IActivityState>();
        /**
         * Seeded with the current epoch time in seconds and incremented once per created state.
         */
        private int stateInstanceIdCounter = (int) (System.currentTimeMillis() / 1000);
        /**
         * Only gates the extra error log before each failure; the exception is thrown either way.
         */
        private boolean sanityEnabled = true;
        private IActivityState lastActivityState;

        public synchronized void removeFromBackStack(IActivityState state) {
            if (activityStateStack.contains(state)) {
                finishState(state);
            }
        }

        /**
         * The previous top is read before creating the new state because createNewStateInstance
         * appends it. The new state reaches ATTACH_PENDING only when the previous top has a
         * container to launch from; otherwise it stays CREATED and ActivityTheater is handed a
         * null container.
         */
        synchronized IActivityState pushStateToTop(Class<? extends IActivityState> stateClass, Object openingData) {
            IActivityState previousTop = activityStateStack.size() != 0 ? activityStateStack.get(activityStateStack.size() - 1) : null;
            IActivityState nextState = createNewStateInstance(stateClass, openingData);
            processActivityStatusChange(nextState, null, IActivityState.Status.CREATED);

            IActivityContainer attachedContainerForPreviousTop;
            if (previousTop != null) {
                previousTop.stackOnLeaveTop();
                attachedContainerForPreviousTop = previousTop.stackGetAttachedContainer();
            } else
                attachedContainerForPreviousTop = null;

            if (attachedContainerForPreviousTop == null) {
                if (log.isLoggableW())
                    log.w("pushStateToTop: Probably there is no top activity and we would be not able to start state  " + nextState);
            } else
                processActivityStatusChange(nextState, null, IActivityState.Status.ATTACH_PENDING);

            ActivityTheater.startContainerForState(nextState, attachedContainerForPreviousTop);
            nextState.stackOnBecomeTop();
            return nextState;
        }

        synchronized IActivityState popToStateOrCreateNew(IActivityState currentState, Class<? extends IActivityState> targetStateClass, Object openingData) {
            IActivityState targetState = findStateByClazz(targetStateClass);
            if (targetState == null)
                return pushStateToTop(targetStateClass, openingData);

            return popToState(currentState, targetStateClass, openingData);
        }

        synchronized IActivityState popToState(IActivityState currentActivityState, Class<? extends IActivityState> targetStateClass, Object openingData, boolean closeCurrentState) {
            // Recorded before any check, so it changes even when the call throws below.
            lastActivityState = currentActivityState;
            IActivityState targetState = findStateByClazz(targetStateClass);
            if (targetState == null) {
                if (sanityEnabled)
                    sanityFailedE("popToState", "Bring to back but state not found in stack " + targetStateClass.getSimpleName());
                throw new RuntimeException("Bring to back but state not found in stack " + targetStateClass.getSimpleName());
            }

            int currentIndex = activityStateStack.indexOf(currentActivityState);
            if (currentIndex < 0) {
                if (sanityEnabled)
                    sanityFailedE("popToState", "Bring to back: active item is not in the stack!");
                throw new RuntimeException("Bring to back: active item is not in the stack!");
            }

            int targetStateIndex = activityStateStack.indexOf(targetState);
            if (targetStateIndex >= currentIndex) {
                if (sanityEnabled)
                    sanityFailedE("popToState", "Bring to back:  pop state is above existing " + targetStateClass.getSimpleName());
                throw new RuntimeException("Bring to back:  pop state is above existing " + targetStateClass.getSimpleName());
            }

            if (log.isLoggableI())
                log.i("popToState: state is in stack, closing other states");

            // The current state gets a leave-top callback only when it is the top and is being
            // closed.
            if (closeCurrentState && currentIndex == activityStateStack.size() - 1)
                currentActivityState.stackOnLeaveTop();

            // Starting one index lower keeps the current state out of the destroy loop.
            if (!closeCurrentState)
                currentIndex -= 1;

            // True when the highest state to be destroyed is the top. With closeCurrentState
            // false, currentIndex is at most size - 2 here, so this is always false in that case.
            boolean isUnRegCurrentState = currentIndex == activityStateStack.size() - 1;

            boolean stateAttachedToCurrentContainer = false;
            // A target still in CREATED has never had a container; when the top is going away and
            // owns one, the target's new container is launched from it, and every removed
            // container is then finished silently instead of navigating back.
            if (targetState.stackGetStateStatus() == IActivityState.Status.CREATED && isUnRegCurrentState) {
                IActivityState lastState = activityStateStack.get(activityStateStack.size() - 1);
                if (lastState.stackGetAttachedContainer() != null) {
                    ActivityTheater.startContainerForState(targetState, lastState.stackGetAttachedContainer());
                    processActivityStatusChange(targetState, null, IActivityState.Status.ATTACH_PENDING);
                    stateAttachedToCurrentContainer = true;
                }
            }

            // Null keeps the target's existing opening data; only non-null data replaces it.
            if (openingData != null)
                targetState.setOpeningData(openingData);

            // Destroys from the top downward, so each removal never shifts an index still to
            // visit. For [A, B, C, D] with current D, target A and closing enabled, indices 3, 2
            // and 1 are removed, leaving [A].
            while (currentIndex > targetStateIndex) {
                // Only the state directly above the target, destroyed last, hands its container
                // back to the target; every other removed container is finished silently.
                boolean isCurrentState = closeCurrentState && isUnRegCurrentState && !stateAttachedToCurrentContainer && (currentIndex - 1) == targetStateIndex;
                destroyStateInstance(activityStateStack.get(currentIndex), isCurrentState ? targetState : null);

                currentIndex--;
            }

            // Fires only when nothing remains above the target, which never happens when the
            // current state was kept.
            if (targetStateIndex == activityStateStack.size() - 1)
                targetState.stackOnBecomeTop();

            return targetState;
        }

        IActivityState popToState(IActivityState currentActivityState, Class<? extends IActivityState> targetStateClass, Object openingData){
            return popToState(currentActivityState, targetStateClass, openingData, true);
        }

        synchronized void finishState(IActivityState finishingActivityState) {
            if (!activityStateStack.contains(finishingActivityState)) {
                if (sanityEnabled)
                    sanityFailedE("finishState", "state is out of stack " + finishingActivityState);
                throw new RuntimeException("state is out of stack " + finishingActivityState);
            }

            // Only finishing the top changes which state is on top; finishing a lower state just
            // removes it and finishes its container silently.
            boolean currentState = activityStateStack.get(activityStateStack.size() - 1) == finishingActivityState;

            IActivityState nextState = null;
            boolean p = false;
            if (currentState) {
                finishingActivityState.stackOnLeaveTop();
                nextState = activityStateStack.size() > 1 ? activityStateStack.get(activityStateStack.size() - 2) : null;
                // If the state underneath never had a container, a new one is started from the
                // finishing state's container and p records that, so the finishing container is
                // then closed silently rather than returning to the state below.
                if (nextState != null && nextState.stackGetStateStatus() == IActivityState.Status.CREATED && finishingActivityState.stackGetAttachedContainer() != null) {
                    ActivityTheater.startContainerForState(nextState, finishingActivityState.stackGetAttachedContainer());
                    processActivityStatusChange(nextState, null, IActivityState.Status.ATTACH_PENDING);
                    p = true;
                }
            }

            // With nextState given, destroyStateInstance returns to nextState's container when it
            // has one, otherwise finishes the container silently.
            destroyStateInstance(finishingActivityState, p ? null : nextState);

            // Checked after removal so stackOnBecomeTop fires only when nextState really is on
            // top.
            if (nextState != null && nextState == activityStateStack.get(activityStateStack.size() - 1))
                nextState.stackOnBecomeTop();
        }

        private IActivityState createNewStateInstance(Class<? extends IActivityState> stateClass, Object openingData) {
            // The id is taken before construction, so a failed construction still uses one up.
            int stateLocalId = allocateStateId();
            IActivityState newState;
            try {
                // Needs a public no-argument constructor, since getConstructor returns only public
                // ones; any failure, including one thrown by the constructor, is logged and
                // rethrown as a RuntimeException with nothing added to the stack.
                Constructor<? extends IActivityState> defaultConstructor = stateClass.getConstructor();
                defaultConstructor.setAccessible(true);
                newState = defaultConstructor.newInstance();
                newState.setOpeningData(openingData);
                newState.stackAssociateStateId(stateLocalId);
            } catch (Exception e) {
                if (sanityEnabled)
                    sanityFailedE("createNewStateInstance", "Failed to initiate state " + stateClass, e);
                if (log.isLoggableE()) log
                        .e("createNewStateInstance: Failed to initiate state " + stateClass, e);
                throw new RuntimeException(e);
            }
            // Registered and appended only after construction succeeds, which makes the new state
            // the top.
            id2stateMap.put(newState.stackGetAssociatedStateId(), newState);
            activityStateStack.add(newState);
            return newState;
        }

        private void destroyStateInstance(IActivityState state, IActivityState nextState) {
            // Container and id are read here before both are cleared below.
            IActivityContainer container = state.stackGetAttachedContainer();
            int stateLocalId = state.stackGetAssociatedStateId();
            id2stateMap.remove(stateLocalId);
            activityStateStack.remove(state);
            state.stackAssociateStateId(ActivityStateStack.STATE_ID_DETACHED);
            // Passing the container lets the downward walk fire the detached-from-view callback; a
            // state with no container gets none.
            processActivityStatusChange(state, container, IActivityState.Status.DESTROYED);

            if (container != null) {
                // The container is marked detached too, so events it still reports no longer map
                // to the removed state, whose map entry is already gone.
                container.associateStateId(ActivityStateStack.STATE_ID_DETACHED);

                if (nextState != null && nextState.stackGetAttachedContainer() != null)
                    ActivityTheater.backToExistingState(container, nextState);
                else
                    ActivityTheater.finishIntermediateContainerSilent(container);

            }
        }

        /**
         * Scans from the bottom, so the oldest instance of the class wins; subclasses do not
         * match.
         */
        private IActivityState findStateByClazz(Class<? extends IActivityState> stateClazz) {
            for (IActivityState state : activityStateStack)
                if (state.getClass() == stateClazz)
                    return state;
            return null;
        }

        private IActivityState getTopState() {
            return !activityStateStack.isEmpty() ? activityStateStack.get(activityStateStack.size() - 1) : null;
        }

        private int allocateStateId() {
            return stateInstanceIdCounter++;
        }

        private IActivityState findStateById(int stateLocalId) {
            return id2stateMap.get(stateLocalId);
        }

        private void sanityFailedW(String location, String message) {
            if (log.isLoggableW()) log.w("[" + location + "] " + message);
        }

        private void sanityFailedE(String location, String message) {
            if (log.isLoggableE()) log.e("[" + location + "] " + message);
        }

        private void sanityFailedE(String location, String message, Throwable throwable) {
            if (log.isLoggableE()) log.e("[" + location + "] " + message, throwable);
        }

        /**
         * ALLOWED_ON_STACK_TOP drops events from any container not belonging to the top state,
         * ALLOWED_ANYWHERE accepts any matched state, and DONT_KILL_IAM_FINISHING also accepts any
         * state but never finishes an unmatched container.
         */
        private enum ValidateMode {
            ALLOWED_ON_STACK_TOP, ALLOWED_ANYWHERE, DONT_KILL_IAM_FINISHING
        }

        /**
         * Resolves the state a container belongs to and also repairs the stack: an unmatched
         * container is finished, and a top state still in CREATED gets a container started from
         * this one.
         */
        private IActivityState validateActivityOnForward(IActivityContainer container, ValidateMode mode) {
            int containerStateId = container.getAssociatedStateId();
            IActivityState top = getTopState();

            IActivityState state;
            // Any other case, including an empty stack or a class mismatch, leaves state null, so
            // the container is finished below unless mode is DONT_KILL_IAM_FINISHING.
            if (containerStateId == STATE_ID_FOR_START_ACTIVITY && activityStateStack.size() == 1) {
                // container started for the only state in the stack, bind it when the container class matches
                if (BaseActivityContainerFactory.containerForState(top).getName().equals(container.getClass().getName())) {
                    container.associateStateId(top.stackGetAssociatedStateId());
                    state = top;
                } else
                    state = null;
            } else
                state = findStateById(containerStateId);

            IActivityState result = state;
            // An event from a non-top container is used to launch the top's container when the top
            // has none yet; the non-top result is dropped only in ALLOWED_ON_STACK_TOP mode.
            if (top != null && top != state) {
                if (top.stackGetStateStatus() == IActivityState.Status.CREATED) {
                    ActivityTheater.startContainerForStateWhenUnexpected(top, container);
                    processActivityStatusChange(top, null, IActivityState.Status.ATTACH_PENDING);
                }
                if (mode == ValidateMode.ALLOWED_ON_STACK_TOP)
                    result = null;
            }

            // Decided by state, not result: a container that maps to a non-top state is not
            // finished even when its result is dropped.
            if (state == null && mode != ValidateMode.DONT_KILL_IAM_FINISHING)
                ActivityTheater.finishUnexpectedContainer(container);

            return result;
        }

        synchronized void activityOnCreate(IActivityContainer container) {
            IActivityState state = validateActivityOnForward(container, ValidateMode.ALLOWED_ON_STACK_TOP);
            if (state != null)
                processActivityStatusChange(state, container, IActivityState.Status.ATTACHED);
        }

        synchronized void activityOnResume(IActivityContainer container) {
            IActivityState state = validateActivityOnForward(container, ValidateMode.ALLOWED_ON_STACK_TOP);
            if (state != null)
                processActivityStatusChange(state, container, IActivityState.Status.ACTIVE);
        }

        /**
         * Pause is accepted for any state on the stack, so a state that is no longer top still
         * goes INACTIVE.
         */
        synchronized void activityOnPause(IActivityContainer container) {
            IActivityState state = validateActivityOnForward(container, ValidateMode.ALLOWED_ANYWHERE);
            if (state != null)
                processActivityStatusChange(state, container, IActivityState.Status.INACTIVE);
        }

        /**
         * The container is not finished here since it is already being destroyed; the state drops
         * to DETACHED but stays on the stack.
         */
        synchronized void activityOnDestroy(IActivityContainer container) {
            IActivityState state = validateActivityOnForward(container, ValidateMode.DONT_KILL_IAM_FINISHING);
            if (state != null)
                processActivityStatusChange(state, container, IActivityState.Status.DETACHED);
        }

        synchronized void onBackPressed(IActivityContainer container) {
            IActivityState state = validateActivityOnForward(container, ValidateMode.ALLOWED_ON_STACK_TOP);
            if (state != null)
                state.stackOnBackPressed();
        }

        synchronized boolean onKeyDown(IActivityContainer container, ActivityKeyCode activityNativeKeyCode) {
            IActivityState state = validateActivityOnForward(container, ValidateMode.ALLOWED_ON_STACK_TOP);
            return state != null ? state.stackOnKeyDown(activityNativeKeyCode) : false;

        }

        synchronized void activityOnActivityResult(IActivityContainer container, int requestCode, int resultCode, Object data) {
            IActivityState state = validateActivityOnForward(container, ValidateMode.ALLOWED_ON_STACK_TOP);
            if (state != null)
                state.stackOnActivityResult(requestCode, resultCode, data);
        }

        /**
         * Walks one ordinal at a time, setting every status in between so callbacks fire in
         * lifecycle order. Upward, DESTROYED, DETACHED and INACTIVE are silent: ATTACH_PENDING to
         * ACTIVE calls stackOnAttachedToView then stackOnResume. Downward, ATTACHED and CREATED
         * are silent: ACTIVE to DESTROYED calls stackOnPause, stackOnDetachedFromView (only with a
         * container), then stackOnDestroyed.
         */
        private void processActivityStatusChange(IActivityState state, IActivityContainer container, IActivityState.Status applyStatus) {
            IActivityState.Status stateStatus = state.stackGetStateStatus();
            if (stateStatus == applyStatus)
                return;

            if (stateStatus.ordinal() < applyStatus.ordinal()) {
                for (int i = stateStatus.ordinal() + 1; i <= applyStatus.ordinal(); i++) {
                    final IActivityState.Status newStatus = IActivityState.Status.values()[i];
                    state.stackSetStateStatus(newStatus);
                    if (newStatus != IActivityState.Status.DESTROYED && newStatus != IActivityState.Status.DETACHED && newStatus != IActivityState.Status.INACTIVE)
                        notifyActivityStatusChange(state, container, newStatus);
                }

            } else {
                for (int i = stateStatus.ordinal() - 1; i >= applyStatus.ordinal(); i--) {
                    final IActivityState.Status newStatus = IActivityState.Status.values()[i];
                    state.stackSetStateStatus(newStatus);
                    if (newStatus != IActivityState.Status.CREATED && newStatus != IActivityState.Status.ATTACHED)
                        notifyActivityStatusChange(state, container, newStatus);
                }
            }
        }

        /**
         * UNKNOWN and ATTACH_PENDING have no case, so reaching them changes the status without a
         * callback.
         */
        private void notifyActivityStatusChange(IActivityState state, IActivityContainer container, IActivityState.Status status) {
            switch (status) {
                case DESTROYED:
                    state.stackOnDestroyed();
                    break;
                case CREATED:
                    state.stackOnCreated();
                    break;
                case DETACHED:
                    if (container != null)
                        state.stackOnDetachedFromView();
                    break;
                case ATTACHED:
                    state.stackOnAttachedToView(container);
                    break;
                case INACTIVE:
                    state.stackOnPause();
                    break;
                case ACTIVE:
                    state.stackOnResume();
                    break;
            }
        }
    }

    /**
     * Carried by a container launched before binding; validateActivityOnForward binds it to the
     * sole state on the stack.
     */
    public final static int STATE_ID_FOR_START_ACTIVITY = -1;
    /**
     * Given to a destroyed state and to its container once they are unlinked.
     */
    public final static int STATE_ID_DETACHED = -2;
}
