/*
 * Extends the expandable titled list so that taps on any row view it builds go to one registered
 * RowSelectListener, which receives this list and the tapped row.
 */
package com.zenrino.lobby.mtct_details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ExpandableTitleClickableListView extends ExpandableTitleListView implements View.OnClickListener {

    private ArrayList<View> childList = new ArrayList<View>();

    public interface RowSelectListener {
        void rawSelected(ExpandableTitleClickableListView view, View row);
    }

    private RowSelectListener rowSelectListener;

    public ExpandableTitleClickableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRowSelectListener(RowSelectListener rowSelectListener) {
        this.rowSelectListener = rowSelectListener;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // A row view gets the click listener only the first time it is seen. A recycled view
        // already in childList keeps its listener and is not added twice.
        if (!childList.contains(v)) {
            v.setOnClickListener(this);
            childList.add(v);
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps on rows are ignored.
        if (rowSelectListener == null)
            return;
        rowSelectListener.rawSelected(this, v);
    }
}
