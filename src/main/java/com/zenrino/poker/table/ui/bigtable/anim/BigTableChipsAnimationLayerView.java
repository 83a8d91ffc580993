/*
 * Overlay that creates and runs the chip and dealer-button animations across the table. Seat
 * plates register their pot and dealer anchors by seat number, and the own player's anchors go in
 * an extra slot after the ten seat slots. The main pot registers separately. Each move call first
 * cancels whatever is running, then builds one animation per qualifying seat and keeps it in
 * activeAnimations. Only the first animation gets this view as its listener, and its completion
 * cancels and clears the rest, which share its duration.
 */
package com.zenrino.poker.table.ui.bigtable.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.bigtable.IPlayerPlateAnimationElement;
import com.zenrino.poker.table.vo.PokerLong;

import java.util.ArrayList;
import java.util.List;

public class BigTableChipsAnimationLayerView extends FrameLayout implements BigTableChipsAnimation.Listener
{
	/**
	 * The own seat's anchors live in slot 10, so both arrays have eleven entries and lookups swap
	 * the own seat number for this index.
	 */
	private final int ownPlateViewHolderIdx = 10;
	private IPlayerPlateAnimationElement[] viewHolderPots = new IPlayerPlateAnimationElement[ownPlateViewHolderIdx + 1];
	private IPlayerPlateAnimationElement[] viewHolderDealer = new IPlayerPlateAnimationElement[ownPlateViewHolderIdx + 1];
	private IPlayerPlateAnimationElement mainPot;

	private List<BigTableChipsAnimation> activeAnimations;

	/**
	 * One chip icon per seat number, created on first use and reused by later calls.
	 */
	private ImageView[] seatChips = new ImageView[10];
	private ImageView dealerButton;

	public BigTableChipsAnimationLayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void registerSeatViewHolder(int seatNo, IPlayerPlateAnimationElement mainViewHolder, IPlayerPlateAnimationElement dealerViewHolder)
	{
		viewHolderPots[seatNo] = mainViewHolder;
		viewHolderDealer[seatNo] = dealerViewHolder;
	}

	public void registerOwnSeatViewHolder(IPlayerPlateAnimationElement mainViewHolder, IPlayerPlateAnimationElement dealerViewHolder)
	{
		registerSeatViewHolder(ownPlateViewHolderIdx, mainViewHolder, dealerViewHolder);
	}

	public void registerMainPot(IPlayerPlateAnimationElement mainViewHolder)
	{
		this.mainPot = mainViewHolder;
	}

	public void moveChipsToPot(PokerLong[] bets, int ownseat)
	{
		cancelAnimation();
		if (bets == null)
			return;
		if (mainPot == null)
			return;
		if (activeAnimations == null)
			activeAnimations = new ArrayList<BigTableChipsAnimation>();
		// Only the first animation started reports completion. The others run for the same
		// duration and are stopped by cancelAnimation in onComplete.
		boolean needListener = true;
		for (int seat = 0; seat < bets.length; seat++) {
			PokerLong betValue = bets[seat];
			// Seats with no bet or a zero bet are skipped, as are seats whose plate never
			// registered.
			if (betValue == null || betValue.value == 0)
				continue;
			IPlayerPlateAnimationElement seatView = viewHolderPots[seat == ownseat ? ownPlateViewHolderIdx : seat];
			if (seatView == null)
				continue;
			if (seatChips[seat] == null) {
				seatChips[seat] = new ImageView(getContext());
				seatChips[seat].setImageResource(R.drawable.table_bet_chips_0);
				seatChips[seat].setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				addView(seatChips[seat]);
			}
			BigTableChipsAnimation anim = new BigTableChipsAnimation.ToPot(seatChips[seat],
					seatView, mainPot, needListener ? this : null);
			anim.start(500);
			activeAnimations.add(anim);
			needListener = false;
		}
	}

	public void moveChipsFromPot(PokerLong[] bets, int ownseat)
	{
		cancelAnimation();
		if (bets == null)
			return;
		if (mainPot == null)
			return;
		if (activeAnimations == null)
			activeAnimations = new ArrayList<BigTableChipsAnimation>();
		boolean needListener = true;
		for (int seat = 0; seat < bets.length; seat++) {
			PokerLong betValue = bets[seat];
			if (betValue == null || betValue.value == 0)
				continue;
			IPlayerPlateAnimationElement seatView = viewHolderPots[seat == ownseat ? ownPlateViewHolderIdx : seat];
			if (seatView == null)
				continue;
			if (seatChips[seat] == null) {
				seatChips[seat] = new ImageView(getContext());
				seatChips[seat].setImageResource(R.drawable.table_bet_chips_0);
				seatChips[seat].setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				addView(seatChips[seat]);
			}
			BigTableChipsAnimation anim;
			// The win amount text travels with the animation, which moves the chips early in its
			// phase and then shows the text on the seat plate, holding there for the rest of the
			// 1500 ms.
			anim = new BigTableChipsAnimation.FromPot(seatChips[seat], mainPot, seatView, betValue.asString(), needListener ? this : null);
			anim.start(1500);
			activeAnimations.add(anim);
			needListener = false;
		}
	}

	public void moveDealerButton(int fromSeat, int toSeat, int ownseat)
	{
		cancelAnimation();
		// A -1 for either seat means there is no dealer move to show, and the button view is not
		// created in that case.
		if (fromSeat == -1 || toSeat == -1) {
			return;
		}
		if (dealerButton == null) {
			dealerButton = new ImageView(getContext());
			dealerButton.setImageResource(R.drawable.table_dealer_button);
			dealerButton.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			addView(dealerButton);
		}
		IPlayerPlateAnimationElement from = viewHolderDealer[fromSeat == ownseat ? ownPlateViewHolderIdx : fromSeat];
		IPlayerPlateAnimationElement to = viewHolderDealer[toSeat == ownseat ? ownPlateViewHolderIdx : toSeat];
		if (from == null || to == null)
			return;
		if (activeAnimations == null)
			activeAnimations = new ArrayList<BigTableChipsAnimation>();
		// A dealer move is always the only animation in its batch, so it carries the listener
		// itself.
		BigTableChipsAnimation anim = new BigTableChipsAnimation.Dealer(dealerButton, from, to, this);
		anim.start(300);
		activeAnimations.add(anim);
	}

	public void cancelAnimation()
	{
		// Cancelling runs each animation's cleanup, which hides the icons and ends animation mode
		// on the plates. Clearing the list keeps later calls from cancelling them again.
		if (activeAnimations == null || activeAnimations.size() == 0)
			return;
		for (BigTableChipsAnimation anim : activeAnimations) {
			anim.cancel();
		}
		activeAnimations.clear();
	}

	public void onComplete(BigTableChipsAnimation anim)
	{
		// Only the first animation of a batch calls this, and the cancel then stops any others
		// still running.
		cancelAnimation();
	}

}
