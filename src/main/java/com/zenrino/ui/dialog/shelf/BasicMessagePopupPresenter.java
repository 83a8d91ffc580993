/*
 * Holds the texts, button titles and checkbox state of a message popup, hands them to its
 * container once attached, and forwards the container's answer to a caller-supplied Listener. The
 * factory methods and the two builders fill in defaults. The OK builder always sets an OK title
 * and no yes/no titles, the yes/no builder does the reverse, and the container picks its mode by
 * whether the OK title is null. When a result arrives, the checkbox state is stored first, the
 * listener is called at most once, and the dialog is dismissed.
 */
package com.zenrino.ui.dialog.shelf;

import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.dialog.impl.DialogPresenter;

@DialogIdTag(BaseAppDialogIds.BasicMessagePopup)
public class BasicMessagePopupPresenter extends DialogPresenter implements IBasicMessagePopupContainer.Listener {

    /**
     * Caller-facing callback; it receives the presenter itself so the caller can also read
     * isChecked.
     */
    public interface Listener {
        void onBasicMessagePopupResult (BasicMessagePopupPresenter presenter, boolean result);
    }

    /**
     * Passed unchanged to setup; a non-null okBtnTitle makes the container show the single OK
     * button.
     */
    private final String title;
    private final String body;
    private final String okBtnTitle;
    private final String yesBtnTitle;
    private final String noBtnTitle;
    private final String checkBoxTitle;
    /**
     * Starts as the builder's initial value and is replaced by the container's checkbox state when
     * a result arrives, so isChecked reflects the user's choice only from then on.
     */
    private boolean checkBoxState;

    /**
     * Cleared in onResult before it is called, so a caller hears at most one result even if a
     * click, a cancel and a back press all report.
     */
    private Listener listener;

    /**
     * Protected, so callers go through the static factories or builders, which supply the
     * defaults.
     */
    protected BasicMessagePopupPresenter(int replaceFlag,
                                         int priority,
                                         String presenterId,
                                         String title,
                                         String body,
                                         String okBtnTitle,
                                         String yesBtnTitle,
                                         String noBtnTitle,
                                         String checkBoxTitle,
                                         boolean checkBoxValue,
                                         Listener listener) {
        super(replaceFlag, priority, presenterId);
        this.title = title;
        this.body = body;
        this.okBtnTitle = okBtnTitle;
        this.yesBtnTitle = yesBtnTitle;
        this.noBtnTitle = noBtnTitle;
        this.checkBoxTitle = checkBoxTitle;
        this.checkBoxState = checkBoxValue;
        this.listener = listener;
    }

    @Override
    protected void attachedToView() {
        ((IBasicMessagePopupContainer)getContainer()).setup(this.title,
                this.body,
                this.okBtnTitle,
                this.yesBtnTitle,
                this.noBtnTitle,
                this.checkBoxTitle,
                this.checkBoxState);
    }

    @Override
    public final void onBasicMessagePopupResult(IBasicMessagePopupContainer container,
                                                boolean result,
                                                boolean checkBoxState) {
        this.checkBoxState = checkBoxState;
        onResult(result);
        dismiss();
    }

    /**
     * Reads the field into a local and nulls it before calling out, so a re-entrant or repeated
     * result finds null and does nothing.
     */
    protected void onResult (boolean result) {
        Listener listener = this.listener;
        this.listener = null;
        if (listener != null) {
            listener.onBasicMessagePopupResult(BasicMessagePopupPresenter.this, result);
        }
    }

    public boolean isChecked() {
        return checkBoxState;
    }

    /**
     * Defaults: replace flag 0, priority 1000, OK title from the common_ok resource, and no
     * listener, so the answer is not passed on.
     */
    public static BasicMessagePopupPresenter okDialog(String title, String body) {
        return builderOkDialog().setTitle(title).setBody(body).build();
    }

