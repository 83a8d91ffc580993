/*
 * Rejoins a tournament table: enter sends a join directly and then requests the game status for
 * the lobby's template. Received table data leads to the joined state; a null result leads to the
 * closing state with a failure message. Unless the join succeeded, exit disconnects from the
 * table.
 */
package com.zenrino.poker.mtct.manager;

import com.zenrino.poker.pg.handlers.cashtable.PGJoinTableHelper;
import com.zenrino.poker.pg.handlers.cashtable.PGRequestGameStatusHelper;
import com.zenrino.poker.table.vo.TableData;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;


public class MtctGameReconnectingState extends MtctBaseGameTableEntry.State implements PGRequestGameStatusHelper.Listener{


    public MtctGameReconnectingState(MtctBaseGameTableEntry gameEntry){
        super(gameEntry);
    }


    @Override
    public void enter() {
        PGJoinTableHelper.sendJoinTableDirectly(gameEntry.compositeHandler);
        String playerName = gameEntry.appContext.sessionState().serverUserProfile().getScreenName();

        gameStatusHelper = new PGRequestGameStatusHelper(gameEntry.appContext,gameEntry.compositeHandler,
                gameEntry.lobbyEntry.getTemplate().spec,playerName, false,this);
    }

    @Override
    public void exit() {
        // Clears any status message and cancels a pending status request so its reply cannot
        // arrive after this state ends.
        gameEntry.onTableStatusMessageProposal.removeMessage();
        if(gameStatusHelper != null){
            gameStatusHelper.cancel();
            gameStatusHelper = null;
        }
        // Still true after failure or early exit, so a half-finished join is disconnected; a
        // successful join keeps the table connection.
        if(leaveTableOnExit){
            if(gameEntry.compositeHandler != null){
                gameEntry.disconnectFromTable();
            }
        }
    }


    /**
     * Current status request; replies from any other helper instance are ignored.
     */
    PGRequestGameStatusHelper gameStatusHelper;

    @Override
    public void onGameStatusReceived(PGRequestGameStatusHelper helper, TableData tableData) {
        synchronized (grandLock) {
        if(gameStatusHelper != helper) return;
        // Null table data means the join failed; the localized error title and message are passed
        // to the closing state.
        if(tableData == null) {
            String title =  ResourcesManager.getString(RR_basepokerapp.string.common_error);
            String message = ResourcesManager.getString(RR_basepokerapp.string.join_table_failed_to_join);

            switchToState(new MtctGameClosingState(gameEntry,title,message));
            return;
        }
        // Cleared before switching, because the switch runs exit and the joined state needs the
        // connection kept.
        leaveTableOnExit = false;
        switchToState(new MtctGameJoinedState(gameEntry, tableData,null));
        }
    }
    private boolean leaveTableOnExit = true;
}
