/*
 * Draws per-seat bounty balloons over a poker table and animates them while a seat button or the
 * show-all button is held down. setBountyData stores the rotation, seats and top bounty, and shows
 * a seat button only where its placeholder maps to a seat with a bounty. A touch-down starts a 200
 * ms linear ValueAnimator whose updates are forwarded to a BaseOverlayAnimator subclass; one
 * seat's balloon grows and slides toward the centre of this view, or all balloons grow in place,
 * while the background fades to a shading colour. Touch-up or cancel, forceHideOverlay and
 * rotation changes all go through stopAnimation, which clears the animator state and resets the
 * balloons.
 */
package com.zenrino.poker.table.ui.bigtable;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.utils.TableRotation;

/**
 * Index i of every array below is a placeholder, a fixed position on screen; TableRotation maps a
 * placeholder to a seat index, which is negative when no seat is there.
 */
public class BigTableProgressiveBountyOverlayView extends RelativeLayout implements View.OnTouchListener, ValueAnimator.AnimatorUpdateListener, IBigTableProgressiveBountyLayerView {

    private TableRotation rotator;
    private SeatData[] seats;
    private boolean ownPlayerIsSeated;
    private PokerLong maxBountyValue;

    private ValueAnimator animator;
    /**
     * Holds the animation variant for the running animator; it is set and cleared together with
     * animator.
     */
    private BaseOverlayAnimator animatorImpl;

    protected Button[] actionButtons = new Button[10];
    protected View[] seatOverlays = new View[10];
    protected TextView[] seatOverlayTitles = new TextView[10];
    protected ImageView[] seatOverlayIcons = new ImageView[10];
    protected Button showAllButton;

    ArgbEvaluator argb = new ArgbEvaluator();
    /**
     * Field initialisers run after the superclass constructor, so getContext() already returns the
     * inflating context here.
     */
    int shadingColor = ContextCompat.getColor(getContext(), R.color.generic_dialog_shading_color);

    public BigTableProgressiveBountyOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout editor skips the id lookups below and keeps the default empty arrays.
        if(isInEditMode()) return;

        actionButtons = new Button[]{
                (Button)findViewById(R.id.table_pb_seat_button0 ),
                (Button)findViewById(R.id.table_pb_seat_button1 ),
                (Button)findViewById(R.id.table_pb_seat_button2 ),
                (Button)findViewById(R.id.table_pb_seat_button3 ),
                (Button)findViewById(R.id.table_pb_seat_button4 ),
                (Button)findViewById(R.id.table_pb_seat_button5 ),
                (Button)findViewById(R.id.table_pb_seat_button6 ),
                (Button)findViewById(R.id.table_pb_seat_button7 ),
                (Button)findViewById(R.id.table_pb_seat_button8 ),
                (Button)findViewById(R.id.table_pb_seat_button9 ),
        };

        seatOverlays = new View[] {
                findViewById(R.id.table_pb_seat_balloon0 ),
                findViewById(R.id.table_pb_seat_balloon1 ),
                findViewById(R.id.table_pb_seat_balloon2 ),
                findViewById(R.id.table_pb_seat_balloon3 ),
                findViewById(R.id.table_pb_seat_balloon4 ),
                findViewById(R.id.table_pb_seat_balloon5 ),
                findViewById(R.id.table_pb_seat_balloon6 ),
                findViewById(R.id.table_pb_seat_balloon7 ),
                findViewById(R.id.table_pb_seat_balloon8 ),
                findViewById(R.id.table_pb_seat_balloon9 ),
        };

        seatOverlayTitles = new TextView[] {
                (TextView)findViewById(R.id.table_pb_seat_title0 ),
                (TextView)findViewById(R.id.table_pb_seat_title1 ),
                (TextView)findViewById(R.id.table_pb_seat_title2 ),
                (TextView)findViewById(R.id.table_pb_seat_title3 ),
                (TextView)findViewById(R.id.table_pb_seat_title4 ),
                (TextView)findViewById(R.id.table_pb_seat_title5 ),
                (TextView)findViewById(R.id.table_pb_seat_title6 ),
                (TextView)findViewById(R.id.table_pb_seat_title7 ),
                (TextView)findViewById(R.id.table_pb_seat_title8 ),
                (TextView)findViewById(R.id.table_pb_seat_title9 ),
        };