    public static BasicMessagePopupPresenter okDialog(String title, String body, String okBtnTitle) {
        return builderOkDialog().setTitle(title).setBody(body).setOkBtnTitle(okBtnTitle).build();
    }

    public static BasicMessagePopupPresenter okDialog(String title,
                                                      String body,
                                                      Listener listener) {
        return builderOkDialog().setTitle(title).setBody(body).setListener(listener).build();
    }

    public static BasicMessagePopupPresenter okDialog(String title,
                                                      String body,
                                                      String okBtnTitle,
                                                      Listener listener) {
        return builderOkDialog().setTitle(title).setBody(body).setOkBtnTitle(okBtnTitle).setListener(listener).build();
    }

    /**
     * Uses the common_yes and common_no titles; with no OK title the container shows two buttons
     * and is not cancelable.
     */
    public static BasicMessagePopupPresenter yesNoDialog(String title,
                                                         String body,
                                                         Listener listener) {
       return builderYesNoDialog()
               .setTitle(title)
               .setBody(body)
               .setListener(listener)
               .build();
    }

    public static BasicMessagePopupPresenter yesNoDialog(String title,
                                                         String body,
                                                         String yesBtnTitle,
                                                         String noBtnTitle,
                                                         Listener listener) {
        return builderYesNoDialog()
                .setTitle(title)
                .setBody(body)
                .setYesBtnTitle(yesBtnTitle)
                .setNoBtnTitle(noBtnTitle)
                .setListener(listener)
                .build();
    }

    public static BuilderOkDialog builderOkDialog() {
        return new BuilderOkDialog();
    }

    public static BuilderYesNoDialog builderYesNoDialog() {
        return new BuilderYesNoDialog();
    }

    /**
     * The flag and priority fields are boxed so that null can mean unset, and build turns null
     * into 0 and 1000. Yes/no titles are never passed, so every presenter it builds is in OK mode.
     */
    public static class BuilderOkDialog {

        private Integer presenterReplaceFlag;
        private Integer presenterPriority;
        private String presenterId;

        private String title;
        private String body;
        private String okBtnTitle;
        private String checkBoxTitle;
        private boolean checkBoxValue;
        private Listener listener;

        private BuilderOkDialog() {
        }

        public BuilderOkDialog setTitle(String title) {
            this.title = title;
            return this;
        }

        public BuilderOkDialog setBody(String body) {
            this.body = body;
            return this;
        }

        public BuilderOkDialog setOkBtnTitle(String okBtnTitle) {
            this.okBtnTitle = okBtnTitle;
            return this;
        }

        public BuilderOkDialog setCheckBoxTitle(String checkBoxTitle) {
            this.checkBoxTitle = checkBoxTitle;
            return this;
        }

        public BuilderOkDialog setChecked(boolean checkBoxValue) {
            this.checkBoxValue = checkBoxValue;
            return this;
        }

        public BuilderOkDialog setPresenterId(String presenterId) {
            this.presenterId = presenterId;
            return this;
        }

        public BuilderOkDialog setPresenterReplaceFlag(Integer presenterReplaceFlag) {
            this.presenterReplaceFlag = presenterReplaceFlag;
            return this;
        }

        public BuilderOkDialog setPresenterPriority(Integer presenterPriority) {
            this.presenterPriority = presenterPriority;
            return this;
        }

        public BuilderOkDialog setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * okBtnTitle falls back to the common_ok string; checkBoxValue stays false when setChecked
         * is never called.
         */
        public BasicMessagePopupPresenter build() {
            BasicMessagePopupPresenter presenter = new BasicMessagePopupPresenter(
                presenterReplaceFlag != null ? presenterReplaceFlag : 0,
                presenterPriority != null ? presenterPriority : 1000,
                presenterId,
                title,
                body,
                okBtnTitle != null ? okBtnTitle : ResourcesManager.getString(RR_basepokerapp.string.common_ok),
                null,
                null,
                checkBoxTitle,
                checkBoxValue,
                listener
            );
            return presenter;
        }
    }

