/*
 * Draws a small poker table: a background, a dot for each occupied seat placed from rectangles
 * computed by DroidMiniTableViewHelper, and an optional time bar drawn over the background.
 * setTableSize must run first, because onDraw stops after the background while no helper exists.
 * setPlayerData then supplies one drawable per seat index, which the caller builds from
 * getDrawableSetup. The two animate methods swap the background between idle and user-active art
 * and start or drop the animated value that onDraw reads to clip the bar.
 */
package com.zenrino.poker.table.ui.minitable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zenrino.core.ui.utils.UiUtils;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.utils.AnimatedValueBean;

public class MiniTableView extends View implements MiniTableState.IMiniTableView<Drawable> {

	/**
	 * Built from the table size and the intrinsic sizes of the background and the plain seat dot,
	 * and recreated whenever the size changes.
	 */
	private DroidMiniTableViewHelper miniTableViewHelper;
	private final int bgIdleResId = R.drawable.mini_table_bkg_0;
	private final int bgUserActiveResId = R.drawable.mini_table_bkg_1;
	private final int bgProgressResId = R.drawable.mini_table_bkg_2;

	private Drawable drawableBackground;
	private Drawable drawablePlayerDot;
	
	private Drawable drawableActivePlayerDot;
	private Drawable drawableAwayPlayerDot;
	private Drawable drawableTurnToActPlayerDot;
	private Drawable drawableSbBbPlayerDot;
	private Drawable drawableDealerPlayerDot;

	/**
	 * activeSeat is the seat index drawn with the turn dot, whatever drawable the seats array
	 * holds for it.
	 */
	int tableSize, activeSeat;
	/**
	 * Indexed like seats, so it needs at least as many entries as seats has.
	 */
	private Rect[] seatRects;
	private Drawable[] seats;

	private Rect progressRect;
	private Drawable drawableProgress;
	/**
	 * Animated fraction that sets how much of the bar is shown; it is null when no timer runs.
	 */
	private AnimatedValueBean.FloatBean progressBean;

