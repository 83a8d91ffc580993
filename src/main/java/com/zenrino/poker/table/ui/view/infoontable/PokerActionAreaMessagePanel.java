/*
 * Frame layout that shows a single message text and can be shown or hidden; setReasonText needs
 * onFinishInflate to have found the text view, and that lookup is skipped in the layout editor.
 */
package com.zenrino.poker.table.ui.view.infoontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.infoontable.IPokerTableActionAreaInfoPanelView;

public class PokerActionAreaMessagePanel extends FrameLayout implements IPokerTableActionAreaInfoPanelView{

    private TextView reasonText;

    public PokerActionAreaMessagePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        // Outside edit mode this lookup must finish before setReasonText is called, because that
        // method has no null check.
        reasonText = (TextView) findViewById(R.id.table_action_area_message);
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
}
