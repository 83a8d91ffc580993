package com.zenrino.poker.common.proposals.state;

import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;

/**
 * Tells the table controller what the states decide about the table: when the player's turn
 * options arrive, his own seat becomes the active one.
 */
public class TableActionToTableControllerProposalState extends BaseTableActionProposalState {

    public static final String STATE_ID = "TableActionToTableControllerProposalState";

    private final BaseTableController tableController;

    public TableActionToTableControllerProposalState(BaseTableController tableController) {
        super(STATE_ID, null);
        this.tableController = tableController;
        eventMask = TableProposalEventType.mask(TableProposalEventType.PLAYER_ACTIVE_BY_RECEIVING_TURN_OPTIONS);
    }

    @Override
    public void handleEvent(TableProposalEventType type, Object data) {
        if (type == TableProposalEventType.PLAYER_ACTIVE_BY_RECEIVING_TURN_OPTIONS) {
            tableController.setActiveOwnSeat();
        }
    }
}
