package com.zenrino.poker.tableinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * A row of a mix-max tournament's table sizes: level range and table size.
 * Its columns are built here, one text each.
 */
public class MixMaxCellView extends BaseCellView {
    private final TextView level;
    private final TextView tableSize;

    public MixMaxCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        level = addColumn(context);
        tableSize = addColumn(context);
    }

    private TextView addColumn(Context context) {
        TextView column = new TextView(context);
        addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    public void setLevel(String text) {
        level.setText(text);
    }

    public void setTableSize(String text) {
        tableSize.setText(text);
    }

}
