package com.zenrino.ui.view;

import android.view.View;

/**
 * Receives the two buttons of the deal summary: submit the deal, or cancel it.
 */
public interface IDealSummaryClickListener {

    void SubmitButtonClick(View v);

    void cancelButtonClick(View v);
}
