/*
 * Holds the fold, check and raise buttons and passes taps to a Listener together with the
 * ActionType stored in the tapped button's tag. Each setup method writes a button's title, value
 * and tag together. A button must be set up before it is tapped, or the listener receives a null
 * action type. Hiding a single button uses INVISIBLE, so its space in the layout is kept.
 * makeVisible and dismiss show or remove the whole view.
 */
package com.zenrino.poker.table.ui.view.turn;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.action.ActionType;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.turn.IPokerActionTurnOptionButtonsView;

public class PokerActionTurnOptionButtonsView extends PercentRelativeLayout implements IPokerActionTurnOptionButtonsView, View.OnClickListener {

    private PokerActionTurnButton foldButton;
    private PokerActionTurnButton checkButton;
    private PokerActionTurnButton raiseButton;

    private Listener listener;

    public PokerActionTurnOptionButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor the buttons are not looked up, so the setters would fail there.
        if (isInEditMode()) {
            return;
        }

        foldButton = (PokerActionTurnButton) findViewById(R.id.table_action_btn_fold);
        checkButton = (PokerActionTurnButton) findViewById(R.id.table_action_btn_check);
        raiseButton = (PokerActionTurnButton) findViewById(R.id.table_action_btn_bet);

        // Each button gets its own state-list drawable. The overridden setBackgroundResource puts
        // it on the button's background image.
        foldButton.setBackgroundResource(R.drawable.selector_table_actionbutton_fold);
        checkButton.setBackgroundResource(R.drawable.selector_table_actionbutton_call);
        raiseButton.setBackgroundResource(R.drawable.selector_table_actionbutton_raise);

        foldButton.setOnClickListener(PokerActionTurnOptionButtonsView.this);
        checkButton.setOnClickListener(PokerActionTurnOptionButtonsView.this);
        raiseButton.setOnClickListener(PokerActionTurnOptionButtonsView.this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps are dropped without notice.
        if (listener != null) {
            // The tag must hold an ActionType or be null; any other tag type makes this cast fail.
            listener.onPokerTurnActionButtonClick(this, (ActionType) v.getTag());
        }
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
    public void setListener(Listener l) {
        listener = l;
    }

    @Override
    public void setFoldButtonVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the button still takes up its space.
        foldButton.setVisibility(visible ? VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setCheckButtonVisible(boolean visible) {
        checkButton.setVisibility(visible ? VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setRaiseButtonVisible(boolean visible) {
        raiseButton.setVisibility(visible ? VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setFoldButtonEnabled(boolean enabled) {
        foldButton.setEnabled(enabled);
    }

    @Override
    public void setCheckButtonEnabled(boolean enabled) {
        checkButton.setEnabled(enabled);
    }

    @Override
    public void setRaiseButtonEnabled(boolean enabled) {
        raiseButton.setEnabled(enabled);
    }

    @Override
    public void setupFoldButton(ActionType actionType, String title, String value) {
        foldButton.setTitleText(title);
        foldButton.setValueText(value);
        // The tag carries the action reported on tap, so a new setup changes what a button sends
        // without re-registering listeners.
        foldButton.setTag(actionType);
    }

    @Override
    public void setupCheckButton(ActionType actionType, String title, String value) {
        checkButton.setTitleText(title);
        checkButton.setValueText(value);
        checkButton.setTag(actionType);
    }

    @Override
    public void setupRaiseButton(ActionType actionType, String title, String value) {
        raiseButton.setTitleText(title);
        raiseButton.setValueText(value);
        raiseButton.setTag(actionType);
    }

    @Override
    public void updateRaiseButtonValue(String value) {
        raiseButton.setValueText(value);
    }
}
