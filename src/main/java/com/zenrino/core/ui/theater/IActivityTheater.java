package com.zenrino.core.ui.theater;

import com.zenrino.core.ui.state.IActivityContainer;
import com.zenrino.core.ui.state.IActivityState;

/**
 * Platform side of ActivityTheater: starts and finishes the containers that show the states of
 * ActivityStateStack.
 */
public interface IActivityTheater {
    void startContainerForState(IActivityState state, IActivityContainer current);

    void startContainerForStateWhenUnexpected(IActivityState state, IActivityContainer current);

    void finishUnexpectedContainer(IActivityContainer current);

    void backToExistingContainer(IActivityContainer current, IActivityState existing);

    void finishIntermediateContainerSilent(IActivityContainer current);
}
