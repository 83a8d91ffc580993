/*
 * Asks the server for the game status for the pool's spec and the user's screen name, then moves
 * to PoolPlayingTableState with the helper's peer id and the table data it received. exit clears
 * the status message and cancels the helper, and replies from any other helper are ignored under
 * grandLock.
 */
package com.zenrino.poker.fastforward.manager;

import com.zenrino.poker.pg.handlers.cashtable.PGRequestGameStatusHelper;
import com.zenrino.poker.table.vo.TableData;

public class PoolReconnectingTableState extends PoolGameTableEntry.State implements PGRequestGameStatusHelper.Listener {

    PGRequestGameStatusHelper gameStatusHelper;

    public PoolReconnectingTableState(PoolGameTableEntry parent) {
        super(parent);
    }

    @Override
    public void enter() {
        String userName = gameEntry.appContext.sessionState().serverUserProfile().getScreenName();
        // This helper is the identity that onGameStatusReceived compares with its sender.
        gameStatusHelper = new PGRequestGameStatusHelper(gameEntry.appContext, gameEntry.compositeTableHandler, gameEntry.poolInfo.spec, userName,
                false, this);
    }

    @Override
    public void exit() {
        gameEntry.onTableStatusMessageProposal.removeMessage();
        if (gameStatusHelper != null) {
            gameStatusHelper.cancel();
            gameStatusHelper = null;
        }
    }

    @Override
    public void onGameStatusReceived(PGRequestGameStatusHelper sender, TableData tableData) {
        synchronized (grandLock) {
            if (gameStatusHelper != sender) {
                return;
            }
            // When the table data is null the state does not change.
            if (tableData != null) {
                switchToState(new PoolPlayingTableState(gameEntry, sender.getPeerId(), tableData, gameEntry.poolInfo));
            }
        }
    }

}
