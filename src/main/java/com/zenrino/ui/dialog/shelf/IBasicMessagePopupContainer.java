package com.zenrino.ui.dialog.shelf;

/**
 * View of a message popup: a header, a text, an OK button or yes/no buttons, and a check box.
 */
public interface IBasicMessagePopupContainer {

    /** Told the answer (true for OK/yes) and the check box state. */
    interface Listener {
        void onBasicMessagePopupResult(IBasicMessagePopupContainer container, boolean result, boolean checkBoxState);
    }

    void setup(String header, String bodyText, String okBtnTitle,
               String yesBtnTitle, String noBtnTitle,
               String checkBoxTitle, boolean checkBoxValue);
}
