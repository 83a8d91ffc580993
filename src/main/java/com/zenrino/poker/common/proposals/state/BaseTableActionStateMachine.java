package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.utils.BasicStateMachine;
import com.zenrino.utils.LoggerD;

/**
 * A proposal state made of inner states (StateElement), one active at a time: responses and
 * events go to the active state, and switchToState runs the old state's exit before the new
 * state's enter.
 */
public abstract class BaseTableActionStateMachine extends BaseTableActionProposalState {

    /**
     * One inner state; each publishes its proposals on enter and withdraws them on exit. It knows
     * its machine once entered, so a state written outside the machine can move it on too.
     */
    public abstract static class StateElement extends BasicStateMachine.State {
        protected LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
        private BaseTableActionStateMachine machine;

        public StateElement() {
        }

        @Override
        public void enter() {
        }

        public void handleEvent(TableProposalEventType eventType, Object eventData) {
        }

        public void handleProposalResponse(ITableActionResponse response) {
        }

        /** Moves the machine from from to to. */
        protected void switchToState(StateElement from, StateElement to) {
            machine.switchToState(from, to);
        }

        /** Moves the machine from its active state to to. */
        protected void switchToState(StateElement to) {
            machine.switchToState(to);
        }

        protected AppContext appContext() {
            return machine.appContext;
        }

        protected TableActionProposalCenter center() {
            return machine.center;
        }

        protected String stateId() {
            return machine.getStateId();
        }
    }

    protected StateElement activeState;

    public BaseTableActionStateMachine(String stateId, AppContext appContext, Object guard, TableActionProposalCenter center, BaseMessageHandlerList handlerList) {
        super(stateId, appContext, guard, center, handlerList);
    }

    /**
     * Leaves from (the active state is expected) and enters to; to may be null. A from other than
     * the active state is only logged.
     */
    protected void switchToState(StateElement from, StateElement to) {
        if (activeState != from && log.isLoggableE()) {
            log.e("switchToState: unexpected current state: " + activeState + ", expected " + from);
        }
        if (log.isLoggableD()) {
            log.d("switchToState from: " + activeState + " to: " + to);
        }
        if (activeState != null) {
            activeState.exit();
        }
        activeState = to;
        if (activeState != null) {
            activeState.machine = this;
            activeState.enter();
        }
    }

    /** Leaves the active state and enters to. */
    protected void switchToState(StateElement to) {
        switchToState(activeState, to);
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
        synchronized (guard) {
            if (activeState != null) {
                activeState.handleProposalResponse(response);
            }
        }
    }

    @Override
    public void handleEvent(TableProposalEventType eventType, Object eventData) {
        if (activeState != null) {
            activeState.handleEvent(eventType, eventData);
        }
    }
}
