package fr.obteto.poker;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The resources that aapt compiles reach the app under Robolectric: a layout of the game grid,
 * inflated by its R id, holds the views that GameTableViewContainer looks up, of their classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void layoutInflatesWithLookedUpViews() {
        View cell = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.custom_grid_view, null);

        assertTrue(cell.findViewById(R.id.game_type) instanceof TextView);
        assertTrue(cell.findViewById(R.id.grid_background) instanceof RelativeLayout);
    }
}
