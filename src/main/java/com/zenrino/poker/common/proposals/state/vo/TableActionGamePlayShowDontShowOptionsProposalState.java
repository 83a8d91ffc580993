/*
 * Table proposal state that offers the player a show or don't-show cards choice.
 * PGTableMuckShowHelper, created in the constructor with this object as its listener, reports the
 * request through onPGShowMuckOptionCards. That call may post a proposal to the center and
 * schedule a timeout. The user's response or the timeout then clears the proposal and timer
 * through removeProposalIfAny. A response is also forwarded to the helper as a show or don't-show
 * click. activeProposal and timerRef are the shared state that tells removeProposalIfAny what to
 * clear.
 */
package com.zenrino.poker.common.proposals.state.vo;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayMuckShowOptionsProposal;
import com.zenrino.poker.common.proposals.cooked.TableActionGamePlayShowDontShowOptionsProposal;
import com.zenrino.poker.common.proposals.pg.PGTableMuckShowHelper;
import com.zenrino.poker.common.proposals.pg.PgTableShowDontShowHelper;
import com.zenrino.poker.common.proposals.state.BaseTableActionProposalState;
import com.zenrino.poker.common.proposals.state.TableActionGamePlayMuckShowOptionsProposalState;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.table.ui.proposal.TableProposalEventType;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.utils.TimerUtils;

public class TableActionGamePlayShowDontShowOptionsProposalState extends BaseTableActionProposalState implements PGTableMuckShowHelper.Listner, TimerUtils.Callback {
	public static final String STATE_ID = "TableActionGamePlayShowDontShowOptionsProposalState";

	private enum ProposalMode {
		DSHOW_CARDS,
		DONT_SHOW
	}

	public interface Listener {
		void onUserTriggeredSitoutChange(TableActionGamePlayMuckShowOptionsProposalState tableActionGamePlayMuckShowOptionsProposalState, boolean isSitOut);
	}

	private Listener listener;

	/**
	 * Non-null while a show/don't-show proposal is posted in the center. removeProposalIfAny
	 * checks it before clearing that proposal type.
	 */
	private TableActionGamePlayShowDontShowOptionsProposal activeProposal;
	private TableActionGamePlayMuckShowOptionsProposal activeMuckShowProposal;

	private ProposalMode proposalMode;
	TableActionGamePlayMuckShowOptionsProposalState.ProposalModeMuck proposalModeMuck;
	/**
	 * The pending timeout, if any. onTimer compares it by identity to tell the current timer from
	 * stale ones.
	 */
	private TimerUtils.Cancelable timerRef;

	private PlayerState playerState = null;
	private PGTableMuckShowHelper muckShowHelper = null;
	private PgTableShowDontShowHelper showDontShowHelper = null;

	private final boolean tournamentMode;

	public TableActionGamePlayShowDontShowOptionsProposalState(AppContext appContext, Object grandLock,
	                                                           TableActionProposalCenter center,
	                                                           BaseMessageHandlerList handlerList, boolean tournamentMode, Listener listener) {
		super(STATE_ID, appContext, grandLock, center, handlerList);
		this.tournamentMode = tournamentMode;
		this.listener = listener;
		this.muckShowHelper = new PGTableMuckShowHelper(handlerList, this, this.center);
	}

	@Override
	public void onTimer(TimerUtils.Cancelable timerRef) {
		// A callback from a timer that was cancelled or replaced is ignored. If a second request
		// overwrote timerRef, the first timer's firing fails this check and removes nothing.
		if (this.timerRef != timerRef)
			return;
		// Cleared first so that removeProposalIfAny does not try to cancel the timer that has just
		// fired.
		this.timerRef = null;
		removeProposalIfAny();
	}

	@Override
	public void handleEvent(TableProposalEventType eventType, Object o) {

	}

	@Override
	public void handleProposalResponse(ITableActionResponse response) {
		// Only show/don't-show responses are handled. Responses of any other type are ignored.
		if (response instanceof TableActionGamePlayShowDontShowOptionsProposal.Response) {
			TableActionGamePlayShowDontShowOptionsProposal.Response showDshowOption = (TableActionGamePlayShowDontShowOptionsProposal.Response) response;
			if (showDshowOption.isShowSelected()) {
				updateUserSelection(true);
			} else {
				updateUserSelection(false);
			}
		}
	}

	@Override
	public void onPGShowMuckOptionCards(PGTableMuckShowHelper helpep, boolean showDontShow, long timeout) {
		// A true flag posts the proposal. A false flag only records DONT_SHOW and shows nothing.
		if (showDontShow)
			updateProposalState(ProposalMode.DSHOW_CARDS);
		else
			updateProposalState(ProposalMode.DONT_SHOW);
		// The timeout is in server time and is converted to local milliseconds before scheduling.
		// With a timeout of 0 or less no timer runs, and the proposal stays until answered or
		// detached.
		if (timeout > 0)
			timerRef = TimerUtils.scheduleAtMS(helpep.serverTimeToLocal(timeout), false, this);
	}

	@Override
	public void onAttached(TableActionProposalCenter center) {
	}

	@Override
	public void onPGAutoMuckShowHandsStatus(PGTableMuckShowHelper helper, boolean status) {
		// The auto muck/show status is passed back to the helper only in tournament mode. Outside
		// tournaments it is dropped.
		if (!tournamentMode) {
			return;
		}
		synchronized (grandLock) {
			muckShowHelper.AutoMuckClick(status);
		}
	}

	@Override
	public void onDetached() {
		removeProposalIfAny();
		handlerList.removeHandler(showDontShowHelper);
	}

	private void updateProposalState(ProposalMode proposalModeNew) {
		ProposalMode proposalModePrev = proposalMode;
		proposalMode = proposalModeNew;

		switch (proposalMode) {
			case DSHOW_CARDS:
				center.putCookedProposal(TableActionProposalType.POKER_SITOUT_IAM_BACK, null);
				activeProposal = new TableActionGamePlayShowDontShowOptionsProposal(getStateId(), TableActionProposalType.POKER_ACTION_SHOW_DONTSHOW, center);
				center.putCookedProposal(activeProposal.getType(), activeProposal);
				break;
			case DONT_SHOW:
				break;
		}
	}

	private void removeProposalIfAny() {
		if (activeProposal != null) {
			center.putCookedProposal(TableActionProposalType.POKER_ACTION_SHOW_DONTSHOW, null);
			activeProposal = null;
		}

		if (timerRef != null) {
			timerRef.cancel();
			timerRef = null;
		}
	}


	/**
	 * The choice reaches the helper first. Then the proposal and any pending timer are cleared, so
	 * a later timeout finds nothing to do.
	 */
	private void updateUserSelection(boolean isShow) {
		if(isShow){
			muckShowHelper.showClicked();
		} else{
			muckShowHelper.dontshowClicked();
		}
		removeProposalIfAny();
	}
}
