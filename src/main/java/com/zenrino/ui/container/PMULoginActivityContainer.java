/*
 * Web activity container that exposes a Java object to page JavaScript under the name "poker" and
 * passes page data back to its state. runJavaScriptToReadData runs readData() in the page and
 * sends the result to poker.handleServerResponse. That callback re-posts the value to the main
 * thread and calls the attached IPMUJavaScriptWebActivityState. attachToState must run before any
 * response arrives, since the callback reads the state field.
 */
package com.zenrino.ui.container;

import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.ui.IPMUJavaScriptWebActivityContainer;
import com.zenrino.ui.IPMUJavaScriptWebActivityState;
import com.zenrino.ui.state.IGeneralWebActivityState;
import com.zenrino.utils.ThreadUtils;

@ActivityIdTag("LoginActivityId")
@ActivityOrientationTag(ActivityOrientationTag.O.Native)
public class PMULoginActivityContainer extends PMUGeneralWebActivityContainer implements IPMUJavaScriptWebActivityContainer {

    @Override
    protected void setupWebView() {
        super.setupWebView();

        @SuppressWarnings("deprecation")
        WebSettings webSettings  = webView.getSettings();

        // Form data and password saving are turned off for this WebView.
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);

        // The name "poker" must match the object that the script in runJavaScriptToReadData calls.
        webView.addJavascriptInterface(new PMULoginJavaCallback(), "poker");

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private IPMUJavaScriptWebActivityState state;

    @Override
    public void attachToState(IGeneralWebActivityState state) {
        super.attachToState(state);

        // The cast throws ClassCastException if the state passed in is not an
        // IPMUJavaScriptWebActivityState.
        this.state = (IPMUJavaScriptWebActivityState) state;
    }

    private class PMULoginJavaCallback {
        private static final String tag = "PMULoginJavaCallback";

        @JavascriptInterface
        public void handleServerResponse(final String response) {
            // JavaScript interface methods are invoked on a WebView background thread, so the
            // response is posted to the main thread before it reaches the state.
            ThreadUtils.performOnMainThread(new Runnable() {
                @Override
                public void run() {
                    state.handleServerResponse(response);
                }
            });
        }
    }

    @Override
    public void runJavaScriptToReadData() {
        webView.loadUrl( "javascript:" + "poker.handleServerResponse(readData())");
    }
}
