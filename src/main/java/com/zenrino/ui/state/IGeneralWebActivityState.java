package com.zenrino.ui.state;

/**
 * State side of a web page screen; the container reports page loading and navigation here.
 */
public interface IGeneralWebActivityState {
    void webViewDidStartLoad(IGeneralWebActivityContainer webContainer, String url);

    void webViewDidFinishLoad(IGeneralWebActivityContainer webContainer, String url);

    void webViewDidFailLoadWithError(IGeneralWebActivityContainer webContainer, int errorCodeID);

    /**
     * True when the state handled the URL and the web view must not load it.
     */
    boolean webViewShouldOverrideUrlLoading(IGeneralWebActivityContainer webContainer, String url);

    void onWebBackPressed(IGeneralWebActivityContainer webContainer);

    void onWebForwardPressed(IGeneralWebActivityContainer webContainer);

    void onCloseButtonPressed(IGeneralWebActivityContainer webContainer);
}
