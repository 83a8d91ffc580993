/*
 * Hosts the mini table and its overlays: a fold panel that slides in from the left, the player's
 * cards, a status line, a game identifier and, for casino side games, an icon shown in place of
 * the table. Swipes go through one gesture detector that is installed as both the touch listener
 * and the intercept listener. A right swipe opens the fold panel and starts a three-second
 * auto-close timer; a left swipe closes the panel or, when it is already closed, asks the listener
 * to hide. The show and hide paths share activeContainer and activeAnimator, so only one slide
 * runs at a time. setState must be called before a fold click arrives, since onClick uses the
 * state without a null check.
 */
package com.zenrino.poker.table.ui.minitable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.table.ui.view.cards.CardsViewContainer;
import com.zenrino.poker.vo.Card;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.utils.SimpleSwipeListener;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.ui.view.PercentRelativeLayoutInterceptTouch;
import com.zenrino.utils.StringUtils;
import com.zenrino.utils.TimerUtils;

public class MiniTableViewContainer extends PercentRelativeLayoutInterceptTouch implements View.OnClickListener, MiniTableState.IMiniTableViewContainer, TimerUtils.Callback {

	private MiniTableFoldPanelButton foldContainer;
	private MiniTableView miniTableView;
	private RelativeLayout miniTableCasinoIconView;
	private CardsViewContainer cardsViewContainer;
	private AutoResizeTextView playerStatusTextView;
	private TextView miniTableGameIdentifier;

	/**
	 * The panel now shown, or null; only foldContainer is ever stored here.
	 */
	private View activeContainer;
	/**
	 * The one slide animation in flight; each new slide cancels the one before it.
	 */
	private ValueAnimator activeAnimator;
	private final int ANIMATION_SLIDE_DURATION = 200;
	private TimerUtils.Cancelable closeFoldPanelTimer;
	MiniTableState state;
	private MiniTableListeners.Container listener;
	/**
	 * Deal-making countdown. seconds and minutes below are its display counters, and min and sec
	 * hold their two-digit forms.
	 */
	private CountDownTimer mCountDownTimer;
	private int seconds = 0;
	private int minutes = 0;
	private String min = "";
	private String sec = "";
	/**
	 * Gates opening the fold panel by right swipe; closing it by left swipe is not gated.
	 */
	boolean enableSwipe = false;
	/**
	 * Last game type passed to setCasinoWebIcon; a value of 4 means the select game prompt owns
	 * the status line.
	 */
	int mGameType = 0;

	public MiniTableViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override protected void onFinishInflate() {
		super.onFinishInflate();

		foldContainer = (MiniTableFoldPanelButton) findViewById(R.id.mini_table_left_invisible_container);
		miniTableView = (MiniTableView) findViewById(R.id.mini_table_dynamic_table);
		miniTableCasinoIconView = (RelativeLayout) findViewById(R.id.mini_table_casino_icon);
		cardsViewContainer = (CardsViewContainer) findViewById(R.id.mini_table_card_container);
		playerStatusTextView = (AutoResizeTextView) findViewById(R.id.mini_table_player_status);
		miniTableGameIdentifier = (TextView) findViewById(R.id.mini_table_game_identifier);

		activeContainer = null;

		if (isInEditMode()) {
			return;
		}

		foldContainer.setOnClickListener(this);
		this.setOnClickListener(this);
		// Installs the default swipe handling; miniTableSetupFoldButton reinstalls it later with
		// the deal-making flag.
		enableSwipes(false);
	}

	public void enableMiniSwipe(boolean enableSwipe) {
		this.enableSwipe=enableSwipe;
	}

	public void setListener(MiniTableListeners.Container listener) {
		this.listener = listener;
	}

