package com.zenrino.poker.mtct.manager;

import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;

/**
 * The player is in the tournament but at no table (before the start, between two tables, or
 * after a re-entry): the table shows empty with "waiting to be seated" until the tournaments
 * manager seats the player (switchTable with a table id).
 */
public class MtctGameWaitingSeatingState extends MtctBaseGameTableEntry.State {

    public MtctGameWaitingSeatingState(MtctBaseGameTableEntry gameEntry) {
        super(gameEntry);
    }

    @Override
    public void enter() {
        if (gameEntry.compositeHandler != null) {
            gameEntry.disconnectFromTable();
        } else {
            gameEntry.viewBridge.getTableViewContainer().makeTableEmpty();
        }
        gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.WAITING_TO_BE_SEATED);
    }

    @Override
    public void exit() {
        if (gameEntry.onTableStatusMessageProposal != null) {
            gameEntry.onTableStatusMessageProposal.removeMessage();
        }
    }
}
