package com.zenrino.poker.table.ui.view.cards;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The board: up to five community cards side by side, never overlapping.
 */
public class CommunityCardsViewContainer extends CardsViewContainer {

    public CommunityCardsViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        allowOverlap = false;
    }
}