	public MiniTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int playerDotDrawableResId = R.drawable.mini_table_player_dot;
		int playerActiveDotDrawableResId = R.drawable.turn_dot;
		int playerAwayDotDrawableResId = R.drawable.sitout_dot;
		int playerDealerDotDrawableResId= R.drawable.dealer_dot;
		int playerSbBbDotDrawableResId= R.drawable.sb_dot;
		int playerTurntoActDotDrawableResId= R.drawable.active_dot;
		drawableBackground = UiUtils.getDrawable(getContext(), bgIdleResId);
		drawablePlayerDot = ContextCompat.getDrawable(getContext(), playerDotDrawableResId);
		drawableActivePlayerDot = ContextCompat.getDrawable(getContext(), playerActiveDotDrawableResId);
		drawableAwayPlayerDot = ContextCompat.getDrawable(getContext(), playerAwayDotDrawableResId);
		drawableTurnToActPlayerDot = ContextCompat.getDrawable(getContext(), playerTurntoActDotDrawableResId);
		drawableSbBbPlayerDot = ContextCompat.getDrawable(getContext(), playerSbBbDotDrawableResId);
		drawableDealerPlayerDot = ContextCompat.getDrawable(getContext(), playerDealerDotDrawableResId);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Layout-editor preview only: six seats, with dots on seats 1 to 4, seat 2 marked away and
		// seat 3 active.
		if (isInEditMode()) {
			tableSize = 6;
			miniTableViewHelper = new DroidMiniTableViewHelper(tableSize, drawableBackground.getIntrinsicWidth(),
					drawableBackground.getIntrinsicHeight(), drawablePlayerDot.getIntrinsicWidth(),
					drawablePlayerDot.getIntrinsicHeight());
			seatRects = miniTableViewHelper.calculateSeatPositions();
			seats = new Drawable[tableSize];
			activeSeat = 3;
			seats[1] = drawablePlayerDot;
			seats[2] = drawableAwayPlayerDot;
			seats[3] = drawablePlayerDot;
			seats[4] = drawablePlayerDot;

		}
	}


	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's constraints and fixes the view to the current background's
		// intrinsic size, the same size the seat rectangles are computed from.
		super.onMeasure(MeasureSpec.makeMeasureSpec(drawableBackground.getIntrinsicWidth(), MeasureSpec.EXACTLY),
				 MeasureSpec.makeMeasureSpec(drawableBackground.getIntrinsicHeight(), MeasureSpec.EXACTLY));

	}

	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawableBackground.draw(canvas);

		if (miniTableViewHelper == null) {
			return;
		}

		if (progressBean != null && drawableProgress != null) {

			// Below 1 the bar is clipped to a partial width; at 1 or more it is drawn whole.
			if (progressBean.getValue() < 1f) { 
				// The bar starts half a seat dot in from the left, so that half is taken off the
				// fillable width. For example, a 10 px dot and a 100 px bar give left 5 and width
				// 95, and a value of 0.4 moves the right edge to 5 + 38 = 43.
				int progressWidth = drawableProgress.getIntrinsicWidth() - drawablePlayerDot.getIntrinsicWidth() / 2;
				progressRect.right = progressRect.left + (int) ((progressWidth) * progressBean.getValue()); 
				// Save and restore scope the clip, so it does not cut the seat dots drawn
				// afterwards.
				canvas.save(Canvas.CLIP_SAVE_FLAG); 
				canvas.clipRect(progressRect);
				drawableProgress.draw(canvas);
				canvas.restore();
			} else {
				drawableProgress.draw(canvas);
			}

		}

		if (seats==null) {
			return;
		}

		// Index 0 is never drawn, and null entries leave their seat blank.
		for (int i = 1; i < seats.length; i++) {
			Drawable d = seats[i];
			if (d != null) {
				if (activeSeat == i) { 
					d = drawableActivePlayerDot;
				}
				// One Drawable instance can serve many seats, so its bounds are set right before
				// each draw.
				d.setBounds(seatRects[i]);
				d.draw(canvas);
			}
		}

	}

	// implementation details

	@Override public void setTableSize(int size) {
		tableSize = size;
		// Seat rectangles depend on the seat count, so both are rebuilt here. The old seats array
		// is dropped so it is not drawn against rectangles for a different count before
		// setPlayerData supplies a new one.
		miniTableViewHelper = new DroidMiniTableViewHelper(tableSize, drawableBackground.getIntrinsicWidth(),
				drawableBackground.getIntrinsicHeight(), drawablePlayerDot.getIntrinsicWidth(),
				drawablePlayerDot.getIntrinsicHeight());
		seatRects = miniTableViewHelper.calculateSeatPositions();
		seats = null;
	}


	/**
	 * Returns a new holder on each call, but its fields point at this view's shared Drawable
	 * instances. The turn dot for activeSeat is left out because onDraw applies it itself.
	 */
	@Override public MiniTableState.SeatDrawableSetup<Drawable> getDrawableSetup() {
		MiniTableState.SeatDrawableSetup<Drawable> seatDrawableSetup = new MiniTableState.SeatDrawableSetup<Drawable>();
		seatDrawableSetup.drawableAwaySeat = drawableAwayPlayerDot;
		seatDrawableSetup.drawableIdleSeat = drawablePlayerDot;
		seatDrawableSetup.drawableDealerSeat = drawableDealerPlayerDot;
		seatDrawableSetup.drawableSbBbSeat = drawableSbBbPlayerDot;
		seatDrawableSetup.drawableTurnToAct = drawableTurnToActPlayerDot;
		return seatDrawableSetup;
	}

	/**
	 * The array is kept by reference and redrawn at once; its length must not exceed the rectangle
	 * count from the last setTableSize.
	 */
	@Override public void setPlayerData(int activeSeat, Drawable[] seats) {
		this.activeSeat = activeSeat; 
		this.seats = seats; 
		invalidate();
	}

	@Override public void animateProgressBar(long leftMillis, long deltaMillis) {
		if (progressBean != null) { 
			progressBean.cancel();
		}
		// A negative time left ends the turn display: the idle background returns and no bar is
		// drawn.
		if (leftMillis < 0) {
			drawableBackground = UiUtils.getDrawable(getContext(), bgIdleResId); 
			progressBean = null; 
			invalidate();
			return;
		}

		drawableBackground = UiUtils.getDrawable(getContext(), bgUserActiveResId); 
		// The bar drawable and its rectangle are created once and reused; onDraw only changes the
		// rectangle's right edge.
		if (drawableProgress == null) { 
			drawableProgress = UiUtils.getDrawable(getContext(), bgProgressResId); 
			progressRect = new Rect(drawablePlayerDot.getIntrinsicWidth() / 2, 0, drawableProgress.getIntrinsicWidth(), drawableProgress.getIntrinsicHeight());
		}

		progressBean = AnimatedValueBean.FloatBean.timeStampBeanReverse(leftMillis, deltaMillis, this, null);
	}

	/**
	 * Follows the same flow as animateProgressBar, except that dmTimeStampBeanReverse builds the
	 * animated value and also receives time.
	 */
	@Override
	public void dmAnimateProgressBar(long leftMillis, long deltaMillis,long time) {
		if (progressBean != null) {
			progressBean.cancel();
		}
		if (leftMillis < 0) {
			drawableBackground = UiUtils.getDrawable(getContext(), bgIdleResId);
			progressBean = null;
			invalidate();
			return;
		}

		drawableBackground = UiUtils.getDrawable(getContext(), bgUserActiveResId);
		if (drawableProgress == null) {
			drawableProgress = UiUtils.getDrawable(getContext(), bgProgressResId);
			progressRect = new Rect(drawablePlayerDot.getIntrinsicWidth() / 2, 0, drawableProgress.getIntrinsicWidth(), drawableProgress.getIntrinsicHeight());
		}

		progressBean = AnimatedValueBean.FloatBean.dmTimeStampBeanReverse(leftMillis, deltaMillis, this, null,time);
	}

}
