package com.zenrino.ui.container;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.view.DynamicTextView;

@com.zenrino.core.ui.state.ActivityIdTag("HelpActivityId")
@com.zenrino.core.ui.state.ActivityOrientationTag(com.zenrino.core.ui.state.ActivityOrientationTag.O.Native)
public class HelpActivityContainer extends GeneralRadiatorWebActivityContainer implements com.zenrino.ui.state.IHelpActivityContainer {

    TextView copyrightTextView;
    TextView versionTextView;
    DynamicTextView headerTextView;

    @Override
    protected void containerOnCreate(Bundle savedInstanceState) {
        super.containerOnCreate(savedInstanceState);
        copyrightTextView = (TextView) findViewById(R.id.copyright_text);
        versionTextView = (TextView) findViewById(R.id.app_version_text);
        headerTextView = (DynamicTextView) findViewById(R.id.header_text);
    }

    @Override
    public void setAppVersionText(String versionText) {
        versionTextView.setText(versionText);
    }

    @Override
    public void setCopyrightText(String copyrightText) {
        copyrightTextView.setText(copyrightText);
    }

    /**
     * Texts and period are set before rotation starts, so the first cycle already uses them.
     */
    @Override
    public void setHeaderText(String[] texts, int updatePeriod) {
        if (headerTextView !=null) {
            headerTextView.setTexts(texts);
            headerTextView.setUpdatePeriod(updatePeriod);
            headerTextView.startTextsRotation();
        }
    }

    @Override
    public void setHeaderTextVisible(boolean visibility) {
        if (headerTextView !=null) {
            // Hiding uses GONE, so the header also gives up its layout space.
            headerTextView.setVisibility(visibility?View.VISIBLE:View.GONE);
        }
    }
}
