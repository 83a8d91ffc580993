package com.zenrino.poker.fastforward.manager;

import com.zenrino.poker.common.proposals.state.TableActionLeaveTableProposalState;
import com.zenrino.poker.fastforward.pg.IPoolEntryEventListener;
import com.zenrino.poker.fastforward.proposals.state.PoolTableActionIAmBackProposalState;
import com.zenrino.poker.fastforward.proposals.state.PoolTableActionRebuyProposalStateMachine;
import com.zenrino.poker.table.vo.PlayerState;

public class PoolSitOutState extends PoolGameTableEntry.State {

    private IPoolEntryEventListener.SitOutReason forcedSitOutReason;
    private TableActionLeaveTableProposalState proposalLeaveTable;
    private PoolTableActionIAmBackProposalState proposalBackToPool;
    private PoolTableActionRebuyProposalStateMachine proposalPoolRebuy;

    public PoolSitOutState(PoolGameTableEntry parent, IPoolEntryEventListener.SitOutReason forcedSitOutReason) {
        super(parent);
        this.forcedSitOutReason = forcedSitOutReason;
    }

    @Override
    public void enter() {
        // Ensures a dummy table exists, since the own seat is marked as sitting out on it below.
        if (gameEntry.dummyTableController == null) {
            gameEntry.displayDummyTable();
        }
        gameEntry.dummyTableController.changePlayerState(gameEntry.dummyTableController.getOwnSeat(), PlayerState.SIT_OUT);
        gameEntry.onTableStatusMessageProposal.removeMessage();
        proposalLeaveTable = new TableActionLeaveTableProposalState(gameEntry.grandLock, false, gameEntry);
        gameEntry.center.addProposalState(proposalLeaveTable);

        // I-am-back is not offered for an invalid geolocation or an expired session; a null reason
        // still offers it. The stack shown is the one saved when the real table was detached.
        if(forcedSitOutReason == null || (
        		forcedSitOutReason != IPoolEntryEventListener.SitOutReason.NJ_GEOLOCATION_INVALID && 
        		forcedSitOutReason != IPoolEntryEventListener.SitOutReason.NJ_SESSION_EXPIRED)){
	        proposalBackToPool = new PoolTableActionIAmBackProposalState(gameEntry.appContext, grandLock, 
	        		gameEntry.center, gameEntry.poolEntryId, gameEntry.currentUserStack.value, gameEntry.pool.poolCompositeHandler);
	        gameEntry.center.addProposalState(proposalBackToPool);
        }
    }

    @Override
    public void exit() {
        // Only the back-to-pool proposal is removed here; the leave-table proposal stays in the
        // center.
        if (proposalBackToPool != null) {
            gameEntry.center.removeProposalState(proposalBackToPool);
            proposalBackToPool = null;
        }
    }
    

}
