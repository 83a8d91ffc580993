/*
 * Two-button panel offering muck and show, with each click forwarded to one listener and this
 * panel passed as the source. onFinishInflate finds both buttons, gives muck the fold button
 * background and show the raise background, and routes both clicks to this view's onClick, which
 * tells them apart by identity. The enable and title setters act on the buttons directly, so they
 * need inflation to have finished outside edit mode.
 */
package com.zenrino.poker.table.ui.view.muckshow;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.muckshow.IPokerActionMuckShowButtonPanelView;
import com.zenrino.poker.table.ui.view.turn.PokerActionTurnButton;

public class PokerActionMuckShowOptionsButtonsView extends PercentRelativeLayout implements IPokerActionMuckShowButtonPanelView, View.OnClickListener {

    private IPokerActionMuckShowButtonPanelView.Listener listener;
    private PokerActionTurnButton muckButton;
    private PokerActionTurnButton showButton;


    public PokerActionMuckShowOptionsButtonsView(Context context, AttributeSet attrs) {
        super ( context, attrs );
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        muckButton = (PokerActionTurnButton)findViewById ( R.id.table_action_btn_muck );
        muckButton.setBackgroundResource ( R.drawable.selector_table_actionbutton_fold );

        showButton = (PokerActionTurnButton)findViewById ( R.id.table_action_btn_show );
        showButton.setBackgroundResource ( R.drawable.selector_table_actionbutton_raise );

        muckButton.setOnClickListener ( this );
        showButton.setOnClickListener ( this );
    }

    @Override
    public void onClick(View view) {
        // The two checks are independent, but a view equals at most one button, so each click
        // calls at most one callback; with no listener set, clicks are dropped.
        if ( listener != null && view == muckButton ) {
            listener.onMuckbuttonClick ( this );
        }
        if ( listener != null && view == showButton ) {
            listener.onShowbuttonClick ( this );
        }
    }

    @Override
    public void makeVisible() { setVisibility ( View.VISIBLE ); }

    @Override
    public void dismiss() { setVisibility ( View.GONE ); }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setMuckButtonEnabled(boolean enabled) {
        muckButton.setEnabled(enabled);
    }

    @Override
    public void setMuckButtonTitle(String title) {
        // As in setShowButtonTitle, the text goes in the value slot and the title slot is cleared.
        muckButton.setValueText(title);
        muckButton.setTitleText(null);
    }

    @Override
    public void setShowButtonEnabled(boolean enabled) {
        showButton.setEnabled(enabled);
    }

    @Override
    public void setShowButtonTitle(String title) {
        showButton.setValueText(title);
        showButton.setTitleText(null);
    }
}
