package com.zenrino.poker.table.ui.minitable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * The "add same table" cell of the mini tables bar: a tap asks for another seat at the same
 * table; once swipes are enabled, a vertical swipe hides the mini tables bar.
 */
public class MiniTableAddSameTableButton extends TextView {

    private MiniTableListeners.AddSameTable listener;
    private boolean swipesEnabled;
    private float downY;

    public MiniTableAddSameTableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText() == null || getText().length() == 0) {
            setText("+");
        }
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setListener(MiniTableListeners.AddSameTable listener) {
        this.listener = listener;
    }

    public void enableSwipes() {
        swipesEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    if (swipesEnabled && Math.abs(event.getY() - downY) > getHeight() / 3f) {
                        listener.onSwipeToHide();
                    } else {
                        listener.onAddSameTable();
                    }
                }
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        return true;
    }
}
