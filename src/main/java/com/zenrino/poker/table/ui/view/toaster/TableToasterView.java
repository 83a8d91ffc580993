/*
 * Shows and hides a short text message, either at once or by fading the whole view in or out over
 * one second. Both show and hide first cancel any fade in progress, so the latest call decides
 * what the view ends up as. Each fade field is cleared when its fade ends, so the fields hold only
 * a fade that is still running. The text child is looked up in onFinishInflate, so show must not
 * be called before inflation finishes or in an edit-mode preview, where the lookup is skipped.
 */
package com.zenrino.poker.table.ui.view.toaster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.toaster.IPokerActionToasterView;

public class TableToasterView extends FrameLayout implements IPokerActionToasterView {
    /**
     * Length of both the show and the hide fade, in milliseconds.
     */
    private static final int TOASTER_ANIMATION_TIME = 1000;

    private TextView text;
    private AlphaAnimation showAnimation;

    private AlphaAnimation hideAnimation;

    public TableToasterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor the child lookup is skipped, which leaves text null.
        if (isInEditMode()) {
            return;
        }

        text = (TextView) findViewById(R.id.table_toaster_text);
        text.setText("");
    }

    @Override
    public void show(String text, boolean animated) {
        // Cancelling first means two fades never run at once on this view and a new message never
        // shares the screen with an old fade.
        stopAnimations();

        this.text.setText(text);
        if (animated) {
            doShowAnimation();
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void hide(boolean animated) {
        stopAnimations();

        if (animated) {
            doHideAnimation();
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Cancels and forgets both fades, then clearAnimation detaches whatever is still attached.
     * That also drops the alpha that a finished fill-after fade left in place, so a plain show
     * after an animated hide is fully opaque.
     */
    private void stopAnimations() {
        if (showAnimation != null) {
            showAnimation.cancel();
            showAnimation = null;
        }

        if (hideAnimation != null) {
            hideAnimation.cancel();
            hideAnimation = null;
        }

        clearAnimation();
    }

    private void doHideAnimation() {
        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(TOASTER_ANIMATION_TIME);
        // Fill-after holds alpha at 0 once the fade finishes, and onAnimationEnd then takes the
        // view out of layout.
        hideAnimation.setFillAfter(true);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
                hideAnimation = null;
            }
        });
        startAnimation(hideAnimation);
    }

    private void doShowAnimation() {
        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(TOASTER_ANIMATION_TIME);
        showAnimation.setFillAfter(true);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The view becomes VISIBLE only when the fade actually starts, and it starts at
                // alpha 0.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showAnimation = null;
            }
        });
        startAnimation(showAnimation);
    }

    @Override
    public void makeVisible() {
    }

    @Override
    public void dismiss() {
        // Hides at once, with no fade.
        hide(false);
    }
}
