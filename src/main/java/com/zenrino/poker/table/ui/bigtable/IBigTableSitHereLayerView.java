package com.zenrino.poker.table.ui.bigtable;

/**
 * The "sit here" buttons over the empty seats.
 */
public interface IBigTableSitHereLayerView {

    interface Listener {
        /** placeholder: index of the seat view clicked. */
        void onSitHereButtonClicked(IBigTableSitHereLayerView source, int placeholder);
    }

    void setListener(Listener listener);

    /** One title and enabled flag per seat view; a null title hides the button. */
    void setButtonTitles(String[] buttonTitles, boolean[] buttonEnables);

    void setLayerVisible(boolean visible);

    void setLayerEnabled(boolean enabled);
}
