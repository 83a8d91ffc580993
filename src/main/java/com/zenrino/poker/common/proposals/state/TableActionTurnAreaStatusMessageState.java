/*
 * Binds the base status-message behaviour to the action panel: messages go out as
 * ACTION_PANEL_STATUS_MESSAGE proposals and are announced with the matching show/hide event.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;

/**
 * A status message shown in the action (turn) area.
 */
public class TableActionTurnAreaStatusMessageState extends TableActionBaseStatusMessageState {

    /**
     * Fixed id, passed to the base as the state id.
     */
    public static final String STATE_ID = "TableActionTurnAreaStatusMessageState";

    public TableActionTurnAreaStatusMessageState(Object grandLock, TableActionProposalCenter proposalCenter) {
        super(STATE_ID, TableActionProposalType.ACTION_PANEL_STATUS_MESSAGE, TableProposalEventType.SHOW_HIDE_ACTION_PANEL_STATUS_MESSAGE,
                grandLock, proposalCenter);
    }

}
