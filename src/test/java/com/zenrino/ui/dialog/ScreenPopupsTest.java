/*
 * Opens the splash activity through Robolectric, shows a popup and then a banner on it, and after
 * each step runs the main looper's queued tasks so the checks that follow see their effect. The
 * popup is found on the activity's fragment manager under the tag "FragmentDialogTag", its OK
 * button is clicked, and the listener's answer is read back through a one-element array.
 */
package com.zenrino.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.container.SplashActivityContainer;
import com.zenrino.ui.dialog.impl.DialogManager;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupContainer;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.ui.inapppush.impl.InAppNotificationManager;
import com.zenrino.ui.view.inappnotification.SimpleInAppNotificationPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Popups on the screen the app starts with: a global BasicMessagePopupPresenter shown
 * through DialogManager and answered with OK, then an in-app notification banner shown and
 * closed. One method, because the app registers its factories once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenPopupsTest {

    /**
     * Runs the tasks queued on the main looper up to now; without it, work queued by a show or
     * click would not have run when the next assertion looks at the views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void popupAndBannerShowOnCurrentScreenAndClose() {
        SplashActivityContainer screen = Robolectric.buildActivity(SplashActivityContainer.class).setup().get();
        idle();

        // A one-element array lets the anonymous listener write the result; null means the
        // listener was never called, which the later check against TRUE tells apart from a false
        // answer.
        final Boolean[] answer = {null};
        BasicMessagePopupPresenter popup = BasicMessagePopupPresenter.builderOkDialog()
                .setTitle("Title").setBody("Body").setOkBtnTitle("OK").setPresenterPriority(100000)
                .setListener(new BasicMessagePopupPresenter.Listener() {
                    @Override
                    public void onBasicMessagePopupResult(BasicMessagePopupPresenter presenter, boolean result) {
                        answer[0] = result;
                    }
                }).build();
        // The popup goes to the global presenters, not to a queue of this screen, yet it is
        // expected to appear as a fragment of the splash activity.
        DialogManager.showGlobalPresenter(popup);
        idle();
        Fragment shown = screen.getFragmentManager().findFragmentByTag("FragmentDialogTag");
        assertTrue(shown instanceof BasicMessagePopupContainer);
        assertSame(popup, ((BasicMessagePopupContainer) shown).getPresenter());
        assertEquals("Body", ((TextView) shown.getView().findViewById(R.id.dialog_body_text)).getText().toString());

        shown.getView().findViewById(R.id.dialog_ok_button).performClick();
        idle();
        assertEquals(Boolean.TRUE, answer[0]);
        // After OK, the fragment under the tag must be another instance or absent; assertNotSame
        // passes in both cases, including when the lookup returns null.
        assertNotSame(shown, screen.getFragmentManager().findFragmentByTag("FragmentDialogTag"));

        SimpleInAppNotificationPresenter banner = new SimpleInAppNotificationPresenter("Banner", "Text");
        InAppNotificationManager.showInAppNotification(banner);
        idle();
        TextView title = (TextView) screen.findViewById(R.id.inapp_notification_title);
        assertEquals("Banner", title.getText().toString());
        assertTrue(title.isShown());

        screen.findViewById(R.id.inapp_notification_close).performClick();
        idle();
        // Closing leaves no top notification and takes the banner's views off the screen, so the
        // lookup returns null rather than a hidden view.
        assertNull(InAppNotificationManager.getTopNotification());
        assertNull(screen.findViewById(R.id.inapp_notification_title));
    }
}
