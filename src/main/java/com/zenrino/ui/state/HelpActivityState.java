package com.zenrino.ui.state;

import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

/**
 * Help page: a web page under a header with the app version and the copyright.
 */
@ActivityIdTag("HelpActivityId")
public class HelpActivityState extends GeneralWebActivityState {

    @Override
    public void onAttached() {
        super.onAttached();
        IHelpActivityContainer container = (IHelpActivityContainer) getContainer();
        container.setAppVersionText(NativeUtilityFactory.instance().getAppVersion());
        container.setCopyrightText(ResourcesManager.getString(RR_basepokerapp.string.brand_copyright_info));
    }
}
