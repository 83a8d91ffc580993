/*
 * A deal pop-up with a title, a body, an optional reset icon and a bottom line that can count down
 * before the pop-up closes itself. dialogContent fills the texts, makeVisible shows the panel and
 * removes all global DialogManager presenters, and startDMPopupViewTimer shows the countdown line.
 * The close button and the end of the countdown both cancel the timer, hide the countdown line and
 * make the panel INVISIBLE. Only the close button also notifies the listener.
 */
package com.zenrino.poker.table.ui.view.dmPostdealpayout;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMCustomDealPopUp;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.impl.DialogManager;
import com.zenrino.ui.view.AutoResizeTextView;

public class DMCustomPopUpView extends PercentRelativeLayout implements View.OnClickListener , IDMCustomDealPopUp {
    private AutoResizeTextView dm_custom_dialog_titleTV,dm_custom_dialog_bodyTV,dm_custom_dialog_bottomTV;
    private ImageView dm_custom_dialog_icon;
    private FrameLayout dm_custom_close_btn;

    IDMCustomDealPopUp.Listener listener;

    /**
     * Countdown state shared by the timer callbacks: seconds is the number shown next, and sec is
     * its two-digit text.
     */
    private CountDownTimer mCountDownTimer = null;
    private int seconds = 10;
    private String  sec = "";
    /**
     * The countdown runs for 10 000 ms and ticks every 1 000 ms.
     */
    Long COUNT_DOWN_TIME_FUTURE = 10*1000L;
    Long COUNT_DOWN_INTERVAL = 1*1000L;

    public DMCustomPopUpView(Context context, AttributeSet attrs) {
        super(context ,attrs);
    }

    public void updateView( String titles , String body , DialogIcon dialogIcon) {
        // A null title hides the title view, while a null body leaves the previous body text in
        // place.
        if(titles != null) {
            dm_custom_dialog_titleTV.setVisibility(VISIBLE);
            dm_custom_dialog_titleTV.setText(titles);
        }else{
            dm_custom_dialog_titleTV.setVisibility(GONE);
        }
        if(body!= null) {
            dm_custom_dialog_bodyTV.setText(body);
        }
        // RESET_ICON shows the icon and NO_ICON hides it; any other value leaves its visibility
        // unchanged.
        if(dialogIcon == DialogIcon.RESET_ICON){
            dm_custom_dialog_icon.setVisibility(VISIBLE);

        }else if(dialogIcon == DialogIcon.NO_ICON){
            dm_custom_dialog_icon.setVisibility(GONE);
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dm_custom_dialog_titleTV = findViewById(R.id.dm_custom_dialog_titleTV);
        dm_custom_dialog_icon = findViewById(R.id.dm_custom_popup_deal_icon);
        dm_custom_dialog_bodyTV = findViewById(R.id.dm_custom_dialog_bodyTV);
        dm_custom_dialog_bottomTV = findViewById(R.id.dm_custom_dialog_bottomTV);
        dm_custom_close_btn = findViewById(R.id.dm_custom_close_btn_fl);
        dm_custom_close_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.dm_custom_close_btn_fl){
            // Cancelling first stops pending ticks from rewriting the hidden text or calling
            // dismiss after the panel has closed.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            dm_custom_dialog_bottomTV.setVisibility(GONE);
            this.setVisibility(INVISIBLE);
            if (listener != null) {
                listener.onCloseButtonClick(this);
            }
        }
    }

    @Override
    public void makeVisible() {
        this.setVisibility(View.VISIBLE);
        DialogManager.removeAllGlobalPresenters();
    }

    @Override
    public void dismiss() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        dm_custom_dialog_bottomTV.setVisibility(GONE);
        this.setVisibility(INVISIBLE);
    }

    @Override
    public void setListener(Listener listener) {

        this.listener = listener;
    }

    @Override
    public void dialogContent(String title, String body, DialogIcon dialogIcon) {
        updateView(title,body,dialogIcon);
    }

    public void startDMPopupViewTimer(int totalTimeInSeconds) {
        // Cancelling any running timer keeps two countdowns from writing the same line. The
        // counter is reset so each start begins at 10.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        seconds = 10;
        sec = "";
        dm_custom_dialog_bottomTV.setVisibility(VISIBLE);
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_TIME_FUTURE, COUNT_DOWN_INTERVAL) {
            public void onTick(long millisUntilFinished) {
                // Each tick shows the current value and then decrements it, so 10 shows as "10"
                // and 9 as "09", down to "00". The guard stops the display below zero.
                if (seconds >= 0) {
                    if(seconds < 10) {
                        sec = "0" + seconds; // In case seconds = 9,8,7.
                    }
                    else{
                        sec = String.valueOf(seconds);
                    }
                    // The resource string is a format pattern whose placeholder receives the
                    // two-digit seconds text.
                    String COUNT_DOWN_MESSAGE =String.format(ResourcesManager.getString(RR_basepokerapp.string.dm_Play_will_resume_in_some_seconds), sec);
                    dm_custom_dialog_bottomTV.setText(COUNT_DOWN_MESSAGE);
                    seconds--;
                }
            }
            public void onFinish() {
                // When the 10 seconds elapse, the pop-up hides itself through dismiss without
                // notifying the listener.
                dismiss();
            }
        }.start();
    }
}
