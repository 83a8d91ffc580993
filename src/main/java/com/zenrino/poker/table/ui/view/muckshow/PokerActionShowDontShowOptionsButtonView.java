/*
 * Two-button panel offering don't show and show; it follows the same pattern as the muck/show
 * panel but uses its own button ids and its own listener interface. Don't show gets the fold
 * background and show gets the raise background, and both clicks go through onClick to the
 * matching listener callback with this panel as the source. Button lookups happen in
 * onFinishInflate and are skipped in the layout editor, which leaves the fields null there.
 */
package com.zenrino.poker.table.ui.view.muckshow;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.muckshow.IPokerActionShowDontShowButtonPanelView;
import com.zenrino.poker.table.ui.view.turn.PokerActionTurnButton;

public class PokerActionShowDontShowOptionsButtonView extends PercentRelativeLayout implements IPokerActionShowDontShowButtonPanelView, View.OnClickListener {
    private IPokerActionShowDontShowButtonPanelView.Listener listener;
    private PokerActionTurnButton dontShowButton;
    private PokerActionTurnButton showButton;

    public PokerActionShowDontShowOptionsButtonView(Context context, AttributeSet attrs) {
        super ( context, attrs );
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        dontShowButton = (PokerActionTurnButton)findViewById ( R.id.table_action_btn_dont_show );
        dontShowButton.setBackgroundResource ( R.drawable.selector_table_actionbutton_fold );

        // This show button uses the id table_action_btn_dshow, which is separate from the muck
        // panel's show button id.
        showButton = (PokerActionTurnButton)findViewById ( R.id.table_action_btn_dshow );
        showButton.setBackgroundResource ( R.drawable.selector_table_actionbutton_raise );

        dontShowButton.setOnClickListener ( this );
        showButton.setOnClickListener ( this );
    }

    @Override
    public void onClick(View view) {
        // Identity comparison selects at most one callback per click, and without a listener
        // nothing happens.
        if ( listener != null && view == dontShowButton ) {
            listener.onDontShowbuttonClick ( this );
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
    public void setDontShowButtonEnabled(boolean enabled) {
        dontShowButton.setEnabled(enabled);
    }

    @Override
    public void setDontShowButtonTitle(String title) {
        // The value slot carries the title and the title slot is cleared, as in
        // setShowButtonTitle.
        dontShowButton.setValueText(title);
        dontShowButton.setTitleText(null);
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
