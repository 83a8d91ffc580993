/*
 * Avatar view that clips with the right-hand mask; the constructor swaps the id before any avatar
 * is set, so the lazy mask load uses it.
 */
package com.zenrino.poker.table.ui.view.plate;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.poker.droid.lib.R;

public class TablePlateAvatarRightView extends TablePlateAvatarLeftView {

    public TablePlateAvatarRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskImageId = R.drawable.table_plate_avatar_mask_right;
    }
}
