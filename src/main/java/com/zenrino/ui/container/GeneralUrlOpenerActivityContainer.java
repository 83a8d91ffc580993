package com.zenrino.ui.container;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.core.ui.state.ActivityOrientationTag.O;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.consts.BaseAppActivityIds;
import com.zenrino.ui.state.IHelpActivityContainer;
import com.zenrino.ui.view.DynamicTextView;

@ActivityOrientationTag(O.Native)
@ActivityIdTag(BaseAppActivityIds.GeneralUrlOpenerActivityId)
public class GeneralUrlOpenerActivityContainer extends GeneralWebActivityContainer implements IHelpActivityContainer {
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
	public void setCopyrightText(String text) {
		copyrightTextView.setText(text);
	}

	@Override
	public void setHeaderText(String[] texts, int period) {
		// Sets the texts and the period before starting rotation, so rotation begins with the new
		// values.
		if (headerTextView != null)
			{
			headerTextView.setTexts( texts);
			headerTextView.setUpdatePeriod(period);
			headerTextView.startTextsRotation();
			}
	}

	@Override
	public void setHeaderTextVisible(boolean visible) {
		// Uses GONE rather than INVISIBLE, so a hidden header also gives up its layout space.
		if (headerTextView != null)
			headerTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
