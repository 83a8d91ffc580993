/*
 * An in-app notification view that shows a title and a message and passes a close-button press to
 * its presenter. The views are found in onFinishInflate, so setup works only after inflation
 * outside edit mode. After the first press, the close button is disabled for good.
 */
package com.zenrino.ui.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.inapppush.InAppNotificationViewContainer;
import com.zenrino.ui.view.inappnotification.SimpleInAppNotificationPresenter;

public class SimpleInAppNotificationContainer extends InAppNotificationViewContainer implements SimpleInAppNotificationPresenter.Container, View.OnClickListener {

    private TextView inAppTitle;
    private TextView inAppMessage;
    protected ImageButton inAppCloseButton;

    public SimpleInAppNotificationContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(String title, String message) {
        // Both text views come from onFinishInflate. In edit mode they stay null.
        this.inAppTitle.setText(title);
        this.inAppMessage.setText(message);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        this.inAppTitle = (TextView) findViewById(R.id.inapp_notification_title);
        // Lets a title that is longer than its bounds scroll inside the text view instead of being
        // cut off.
        this.inAppTitle.setMovementMethod(new ScrollingMovementMethod());
        this.inAppMessage = (TextView) findViewById(R.id.inapp_notification_message);
        this.inAppCloseButton = (ImageButton) findViewById(R.id.inapp_notification_close);
        this.inAppCloseButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The presenter must be a SimpleInAppNotificationPresenter for this cast to succeed. If
        // none is attached, the press is not reported.
        final SimpleInAppNotificationPresenter presenter = (SimpleInAppNotificationPresenter) getPresenter();
        if (presenter != null) {
            presenter.closeButtonPressed();
        }
        // Disabling the button stops repeated taps from calling closeButtonPressed again. Nothing
        // in this class enables it again.
        this.inAppCloseButton.setEnabled(false);
    }
}
