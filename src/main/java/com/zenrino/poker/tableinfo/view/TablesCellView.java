/*
 * Builds a three-column row once, in the constructor; later calls only replace texts. setState
 * colours every column with the one value colorForState returns for the state.
 */
package com.zenrino.poker.tableinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.poker.tableinfo.state.tabs.CellState;

/**
 * A row of the tournament tables page: table number, players and stacks.
 * Its columns are built here, one text each.
 */
public class TablesCellView extends BaseCellView {
    private final TextView tableNumber;
    private final TextView playerCount;
    private final TextView stackSize;

    public TablesCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The call order sets the on-screen order, left to right: table number, player count,
        // stack size.
        tableNumber = addColumn(context);
        playerCount = addColumn(context);
        stackSize = addColumn(context);
    }

    private TextView addColumn(Context context) {
        TextView column = new TextView(context);
        // Zero width plus weight 1 shares the row width equally, a third per column here.
        addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    public void setTableNumber(String text) {
        tableNumber.setText(text);
    }

    public void setPlayerCount(String text) {
        playerCount.setText(text);
    }

    public void setStackSize(String text) {
        stackSize.setText(text);
    }

    public void setState(CellState state) {
        // The colour is looked up once, so the three columns always get the same colour.
        int color = colorForState(state);
        tableNumber.setTextColor(color);

        playerCount.setTextColor(color);

        stackSize.setTextColor(color);
    }
}
