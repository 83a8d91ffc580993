/*
 * A layout that shows the info-on-table message text, or hides itself entirely when given null.
 */
package com.zenrino.poker.table.ui.bigtable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;

public class BigTableInfoOnTableLayerView extends RelativeLayout implements BigTableInfoOnTableLayerState.IInfoOnTableView {

    public BigTableInfoOnTableLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode())
            return;

        // The message view exists only after inflation and is not looked up in edit mode.
        messageTextView = (TextView)findViewById(R.id.table_container_info_on_table_message);
    }

    @Override
    public void setInfoText(String infoTextOrNull) {
        if(infoTextOrNull == null) {
            // GONE also releases the layer's layout space while no message is shown.
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            messageTextView.setText(infoTextOrNull);
        }
    }

    private TextView messageTextView;
}
