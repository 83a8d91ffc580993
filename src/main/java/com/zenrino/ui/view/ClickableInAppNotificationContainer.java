/*
 * Extends the in-app notification container so taps on its body count as presses of the
 * notification. The close button keeps the parent's click handling, while the container, a
 * full-area button and the title and body views report presses to the presenter. Touches on title
 * and body count only when short and nearly still.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.inappnotification.ClickableInAppNotificationPresenter;

public class ClickableInAppNotificationContainer extends SimpleInAppNotificationContainer implements View.OnTouchListener {

    /**
     * A tap must last under 800 ms and move under 15 dp between down and up.
     */
    private static final int MAX_CLICK_DURATION = 800;
    private static final int MAX_CLICK_DISTANCE = 15;
    private long pressStartTime;
    private float pressedX;
    private float pressedY;
    private Button insideAreaClickedButton;

    public ClickableInAppNotificationContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Skipped in the layout editor, where the child views and listeners are not needed.
        if (isInEditMode()) {
            return;
        }

        insideAreaClickedButton = (Button) findViewById(R.id.inside_area_clicked_button);
        insideAreaClickedButton.setOnClickListener(this);

        findViewById(R.id.inapp_notification_title).setOnTouchListener(this);
        findViewById(R.id.message_body).setOnTouchListener(this);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the close button falls through to the parent's handling; every other clicked view
        // is a notification press.
        if (view == inAppCloseButton) {
            super.onClick(view);
        } else {
            onViewPressed();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Down records time and position; up compares against them.
                pressStartTime = System.currentTimeMillis();
                pressedX = motionEvent.getX();
                pressedY = motionEvent.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                long pressDuration = System.currentTimeMillis() - pressStartTime;
                float pressDistance = distance(pressedX, pressedY, motionEvent.getX(), motionEvent.getY());
                // Example: a 300 ms tap moving 30 px across and 40 px down is 50 px; at density 2
                // that is 25 dp, too far to count.
                if (pressDuration < MAX_CLICK_DURATION && pressDistance < MAX_CLICK_DISTANCE) {
                    onViewPressed();
                }
            }
        }
        // Returning false leaves the event unconsumed so the view's normal touch handling still
        // runs.
        return false;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        float distanceInPx = (float) Math.sqrt(dx * dx + dy * dy);
        // Converting to dp keeps the threshold the same physical size across screen densities.
        return pxToDp(distanceInPx);
    }

    private static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    private void onViewPressed() {
        ClickableInAppNotificationPresenter presenter = (ClickableInAppNotificationPresenter) getPresenter();
        // No presenter attached means the press is dropped.
        if (presenter == null) {
            return;
        }

        presenter.onNotificationPressed();
    }
}
