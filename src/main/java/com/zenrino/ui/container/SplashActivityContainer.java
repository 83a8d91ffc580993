package com.zenrino.ui.container;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.baseapp.lib.R;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.core.ui.utils.BaseGravity;
import com.zenrino.core.ui.utils.UiUtils;
import com.zenrino.scheme.UrlSchemeHandler;
import com.zenrino.ui.state.ISplashActivityContainer;
import com.zenrino.ui.view.DynamicTextView;
import com.zenrino.utils.StringUtils;

@ActivityIdTag("SplashActivityId")
@ActivityOrientationTag(ActivityOrientationTag.O.Native)
public class SplashActivityContainer extends AppActivityContainer implements
		ISplashActivityContainer {
	 TextView copyrightTextView;
	 TextView versionLabelView;
	 DynamicTextView headerTextView;
   ImageView logo;

    @Override
    protected void handleIntentData(Uri intentData) {
        // URIs without a scheme, such as a bare path, are not passed on.
        if(intentData == null || intentData.getScheme() == null) {
            return;
        }

        String dataString = intentData.toString();
        if(!StringUtils.isNullOrEmpty(dataString)) {
            // The whole URI string is passed, not just its path or query.
            UrlSchemeHandler.handle(null, dataString);
        }
    }

	@Override
	public void setVersionLabelText(String string) {
		final String currentTerminalBuildType = getResources().getString(R.string.terminal_build_type);

		// Builds whose terminal_build_type resource equals "playstore", ignoring case, get an "s"
		// suffix, so "2.4" becomes "2.4s".
		if (currentTerminalBuildType.equalsIgnoreCase("playstore")) {
			string += "s";
		}
		if(versionLabelView != null) {
			versionLabelView.setText(string);
		}
	}

	@Override
	public void setCopyrightLabelText(String string) {
		if(copyrightTextView != null) {
			copyrightTextView.setText(string);
		}
	}

	@Override
	protected void containerOnCreate(Bundle savedInstanceState) {
		super.containerOnCreate(savedInstanceState);
		setContentView(getViewResId());
		
		versionLabelView = (TextView) findViewById(com.zenrino.poker.droid.lib.R.id.splash_app_version_text);
		copyrightTextView = (TextView) findViewById(com.zenrino.poker.droid.lib.R.id.splash_copyright_text);
      headerTextView = (DynamicTextView) findViewById(com.zenrino.poker.droid.lib.R.id.header_text);
      logo = (ImageView) findViewById(com.zenrino.poker.droid.lib.R.id.splash_foreground);
	}

   @Override
   public void setLogoVisible(boolean isVisible) {
      if (logo != null) {
         logo.setVisibility(isVisible ? View.VISIBLE : View.GONE);
      }
   }

   @Override
   public void setLogoAlignment(BaseGravity gravity) {
      if (logo == null) return;
      // The cast assumes the logo sits inside a FrameLayout, and setLayoutParams re-applies the
      // changed params so the new gravity takes effect.
      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) logo.getLayoutParams();
      lp.gravity = UiUtils.toDroidGravity(gravity);
      logo.setLayoutParams(lp);
   }

	@Override
	public void setHeaderTextVisible(boolean isVisible) {
		headerTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setHeaderText(String text) {
		headerTextView.setText(text);
	}

	@Override
	public void setHeaderText(String[] texts, int updatePeriod) {
		if(headerTextView == null) {
			return;
		}
		
		// The period and the texts are both set before rotation starts.
		headerTextView.setUpdatePeriod(updatePeriod);
		headerTextView.setTexts(texts);
		headerTextView.startTextsRotation();
	}

	@Override
	protected void containerOnDestroy() {
		// Clearing these makes later setVersionLabelText and setCopyrightLabelText calls do
		// nothing, since both check for null.
		versionLabelView = null;
		copyrightTextView = null;
	}

	@Override
	protected void containerOnPostResume() {
		// The wait view is shown with empty strings on every resume and hidden again on pause, so
		// it is visible only while the screen is in the foreground.
		showWaitView("","");
	}

	@Override
	protected void containerOnPause() {
		hideWaitView();
	}
}