	/**
	 * Builds a fresh detector on each call and replaces both listeners, so the latest isDealmaking
	 * value is the one that applies.
	 */
	protected void enableSwipes(final boolean isDealmaking) {
		final GestureDetectorCompat detector = new GestureDetectorCompat(getContext(), new SimpleSwipeListener() {
			@Override public void onSwipeLeft() {
				swipeRightToLeft();
			}
			@Override public void onSwipeRight() {
				if(!isDealmaking) {
					if (enableSwipe) {
						swipeLeftToRight();
					}
				}
			}
		});
		setOnTouchListener(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				return detector.onTouchEvent(event);
			}
		});
		setInterceptTouchListener(new PercentRelativeLayoutInterceptTouch.InterceptTouchListener() {
			@Override public boolean onInterceptTouch(RelativeLayout relativeLayout, MotionEvent motionEvent) {
				return detector.onTouchEvent(motionEvent);
			}
		});
	}

	public void swipeLeftToRight() {
		// Opens only when nothing is shown, so repeated right swipes do not restart the slide or
		// the timer.
		if (activeContainer == null) {
			showContainer(foldContainer, true);
			startClosePanelTimer();
		}
	}

	public void swipeRightToLeft() {
		// The timer is cancelled together with the panel, so it cannot fire against a panel that
		// is already hidden.
		if (activeContainer == foldContainer) {
			hideContainer(foldContainer, false);
			cancelClosePanelTimer();
		} else if (listener != null) {
			listener.onSwipeToHide();
		}
	}

	private void showContainer(final View container, final boolean directionToRight) {
		// Stops a running slide-out before the panel is made visible again, so its end does not
		// hide the panel.
		if (activeAnimator != null) {
			activeAnimator.cancel();
		}
		activeContainer = container;
		container.setVisibility(View.VISIBLE);
		container.setAlpha(0f);
		// The panel slides in from the side opposite its direction. For a 120 px panel moving
		// right, it starts at -120, sits at -60 halfway through, and ends at 0 as alpha reaches 1.
		final float offset = (directionToRight ? -1 : 1) * container.getWidth();
		container.setTranslationX(offset);

		activeAnimator = ValueAnimator.ofFloat(0f, 1f);
		activeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override public void onAnimationUpdate(ValueAnimator animation) {
				float value = (Float) animation.getAnimatedValue();
				container.setAlpha(value);
				container.setTranslationX(offset * (1f - value));
			}
		});
		activeAnimator.addListener(new AnimatorListenerAdapter() {
			@Override public void onAnimationEnd(Animator animation) {
				// Android also calls onAnimationEnd after cancel, so a slide-in cut short still
				// leaves the panel unshifted.
				container.setTranslationX(0);
			}
		});
		activeAnimator.setDuration(ANIMATION_SLIDE_DURATION);
		activeAnimator.start();
	}

	private void hideContainer(final View container, final boolean directionToRight) {
		// Cleared at once rather than when the animation ends, so a right swipe during the
		// slide-out can reopen the panel.
		activeContainer = null;
		container.setVisibility(View.VISIBLE); // make sure it is visible even if it was faded out
		// Resets to the fully shown pose, whatever an earlier slide left behind, before moving out
		// by one panel width (leftward when directionToRight is false).
		container.setAlpha(1f);
		container.setTranslationX(0);
		final float offset = (directionToRight ? 1 : -1) * container.getWidth();

		// Cancelling a slide-in here fires its end callback, which only zeroes translation and so
		// agrees with the reset above.
		if (activeAnimator != null) {
			activeAnimator.cancel();
		}

		activeAnimator = ValueAnimator.ofFloat(0f, 1f);
		activeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override public void onAnimationUpdate(ValueAnimator animation) {
				float value = (Float) animation.getAnimatedValue();
				container.setAlpha(1f - value);
				container.setTranslationX(offset * value);
			}
		});
		activeAnimator.addListener(new AnimatorListenerAdapter() {
			@Override public void onAnimationEnd(Animator animation) {
				// INVISIBLE keeps the panel in the layout, so its width stays available for the
				// next slide-in offset.
				container.setVisibility(View.INVISIBLE);
			}
		});
		activeAnimator.setDuration(ANIMATION_SLIDE_DURATION);
		activeAnimator.start();
	}

	/** Closing fold panel timer. **/

	private void startClosePanelTimer() {
		// Replaces any pending close, so only the newest three-second delay counts.
		cancelClosePanelTimer();
		closeFoldPanelTimer = TimerUtils.delayMS(TimerUtils.SECOND * 3, this);
	}
	private void cancelClosePanelTimer() {
		if (closeFoldPanelTimer != null) {
			closeFoldPanelTimer.cancel();
			closeFoldPanelTimer = null;
		}
	}

	@Override public void onTimer(TimerUtils.Cancelable timer) {
		// Ignores a timer that is no longer the current one, such as one that fires after being
		// replaced.
		if (closeFoldPanelTimer != timer) {
			return;
		}

		// Cleared first, so the close path's cancelClosePanelTimer finds nothing to cancel.
		closeFoldPanelTimer = null;
		swipeRightToLeft();
	}

	// foldContainer + entire view click handler

	@Override public void onClick(View v) {
		// A fold tap updates the state, tells the listener and then slides the panel away; a tap
		// anywhere else on the container only tells the listener.
		if (v == foldContainer) {
			state.onFoldClick();
			if (listener != null) {
				listener.onMiniTableFoldClicked();
			}
			swipeRightToLeft();
		} else if (v == this) {
			if (listener != null) {
				listener.onMiniTableClicked();
			}
		}
	}

	/** IMiniTableViewContainer implementation **/

	@Override public void setState(MiniTableState miniTableState) {
		state = miniTableState;
	}

	@Override public void setOwnCards(Card[] cards, boolean highlightMyCards) {
		cardsViewContainer.showCards(cards, false);
		// true shows the cards at half opacity and false shows them at full opacity.
		cardsViewContainer.setAlpha(highlightMyCards ? 0.5f : 1);
	}

	@Override
	public void setPlayerStatusText(String text) {
		// Null text hides the line, except in game type 4, where the line stays visible and keeps
		// the select game prompt.
		if (text == null && mGameType != 4) {
			playerStatusTextView.setVisibility(View.INVISIBLE);
		} else {
			playerStatusTextView.setVisibility(View.VISIBLE);
			if(mGameType != 4) { // while the select game prompt is shown, don't override it
				playerStatusTextView.setText(text);
			}
		}
	}

	@Override
	public void setDMPlayerStatusText() {
		// Cancelling a CountDownTimer does not call onFinish, so the line is hidden here directly.
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
			playerStatusTextView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void setCasinoWebIcon(boolean isCasinoGame, int gameType) {
		// Stored before the branches because setPlayerStatusText reads it later.
		mGameType = gameType;
		if (isCasinoGame) {
			miniTableView.setVisibility(View.INVISIBLE);
			playerStatusTextView.setVisibility(View.INVISIBLE);
			miniTableCasinoIconView.setVisibility(View.VISIBLE);
			// Types 1 to 3 set the icon background; any type other than these and 4 keeps whatever
			// background the icon already has.
			switch (gameType) {
				case 1:
					miniTableCasinoIconView.setBackground(getResources().getDrawable(R.drawable.mini_blackjack_icon));
					break;
				case 2:
					miniTableCasinoIconView.setBackground(getResources().getDrawable(R.drawable.mini_roulette_icon));
					break;
				case 3:
					miniTableCasinoIconView.setBackground(getResources().getDrawable(R.drawable.mini_slots_icon));
					break;
				case 4: // no game selected: show the select game prompt
					miniTableView.setVisibility(View.INVISIBLE);
					miniTableCasinoIconView.setVisibility(View.INVISIBLE);
					playerStatusTextView.setVisibility(View.VISIBLE);
					playerStatusTextView.setText(ResourcesManager.getString(RR_basepokerapp.string.side_games_select_game));
					break;
				default:
					break;
			}
		} else {
			// Switching back to the table leaves the status line's visibility as it was.
			miniTableCasinoIconView.setVisibility(View.GONE);
			miniTableView.setVisibility(View.VISIBLE);
			miniTableView.invalidate();
		}
	}

	@Override
	public void setPlayerDealMakingTimeText(final String triggerReason,
											final long leftMillis,
											final long deltaMillis,
											DealMakingDetailsVo playerBuyInToContinueFormatParams) {
		playerStatusTextView.setVisibility(View.VISIBLE);
		//check for triggerReason || set text size accordingly
		if(triggerReason.equals(ResourcesManager.getString(RR_basepokerapp.string.dm_deal_making))) {
			playerStatusTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dm_mini_table_status_text_size));
		}else{
			playerStatusTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.mini_table_status_text_size));
		}

		// The countdown length is deltaMillis minus leftMillis; a value of zero or less makes the
		// timer finish at once and hide the line.
		long diff = deltaMillis - leftMillis;
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
		// For example, a diff of 125000 ms gives 125 s, which splits into 2 minutes and 5 seconds
		// and shows as 02:05.
		seconds = (int) (diff / 1000);
		minutes = seconds / 60;
		seconds = seconds % 60;

		// The first tick comes when the timer starts, and later ticks come about once a second.
		// Each tick shows the counters and then takes one off seconds.
		mCountDownTimer = new CountDownTimer(diff, 1000) {
			public void onTick(long millisUntilFinished) {
				// After 00 the seconds counter reaches -1, so it wraps to 59 and one minute is
				// taken off: 01:00 is followed by 00:59.
				if (seconds == -1) {
					seconds = 59;
					minutes = minutes - 1;
				}
				if (minutes < 10) {
					min = "0" + minutes;
				} else {
					min = String.valueOf(minutes);
				}
				if (seconds < 10) {
					sec = "0" + seconds;
				} else {
					sec = String.valueOf(seconds);
				}
				// The time shown comes from these counters, not from millisUntilFinished.
				playerStatusTextView.setAutoSizeText(triggerReason + "\n" + min + ":" + sec);
				seconds--;
			}

			public void onFinish() {
				if (mCountDownTimer != null) {
					mCountDownTimer.cancel();
				}
				playerStatusTextView.setVisibility(View.INVISIBLE);
			}
		}.start();
	}

	@Override public void miniTableSetupFoldButton(boolean enabled, Boolean checked, String buttonTitle, boolean isDealmaking) {
		foldContainer.setEnabled(enabled);
		// A non-null checked shows the checkbox and sets its state. A null checked hides the
		// checkbox and, outside deal making, closes an open panel.
		if (checked != null) {
			foldContainer.setButtonActivated(checked);
		} else if (activeContainer == foldContainer && !isDealmaking) {
			swipeRightToLeft();
		}
		foldContainer.setCheckBoxVisible(checked != null);
		foldContainer.setTitle(buttonTitle);
		// Reinstalls swipe handling so that a right swipe cannot open the panel during deal
		// making.
		enableSwipes(isDealmaking);
	}

	@Override public void setFourColorDeck(boolean enabled) {
		if (cardsViewContainer != null) {
			cardsViewContainer.setFourColorDeck(enabled);
		}
	}

	@Override
	public void setMiniTableIdentifier(String identifier) {
		miniTableGameIdentifier.setText(identifier);
		miniTableGameIdentifier.setVisibility(StringUtils.isNullOrEmpty(identifier) ? View.GONE : View.VISIBLE); // hide when there is no identifier
	}

	public MiniTableView getTableView() {
		return miniTableView;
	}

}
