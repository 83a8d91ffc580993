/*
 * Keeps one seat plate's display in step with seat data and game events, forwarding values to an
 * IPlayerPlateView. It keeps only the state that the badges and style need: the simplified player
 * state and whether the seat is active. getStyleForState picks the plate style from those two.
 * Badges work in two layers: an action badge such as check or raise shows for two seconds under a
 * timer, and once no timer is pending, the state badge (away, all-in or none) is shown. The class
 * is generic over the resource id type R and the style type S, which it only passes from LookDef
 * to the view.
 */
package com.zenrino.poker.table.ui.bigtable.plate;

import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.vo.Card;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.TimerUtils;

public class PlayerPlateViewState<R, S> implements IPlayerPlateViewState, TimerUtils.Callback
{
	/**
	 * Style and resource values supplied by the view through getLookDef. The away badge id also
	 * colours the fold badge and the state badges, and the call badge id also colours ante.
	 */
	public static class LookDef<R, S>
	{
		// style
		public S stateStyleDefault;
		public S stateStyleAway;
		public S stateStyleFolded;
		public S stateStyleActive;

		// resources
		public R badgeCheckResId;
		public R badgeCallResId;
		public R badgeRaiseResId;
		public R badgeBetResId;
		public R badgeAwayResId;
		public R bountyIconResId;
		public R bountyGreyIconResId;
	}

	// cancelable timer that keeps the action badge on screen.
	private TimerUtils.Cancelable actionBadgeTimerRef;

	final IPlayerPlateView<R, S> plateView;
	/**
	 * Last state whose badge is on screen, so an unchanged state is not drawn again. It is null
	 * after an action badge or when no state badge is showing.
	 */
	private PlayerState lastStateForBadge;
	private boolean isActiveSeat;
	final LookDef<R, S> plateLookDef;
	private PlayerState simplifiedState;

	public interface IPlayerPlateView<R, S>
	{
		void setDealerVisible(boolean visible);

		void setTimeToAct(long timeToAct, long timeRemaining);

		void setSeatStackText(String text);

		void setAvatarSeatNo(int seatNo, boolean isRealName);

		void setBetValueText(String text);

		void setPlateVisible(boolean visible);

		void setPocketCards(Card[] cards);

		void foldPocketCards();

		void setNickName(String nickName);

		void applyStyle(S stateStyle);

		void exhibitCards(Card[] cards);

		void displayBadge(String badgeText, R colorId);

		void setFourColorDeck(boolean fourColorDeck);
		
		void setBountyIconValues(R iconResId, PokerLong value, PokerLong value2);
		
		public Object getBountyIconView();		

		LookDef<R, S> getLookDef();

		void startPlateCoverAnimation(PlayerPlateCoverAnimType animType, String points, boolean flip);

	}

	public PlayerPlateViewState(IPlayerPlateView<R, S> plateView) {
		this.plateView = plateView;
		this.plateLookDef = this.plateView.getLookDef();
	}

	/**
	 * Hiding the seat also clears its timer badge, time-to-act display, exhibited cards, cover
	 * animation and bounty icon, so a plate shown again starts blank.
	 */
	public void setSeatVisible(boolean visible)
	{
		plateView.setPlateVisible(visible);
		if (!visible) {
			// cancel timers. exhibited cards, state, etc.
			cancelTimerBadge();
			setSeatTimeToAct(-1, -1);
			exhibitCards(null);
			startPlateCoverAnimation(null, null, false);
			plateView.startPlateCoverAnimation(null, null, false);
			plateView.setBountyIconValues(null, null, null);
		}
	}

