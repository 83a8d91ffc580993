/*
 * Panel offering to post a blind, with accept and cancel buttons and a reason text. The parent
 * sets up the text, visibility and enabled state of each button through the interface methods.
 * onClick reduces any click to one boolean for the listener: true for accept, false for cancel.
 * The views are bound once in onFinishInflate, so the setters assume inflation has finished.
 * Because the layout preview skips that binding, these setters cannot be used there.
 */
package com.zenrino.poker.table.ui.view.blinds;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.blinds.IPokerActionPostBlindPanelView;
import com.zenrino.poker.table.ui.view.turn.PokerActionTurnButton;

public class PokerActionPostBlindPanelView extends PercentRelativeLayout implements IPokerActionPostBlindPanelView, View.OnClickListener {
    private PokerActionTurnButton acceptButton;
    private PokerActionTurnButton cancelButton;
    private TextView reasonText;
    private IPokerActionPostBlindPanelView.Listener listener;


    public PokerActionPostBlindPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        // Both buttons reuse the shared action-button look: the call style for accepting, the fold
        // style for cancelling.
        acceptButton = (PokerActionTurnButton) findViewById(R.id.table_post_blind_accept_btn);
        cancelButton = (PokerActionTurnButton) findViewById(R.id.table_post_blind_cancel_btn);
        acceptButton.setBackgroundResource(R.drawable.selector_table_actionbutton_call);
        cancelButton.setBackgroundResource(R.drawable.selector_table_actionbutton_fold);

        reasonText = (TextView) findViewById(R.id.table_post_blind_reason);

        acceptButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks are dropped silently.
        if (listener != null) {
            listener.onPokerPostBlindButtonClick(this, view == acceptButton);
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
    public void setListener(IPokerActionPostBlindPanelView.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setAcceptButtonVisible(boolean buttonVisible) {
        // Hiding uses INVISIBLE, not GONE, so the other button keeps its position in the percent
        // layout.
        acceptButton.setVisibility(buttonVisible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setCancelButtonVisible(boolean buttonVisible) {
        cancelButton.setVisibility(buttonVisible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setAcceptButtonEnabled(boolean buttonEnabled) {
        // A disabled button stays visible but ignores clicks, so the listener is not called.
        acceptButton.setEnabled(buttonEnabled);
    }

    @Override
    public void setCancelButtonEnabled(boolean buttonEnabled) {
        cancelButton.setEnabled(buttonEnabled);
    }

    @Override
    public void setupAcceptButton(String buttonTitle, String blindText) {
        acceptButton.setTitleText(buttonTitle);
        acceptButton.setValueText(blindText);
    }

    @Override
    public void setupCancelButton(String buttonTitle, String blindText) {
        cancelButton.setTitleText(buttonTitle);
        cancelButton.setValueText(blindText);
    }

    @Override
    public void setReasonText(String text) {
        reasonText.setText(text);
    }
}
