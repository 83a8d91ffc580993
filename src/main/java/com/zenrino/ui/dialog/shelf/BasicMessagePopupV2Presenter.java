/*
 * Works like the basic popup presenter but carries the BasicMessagePopupV2 tag, the same tag as
 * the container that adds the close button and the "!!" bold markup. Its factories go through
 * BuilderYesNoDialogV2, whose build returns this class.
 */
package com.zenrino.ui.dialog.shelf;

import com.zenrino.ui.dialog.impl.DialogIdTag;

@DialogIdTag(BaseAppDialogIds.BasicMessagePopupV2)
public class BasicMessagePopupV2Presenter extends BasicMessagePopupPresenter {

    /**
     * Forwards every argument unchanged; only the tag differs from the parent.
     */
    protected BasicMessagePopupV2Presenter(int replaceFlag,
                                           int priority,
                                           String presenterId,
                                           String title,
                                           String body,
                                           String okBtnTitle,
                                           String yesBtnTitle,
                                           String noBtnTitle,
                                           String checkBoxTitle,
                                           boolean checkBoxValue,
                                           BasicMessagePopupPresenter.Listener listener) {
        super(replaceFlag, priority, presenterId, title, body, okBtnTitle, yesBtnTitle, noBtnTitle, checkBoxTitle, checkBoxValue, listener);
    }

    /**
     * Returns the V2 builder, whose build creates this class instead of the parent.
     */
    public static BasicMessagePopupPresenter.BuilderYesNoDialogV2 builderYesNoDialogV2() {
        return new BasicMessagePopupPresenter.BuilderYesNoDialogV2();
    }

    /**
     * The checkbox starts unchecked because setChecked is never called; the listener can read the
     * user's choice through isChecked on the presenter it receives.
     */
    public static BasicMessagePopupPresenter yesNoDialogWithCheckbox(String title,
                                                                     String body,
                                                                     String yesBtnTitle,
                                                                     String noBtnTitle,
                                                                     String checkBoxTitle,
                                                                     Listener listener) {
        return builderYesNoDialogV2()
                .setTitle(title)
                .setBody(body)
                .setYesBtnTitle(yesBtnTitle)
                .setNoBtnTitle(noBtnTitle)
                .setCheckBoxTitle(checkBoxTitle)
                .setListener(listener)
                .build();
    }

    /**
     * Built the same way as the checkbox variant minus the checkbox; both carry the V2 tag, so
     * "!!" markup in the body is styled in either.
     */
    public static BasicMessagePopupPresenter yesNoDialogWithBoldSupport(String title,
                                                                        String body,
                                                                        String yesBtnTitle,
                                                                        String noBtnTitle,
                                                                        Listener listener) {
        return builderYesNoDialogV2()
                .setTitle(title)
                .setBody(body)
                .setYesBtnTitle(yesBtnTitle)
                .setNoBtnTitle(noBtnTitle)
                .setListener(listener)
                .build();
    }

}
