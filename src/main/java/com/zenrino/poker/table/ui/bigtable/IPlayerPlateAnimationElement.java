package com.zenrino.poker.table.ui.bigtable;

import com.zenrino.core.ui.utils.BasePointF;

/**
 * A view that chips fly from or to (a seat's bet, the dealer button, the pot).
 */
public interface IPlayerPlateAnimationElement {

    /** While on, the element hides its own content for the flying copy. */
    void setAnimationMode(boolean animationMode);

    void setAnimationData(String data);

    /** Fills the element's anchor point; false when it has none (not laid out). */
    boolean getAnimationAchor(BasePointF anchor);
}
