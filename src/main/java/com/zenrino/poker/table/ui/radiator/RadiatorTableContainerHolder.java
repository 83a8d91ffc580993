/*
 * Drives a row of radiator indicators, one per table slot, by giving each table a lightweight view
 * container that reacts only to timed proposals and deal-making callbacks. The holder tracks slot
 * occupancy and selection through IRadiatorView. Each container remembers its slot index and
 * current timed proposal, so the time bar can be redrawn when the table moves. Until showTable or
 * moveTable sets the slot, a container's index is 0.
 */
package com.zenrino.poker.table.ui.radiator;

import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.impl.TableViewContainerAdapter;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableProposalUtils;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderAdapter;
import com.zenrino.poker.table.vo.HandStrength;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.SidePotPokerLong;
import com.zenrino.poker.vo.Card;

import java.util.Date;

public class RadiatorTableContainerHolder extends TableContainerHolderAdapter {

	final private IRadiatorView radiatorView;

	public static interface Listener {
		void onRadiatorClick(IRadiatorView radiatorView);
	}

	/**
	 * Per-table container that ignores all table state except timed proposals and deal-making
	 * events.
	 */
	private class RadiatorTableViewContainer extends TableViewContainerAdapter {
		private int boneIdx;
		/**
		 * Compared by identity, so the time bar is redrawn only when a different timed proposal
		 * arrives.
		 */
		private ITableActionProposal.ITimerData activeProposal;


		@Override
		public void bulkSetData( SeatData[] seats, String bbSb, Card[] commonCards, PokerLong pot, PokerLong callsAmount, SidePotPokerLong[] sidePots, int buttonSeat, int actionSeat, int lastActionSeat, HandStrength handStrength, ITableActionProposal[] aProposals, IGameTableEntry gameTableE) {
			// Only the proposal array matters here; seats, cards and pots are discarded.
			proposeUserAction(aProposals);
		}

		@Override
		public void proposeUserAction( ITableActionProposal[] aProposals ) {
			// Picks the proposal that matches PROPOSAL_WITH_TIMER; the result is null when there
			// is none, and a null hides the bar.
			ITableActionProposal.ITimerData newProposal = (ITableActionProposal.ITimerData)TableProposalUtils.findProposalFromList( TableProposalUtils.PROPOSAL_WITH_TIMER, aProposals );
			if ( newProposal != activeProposal ) {
				activeProposal = newProposal;
				applyProposalIfAny();
			}
		}

		public void applyProposalIfAny() {
			if ( activeProposal == null ) {
				radiatorView.radiatorHideTimeBar( boneIdx );
			}
			else {
				radiatorView.radiatorActivateTimeBar( boneIdx, activeProposal.getGeneratedAt(), activeProposal.getExpiredAt() );
			}
		}

		@Override
		public void dealMakingDetailsReceived(DealMakingDetailsVo mDealMakingDetailsVo, ITableActionProposal[] proposals) {
			Date dt = new Date();
			// Deal-making time is in seconds. For example, 3600 becomes 3,600,000 ms, and the bar
			// then runs from 1,800,000 to 3,600,000.
			dt.setTime(mDealMakingDetailsVo.getDealMakingTime() * 1000L);
			long at = dt.getTime();
			// time bar starts 30 minutes before the deal making deadline
			long generatedAt = at - 1800000L;
			radiatorView.radiatorActivateTimeBar( boneIdx, generatedAt, at );

		}
		@Override
		public void dealMakingVetoed() {
			// Vetoed, closed, continued, failed and timed-out deals all hide the countdown bar
			// started in dealMakingDetailsReceived.
			super.dealMakingVetoed();
			radiatorView.radiatorHideTimeBar( boneIdx );

		}

		@Override
		public void dealMakingClose() {
			super.dealMakingClose();
			radiatorView.radiatorHideTimeBar( boneIdx );
		}
		@Override
		public void dealMakingGameToContinue() {
			super.dealMakingGameToContinue();
			radiatorView.radiatorHideTimeBar(boneIdx);
		}

