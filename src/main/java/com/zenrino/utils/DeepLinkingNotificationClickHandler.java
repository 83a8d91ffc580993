package com.zenrino.utils;

import com.zenrino.context.AppContext;

/**
 * Carries a clicked notification's deep link (url, notification id, whether it came from a push).
 */
public class DeepLinkingNotificationClickHandler {
    protected final AppContext appContext;
    protected final String url;
    protected final String id;
    protected final boolean isOpenFromPush;

    public DeepLinkingNotificationClickHandler(AppContext appContext, String url, String id, boolean isOpenFromPush) {
        this.appContext = appContext;
        this.url = url;
        this.id = id;
        this.isOpenFromPush = isOpenFromPush;
    }
}
