/*
 * Top panel bar with a title and one left image button that serves as either a menu button or a
 * back button. showMenuButton and showBackButton set the button's tag and icon. The click handler
 * reads that tag to pick which event goes to the listener set through setEventListener. One of the
 * two must be called before the button is clicked, since the handler calls getTag() on it.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.state.PokerActivityState;

public class TopPanelView extends RelativeLayout implements ITopPanelContainer {

    private static final String MENU_BTN = "MenuBtn";
    private static final String BACK_BTN = "BackBtn";
    /**
     * Shared with subclasses; set only through setEventListener.
     */
    protected ITopPanelEventListener listener;
    protected PokerActivityState activityState;
    public TextView titleTextView;
    private ImageButton leftImageContainer;

    public TopPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleTextView = (TextView) findViewById(R.id.title);
        leftImageContainer = (ImageButton) findViewById(R.id.left_image_container);
        leftImageContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tag other than the two constants sends no event.
                if (v.getTag().equals(MENU_BTN)) {
                    listener.onTopPanelButtonPressed(ITopPanelEventListener.TopPanelButtonId.MENU_BUTTON);
                }
                else if (v.getTag().equals(BACK_BTN)) {
                    listener.onTopPanelButtonPressed(ITopPanelEventListener.TopPanelButtonId.BACK_BUTTON);
                }
            }
        });
    }

    @Override
    public void showMenuButton(boolean visible) {
        // Whichever of showMenuButton or showBackButton ran last decides the tag, and so which
        // event a press sends.
        leftImageContainer.setTag(MENU_BTN);
        leftImageContainer.setImageResource(R.drawable.selector_top_panel_drawer_button);
    }

    @Override
    public void showBackButton(boolean visible) {
        leftImageContainer.setTag(BACK_BTN);
        leftImageContainer.setImageResource(R.drawable.selector_top_panel_back_button);
    }

    @Override
    public void updateTitle(String title) {
        titleTextView.setText(title);
    }

    @Override
    public void setEventListener(ITopPanelEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachToActivityState(PokerActivityState state) {
        this.activityState = state;
    }
}
