/*
 * Holds the mini table callback interfaces; AddSameTable and Container both inherit the
 * swipe-to-hide callback, and the private constructor blocks instances.
 */
package com.zenrino.poker.table.ui.minitable;

public class MiniTableListeners {

    public static interface SwipeToHold {
        void onSwipeToHide();
    }

    public static interface AddSameTable extends SwipeToHold {
        void onAddSameTable();
    }

    public static interface Container extends SwipeToHold {
        void onMiniTableClicked();

        void onMiniTableFoldClicked();
    }

    private MiniTableListeners() {

    }
}
