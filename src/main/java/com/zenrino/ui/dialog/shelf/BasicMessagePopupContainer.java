/*
 * Binds the shared message popup layout and turns clicks, cancels and back presses into one
 * boolean result for the presenter. After the view is attached, the fields are looked up and the
 * presenter is notified. Its setup call then picks either a single-button mode or a two-button
 * mode, plus an optional checkbox. Every answer goes through the Listener taken from the
 * presenter, along with the checkbox state.
 */
package com.zenrino.ui.dialog.shelf;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.AppDialogContainer;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.view.DealSummaryDialog;
import com.zenrino.ui.view.IDealSummaryClickListener;

import java.text.Normalizer;

@DialogIdTag(BaseAppDialogIds.BasicMessagePopup)
public class BasicMessagePopupContainer extends AppDialogContainer implements IBasicMessagePopupContainer, View.OnClickListener {

    protected TextView dialogHeader;
    protected TextView dialogBodyText;

    private Button okButton;
    private Button yesButton;
    protected Button noButton;

    protected CheckBox checkBox;
    private DealSummaryDialog mDealSummaryDialog = null;

    /**
     * Set only when the attached presenter implements Listener; while it is null, every click,
     * cancel and back press is ignored.
     */
    protected Listener listener;
    private IDealSummaryClickListener mIDealSummaryClickListener;

    @Override
    public void onPresenterAttached() {
        IDialogPresenter presenter = getPresenter();
        if (presenter instanceof Listener) {
            listener = (Listener) presenter;

        }
    }

    @Override
    protected void onViewDestroyed() {
        dialogHeader = null;
        dialogBodyText = null;
        okButton = null;
        yesButton = null;
        noButton = null;

    }

    @Override
    protected void onAttachedToView(View view) {
        dialogHeader = (TextView) view.findViewById(R.id.dialog_header_text);
        dialogBodyText = (TextView) view.findViewById(R.id.dialog_body_text);

        okButton = (Button) view.findViewById(R.id.dialog_ok_button);
        okButton.setOnClickListener(this);

        yesButton = (Button) view.findViewById(R.id.dialog_yes_button);
        yesButton.setOnClickListener(this);

        noButton = (Button) view.findViewById(R.id.dialog_no_button);
        noButton.setOnClickListener(this);

        checkBox = (CheckBox) view.findViewById(R.id.dialog_check_box);

        getPresenter().onAttachedToView(this);
    }

    @Override
    public void setup(String header, String bodyText, String okBtnTitle,
                      String yesBtnTitle, String noBtnTitle,
                      String checkBoxTitle, boolean checkBoxValue) {

        // Only the deal submission confirmation title is drawn bold; any other header, including
        // null, gets the normal style.
        if (header != null && header.equals(ResourcesManager.getString(RR_basepokerapp.string.dm_Deal_submission_confirmation))) {
            dialogHeader.setText(header);
            dialogHeader.setTypeface(null, Typeface.BOLD);
        } else {
            dialogHeader.setText(header);
            dialogHeader.setTypeface(null, Typeface.NORMAL);
        }
        dialogHeader.setText(header);
        // NFD splits precomposed letters into a base letter plus a combining mark, e.g. "é"
        // becomes "e" followed by U+0301; the null check keeps null away from Normalizer, which
        // rejects it.
        if (bodyText != null) {
            bodyText = Normalizer.normalize(bodyText, Normalizer.Form.NFD);
        }
        dialogBodyText.setText(bodyText);

        // A non-null OK title selects the single-button mode, hides yes/no and marks the dialog
        // cancelable; otherwise the yes/no pair is shown and the dialog is marked not cancelable.
        if (okBtnTitle != null) {
            okButton.setText(okBtnTitle);
            okButton.setVisibility(View.VISIBLE);
            yesButton.setVisibility(View.GONE);
            noButton.setVisibility(View.GONE);
            setCancelable(true);
        } else {
            okButton.setVisibility(View.GONE);

            yesButton.setText(yesBtnTitle);
            yesButton.setVisibility(View.VISIBLE);

            noButton.setText(noBtnTitle);
            noButton.setVisibility(View.VISIBLE);
            setCancelable(false);
        }

        // A null checkbox title hides the box, but its checked state is still read and reported
        // with every result.
        if (checkBoxTitle != null) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setText(checkBoxTitle);
            checkBox.setChecked(checkBoxValue);
        } else {
            checkBox.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {

        if (listener == null) return;

        if (v == noButton) {
            listener.onBasicMessagePopupResult(BasicMessagePopupContainer.this,
                    false,
                    checkBox.isChecked());
        }
        else {
            listener.onBasicMessagePopupResult(BasicMessagePopupContainer.this,
                    true,
                    checkBox.isChecked());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener == null) return;

        super.onCancel(dialog);
        // dialog cancel basically means Ok button pressed
        listener.onBasicMessagePopupResult(BasicMessagePopupContainer.this,
                true,
                checkBox.isChecked());
    }

    @Override
    protected void onBackButtonPressed() {
        if (listener == null) return;

        // back button counts as a negative answer
        listener.onBasicMessagePopupResult(BasicMessagePopupContainer.this,
                false,
                checkBox.isChecked());
    }
}
