/*
 * An ImageView that shows one card through a CardImageDrawable built from the big-card atlas and
 * back resources. Subclasses can change these protected resource ids, but only before inflation
 * finishes. setCardValue passes the card's value to the drawable as the atlas index and shows the
 * view; clear hides it.
 */
package com.zenrino.poker.table.ui.view.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.vo.Card;

public class CardView extends ImageView {
    protected int cardAtlasResId = R.drawable.table_big_card_atlas;
    protected int cardBackResId = R.drawable.table_big_card_back;
    private CardImageDrawable cardImageDrawable;
    int value;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // The matrix scale type, with no bounds adjustment, draws the drawable at its own bounds.
        setAdjustViewBounds(false);
        setScaleType(ScaleType.MATRIX);

        if (!isInEditMode()) {
            cardImageDrawable = new CardImageDrawable(getContext(), cardAtlasResId, cardBackResId);
            setImageDrawable(cardImageDrawable);
        } else {
            // The layout preview shows only the back image, so cardImageDrawable stays null there.
            setImageResource(cardBackResId);
        }

        super.onFinishInflate();
    }

    public void setCardValue(Card card) {
        // Holds the last value set, read back by getCardValue. It is 0 until the first call.
        value = card.getTotalCardValue();
        cardImageDrawable.setCardIndex(value);

        setVisibility(VISIBLE);
    }

    public int getCardValue() {
        return value;
    }

    public void clear() {
        // The view is hidden with INVISIBLE rather than GONE, so it keeps its layout slot.
        setVisibility(INVISIBLE);
    }

    public void setFourColorDeck(boolean isFourColorDeck) {
        cardImageDrawable.setFourColorDeck(isFourColorDeck);
    }
}
