/*
 * Panel holding a reason text and a single button whose clicks are forwarded to a listener that
 * the caller sets. The button is looked up, styled and wired in onFinishInflate, so the setters
 * rely on inflation having finished outside edit mode.
 */
package com.zenrino.poker.table.ui.view.iamback;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.iamback.IPokerActionIamBackPanelView;
import com.zenrino.poker.table.ui.view.turn.PokerActionTurnButton;

public class PokerActionIamBackPanelView extends PercentRelativeLayout implements IPokerActionIamBackPanelView, View.OnClickListener{

    private IPokerActionIamBackPanelView.Listener listener;

    private TextView reasonText;
    private PokerActionTurnButton iamBackButton;

    public PokerActionIamBackPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the children are not looked up, so the fields stay null there.
        if (isInEditMode()) {
            return;
        }
        iamBackButton = (PokerActionTurnButton) findViewById(R.id.table_iamback_btn);
        iamBackButton.setBackgroundResource(R.drawable.selector_table_actionbutton_call);
        reasonText = (TextView) findViewById(R.id.table_iamback_reason);
        iamBackButton.setOnClickListener(this);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        iamBackButton.setEnabled(enabled);
    }

    @Override
    public void setButtonTitle(String title) {
        // The title goes in the button's value slot, and the title slot is cleared.
        iamBackButton.setValueText(title);
        iamBackButton.setTitleText(null);
    }

    @Override
    public void setReasonText(String reason) {
        reasonText.setText(reason);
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
    public void onClick(View view) {
        // Only the button is wired to this handler, so the clicked view is not checked; clicks
        // that come before setListener are dropped.
        if (listener != null) {
            listener.onIamBackClick(this);
        }
    }
}
