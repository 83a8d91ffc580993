/*
 * Card view for the mini table that keeps CardView's behavior but uses the mini table's card atlas
 * and card back drawables.
 */
package com.zenrino.poker.table.ui.minitable;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.view.cards.CardView;

public class MiniTableCardView extends CardView {

    public MiniTableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.cardAtlasResId = R.drawable.minitable_card_atlas;
        this.cardBackResId = R.drawable.minitable_card_back;
    }

}
