/*
 * Builds a four-column row once, in the constructor, and afterwards only changes texts and
 * colours. Each setter writes one column, and setState gives every column the single colour that
 * colorForState returns for the state.
 */
package com.zenrino.poker.tableinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.tableinfo.state.tabs.CellState;

/**
 * A row of a blinds table: level, blinds, ante and time.
 * Its columns are built here, one text each.
 */
public class BlindsCellView extends BaseCellView {
    private final TextView level;
    private final TextView blind;
    private final TextView ante;
    private final TextView time;

    public BlindsCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The order of these calls sets the column order on screen, left to right: level, blind,
        // ante, time.
        level = addColumn(context);
        blind = addColumn(context);
        ante = addColumn(context);
        time = addColumn(context);
    }

    private TextView addColumn(Context context) {
        TextView column = new TextView(context);
        // A width of 0 with weight 1 splits the row width equally, so each of the four columns
        // gets a quarter whatever its text length.
        addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    public void setLevel(String text) {
        level.setText(text);
    }

    public void setBlind(String text) {
        blind.setText(text);
    }

    public void setAnte(String text) {
        ante.setText(text);
    }

    public void setTime(String text) {
        time.setText(text);
    }

    public void setState(CellState state) {
        // The colour is looked up once and used for all four columns, so setState never leaves a
        // row in mixed colours.
        int color = colorForState(state);
        level.setTextColor(color);

        blind.setTextColor(color);

        ante.setTextColor(color);

        time.setTextColor(color);
    }
}
