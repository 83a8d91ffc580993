/*
 * Cover container for the player's own plate; it only swaps the mask drawable id before the lazy
 * mask load in getMaskBitmap runs.
 */
package com.zenrino.poker.table.ui.view.plate.coveranim;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.poker.droid.lib.R;

public class OwnPlateCoverAnimationContainer extends PlayerPlateCoverAnimationContainer {

	public OwnPlateCoverAnimationContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskDrawableResId = R.drawable.table_own_plate_default;
	}
}
