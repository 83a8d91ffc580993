/*
 * Shows a player count and a table count in two text views and forwards a tap on either one to a
 * single event listener. It can also pop up a message window anchored to this view. updateValues
 * and the click wiring use the text views found in onFinishInflate, so the layout must be inflated
 * before counts are pushed in. The listener can be set or replaced at any time.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;

public class PlayerAndTableCountsView extends LinearLayout implements IPlayerAndTableCountsContainer {

    private TextView playerCountTextView;
    private TextView tableCountTextView;
    private IPlayerAndTableCountsEventListener eventListener;

    public PlayerAndTableCountsView(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        playerCountTextView = (TextView) findViewById(R.id.player_count);
        tableCountTextView = (TextView) findViewById(R.id.table_count);
        // One listener serves both text views, so a tap on either count raises the same event. It
        // reads eventListener at click time, so a listener set after inflation still gets the
        // event, and taps are ignored while none is set.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventListener != null) {
                    eventListener.onPLayerAndTableCountClicked();
                }
            }
        };
        playerCountTextView.setOnClickListener(listener);
        tableCountTextView.setOnClickListener(listener);
    }

    @Override
    public void updateValues(int playerCount, int tableCount) {
        // The counts are shown as plain decimal strings, so 1234 is shown as "1234" with no
        // grouping. Both views must already be found by onFinishInflate.
        playerCountTextView.setText(String.valueOf(playerCount));
        tableCountTextView.setText(String.valueOf(tableCount));
    }

    @Override
    public void showPlayerCountToaster(String message) {
        View contentVieww = inflateToasterViewWithMessage(message);
        ToasterPopupWindow popupWindow = ToasterPopupWindow.createToasterWindow(2500);
        popupWindow.setContentView(contentVieww);
        // The gravity combines horizontal centering with bottom alignment. The window is shown
        // relative to this view.
        popupWindow.show(this, 0, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    private View inflateToasterViewWithMessage(String message) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent because it becomes a popup's content, not a child
        // of this view. The header is hidden so that only the message text shows.
        View popupView = inflater.inflate(R.layout.sng_toaster, null);
        TextView toastHeader = (TextView) popupView.findViewById(R.id.lobby_toaster_header_text);
        toastHeader.setVisibility(GONE);
        TextView toastText = (TextView) popupView.findViewById(R.id.lobby_toaster_value_text);
        toastText.setText(message);
        return popupView;
    }

    @Override
    public void setEventListener(IPlayerAndTableCountsEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
