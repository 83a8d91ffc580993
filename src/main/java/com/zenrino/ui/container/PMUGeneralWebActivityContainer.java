/*
 * Extends the inherited web view setup by turning on remote WebView debugging, but only on KitKat
 * or later and only when LoggerD reports debug logging as enabled.
 */
package com.zenrino.ui.container;

import android.os.Build;
import android.webkit.WebView;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.utils.LoggerD;

@ActivityIdTag("GeneralWebActivityId")
@ActivityOrientationTag(ActivityOrientationTag.O.Native)
public class PMUGeneralWebActivityContainer extends GeneralRadiatorWebActivityContainer{

    @Override
    protected void setupWebView() {
        super.setupWebView();

        // setWebContentsDebuggingEnabled first appeared in KitKat (API 19), so the version check
        // keeps older devices from calling it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && LoggerD.isLoggableD()) { //enables chrome debug
            LoggerD.d("PMULoginActivityContainer WebView.setWebContentsDebuggingEnabled(true)");
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
