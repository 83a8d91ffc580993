/*
 * Lays out a row of CardView children, showing one card per child for the first cards passed in.
 * Every child must be a CardView, since onFinishInflate casts each one. showCards fills
 * workingCards, where null marks a slot left empty, and requests a layout. onLayout then places
 * those slots left to right, either spread at fixed spacing and optionally centred, or squeezed to
 * overlap when they do not fit. setFourColorDeck forwards the deck style to every child card.
 */
package com.zenrino.poker.table.ui.view.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.vo.Card;

public class CardsViewContainer extends RelativeLayout {
    protected boolean allowOverlap = true;
    protected boolean centerCards = true;

    protected CardView[] availableCards;
    protected CardView[] workingCards;

    public CardsViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children are bound in layout order, so card i of the array always goes to child i.
        availableCards = new CardView[getChildCount()];
        for (int i = 0; i < availableCards.length; i++) {
            availableCards[i] = (CardView) getChildAt(i);
            availableCards[i].setVisibility(INVISIBLE);
        }

        if (isInEditMode()) {
            showCards(new Card[] {new Card(Card.Value.NINE, Card.Suit.CLUBS), new Card(Card.Value.KING, Card.Suit.HEARTS), Card.FACE_DOWN, Card.FACE_DOWN, Card.FACE_DOWN }, false);
        }
    }

    public void hideCards(boolean animated) {
        for (CardView card : availableCards) {
            card.setVisibility(INVISIBLE);
        }
    }

    public void showCards(Card[] cards, boolean animated) {
        if (cards == null) {
            hideCards(animated);
            return;
        }

        // The array is capped at the number of child views, so extra cards are ignored.
        workingCards = new CardView[ Math.min(cards.length, availableCards.length)];
        for (int i = 0; i < availableCards.length; i++) {
            // A null card leaves its slot null in workingCards and hides its view. Layout still
            // reserves its position.
            if (i < cards.length && cards[i] != null) {
                workingCards[i] = availableCards[i];
                if (!isInEditMode()) {
                    workingCards[i].setCardValue( cards[i] );
                }
                workingCards[i].setVisibility(VISIBLE);
            }
            else {
                availableCards[i].setVisibility(INVISIBLE);
            }
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right,bottom);

        int cardsCount = (workingCards != null ? workingCards.length : 0);
        if (cardsCount == 0)
            return;

        final int totalWidth = getWidth();
        // All cards are sized from the first child, so the children are assumed to be the same
        // size.
        final int cardWidth = availableCards[0].getWidth();
        final int cardHeight = availableCards[0].getHeight();
        final float verticalMargin = getResources().getDimension(R.dimen.table_card_spacing);
        int currentHorizontal = 0;
        // For example, 5 cards 60 wide with 4 px spacing need 60×5 + 4×4 = 316 pixels.
        final int totalRequiredWidth = (int)(cardWidth * cardsCount + verticalMargin * (cardsCount - 1));

        if (allowOverlap && cardsCount > 1 && totalWidth < totalRequiredWidth) {
            float intermediateLeft = 0;
            // The steps are spread so the last card ends exactly at the right edge. For example, a
            // width of 200 with 5 cards 60 wide gives (200−60)/4 = 35, so the cards sit at 0, 35,
            // 70, 105 and 140.
            float pixelsPerCard = ((float) totalWidth - cardWidth) / (float) (cardsCount - 1);
            for (CardView card : workingCards) {
                currentHorizontal = (int) intermediateLeft;
                if (card != null) {
                    card.layout(currentHorizontal, 0, currentHorizontal + cardWidth, cardHeight);
                }
                intermediateLeft += pixelsPerCard;
            }
        }
        else {
            // For example, 2 cards 60 wide with 4 px spacing in a width of 200 start at
            // (200−124)/2 = 38, and the second card starts at 102.
            currentHorizontal = centerCards ? ( totalWidth - totalRequiredWidth) / 2 : 0;
            for (CardView card : workingCards) {
                if (card != null) {
                    card.layout(currentHorizontal, 0, currentHorizontal + cardWidth, cardHeight);
                }
                // The compound assignment adds the float spacing and then truncates to int at each
                // step.
                currentHorizontal += cardWidth + verticalMargin;
            }
        }
    }

    public void setFourColorDeck(boolean isFourColorDeck) {
        for (CardView card : availableCards) {
            if (card != null) {
                card.setFourColorDeck(isFourColorDeck);
            }
        }
    }
}