    /**
     * Fields are public so BuilderYesNoDialogV2 can read them in its own build; okBtnTitle is
     * always passed as null, which puts the container in two-button mode.
     */
    public static class BuilderYesNoDialog {

        public Integer presenterReplaceFlag;
        public Integer presenterPriority;
        public String presenterId;

        public String title;
        public String body;
        public String yesBtnTitle;
        public String noBtnTitle;
        public String checkBoxTitle;
        public boolean checkBoxValue;
        public Listener listener;

        private BuilderYesNoDialog() {
        }

        public BuilderYesNoDialog setTitle(String title) {
            this.title = title;
            return this;
        }

        public BuilderYesNoDialog setBody(String body) {
            this.body = body;
            return this;
        }

        public BuilderYesNoDialog setYesBtnTitle(String yesBtnTitle) {
            this.yesBtnTitle = yesBtnTitle;
            return this;
        }

        public BuilderYesNoDialog setNoBtnTitle(String noBtnTitle) {
            this.noBtnTitle = noBtnTitle;
            return this;
        }

        public BuilderYesNoDialog setCheckBoxTitle(String checkBoxTitle) {
            this.checkBoxTitle = checkBoxTitle;
            return this;
        }

        public BuilderYesNoDialog setChecked(boolean checkBoxValue) {
            this.checkBoxValue = checkBoxValue;
            return this;
        }

        public BuilderYesNoDialog setPresenterId(String presenterId) {
            this.presenterId = presenterId;
            return this;
        }

        public BuilderYesNoDialog setPresenterReplaceFlag(Integer presenterReplaceFlag) {
            this.presenterReplaceFlag = presenterReplaceFlag;
            return this;
        }

        public BuilderYesNoDialog setPresenterPriority(Integer presenterPriority) {
            this.presenterPriority = presenterPriority;
            return this;
        }

        public BuilderYesNoDialog setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each missing title is replaced on its own, e.g. calling only setNoBtnTitle("Later")
         * yields the common_yes title and "Later".
         */
        public BasicMessagePopupPresenter build() {
            BasicMessagePopupPresenter presenter = new BasicMessagePopupPresenter(
                presenterReplaceFlag != null ? presenterReplaceFlag : 0,
                presenterPriority != null ? presenterPriority : 1000,
                presenterId,
                title,
                body,
                null,
                yesBtnTitle != null ? yesBtnTitle : ResourcesManager.getString(RR_basepokerapp.string.common_yes),
                noBtnTitle != null ? noBtnTitle : ResourcesManager.getString(RR_basepokerapp.string.common_no),
                checkBoxTitle,
                checkBoxValue,
                listener
            );
            return presenter;
        }
    }

    /**
     * The setters still return BuilderYesNoDialog, but build is overridden, so a chain started
     * here still produces a BasicMessagePopupV2Presenter, which carries the BasicMessagePopupV2
     * tag.
     */
    public static class BuilderYesNoDialogV2 extends BuilderYesNoDialog {
        /**
         * Public, unlike the other builder constructors, so BasicMessagePopupV2Presenter can
         * create it from outside this class.
         */
        public BuilderYesNoDialogV2() {
            super();
        }

        @Override
        public BasicMessagePopupV2Presenter build() {
            // Same defaults as the parent build; only the class of the created presenter differs.
            BasicMessagePopupV2Presenter presenter = new BasicMessagePopupV2Presenter(
                    presenterReplaceFlag != null ? presenterReplaceFlag : 0,
                    presenterPriority != null ? presenterPriority : 1000,
                    presenterId,
                    title,
                    body,
                    null,
                    yesBtnTitle != null ? yesBtnTitle : ResourcesManager.getString(RR_basepokerapp.string.common_yes),
                    noBtnTitle != null ? noBtnTitle : ResourcesManager.getString(RR_basepokerapp.string.common_no),
                    checkBoxTitle,
                    checkBoxValue,
                    listener
            );
            return presenter;
        }
    }
}
