/*
 * Shows the user as sitting out on a dummy table and may offer a way back into the pool. The
 * I-am-back proposal carries the stack that PoolPlayingTableState saved on exit, and exit removes
 * it from the center.
 */
package com.zenrino.poker.fastforward.manager;

import com.zenrino.poker.fastforward.pg.IPoolEntryEventListener;
import com.zenrino.poker.fastforward.proposals.state.PoolTableActionIAmBackProposalState;
import com.zenrino.poker.fastforward.proposals.state.PoolTableActionRebuyProposalStateMachine;
import com.zenrino.poker.table.vo.PlayerState;

public class PoolSitOutState extends PoolGameTableEntry.State {

    /**
     * Null, or any reason other than the two checked in enter, still allows the I-am-back offer.
     */
    private IPoolEntryEventListener.SitOutReason forcedSitOutReason;
    private PoolTableActionIAmBackProposalState proposalBackToPool;
    private PoolTableActionRebuyProposalStateMachine proposalPoolRebuy;

    public PoolSitOutState(PoolGameTableEntry parent, IPoolEntryEventListener.SitOutReason forcedSitOutReason) {
        super(parent);
        this.forcedSitOutReason = forcedSitOutReason;
    }

    @Override
    public void enter() {
        // A dummy table is displayed first when none exists, because the next line uses
        // dummyTableController.
        if (gameEntry.dummyTableController == null) {
            gameEntry.displayDummyTable();
        }
        gameEntry.dummyTableController.changePlayerState(gameEntry.dummyTableController.getOwnSeat(), PlayerState.SIT_OUT);
        gameEntry.onTableStatusMessageProposal.removeMessage();

        // For the two reasons listed here no proposal is added, so exit has nothing to remove.
        if(forcedSitOutReason == null || (
        		forcedSitOutReason != IPoolEntryEventListener.SitOutReason.NJ_GEOLOCATION_INVALID && 
        		forcedSitOutReason != IPoolEntryEventListener.SitOutReason.NJ_SESSION_EXPIRED)){
	        // The stack passed in is the one saved from the user's own seat when the live table
	        // was detached.
	        proposalBackToPool = new PoolTableActionIAmBackProposalState(gameEntry.appContext, grandLock, 
	        		gameEntry.center, gameEntry.poolEntryId, gameEntry.currentUserStack.value, gameEntry.pool.poolCompositeHandler);
	        gameEntry.center.addProposalState(proposalBackToPool);
        }
    }

    @Override
    public void exit() {
        // The leave-table proposal is the entry's own: a second leave state would share its state
        // id, and the center hands a response only to the first state of that id.
        if (proposalBackToPool != null) {
            // Removed only when enter added it, and nulled so that a second exit does nothing.
            gameEntry.center.removeProposalState(proposalBackToPool);
            proposalBackToPool = null;
        }
    }
    

}
