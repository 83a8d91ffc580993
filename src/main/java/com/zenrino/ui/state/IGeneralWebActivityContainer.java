/*
 * View-side contract for the web screen. The state drives loading, navigation and the forward
 * button through it, and attachToState hands the view the state to call back. The file-camera flag
 * lets resume skip reloading.
 */
package com.zenrino.ui.state;

import com.zenrino.ui.view.ITopPanelContainerProvider;

public interface IGeneralWebActivityContainer extends ITopPanelContainerProvider {

	public void attachToState(IGeneralWebActivityState baseWebViewState);

	public void setForwardButtonEnabled(boolean enable);

	public boolean canWebViewGoBack();

	public void webViewGoBack();

	public boolean canWebViewGoForward();

	public void webViewGoForward();

	public void loadUrl(String url);

    public void loadUrlLocal(String url);

    public void webViewStopLoading();

	public String getCurrentUrl();
	
	public void setFileCameraOpen(boolean b);
	
	public boolean isFileCameraOpen();

	/**
	 * Called on each resume with the config's cache flag.
	 */
	public void clearWebViewCache(boolean enable);
}
