package com.zenrino.poker.common.proposals.state;

import com.zenrino.poker.common.proposals.cooked.TableActionInfoOnTableProposal;
import com.zenrino.poker.common.proposals.events.TableInfoOnTableMessageVo;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;

/**
 * Shows one status message at a time as a TableActionInfoOnTableProposal of its proposal type,
 * and tells the other states through its show/hide event (payload TableInfoOnTableMessageVo,
 * null on hide).
 */
public abstract class TableActionBaseStatusMessageState extends BaseTableActionProposalState {

    private final TableActionProposalType proposalType;
    private final TableProposalEventType showHideEvent;
    /** Id of the message shown, null when none. */
    protected Object activeMessageId;
    private TableActionInfoOnTableProposal activeProposal;

    protected TableActionBaseStatusMessageState(String stateId, TableActionProposalType proposalType, TableProposalEventType showHideEvent,
                                                Object grandLock, TableActionProposalCenter center) {
        super(stateId, null, grandLock, center);
        this.proposalType = proposalType;
        this.showHideEvent = showHideEvent;
    }

    /** Shows message (with its short form and, for a countdown, a formatter) under the id. */
    protected void displayMessage(Object id, String message, String shortMessage, TableActionInfoOnTableProposal.TimeFormatter timeFormatter) {
        activeMessageId = id;
        activeProposal = new TableActionInfoOnTableProposal(getStateId(), proposalType, message, shortMessage, timeFormatter, 0);
        if (center != null) {
            center.putCookedProposal(proposalType, activeProposal);
            center.handleEvent(this, showHideEvent, new TableInfoOnTableMessageVo(message, shortMessage, timeFormatter));
        }
    }

    /** Hides the message shown if it is the one with this id. */
    public void removeMessage(Object id) {
        if (activeMessageId == id) {
            removeMessage();
        }
    }

    /** Hides the message shown, if any. */
    public void removeMessage() {
        activeMessageId = null;
        if (activeProposal != null) {
            activeProposal = null;
            if (center != null) {
                center.putCookedProposal(proposalType, null);
                center.handleEvent(this, showHideEvent, null);
            }
        }
    }

    @Override
    public void onAttached(TableActionProposalCenter center) {
        this.center = center;
        if (activeProposal != null) {
            center.putCookedProposal(proposalType, activeProposal);
        }
    }

    @Override
    public void onDetached() {
        if (activeProposal != null && center != null) {
            center.putCookedProposal(proposalType, null);
        }
    }
}
