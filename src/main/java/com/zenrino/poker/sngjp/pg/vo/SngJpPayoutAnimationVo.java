/*
 * Carries the inputs for one payout animation: the option table, the chosen option index, the
 * multiplier, a bounty-animation flag and the buy-in. It stamps its own creation time and sets an
 * expiry fifteen seconds later in TimerUtils units.
 */
package com.zenrino.poker.sngjp.pg.vo;

import com.zenrino.utils.TimerUtils;

/**
 * payoutOption example:
 * {
 *   50, 0,
 *   5, 0,
 *   5, 4000,
 *   11, 3400,
 *   1, 22000,
 *   2, 24000,
 *   1, 500000
 * }
 */

public class SngJpPayoutAnimationVo {
	public final int[] payoutOption;
	public final int selectedPayoutOptionIndex;
	public final int payoutMultiplier;

	public final boolean showBountyAnimation;

	public final long generatedAt;
	public final long expiredAt;
	public final long buyIn;

	public SngJpPayoutAnimationVo(int[] payoutOption,
								  int selectedPayoutOptionIndex,
								  int payoutMultiplier,
								  boolean showBountyAnimation, long buyIn) {
		this.payoutOption = payoutOption;
		this.selectedPayoutOptionIndex = selectedPayoutOptionIndex;
		this.payoutMultiplier = payoutMultiplier;
		this.showBountyAnimation = showBountyAnimation;

		generatedAt = TimerUtils.timeStamp();
		// Expiry is a fixed 15 * TimerUtils.SECOND after generatedAt, so the window is measured
		// from when this object is built.
		expiredAt = generatedAt + TimerUtils.SECOND * 15L;
		this.buyIn = buyIn;
	}
}