	public void attachToData(int seatSlotNo, SeatData data, boolean isActiveSeat, boolean isDealer,
			boolean isShowAllIn)
	{
		// display some stuff
		exhibitCards(null);
		// Clears what the previous data left behind before filling in this seat.
		plateView.startPlateCoverAnimation(null, null, false);
		plateView.setBountyIconValues(null, null, null);
		this.isActiveSeat = isActiveSeat;
		
		// On real-name tables the real name is shown when present, falling back to the nickname.
		if(data.isRealNameTable) {
			if(data.playerRealName != null) {
				plateView.setNickName(data.playerRealName);
			} else {				
				plateView.setNickName(data.nickName);				
			}
		} else {
			plateView.setNickName(data.nickName);
		}		

		// use correct seatNo
		plateView.setAvatarSeatNo(seatSlotNo, data.isRealNameTable);
		setDealerVisible(isDealer);
		
		// fill in data
		boolean isAllIn = isShowAllIn && data.stack != null && data.stack.value == 0
				&& data.playerState != PlayerState.SIT_OUT && data.playerState != PlayerState.SIT_OUT_WITHOUT_BACK
				&& data.playerState != PlayerState.NOT_IN_GAME;
		// isAllIn is set only when all-in display is requested, the stack is known and zero, and
		// the player is not sitting out or out of the game; in that case the all-in text replaces
		// the stack amount.
		setSeatStack(data.stack, isAllIn);
		setSeatActionBet(data.bet, null);
		// Folded players get no new pocket cards; setSeatState then shows their cards as folded.
		if(data.playerState.simplified()!=PlayerState.FOLDED)
			setPocketCards(data.pocketCards);
		
		setSeatState(data.playerState);		
	}

	public void setSeatState(PlayerState playerState)
	{
		this.simplifiedState = playerState.simplified();
		if (simplifiedState == PlayerState.FOLDED) {
			plateView.foldPocketCards();
		}
		// Any pending action badge is dropped so that the badge for the new state shows at once.
		cancelTimerBadge();
		// Any state other than SIT_IN clears the active flag and restyles the plate, while a
		// player who is sitting in keeps the current flag.
		if (simplifiedState != PlayerState.SIT_IN) {
			setSeatActive(false);
		} else {
			plateView.applyStyle(getStyleForState());
		}
	}

	public void setPocketCards(Card[] pocketCards)
	{
		plateView.setPocketCards(pocketCards);
	}

	public void exhibitCards(Card[] pocketCards)
	{
		plateView.exhibitCards(pocketCards);
	}

	public void setSeatStack(PokerLong stackValue, boolean isAllIn)
	{
		String stackText;
		if (isAllIn) {
			stackText = ResourcesManager.getString(RR_basepokerapp.string.table_action_all_in);
		} else {
			stackText = stackValue != null ? stackValue.asString() : "";
		}
		plateView.setSeatStackText(stackText);
		// The stack is also written to the shared static BaseTableController.STACK_BALANCE, which
		// becomes null when no stack is given.
		if(stackValue != null)
		BaseTableController.STACK_BALANCE = stackValue;
		else
		{
			BaseTableController.STACK_BALANCE = null;
			System.out.println("jdoe set seat stack is called in playerplateview"+stackText);
		}	
	}

	public void setSeatActionBet(PokerLong bet, ActionType actionType)
	{
		// A missing, zero or negative bet hides the bet text.
		if (bet != null && bet.value > 0) {
			plateView.setBetValueText(bet.asString());
		} else {
			plateView.setBetValueText(null);
		}
		if (actionType != null) {
			showBetActionBadge(actionType);
		} else {
			displayStateBadge();
		}
	}

	private void showBetActionBadge(ActionType actionType)
	{
		String actionText = "";
		R colorId = null;
		switch (actionType) {
			case CHECK:
				actionText = ResourcesManager.getString(RR_basepokerapp.string.table_action_badge_check);
				colorId = plateLookDef.badgeCheckResId;
				break;
			case CALL:
				actionText = ResourcesManager.getString(RR_basepokerapp.string.table_action_badge_call);
				colorId = plateLookDef.badgeCallResId;
				break;
			case BET:
			case BET_TO:
				actionText = ResourcesManager.getString(RR_basepokerapp.string.table_action_badge_bet);
				colorId = plateLookDef.badgeBetResId;
				break;
			case RAISE:
			case RAISE_TO:
				actionText = ResourcesManager.getString(RR_basepokerapp.string.table_action_badge_raise);
				colorId = plateLookDef.badgeRaiseResId;
				break;
			case FOLD:
				actionText = ResourcesManager.getString(RR_basepokerapp.string.table_action_badge_fold);
				colorId = plateLookDef.badgeAwayResId;
				break;
			case ANTE:
				actionText = ResourcesManager.getString(RR_basepokerapp.string.table_action_badge_ante);
				colorId = plateLookDef.badgeCallResId;
				break;
			default:
				break;
		}
		// Actions not listed in the switch leave the text empty and fall back to the state badge.
		// Restarting the timer lets a new action within two seconds keep the badge up longer.
		// Clearing lastStateForBadge makes the state badge draw again when the timer expires.
		if (!StringUtils.isNullOrEmpty(actionText)) {
			if (actionBadgeTimerRef != null) {
				actionBadgeTimerRef.cancel();
			}
			actionBadgeTimerRef = TimerUtils.delayMS(2 * TimerUtils.SECOND, this);
			plateView.displayBadge(actionText.toUpperCase(), colorId);
			lastStateForBadge = null;
		} else {
			displayStateBadge();
		}
	}

