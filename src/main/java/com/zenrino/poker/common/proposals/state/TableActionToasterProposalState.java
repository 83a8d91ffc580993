/*
 * Shows short-lived toaster messages at a table seat: one appears when a tournament's rebuy or
 * add-on window closes, or when a show-toaster event arrives, and a timer removes it after the
 * given number of seconds. Only one toaster proposal and one timer are held at a time; showing a
 * new toaster cancels the old timer and replaces the proposal. Detaching removes any shown toaster
 * and cancels the timer.
 */
package com.zenrino.poker.common.proposals.state;

import com.zenrino.context.AppContext;
import com.zenrino.poker.common.proposals.cooked.TableActionToasterProposal;
import com.zenrino.poker.common.proposals.events.TableShowBountyToasterEventVo;
import com.zenrino.poker.mtct.pg.vo.MtctRebuyAddonStatus;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.TimerUtils;

public class TableActionToasterProposalState extends BaseTableActionProposalState implements
        TimerUtils.Callback {

	private TableActionToasterProposal activeProposal;
	private TimerUtils.Cancelable timer;
	private MtctRebuyAddonStatus lastRebuyAddonStatus;

	public TableActionToasterProposalState(AppContext appContext, Object owner, int seatIndex,
	        TableActionProposalCenter center) {
		// The seat index is part of the state id, so each seat's toaster state has its own id.
		super(TableActionToasterProposalState.class.getSimpleName() + seatIndex, appContext, owner,
		        center);
		// Assigns rather than extends the mask, so only these two event types reach handleEvent.
		eventMask = TableProposalEventType.mask(TableProposalEventType.PLAYER_REBUY_ADDON_STATUS,
		        TableProposalEventType.SHOW_TOASTER_ON_TABLE);
	}

	@Override
	public void onAttached(TableActionProposalCenter center) {
		this.center = center;
	}

	@Override
	public void onDetached() {
		if (activeProposal != null) {
			hideToaster();
		}
		stopTimer();
	}

	@Override
	public void handleProposalResponse(ITableActionResponse response) {
	}

	@Override
	public void handleEvent(TableProposalEventType type, Object args) {
		if (log.isLoggableD()) {
			log.d("handleEvent " + type + ": " + args);
		}
		switch (type) {
			case PLAYER_REBUY_ADDON_STATUS: {
				MtctRebuyAddonStatus rebuyAddonStatus = (MtctRebuyAddonStatus) args;
				// The period-over toaster appears only on a change from rebuy or add-on being
				// offered to any other status; for example SHOW_ADDON followed by another status
				// shows it, while a first event (last status still null) or repeated other
				// statuses show nothing.
				boolean loop_last = lastRebuyAddonStatus == MtctRebuyAddonStatus.SHOW_REBUY
				        || lastRebuyAddonStatus == MtctRebuyAddonStatus.SHOW_ADDON;
				boolean loop = rebuyAddonStatus == MtctRebuyAddonStatus.SHOW_REBUY
				        || rebuyAddonStatus == MtctRebuyAddonStatus.SHOW_ADDON;
				if (loop_last && !loop) {
					showToaster(
					        ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_period_over),
					        2);
				}
				// Stored after the comparison so the next event compares against this one.
				lastRebuyAddonStatus = rebuyAddonStatus;
				break;
			}
			case SHOW_TOASTER_ON_TABLE: {
				TableShowBountyToasterEventVo vo = (TableShowBountyToasterEventVo) args;
				showToaster(vo.getMessage(), vo.getShowingTime());
				break;
			}
			default :
				// nothing
		}
	}

	private void showToaster(String toasterText, long showingTime) {
		// Starting the timer first cancels any earlier timer, so an older toaster's timeout cannot
		// cut this one short.
		startTimer(showingTime);
		activeProposal = new TableActionToasterProposal(getStateId(), toasterText);
		center.putCookedProposal(activeProposal.getType(), activeProposal);
	}

	private void hideToaster() {
		if (activeProposal != null) {
			center.putCookedProposal(activeProposal.getType(), null);
			activeProposal = null;
		}
	}

	private void startTimer(long showingTime) {
		stopTimer();
		// showingTime is in seconds and is scaled by TimerUtils.SECOND; for example 2 gives a
		// delay of 2 * SECOND.
		timer = TimerUtils.delayMS(showingTime * TimerUtils.SECOND, this);
	}

	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onTimer(TimerUtils.Cancelable c) {
		// Callbacks from a timer already replaced or cancelled are ignored, so they cannot hide a
		// newer toaster.
		if (timer != c) {
			return;
		}
		if (activeProposal != null) {
			hideToaster();
		}
		stopTimer();
	}
}
