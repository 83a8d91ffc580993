package com.zenrino.testsupport;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.core.ui.state.IActivityState;
import com.zenrino.ui.state.SplashActivityState;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): {@code mvn -B -q test -Dtest=AppStart}. Starts the stand-ins, then
 * the app from its launcher activity in Robolectric, runs it until the first screen after the
 * splash (or a dialog on the splash) is in front, prints that screen with its visible texts and
 * saves its picture to target/app-start.png. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "fr-rFR")
public class AppStart {

    @ClassRule
    public static final TestRule STAND_INS = AppHarness.standIns();

    @BeforeClass
    public static void printStandIns() {
        System.out.println("Stand-ins: game server 127.0.0.1:" + AppHarness.gameServer.getPort() + ", PosApi " + AppHarness.posApi.baseUrl());
    }

    @Test
    public void start() throws Exception {
        AppHarness.launch();
        AppHarness.runUntil(() -> {
            IActivityState top = ActivityStateStack.getTopState();
            return AppHarness.shownDialog() != null || !(top instanceof SplashActivityState)
                    && top.stackGetStateStatus() == IActivityState.Status.ACTIVE;
        }, 60000);
        System.out.println("Reached: " + AppHarness.describe());
        save(AppHarness.topActivity(), AppHarness.shownDialog(), "target/app-start.png");
        System.out.println("Picture: target/app-start.png");
    }

    /** Draws the screen and the dialog over it, centred, into a PNG file. */
    private static void save(Activity activity, DialogFragment dialog, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The harness holds animation frames, and with them the layout passes, back: one runs here.
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        layOut(root, View.MeasureSpec.EXACTLY, screen);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View window = dialog.getDialog().getWindow().getDecorView();
            layOut(window, View.MeasureSpec.AT_MOST, screen);
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void layOut(View view, int mode, DisplayMetrics screen) {
        view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, mode), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, mode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
