package com.zenrino.ui.container;

import android.net.Uri;
import android.os.Bundle;

import com.zenrino.app.PokerApplicationController;
import com.zenrino.scheme.UrlSchemeBaseSourceTags;
import com.zenrino.utils.StringUtils;

/**
 * Handles a deep link URI and then closes straight away, without showing any screen.
 */
public class CustomUrlSchemeContainer extends AppActivityContainer {
    @Override
    protected void containerOnCreate(Bundle bundle) {
        super.containerOnCreate(bundle);
        // The link was handed to handleIntentData by BaseActivityContainer.onCreate just before.
        // Finishes in the create step, so the activity closes right after the link is handled.
        finish();
    }

    @Override
    protected void handleIntentData(Uri uri) {
        if (uri != null) {
            String scheme = uri.getScheme();
            // URIs without a scheme are ignored; the full URI string is passed on, tagged as a
            // deep link.
            if (scheme != null) {
                String data = uri.toString();
                if (!StringUtils.isNullOrEmpty(data)) {
                    PokerApplicationController.instance().appContext().factoryClub().primitiveFactory().getUrlSchemeManager().handle(null, UrlSchemeBaseSourceTags.DEEP_LINK, data);
                }
            }
        }
    }
}
