/*
 * Shows a content view in a PopupWindow placed against an anchor view and can dismiss it after a
 * fixed delay. show() reads the global visible rects of the anchor and its root view. It turns the
 * gravity into either a centered x/y offset or padding on a FrameLayout wrapper, then starts the
 * timer and opens a new PopupWindow. The timer and popup are linked through onDismiss, which
 * cancels any pending timer however the popup closes. setContentView must be called before show().
 */
package com.zenrino.ui.view;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.zenrino.utils.TimerUtils;

public class ToasterPopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Durations are milliseconds passed to TimerUtils.delayMS; any negative value, such as
     * DURATION_FOREVER, schedules no timer.
     */
    public static final int DURATION_SHORT = 1000;
    public static final int DURATION_LONG = 2500;
    public static final int DURATION_FOREVER = -1;
    private View contentView;

    protected int displayDuration = DURATION_FOREVER;

    private PopupWindow popup;
    /**
     * Holds the pending auto-dismiss, or null when none is scheduled; setupTimer and cancelTimer
     * keep at most one alive.
     */
    private transient TimerUtils.Cancelable timer;

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public View getContentView() {
        return contentView;
    }

    public static ToasterPopupWindow createToasterWindow(int displayDurationMills) {
        return new ToasterPopupWindow(displayDurationMills);
    }

    public static ToasterPopupWindow createToasterWindow() {
        return new ToasterPopupWindow(DURATION_FOREVER);
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * For vertical gravity, gravityPolicy 1 places the content past the anchor's edge instead of
     * level with it; for horizontal gravity the same switch is made by gravityPolicy 0, so one
     * value flips only one axis.
     */
    public void show(View fromView, int gravityPolicy, int gravity) {

        int x = 0;
        int y = 0;
        int gravityForPopupWindow = 0;

        // offset the popup over the view
        int adjustedLeft = 0;
        int adjustedRight = 0;
        int adjustedTop = 0;
        int adjustedBottom = 0;

        Rect fromRect = new Rect();
        fromView.getGlobalVisibleRect(fromRect);

        View rootView = fromView.getRootView();
        Rect globalVisibleRect = new Rect();
        rootView.getGlobalVisibleRect(globalVisibleRect);

        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                gravityForPopupWindow |= Gravity.TOP;
                if (gravityPolicy == 1) {
                    // Example: an anchor from top 300 to bottom 380 gives a top padding of 380
                    // with policy 1, so the content starts just under the anchor, or 300
                    // otherwise, level with its top; padding counts from the popup's top edge at y
                    // 0.
                    adjustedTop = fromRect.bottom;
                } else {
                    adjustedTop = fromRect.top;
                }
                break;
            case Gravity.BOTTOM:
                gravityForPopupWindow |= Gravity.BOTTOM;
                if (gravityPolicy == 1) {
                    // Bottom padding is the distance from the root's bottom edge up to the chosen
                    // anchor edge, e.g. root bottom 1000 and anchor top 300 give 700.
                    adjustedBottom = globalVisibleRect.bottom - fromRect.top;
                } else {
                    adjustedBottom = globalVisibleRect.bottom - fromRect.bottom;
                }
                break;
            default: {
                gravityForPopupWindow |= Gravity.CENTER_VERTICAL;
                // Centered case: y is the anchor center minus the root center, e.g. anchor
                // 100..200 in a root 0..1000 gives 150 - 500 = -350, moving the popup up from the
                // middle.
                y = (fromRect.top + fromRect.bottom) / 2 - (globalVisibleRect.top + globalVisibleRect.bottom) / 2;
            }
        }

        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                gravityForPopupWindow |= Gravity.LEFT;

                if (gravityPolicy == 0) {
                    adjustedLeft = fromRect.right;
                } else {
                    adjustedLeft = fromRect.left;
                }
                break;

            case Gravity.RIGHT:
                gravityForPopupWindow |= Gravity.RIGHT;
                if (gravityPolicy == 0) {
                    adjustedRight = globalVisibleRect.right - fromRect.left;
                } else {
                    adjustedRight = globalVisibleRect.right - fromRect.right;
                }
                break;
            default: {
                gravityForPopupWindow |= Gravity.CENTER_HORIZONTAL;
                // Same centering as y, on the horizontal axis.
                x = (fromRect.left + fromRect.right) / 2 - (globalVisibleRect.left + globalVisibleRect.right) / 2;
            }
        }

        // Close a popup left open by an earlier call; its dismissal also cancels its timer.
        dismiss();

        View popupContent = getContentView();

        // A wrapper is built only when some padding is nonzero; an anchor edge at exactly 0 yields
        // zero padding, so the bare content is shown without the touch-to-dismiss wrapper.
        if (adjustedLeft != 0 || adjustedRight != 0 || adjustedTop != 0 || adjustedBottom != 0) {

            FrameLayout layout = new FrameLayout(fromView.getContext());
            layout.setClickable(false);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // addView needs content with no parent. The wrapper of an earlier show() may still
            // hold the content, so it is taken out of that wrapper first.
            if (popupContent.getParent() instanceof ViewGroup) {
                ((ViewGroup) popupContent.getParent()).removeView(popupContent);
            }
            layout.addView(popupContent);
            layout.setPadding(adjustedLeft, adjustedTop, adjustedRight, adjustedBottom);
            // The wrapper covers the padded area, so any touch the content does not consume closes
            // the popup and is consumed.
            layout.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ToasterPopupWindow.this.dismiss();
                    return true;
                }
            });
            popupContent = layout;
        }

        // The timer starts before the popup is shown; its callback calls dismiss(), which acts on
        // whatever popup the field holds at that time.
        setupTimer();
        popup = initializePopup(popupContent);
        popup.showAtLocation(fromView, gravityForPopupWindow, x, y);
    }

    private PopupWindow initializePopup(View contentView) {
        PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOnDismissListener(this);

        popup.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(android.R.style.Animation_Dialog);
        // Outside touches dismiss the popup; PopupWindow handles them this way when a background
        // drawable is set, hence the empty BitmapDrawable.
        popup.setBackgroundDrawable(new BitmapDrawable());

        return popup;
    }

    private ToasterPopupWindow() {

    }

    private ToasterPopupWindow(int displayDurationMills) {
        this.displayDuration = displayDurationMills;
    }

    @Override
    public void onDismiss() {

        cancelTimer();
    }

    private void setupTimer() {
        cancelTimer();
        if (displayDuration < 0) {
            return;
        }

        timer = TimerUtils.delayMS(displayDuration, new TimerUtils.Callback() {

            @Override
            public void onTimer(TimerUtils.Cancelable cancelable) {
                ToasterPopupWindow.this.dismiss();
            }
        });
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
