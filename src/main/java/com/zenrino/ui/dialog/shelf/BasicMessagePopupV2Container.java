/*
 * Extends the basic message popup with a close button that answers false and with bold markup in
 * the body. Each stretch of text between a pair of "!!" markers is made bold, and every '!' is
 * then removed. The parent binds the views and applies the plain setup, and this class then
 * replaces the body with the styled text and forces the header bold. Text whose markers cannot be
 * paired is shown unchanged.
 */
package com.zenrino.ui.dialog.shelf;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.dialog.impl.DialogIdTag;

@DialogIdTag(BaseAppDialogIds.BasicMessagePopupV2)
public class BasicMessagePopupV2Container extends BasicMessagePopupContainer {
        private View crossButton;

        @Override
        protected void onAttachedToView(View view) {
            super.onAttachedToView(view);
            crossButton = view.findViewById(R.id.dialog_close_btn);
            crossButton.setOnClickListener(this);
        }

        @Override
        public void setup(String title, String bodyText, String okBtnTitle, String yesBtnTitle, String noBtnTitle, String checkBoxTitle, boolean checkBoxValue) {
            super.setup(title, bodyText, okBtnTitle, yesBtnTitle, noBtnTitle, checkBoxTitle, checkBoxValue);
            SpannableStringBuilder stringBuilder = getSpannableStringBuilder(bodyText);
            dialogBodyText.setText(stringBuilder);
            dialogHeader.setTypeface(null, Typeface.BOLD);
        }


    @NonNull
    private SpannableStringBuilder getSpannableStringBuilder(String bodyText) {
        try {
            // from here we will parse bodyText to find "!!" characters which mark text to be bold
            // we are supposing there is no malformed "!!" i.e. it contains only pairs!
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bodyText);
            int firstCharacterInMarker = bodyText.indexOf("!!");
            int lastCharacterInMarker = bodyText.indexOf("!!", firstCharacterInMarker + 2);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), firstCharacterInMarker, lastCharacterInMarker, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            while (true) {
                // Moves past the closing marker before searching for the next opening one.
                lastCharacterInMarker += 2;
                if (bodyText.indexOf("!!", lastCharacterInMarker) == -1) {
                    break;
                }
                int nextFirstCharacterInMarker = bodyText.indexOf("!!", lastCharacterInMarker);
                lastCharacterInMarker = bodyText.indexOf("!!", nextFirstCharacterInMarker + 2);
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), nextFirstCharacterInMarker, lastCharacterInMarker, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // remove markers "!"
            removeMarkers(spannableStringBuilder);
            return spannableStringBuilder;
        } catch (Exception e) {
            //not valid body string
            return new SpannableStringBuilder(bodyText);
        }
    }

    /**
     * Deletes every '!', not just marker pairs, e.g. "Hi!" becomes "Hi". The index is not advanced
     * after a delete because the next character moves into it, and spans shrink with the removed
     * text.
     */
    private void removeMarkers(SpannableStringBuilder spannableStringBuilder) {
        int i = 0;
        while (i < spannableStringBuilder.length()) {
            char currentCharacter = spannableStringBuilder.charAt(i);
            if (currentCharacter == '!') {
                spannableStringBuilder.delete(i, i + 1);
                continue;
            }
            i++;
        }
    }

    @Override
    public void onClick(View v) {

        if (listener == null) return;

        if (v == noButton || v == crossButton) {
            listener.onBasicMessagePopupResult(BasicMessagePopupV2Container.this,
                    false,
                    checkBox.isChecked());
        }
        else {
            listener.onBasicMessagePopupResult(BasicMessagePopupV2Container.this,
                    true,
                    checkBox.isChecked());

        }
    }
}