	public void onTimer(TimerUtils.Cancelable cancelable)
	{
		// A timer that was cancelled or replaced may still fire, and only the current one may swap
		// the action badge for the state badge.
		if (actionBadgeTimerRef != cancelable)
			return;
		actionBadgeTimerRef = null;
		displayStateBadge();
	}

	private void cancelTimerBadge()
	{
		if (actionBadgeTimerRef != null) {
			actionBadgeTimerRef.cancel();
			actionBadgeTimerRef = null;
		}
		displayStateBadge();
	}

	private void displayStateBadge()
	{
		// An action badge still under its timer takes priority over the state badge.
		if (actionBadgeTimerRef != null)
			return;
		if (lastStateForBadge == simplifiedState)
			return;
		String stateText = null;
		if (simplifiedState == PlayerState.SIT_OUT) {
			stateText = ResourcesManager.getString(RR_basepokerapp.string.table_player_state_away);
		} else if (simplifiedState == PlayerState.ALL_IN) {
			stateText = ResourcesManager.getString(RR_basepokerapp.string.table_action_all_in);
		}
		if (stateText != null) {
			lastStateForBadge = simplifiedState;
			plateView.displayBadge(stateText.toUpperCase(), plateLookDef.badgeAwayResId);
		} else {
			lastStateForBadge = null;
			plateView.displayBadge(null, null);
		}
	}

	public void setSeatTimeToAct(long timeToAct, long remTime)
	{
		plateView.setTimeToAct(timeToAct, remTime);
	}

	public void setDealerVisible(boolean visible)
	{
		plateView.setDealerVisible(visible);
	}

	public void setSeatActive(boolean activeSeat)
	{
		this.isActiveSeat = activeSeat;
		plateView.applyStyle(getStyleForState());
		// Any change of the active flag passes -1, -1 to the time-to-act display, the same values
		// used when the seat is hidden.
		setSeatTimeToAct(-1, -1);
	}

	public void setFourColorDeck(boolean isFourColorsDeck)
	{
		plateView.setFourColorDeck(isFourColorsDeck);
	}
	
	public void setBountyValues(PokerLong bounty, PokerLong challengeBounty) {
		if (bounty == null || bounty.value == 0) {
			plateView.setBountyIconValues(null, null, null);
		} else {
			// A challenge bounty that differs from the bounty switches to the grey icon. For
			// example, a bounty of 50 with a challenge of 20 is grey, and with a challenge of 50
			// or none it uses the normal icon.
			R bountyIconId = (challengeBounty!=null && bounty.value != challengeBounty.value)
					? plateLookDef.bountyGreyIconResId
					: plateLookDef.bountyIconResId;
			plateView.setBountyIconValues(bountyIconId, bounty, challengeBounty);
		}
	}

	public void startPlateCoverAnimation(PlayerPlateCoverAnimType animType, String points, boolean allowFlip)
	{
		plateView.startPlateCoverAnimation(animType, points, allowFlip);
	}

	private S getStyleForState()
	{
		// An active seat wins over every state. Otherwise SIT_IN uses the default style, FOLDED
		// and NOT_IN_GAME use the folded style, and SIT_OUT and every other state use the away
		// style.
		return isActiveSeat ? plateLookDef.stateStyleActive : 
			(simplifiedState == PlayerState.SIT_IN ? plateLookDef.stateStyleDefault : 
				(simplifiedState == PlayerState.SIT_OUT ? plateLookDef.stateStyleAway : 
					(simplifiedState != PlayerState.FOLDED && simplifiedState != PlayerState.NOT_IN_GAME ? plateLookDef.stateStyleAway: plateLookDef.stateStyleFolded)));
	}
}
