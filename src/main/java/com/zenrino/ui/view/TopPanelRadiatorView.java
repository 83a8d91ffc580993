/*
 * Top panel view that also gives access to its radiator child, found by the header_table_radiator
 * id.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.radiator.RadiatorTableContainerHolder;

/**
 * Top panel that holds the radiator of open tables (child header_table_radiator).
 */
public class TopPanelRadiatorView extends TopPanelView {

    public TopPanelRadiatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks the child up on each call; the result is null when the layout has no view with that
     * id.
     */
    public RadiatorTableContainerHolder.IRadiatorView getRadiatorView() {
        return (RadiatorTableContainerHolder.IRadiatorView) findViewById(R.id.header_table_radiator);
    }
}
