/*
 * Shows a bounty amount in an auto-resizing text view found after inflation; setTextView formats a
 * PokerLong with asBountyString.
 */
package com.zenrino.poker.table.ui.bigtable;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.ui.view.AutoResizeTextView;

public class TableBountyDisplay extends LinearLayout {



    AutoResizeTextView bounty_value_tv;

    public TableBountyDisplay(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bounty_value_tv =(AutoResizeTextView) findViewById(R.id.bounty_value_tv);


    }

    /**
     * Only works after onFinishInflate, since bounty_value_tv stays null until the layout has been
     * inflated.
     */
    protected void  setTextView(PokerLong bountyValue){
        bounty_value_tv.setText(bountyValue.asBountyString());

    }

}
