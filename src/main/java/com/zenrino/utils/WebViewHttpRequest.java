package com.zenrino.utils;

/**
 * An HTTP request performed by an off-screen web view (NativeUtilityFactory.performWebViewHttpRequest).
 */
public interface WebViewHttpRequest {

    interface Listener {
        /**
         * 200 when the page finished loading, -1 on any error.
         */
        void onWebHttpRequestComplete(int resultCode);
    }

    void start();
}
