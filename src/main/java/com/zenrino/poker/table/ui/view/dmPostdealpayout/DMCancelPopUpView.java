/*
 * A cancel-deal confirmation panel with two buttons whose clicks are forwarded to a listener;
 * makeVisible and dismiss only toggle its visibility.
 */
package com.zenrino.poker.table.ui.view.dmPostdealpayout;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMCancelDealPopUp;
import com.zenrino.ui.view.AutoResizeTextView;

public class DMCancelPopUpView extends PercentRelativeLayout implements View.OnClickListener , IDMCancelDealPopUp {
    private AutoResizeTextView dm_cancel_dialog_titleTV,dm_cancel_dialog_body;
    private Button cancelBtn;
    private Button yesBtn;
    private Listener listener;

    public DMCancelPopUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up after inflation. The view held in yesBtn has the cancel-button
        // id, and cancelBtn has the yes-button id.
        dm_cancel_dialog_titleTV = findViewById(R.id.dm_cancel_dialog_titleTV);
        dm_cancel_dialog_body = findViewById(R.id.dm_cancel_dialog_bodyTV);
        yesBtn = findViewById(R.id.dm_cancel_dialog_cancel_btn);
        yesBtn.setOnClickListener(this);
        cancelBtn = findViewById(R.id.dm_cancel_dialog_yes_btn);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped while no listener is set. The callback is chosen by view id, not by
        // field name, so the view in yesBtn triggers onCustomCancelButtonClick.
        if(listener!=null){
            if(view.getId()==R.id.dm_cancel_dialog_cancel_btn){
                listener.onCustomCancelButtonClick(this );
            }else if(view.getId()==R.id.dm_cancel_dialog_yes_btn){
                listener.onCustomYesButtonClick(this);
            }
        }
    }

    @Override
    public void dialogContent(String titles, String body) {

    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void makeVisible() {
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // GONE, unlike INVISIBLE, also frees the panel's layout space.
        this.setVisibility(View.GONE);
    }
}
