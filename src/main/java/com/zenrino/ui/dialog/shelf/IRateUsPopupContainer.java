package com.zenrino.ui.dialog.shelf;

/**
 * View of the rate-the-app popup.
 */
public interface IRateUsPopupContainer {

    /** Told whether the user agreed to rate. */
    interface Listener {
        void onRateUsPopupPopupResult(IRateUsPopupContainer dialog, boolean result);
    }

    void setup(String title, String body, String yesBtnTitle, String noBtnTitle);
}
