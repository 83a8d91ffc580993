package com.zenrino.poker.tableinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * A row of a prize pool list.
 * Its columns are built here, one text each.
 */
public class PrizesCellView extends BaseCellView {
    private final TextView prize;

    public PrizesCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        prize = addColumn(context);
    }

    private TextView addColumn(Context context) {
        TextView column = new TextView(context);
        addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    public void setPrize(String text) {
        prize.setText(text);
    }

}
