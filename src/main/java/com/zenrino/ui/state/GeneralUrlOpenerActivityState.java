package com.zenrino.ui.state;

import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

@ActivityIdTag("GeneralUrlOpenerActivityId")
public class GeneralUrlOpenerActivityState extends GeneralWebActivityState {

	@Override
	public void onAttached() {
		super.onAttached();
		// The container must implement IHelpActivityContainer, or this cast throws.
		IHelpActivityContainer container = (IHelpActivityContainer) stackGetAttachedContainer();
		container.setAppVersionText(NativeUtilityFactory.instance().getAppVersion());

		container.setCopyrightText(ResourcesManager.getString(RR_basepokerapp.string.brand_copyright_info));
	}

	@Override
	protected void onBackPressed() {
		finish();
	}

	@Override
	public boolean webViewShouldOverrideUrlLoading(IGeneralWebActivityContainer webContainer, String url) {
		// Returning false also skips the parent's bank-id and URL-scheme handling, so loadUrl
		// loads every non-null URL.
		return false;
	}

}
