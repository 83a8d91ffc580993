package com.zenrino.ui.container;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.state.IMaintenanceActivityContainer;
import com.zenrino.ui.state.IMaintenanceActivityState;

@ActivityIdTag("MaintenanceActivityId")
@ActivityOrientationTag(ActivityOrientationTag.O.Native)
public class MaintenanceActivityContainer extends AppActivityContainer implements IMaintenanceActivityContainer, View.OnClickListener{

    private TextView maintenanceMessageTextView;
    private TextView yesButton;
    private TextView noButton;
    private TextView copyrightTextView;

    /**
     * Set only through attachToState and null until then, in which case onClick does nothing.
     */
    private IMaintenanceActivityState state;

    @Override
    protected void containerOnCreate(Bundle savedInstanceState) {
        super.containerOnCreate(savedInstanceState);

        // The layout must be set before findViewById, or each lookup returns null and the
        // setOnClickListener calls below fail.
        setContentView(getViewResId());

        yesButton = (TextView)findViewById(R.id.maintenance_clikable_text_yes);
        yesButton.setOnClickListener(this);
        noButton = (TextView)findViewById(R.id.maintenance_clikable_text_no);
        noButton.setOnClickListener(this);

        maintenanceMessageTextView = (TextView)findViewById(R.id.maintenance_message);
        copyrightTextView = (TextView)findViewById(R.id.copyright_text);
    }

    @Override
    public void onClick(View view) {
        if(state == null) {
            return;
        }

        // Views are matched by identity against the two stored buttons, so any other view that
        // uses this listener is ignored.
        if(view == yesButton) {
            state.onYesButtonPressed(this);
        } else if(view == noButton) {
            state.onNoButtonPressed(this);
        }
    }

    @Override
    public void attachToState(IMaintenanceActivityState state) {
        this.state = state;
    }

    @Override
    public void updateMaintenanceMessageText(String message) {
        // Null becomes an empty string before display, and the three setters below apply the same
        // rule.
        if(message == null) {
            message = "";
        }

        maintenanceMessageTextView.setText(message);
    }

    @Override
    public void updateYesButtonTitle(String yesButtonText) {
        if(yesButtonText == null) {
            yesButtonText = "";
        }

        yesButton.setText(yesButtonText);
    }

    @Override
    public void updateNoButtonTitle(String noButtonText) {
        if(noButtonText == null) {
            noButtonText = "";
        }

        noButton.setText(noButtonText);
    }

    @Override
    public void updateCopyrightText(String copyRightText) {
        if(copyRightText == null) {
            copyRightText = "";
        }

        copyrightTextView.setText(copyRightText);
    }

    @Override
    public void showYesButton(boolean isShown) {
        if(isShown) {
            yesButton.setVisibility(View.VISIBLE);
        } else {
            // GONE takes the button out of the layout, so neighbouring views take its space,
            // unlike INVISIBLE.
            yesButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoButton(boolean isShown) {
        if(isShown) {
            noButton.setVisibility(View.VISIBLE);
        } else {
            noButton.setVisibility(View.GONE);
        }
    }
}
