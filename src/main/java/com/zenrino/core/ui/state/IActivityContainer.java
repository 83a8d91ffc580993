package com.zenrino.core.ui.state;

/**
 * A screen (an Android activity) that shows an IActivityState. The container carries the stack id
 * of its state, so ActivityStateStack can route the container's lifecycle to that state.
 */
public interface IActivityContainer {
    /** Binds this container to the state with the given stack id (-2 detaches it). */
    void associateStateId(int stateId);

    /** The stack id of the bound state, or -1 when none is bound yet. */
    int getAssociatedStateId();
}