		@Override
		public void dealMakingPayoutVetoed(DealMakingDetailsVo dmPayoutVetoed) {
			// A payout veto leaves the time bar as it is.
			super.dealMakingPayoutVetoed(dmPayoutVetoed);
		}

		@Override
		public void dealMakingSubmitFailure() {

			super.dealMakingSubmitFailure();
			radiatorView.radiatorHideTimeBar( boneIdx );
		}

		@Override
		public void dealMakingTimeOut() {
			super.dealMakingTimeOut();
			radiatorView.radiatorHideTimeBar( boneIdx );
		}
	}

	public static interface IRadiatorView {
		public void setListener( Listener listener );
		public void reset();
		
		public void radiatorSetUsed( int boneIdx, boolean value );
		public void radiatorSetActive( int boneIdx );
		public void radiatorActivateTimeBar( int boneIdx, long from, long to );
		public void radiatorHideTimeBar( int boneIdx );
		public void enableNotificationPulse( boolean value );
	}

	public RadiatorTableContainerHolder( IRadiatorView radiatorView ) {
		this.radiatorView = radiatorView;
	}

	@Override
	public String getHolderId() {
		return "tableActivity_RadiatorTables";
	}

	@Override
	public ITableViewContainer allocateTable(Object guard, IGameTableEntry gameTableE) {
		// Guard and entry are unused, and web and normal allocations produce the same container.
		return new RadiatorTableViewContainer();
	}

	@Override
	public ITableViewContainer allocateWebView(Object guard, IGameTableEntry gameTableId) {
		return new RadiatorTableViewContainer();
	}
	@Override
	public void moveTable( int oldTableIdx, int boneIndex, ITableViewContainer tableView, IGameTableEntry gameTableId ) {
		// Frees the old slot first, then claims the new one and redraws the remembered proposal
		// there, so the bar follows the table.
		RadiatorTableViewContainer view = (RadiatorTableViewContainer)tableView;
		radiatorView.radiatorHideTimeBar( oldTableIdx );
		radiatorView.radiatorSetUsed( oldTableIdx, false );
		view.boneIdx = boneIndex;
		radiatorView.radiatorSetUsed( view.boneIdx, true );
		view.applyProposalIfAny();
	}

	@Override
	public void returnTable( ITableViewContainer tableView, IGameTableEntry gameTableId ) {
		// The container keeps its old slot index; only the indicator is cleared.
		RadiatorTableViewContainer view = (RadiatorTableViewContainer)tableView;
		radiatorView.radiatorHideTimeBar( view.boneIdx );
		radiatorView.radiatorSetUsed( view.boneIdx, false );
	}

	@Override
	public void showTable( int boneIndex, ITableViewContainer tableView ) {
		RadiatorTableViewContainer view = (RadiatorTableViewContainer)tableView;
		// Marks the slot used but does not draw the time bar; that happens on the next proposal
		// change or move.
		view.boneIdx = boneIndex;
		radiatorView.radiatorSetUsed( boneIndex, true );
	}
	@Override
	public void changeMiniTableIcon( int boneIndex, ITableViewContainer tableView ) {
		
	}
	@Override
	public boolean supportOneTableOnly() {
		// Several tables can be open at once, each with its own radiator slot.
		return false;
	}

	@Override
	public void setTableSelected( int newTableIdx, ITableViewContainer newView, int oldTableIdx, ITableViewContainer oldView, boolean selectTableInLobby, boolean newTableBySlaveConnection, boolean moveFlippingToBack ) {
		// Only the new slot index is passed on; the old index and both views are ignored.
		radiatorView.radiatorSetActive( newTableIdx );
	}
	@Override
	public void showAddSameTableButton( int boneIndex, boolean available ) {

	}

}