        seatOverlayIcons = new ImageView[] {
                (ImageView)findViewById(R.id.table_pb_seat_icon0 ),
                (ImageView)findViewById(R.id.table_pb_seat_icon1 ),
                (ImageView)findViewById(R.id.table_pb_seat_icon2 ),
                (ImageView)findViewById(R.id.table_pb_seat_icon3 ),
                (ImageView)findViewById(R.id.table_pb_seat_icon4 ),
                (ImageView)findViewById(R.id.table_pb_seat_icon5 ),
                (ImageView)findViewById(R.id.table_pb_seat_icon6 ),
                (ImageView)findViewById(R.id.table_pb_seat_icon7 ),
                (ImageView)findViewById(R.id.table_pb_seat_icon8 ),
                (ImageView)findViewById(R.id.table_pb_seat_icon9 ),
        };

        showAllButton = (Button)findViewById(R.id.table_pb_show_all_button);

        // Each button's tag is its placeholder index, which onTouch reads back to find the seat.
        for (int i = 0; i < actionButtons.length; i++) {
            Button actionButton = actionButtons[i];
            actionButton.setTag(i);
            actionButton.setOnTouchListener(this);
            actionButton.setVisibility(View.INVISIBLE);
        }
        showAllButton.setOnTouchListener(this);
        // The whole layer stays hidden until setBountyData supplies a rotation and a top bounty.
        setVisibility(INVISIBLE);
    }

    @Override
    public void setBountyData(TableRotation rotator, SeatData[] seats, boolean ownPlayerIsSeated, PokerLong maxBountyValue) {

        // A null rotation or top bounty hides the layer and drops the stored rotation and seats,
        // while the stored top bounty is left as it was.
        if(rotator == null || maxBountyValue == null) {
            stopAnimation();
            setVisibility(View.INVISIBLE);
            this.rotator = null;
            this.seats = null;
            return;
        }

        // cancel animation if in progress on placeholder change
        if(animator != null) {
            // If the player's position changed, placeholders now point at other seats, so a
            // running balloon would be showing the wrong seat and is stopped.
            if(this.rotator.getPlayerPos() != rotator.getPlayerPos()) {
                stopAnimation();
            }
        }

        this.rotator = rotator;
        this.seats = seats;
        this.ownPlayerIsSeated = ownPlayerIsSeated;
        this.maxBountyValue = maxBountyValue;

        for (int i = 0; i < actionButtons.length; i++) {
            int seatIdx = this.rotator.getSeatByPlaceholder(i);
            boolean enabled;
            if (seatIdx < 0) {
                 enabled = false;
            }
            else {
                // A button is shown only for a seat entry that exists and carries a bounty value.
                enabled = this.seats[seatIdx ] != null && this.seats[seatIdx] .bountyValue != null;
            }
            actionButtons[i].setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        }
        setVisibility(View.VISIBLE);

        // A running animation gets a chance to refresh itself from the new data; if it reports
        // false, it is stopped and its balloons are hidden.
        if(animatorImpl != null) {
            if(!animatorImpl.onBountyDataUpdated()) {
                stopAnimation();
            }
        }
    }

    @Override
    public void forceHideOverlay() {
        // Only the animation, the shading and the balloons are cleared; the layer and its seat
        // buttons keep their visibility.
        stopAnimation();
    }


    /**
     * Requires seats[pos] and its bountyValue to be non-null and maxBountyValue to be set, which
     * the callers check first.
     */
    void displaySeatData(int placeHolderIdx, int pos) {
        SeatData seat = seats[pos];

        View overlay = seatOverlays[placeHolderIdx];
        overlay.setVisibility(View.VISIBLE);
        seatOverlayTitles[placeHolderIdx].setText(seat.bountyValue.asString());

        // The normal icon marks a seat whose bounty value equals the table's top bounty, and every
        // other seat gets the grey icon; with bounties 500 and 200 and a top of 500, only the
        // first is coloured.
        if(seat.bountyValue.value == maxBountyValue.value) {
            seatOverlayIcons[placeHolderIdx].setImageResource(R.drawable.table_bounty_icon_normal);
        }
        else {
            seatOverlayIcons[placeHolderIdx].setImageResource(R.drawable.table_bounty_icon_grey);
        }
    }



    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only DOWN, UP and CANCEL are acted on. Returning true for every event keeps the gesture on this
        // button, so its UP or CANCEL arrives here.
        if(motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            stopAnimation();
        }
        else if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if(view == showAllButton) {
                // Must run before the animator is built, because its constructor makes the overlays
                // visible and a later stop would hide them again.
                stopAnimation();
                startAnimationWithImpl(new AllSeatOverlayAnimator());
            }
            else {
                int placeHolderIdx = (Integer) view.getTag();
                // The mapping is read from the current rotation at touch time, not from the one in
                // use when the button was made visible.
                int pos = rotator.getSeatByPlaceholder(placeHolderIdx);

                if((seats[pos] == null) || (seats[pos].bountyValue == null)) {
                    return true;
                }
                startSinglePlateAnimation(placeHolderIdx, pos);
            }
        }
        return true;
    }


    /**
     * Works out how far the balloon slides: the vector from the balloon's centre to this view's
     * centre, cut down to a box around the balloon.
     */
    private void startSinglePlateAnimation(int placeHolderIdx, int pos) {
        View overlay = seatOverlays[placeHolderIdx];

        stopAnimation();

        int width = overlay.getMeasuredWidth();
        int height = overlay.getMeasuredHeight();

        // Both centres are built from layout positions plus half the measured size, so the vector
        // needs a completed layout pass.
        int oleft = overlay.getLeft() + width / 2, otop = overlay.getTop() + height / 2;
        int left = getLeft() + getMeasuredWidth() / 2, top = getTop() + getMeasuredHeight() / 2;

        int dx = left - oleft;
        int dy = top - otop;

        // Integer.MAX_VALUE marks "no limit found yet" for both axes.
        int xdist = Integer.MAX_VALUE,  ydist = Integer.MAX_VALUE;

        // When the horizontal gap is larger than width plus half the height, x is clamped to that
        // length and y is scaled to keep the direction; with width 200, height 100, dx 600 and dy
        // 150, xdist becomes 250 and ydist becomes 62 after truncating 62.5.
        if(Math.abs(dx) > width + height / 2) {

            int xsign = dx < 0 ? -1 : 1;
            xdist = xsign * (width + height / 2);
            ydist = (int)((float)dy / (float)dx * (float)xdist);
        }

        // The vertical limit is one and a half heights; with width 200, height 100, dx 300 and dy
        // 400 the x clamp gives (250, 333) and this one gives (112, 150).
        if(Math.abs(dy) > height + height / 2) {
            int ysign = dy < 0 ? -1 : 1;
            int ydist_tmp = ysign * (height + height / 2);
            int xdist_tmp = (int)((float)dx / (float)dy * (float)ydist_tmp);

            // The shorter of the two candidate vectors wins, with ties going to the x result; in
            // the example above 35044 is less than 173389, so (112, 150) is used.
            if(xdist != Integer.MAX_VALUE && (xdist_tmp * xdist_tmp + ydist_tmp * ydist_tmp) >= (xdist * xdist + ydist * ydist) ) {
                // use computed by x
            }
            else {
                xdist = xdist_tmp;
                ydist = ydist_tmp;
            }
        }

        // The sentinel is still set only when neither gap is larger than its limit.
        if(xdist == Integer.MAX_VALUE) {
            // user touched inside image
            return;
        }

        startAnimationWithImpl(new SingleSeatOverlayAnimator(placeHolderIdx, pos, xdist, ydist));
    }


    /**
     * Stopping first resets the balloons of any earlier animation and swaps in the new variant
     * before the new animator sends its first update.
     */
    private void startAnimationWithImpl(BaseOverlayAnimator animatorImpl) {
        stopAnimation();

        this.animatorImpl = animatorImpl;
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        // The animated fraction runs linearly from 0 to 1 over 200 ms and stays at its end values
        // once finished, until stopAnimation runs.
        animator.setDuration(200);
        animator.start();
    }



    /**
     * Does nothing when no animator exists, so repeated calls are cheap and leave the balloons as
     * they are.
     */
    private void stopAnimation() {
        if(animator == null) {
            return;
        }
        animator.cancel();
        animator = null;
        animatorImpl = null;
        // Colour 0 is fully transparent, which removes the shading drawn during the animation.
        setBackgroundColor(0);
        for (View overlay : seatOverlays) {
            // Any balloon that is not INVISIBLE is hidden and its translation, scale and alpha are
            // reset, so the next animation starts from identity values.
            if (overlay.getVisibility() != View.INVISIBLE) {
                overlay.setVisibility(View.INVISIBLE);
                overlay.setTranslationX(0);
                overlay.setTranslationY(0);
                overlay.setScaleX(1);
                overlay.setScaleY(1);
                overlay.setAlpha(1);
            }
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Updates from an animator that has since been replaced are cancelled and ignored, so they
        // cannot move the current balloons.
        if(animator != animation) {
            animation.cancel();
            return ;
        }

        if(animatorImpl == null) {
            stopAnimation();
            return;
        }

        animatorImpl.onAnimationUpdate(animation.getAnimatedFraction());
    }


    /**
     * Captures the rotation, seats and top bounty at construction; subclasses compare the captured
     * rotation with the current one when new data arrives.
     */
    private abstract class BaseOverlayAnimator {
        final BigTableProgressiveBountyOverlayView that = BigTableProgressiveBountyOverlayView.this;
        TableRotation capturedRotation = that.rotator;
        SeatData[] capturedSeats = that.seats;
        PokerLong maxBountyValue = that.maxBountyValue;

        abstract void onAnimationUpdate(float alpha);
        /**
         * Returns whether the animation can continue with the data just stored; false makes
         * setBountyData stop it.
         */
        abstract boolean onBountyDataUpdated();
    }

    private class SingleSeatOverlayAnimator extends BaseOverlayAnimator {
        private final View seat;
        private final int seatPlaceHolderIdx;
        private final int seatNo;
        private final int targetDy;
        private final int targetDx;

        /**
         * Fills in and shows the balloon right away; its scale, alpha and offset only change when
         * the first animation update arrives.
         */
        SingleSeatOverlayAnimator(int seatPlaceHolderIdx, int seatNo, int targetDx, int targetDy) {
            this.targetDy = targetDy;
            this.targetDx = targetDx;
            this.seatPlaceHolderIdx = seatPlaceHolderIdx;
            this.seat = that.seatOverlays[this.seatPlaceHolderIdx];
            this.seatNo = seatNo;
            that.displaySeatData(seatPlaceHolderIdx, seatNo);
            seat.setVisibility(View.VISIBLE);
        }

        @Override
        boolean onBountyDataUpdated() {
            // The animation continues only while the rotation is unchanged and the same seat
            // number still holds a bounty, and then its text and icon are refreshed.
            if(capturedRotation.equals(that.rotator) && that.seats[seatNo] != null && BigTableProgressiveBountyOverlayView.this.seats[seatNo].bountyValue != null) {
                capturedRotation = that.rotator;
                capturedSeats = that.seats;
                maxBountyValue = that.maxBountyValue;
                that.displaySeatData(seatPlaceHolderIdx, seatNo);
                return true;
            }
            return false;
        }

        @Override
        public void onAnimationUpdate(float alpha) {
            // At fraction 0 the balloon sits on its seat at zero size and fully transparent; at 1
            // it is at full size and offset by the clamped vector.
            seat.setTranslationX(alpha * targetDx);
            seat.setTranslationY(alpha * targetDy);
            seat.setScaleX(alpha);
            seat.setScaleY(alpha);
            seat.setAlpha(alpha);
            // The background colour is interpolated between transparent and the shading colour by
            // the same fraction.
            that.setBackgroundColor((int) argb.evaluate(alpha, 0, that.shadingColor));
        }
    }


    private class AllSeatOverlayAnimator extends BaseOverlayAnimator {
        AllSeatOverlayAnimator() {
            // Balloons are shown for placeholders whose seat has a bounty; all others are hidden.
            for (int i = 0; i < that.seatOverlays.length; i++) {
                View overlay = that.seatOverlays[i];
                int pos = capturedRotation.getSeatByPlaceholder(i);
                if((pos < 0) || (that.seats[pos] == null) || (that.seats[pos].bountyValue == null)) {
                    that.seatOverlays[i] .setVisibility(View.INVISIBLE);
                }
                else {
                    that.displaySeatData(i, pos);
                    overlay.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        boolean onBountyDataUpdated() {
            // With the same rotation, every balloon is rebuilt from the new seats; the animation
            // continues only if at least one seat still has a bounty, and a changed rotation
            // always ends it.
            if(capturedRotation.equals(that.rotator)) {
                boolean hasData = false;
                capturedRotation = BigTableProgressiveBountyOverlayView.this.rotator;
                capturedSeats = BigTableProgressiveBountyOverlayView.this.seats;
                maxBountyValue = that.maxBountyValue;
                for (int i = 0; i < that.seatOverlays.length; i++) {
                    int pos = capturedRotation.getSeatByPlaceholder(i);
                    if((pos < 0) || (that.seats[pos] == null) || (that.seats[pos].bountyValue == null)) {
                        that.seatOverlays[i] .setVisibility(View.INVISIBLE);
                    }
                    else {
                        that.seatOverlays[i] .setVisibility(View.VISIBLE);
                        that.displaySeatData(i, pos);
                        hasData = true;
                    }
                }
                return hasData;
            }
            return false;
        }

        @Override
        void onAnimationUpdate(float alpha) {
            // Balloons grow in place with no translation, and only visible ones are touched, so
            // hidden placeholders keep their reset values.
            for (View overlay : that.seatOverlays) {
                if(overlay.getVisibility() == View.VISIBLE) {
                    overlay.setScaleX(alpha);
                    overlay.setScaleY(alpha);
                    overlay.setAlpha(alpha);
                }
            }
            that.setBackgroundColor((int) argb.evaluate(alpha, 0, that.shadingColor));
        }
    }
}
