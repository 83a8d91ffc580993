package com.zenrino.poker.fastforward.manager;

import com.zenrino.poker.common.proposals.state.TableActionIdleStatusMessageState;
import com.zenrino.poker.table.vo.PlayerState;

/**
 * The entry is in the pool between two tables: the placeholder table shows the own seat and the
 * waiting message until the pool starts the next game (onGameStarted).
 */
public class PoolWaitingPlayersState extends PoolGameTableEntry.State {

    public PoolWaitingPlayersState(PoolGameTableEntry gameEntry) {
        super(gameEntry);
    }

    @Override
    public void enter() {
        if (gameEntry.dummyTableController == null) {
            gameEntry.displayDummyTable();
        } else {
            gameEntry.dummyTableController.changePlayerState(gameEntry.dummyTableController.getOwnSeat(), PlayerState.SIT_IN);
        }
        gameEntry.onTableStatusMessageProposal.displayMessage(TableActionIdleStatusMessageState.MessageId.WAITING_FOR_PLAYER);
    }

    @Override
    public void exit() {
        gameEntry.onTableStatusMessageProposal.removeMessage();
    }
}
