/*
 * Routes one table's proposals to handlers that drive the action-area views. Handlers in the first
 * group always receive their slot of the proposals array, even when it is null. Among the
 * action-area handlers, only the first in array order with a non-null proposal owns the area. When
 * the owner changes, the old owner gets null before the new owner gets its proposal. Views come
 * from the provider given to attach, and detach tells every handler to let go; the holder calls
 * these on selection changes.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer;

import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.ui.impl.TableViewContainerAdapter;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.auto_options.PokerActionAutoOptionHandler;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.blinds.PokerActionPostBlindHandler;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.DMPokerActionHandler;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.iamback.PokerActionIamBackHandler;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.infoontable.PokerActionInfoOnTableHandler;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.infoontable.PokerTableActionAreaInfoPanelHandler;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.muckshow.PokerActionMuckShowhandler;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.muckshow.PokerActionShowDontShowHandler;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.random_seating.PokerActionRandomSeatingTakeSeatHandler;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.sng_jp.PokerActionSngJpUnregisterHandler;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.tableinfo.PokerTableInfoPanelHandler;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.toaster.PokerActionToasterHandler;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.turn.PokerActionTurnOptionHandler;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.vo.HandStrength;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.SidePotPokerLong;
import com.zenrino.poker.vo.Card;

public class PokerActionTableContainer extends TableViewContainerAdapter {
	
	/**
	 * Set by attach and not cleared by detach; nothing else in this class reads it.
	 */
	private IPokerActionTableViewProvider provider;
	
	/**
	 * Every one of these handlers gets its proposal on every update, with null when absent.
	 */
	private final IHandler[] handlers = {
		new PokerTableInfoPanelHandler(),
		new PokerActionToasterHandler(),
		new PokerActionInfoOnTableHandler()
	};
	
	/**
	 * The array order is the priority: if proposals exist for both the turn options and
	 * POKER_SITOUT_IAM_BACK, the turn option handler wins because it comes first.
	 */
	private final IHandler[] actionAreaHandlers = {
		new PokerActionTurnOptionHandler(),
		new PokerActionPostBlindHandler(),
		new PokerActionAutoOptionHandler(),
		new PokerActionIamBackHandler(TableActionProposalType.POKER_SITOUT_IAM_BACK),
		new PokerActionIamBackHandler(TableActionProposalType.POOL_SITOUT_IAM_BACK),
		new PokerActionSngJpUnregisterHandler(),
		new PokerActionRandomSeatingTakeSeatHandler(),
		new PokerTableActionAreaInfoPanelHandler(),
		new PokerActionMuckShowhandler(TableActionProposalType.POKER_ACTION_MUCKSHOW),
		new PokerActionShowDontShowHandler(TableActionProposalType.POKER_ACTION_SHOW_DONTSHOW),
		new DMPokerActionHandler(TableActionProposalType.POKER_ACTION_DM_SUBMIT_CANCEL),
	};
	
	/**
	 * Null while no action-area proposal is present.
	 */
	private IHandler activeActionAreaHandler;
	
	@Override
	public void bulkSetData(SeatData[] seatData, String communityCards,
			Card[] localPlayerCards, PokerLong pot, PokerLong bet,
			SidePotPokerLong[] resultPots, int buyIn, int credit,
			int minOrWinPot, HandStrength handStrength, ITableActionProposal[] proposals, IGameTableEntry gameTableEntry) {
		this.proposeUserAction(proposals);
	}	
	
	@Override
	public void proposeUserAction(ITableActionProposal[] proposals) {
		for (IHandler handler : handlers) {
			int ordinal = handler.type().ordinal();
			final ITableActionProposal tableActionProposal = proposals[ordinal];
			handler.handleProposal(tableActionProposal);
		}
		{
			// only the first action area handler with a proposal is active
			IHandler newOne = null;				
			// The scan stops at the first non-null proposal, so later handlers are not consulted.
			for (IHandler handler : actionAreaHandlers) {
				int ordinal = handler.type().ordinal();
				final ITableActionProposal tableActionProposal = proposals[ordinal];
				if (tableActionProposal != null) {
					newOne = handler;
					break;
				}
			}
			
			// The owner is unchanged, so it just gets the current proposal.
			if (activeActionAreaHandler == newOne) {
				if (activeActionAreaHandler != null) {
					int ordinal = activeActionAreaHandler.type().ordinal();
					final ITableActionProposal tableActionProposal = proposals[ordinal];
					activeActionAreaHandler.handleProposal(tableActionProposal);
				}
			} else {
				// Example: the turn option handler owns the area and the next update carries only
				// an auto-option proposal, so the turn handler gets null first and then the
				// auto-option handler gets its proposal.
				if (activeActionAreaHandler != null) { 
					activeActionAreaHandler.handleProposal(null);
				} 
				this.activeActionAreaHandler = newOne;
				if (activeActionAreaHandler != null) {
					int ordinal = activeActionAreaHandler.type().ordinal();
					final ITableActionProposal tableActionProposal = proposals[ordinal];
					activeActionAreaHandler.handleProposal(tableActionProposal);
				}
			}
		}
	}
	
	/**
	 * The provider is handed to the first group, then to the action-area handlers, in array order.
	 */
	public void attach(IPokerActionTableViewProvider provider) {
		this.provider = provider;
		
		for (IHandler handler : handlers) {
			handler.attached(provider);
		}
		for (IHandler handler : actionAreaHandlers) {
			handler.attached(provider);
		}
	}
	
	public void detach() {
		for (IHandler handler : handlers) {
			handler.detached();
		}
		for (IHandler handler : actionAreaHandlers) {
			handler.detached();
		}
	}
	
	/**
	 * Unlike the dialog handler interface, handleProposal returns nothing, so this container
	 * reports no change to anyone.
	 */
	public interface IHandler {
		 TableActionProposalType type();
		 void attached(IPokerActionTableViewProvider provider);
		 void detached();
		 void handleProposal(ITableActionProposal proposal);
	}
}
