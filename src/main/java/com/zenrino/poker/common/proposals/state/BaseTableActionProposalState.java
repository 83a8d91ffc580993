package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.table.ui.proposal.ITableActionProposalState;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.utils.LoggerD;

/**
 * Base of the table's proposal states: holds the state id, the app context, the lock object the
 * table's states share (guard), the proposal center, the table's message handler list and the
 * event mask. Subclasses publish proposals in the center and set eventMask to the events they
 * handle; the defaults ignore responses and events.
 */
public abstract class BaseTableActionProposalState implements ITableActionProposalState {

    protected LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
    protected final String stateId;
    protected final AppContext appContext;
    /**
     * The table's lock (the object that owns the table's states); answers from handlers and
     * timers are handled under it. The state machines call it guard.
     */
    protected final Object grandLock;
    protected final Object guard;
    protected TableActionProposalCenter center;
    protected final BaseMessageHandlerList handlerList;
    /** TableProposalEventType.mask of the events this state receives. */
    protected long eventMask;

    public BaseTableActionProposalState(String stateId, Object guard) {
        this(stateId, null, guard, null, null);
    }

    public BaseTableActionProposalState(String stateId, AppContext appContext, Object guard, TableActionProposalCenter center) {
        this(stateId, appContext, guard, center, null);
    }

    public BaseTableActionProposalState(String stateId, AppContext appContext, Object guard, TableActionProposalCenter center, BaseMessageHandlerList handlerList) {
        this.stateId = stateId;
        this.appContext = appContext;
        this.grandLock = guard != null ? guard : this;
        this.guard = grandLock;
        this.center = center;
        this.handlerList = handlerList;
    }

    @Override
    public String getStateId() {
        return stateId;
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {
        this.center = center;
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void handleProposalResponse(ITableActionResponse response) {
    }

    @Override
    public long eventMask() {
        return eventMask;
    }

    @Override
    public void handleEvent(TableProposalEventType type, Object data) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + stateId + "]";
    }
}
