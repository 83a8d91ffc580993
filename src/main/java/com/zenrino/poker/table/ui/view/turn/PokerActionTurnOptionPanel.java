/*
 * Container for a turn's controls: the action buttons view and the bet panel. Both are found as
 * children after inflation and handed out through the interface getters, so callers drive them
 * directly. Apart from showing and hiding itself, the panel only toggles the bet panel, using
 * INVISIBLE so the bet panel's space in the layout is kept.
 */
package com.zenrino.poker.table.ui.view.turn;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.turn.IPokerActionTurnOptionBetPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.turn.IPokerActionTurnOptionButtonsView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.turn.IPokerActionTurnOptionPanelView;

public class PokerActionTurnOptionPanel extends PercentRelativeLayout implements IPokerActionTurnOptionPanelView {

    private PokerActionTurnOptionButtonsView buttonsView;
    private PokerActionBetPanelView betButtonsView;

    public PokerActionTurnOptionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor the children are not looked up, so both getters return null there.
        if (isInEditMode()) {
            return;
        }

        buttonsView = (PokerActionTurnOptionButtonsView) findViewById(R.id.table_action_panel_buttons);
        betButtonsView = (PokerActionBetPanelView) findViewById(R.id.table_bet_panel_buttons);
    }

    @Override
    public void makeVisible() {
        setVisibility(VISIBLE);
    }

    @Override
    public void dismiss() {
        setVisibility(GONE);
    }

    @Override
    public IPokerActionTurnOptionButtonsView getActionButtonsView() {
        // Null until onFinishInflate has run.
        return buttonsView;
    }

    @Override
    public IPokerActionTurnOptionBetPanelView getBetPanelView() {
        return betButtonsView;
    }

    @Override
    public void setBetPanelVisible(boolean visible) {
        betButtonsView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
