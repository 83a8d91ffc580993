/*
 * Shows a generic tournament result proposal and closes the whole table entry once the user
 * answers it. The proposal is built from the place text and finish rank in the constructor, added
 * to the shared center on enter, and removed on exit or on a response. Because the field is nulled
 * after removal, a later exit finds nothing to remove.
 */
package com.zenrino.poker.mtct.manager;

import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.poker.mtct.proposals.cooked.TableActionMtctCommonRankProposal;
import com.zenrino.poker.mtct.proposals.state.TableActionMtctCommonRankProposalState;

public class MtctGameGenericRankState extends MtctBaseGameTableEntry.State
		implements TableActionMtctCommonRankProposalState.Listener {
	
	private TableActionMtctCommonRankProposalState rankProposalState;

	public MtctGameGenericRankState(MtctBaseGameTableEntry entry, String place, byte finishRank) {
		super(entry);
		
		String stateNameForLog = getClass().getSimpleName();
		TableActionMtctCommonRankProposal cookedProposal = TableActionMtctCommonRankProposal.forGenericRank(
				stateNameForLog, place, finishRank, gameEntry.center);
		
		rankProposalState = new TableActionMtctCommonRankProposalState(gameEntry.appContext, stateNameForLog,
				grandLock, gameEntry.center, cookedProposal, this);
	}
	
	@Override
	public void enter() {
		gameEntry.center.addProposalState(rankProposalState);
	}
	
	@Override
	public void exit() {
		synchronized (grandLock) {
			shutdown();
		}
	}
	
	@Override
	public void onRankProposalResponse(TableActionMtctCommonRankProposalState state,
			MtctBuyInType buyInType, long buyInCost) {
		synchronized (grandLock) {
			// A response from another proposal state instance, or one arriving after shutdown
			// cleared the field, is ignored. The buy-in type and cost are not used here.
			if(rankProposalState != state) return;
			
			gameEntry.center.removeProposalState(rankProposalState);
			rankProposalState = null;
			// Closing the entry removes its other proposal states and drops it from the game
			// manager.
			gameEntry.closeTableEntry();
		}	
	}
	
	private void shutdown() {
		if(rankProposalState != null) {
			gameEntry.center.removeProposalState(rankProposalState);
			rankProposalState = null;
		}	
	}
}
