/*
 * Wraps the pot's title, value and chip image. Null text hides all three; any text shows them with
 * the value set. While animation mode is on, setText only records the text, and leaving the mode
 * applies the last recorded value. setAnimationData writes straight to the views during the
 * animation. getAnimationAchor gives the window position of the chip image's centre, so animations
 * can fly chips to it.
 */
package com.zenrino.poker.table.ui.bigtable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.core.ui.utils.BasePointF;
import com.zenrino.poker.droid.lib.R;

public class BigTablePotViewContainer implements IPlayerPlateAnimationElement {
    public BigTablePotViewContainer(TextView potTitle, TextView potValue, ImageView potChips) {
        this.potTitle = potTitle;
        this.potValue = potValue;
        this.potChips = potChips;
    }

    public void setText(String text) {
        // During animation, the latest text replaces the value to restore when the mode ends.
        if (this.animMode) {
            this.animModeSavedTitle = text;
            return;
        }

        internalSetText(text);
    }

    private void internalSetText(CharSequence text) {
        if (text == null) {
            this.potValue.setVisibility(View.INVISIBLE);
            this.potTitle.setVisibility(View.INVISIBLE);
            this.potChips.setVisibility(View.INVISIBLE);
        } else {
            this.potValue.setVisibility(View.VISIBLE);
            this.potTitle.setVisibility(View.VISIBLE);
            this.potChips.setVisibility(View.VISIBLE);
            // Sets the default chip image when none is set, so the chips have something to show.
            if (this.potChips.getDrawable() == null){
                this.potChips.setImageResource(R.drawable.table_bet_chips_0);
            }
            this.potValue.setText(text);
        }
    }

    /// IPlayerPlateAnimationElement

    public void setAnimationMode(boolean animMode) {
        if (this.animMode == animMode)
            return;

        this.animMode = animMode;
        // Entering the mode records the text on screen, or null if the value is hidden, so leaving
        // the mode restores the same state.
        if (animMode)
            this.animModeSavedTitle = this.potValue.getVisibility() == View.VISIBLE ? this.potValue.getText() : null;
        else {
            internalSetText(this.animModeSavedTitle);
            this.animModeSavedTitle = null;
        }
    }

    public void setAnimationData(String data) {
        internalSetText(data);
    }

    public boolean getAnimationAchor(BasePointF pt) {
        // Ensures the chip image is set before measuring, as internalSetText does.
        if (this.potChips.getDrawable() == null){
            this.potChips.setImageResource(R.drawable.table_bet_chips_0);
        }
        final int[] tmpPos = new int[2];
        this.potChips.getLocationInWindow(tmpPos);
        // Example: chips at window position (100, 200) with size 40×30 give an anchor of (120,
        // 215), using integer division.
        pt.setX(tmpPos[0] + potChips.getWidth() / 2);
        pt.setY(tmpPos[1] + potChips.getHeight() / 2);
        return true;
    }

    private final TextView potTitle;
    private final TextView potValue;
    private final ImageView potChips;
    private boolean animMode;
    private CharSequence animModeSavedTitle;
}
