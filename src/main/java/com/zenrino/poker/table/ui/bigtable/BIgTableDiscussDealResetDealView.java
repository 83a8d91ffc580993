/*
 * Shows either a deal-making button with a player counter or a reset button, depending on the mode
 * chosen in updateView. In deal mode, each click flips the wantToDiscuss flag, sends the new value
 * to the discuss listener and repaints the button. In reset mode, a click sends Discuss.reset with
 * false to the reset listener. The deal button is also hidden or shown according to the app's
 * deal-making settings. The matching listener must already be set when a click arrives, because it
 * is called directly.
 */
package com.zenrino.poker.table.ui.bigtable;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.settings.vo.user.DealMakingSettings;
import com.zenrino.poker.droid.lib.R;

public class BIgTableDiscussDealResetDealView extends LinearLayout implements IBigTableDiscussToDealView {

    private LinearLayout btnDealMaking;
    private TextView btnDealMakingText;
    private ImageButton resetButton;
    private IBigTableDiscussToDealView.Listener discusslistener;
    private IBigTableDiscussToDealView.Listener resetListener;
    /**
     * The user's current discuss choice, as seen by this view. It is seeded by updateView and
     * flipped on each click.
     */
    boolean wantToDiscuss;
    private Context context;

    public BIgTableDiscussDealResetDealView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation, so their lookups happen here.
        renderDiscussToDealView();
    }


    private void renderDiscussToDealView() {
        resetButton = (ImageButton) findViewById(R.id.table_info_menu_reset_button);
        btnDealMaking = (LinearLayout) findViewById(R.id.table_info_menu_deal_making_ll);
        btnDealMakingText = (TextView) findViewById(R.id.table_info_menu_deal_making_player_counter);
    }

    /**
     * Selects the mode. When true, the deal button and counter show and the reset button is GONE.
     * When false, the reverse.
     */
    public void updateView(final boolean dealMakingEnabled, boolean wantToDiscuss) {
        if (dealMakingEnabled) {
            btnDealMaking.setVisibility(View.VISIBLE);
            btnDealMakingText.setVisibility(View.VISIBLE);
            resetButton.setVisibility(View.GONE);
            // Stored so that the click handler flips from the value the caller passed, not from a
            // stale one.
            this.wantToDiscuss = wantToDiscuss;
            btnDealMaking.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with false stored, a click sets true, the listener receives true
                    // and the icon switches to the active drawable.
                    BIgTableDiscussDealResetDealView.this.wantToDiscuss = !BIgTableDiscussDealResetDealView.this.wantToDiscuss;
                    discusslistener.onDiscussToDealSelected(BIgTableDiscussDealResetDealView.this, Discuss.discuss, BIgTableDiscussDealResetDealView.this.wantToDiscuss);
                    UpdateDealMakingIcon(BIgTableDiscussDealResetDealView.this.wantToDiscuss);
                }
            });
            UpdateDealMakingIcon(this.wantToDiscuss);
            // May override the VISIBLE state just set above, hiding the button when the settings
            // say so.
            onBoardingisForeground();
        } else {
            resetButton.setVisibility(View.VISIBLE);
            btnDealMaking.setVisibility(View.GONE);
            btnDealMakingText.setVisibility(View.GONE);
            resetButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetListener.onDiscussToDealSelected(BIgTableDiscussDealResetDealView.this, Discuss.reset, false);
                }
            });
        }
    }

    private void updateDiscussToDealView(String countNum, boolean wantToDiscuss) {
        // Called before inflation finished, so the field is still null; the views are looked up
        // now.
        if (btnDealMakingText == null) {
            renderDiscussToDealView();
        }
        updateView(true, wantToDiscuss);
        // Set after updateView, because updateView changes visibility and the icon but not the
        // counter text.
        btnDealMakingText.setText(countNum);
    }

    @Override
    public void updateView(String countNum, boolean wantToDiscuss) {
        updateDiscussToDealView(countNum, wantToDiscuss);
    }

    @Override
    public void createResetView(boolean showResetButton) {
        // Looks the views up again, then switches to reset mode. The flag below overrides the
        // VISIBLE state that updateView(false, ...) set, using INVISIBLE so the layout space is
        // kept.
        renderDiscussToDealView();
        updateView(false, false);
        if (resetButton != null) {
            if (showResetButton) {
                resetButton.setVisibility(View.VISIBLE);
            } else {
                resetButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void clearViews() {
        if (resetButton != null) {
            resetButton.setVisibility(View.INVISIBLE);

        }
        if (btnDealMaking != null) {
            btnDealMaking.setVisibility(View.INVISIBLE);
        }
        if (btnDealMakingText != null) {
            btnDealMakingText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBoardingListener() {
        // GONE means reset mode is active, and there the settings must not bring the deal button
        // back.
        if (btnDealMaking.getVisibility() != View.GONE) {
            onBoardingisForeground();
        }
    }

    private void onBoardingisForeground() {
        // Uses INVISIBLE rather than GONE, so onBoardingListener still sees deal mode and can show
        // the button again later.
        if (getDisplayOnBoardScreen()) {
            btnDealMaking.setVisibility(View.INVISIBLE);
            btnDealMakingText.setVisibility(View.INVISIBLE);
        } else {
            btnDealMaking.setVisibility(View.VISIBLE);
            btnDealMakingText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setDiscussListener(Listener discusslistener) {
        this.discusslistener = discusslistener;
    }

    @Override
    public void setResetListener(Listener resetListener) {
        this.resetListener = resetListener;
    }

    public void UpdateDealMakingIcon(boolean dealMakingActive) {
        // Looks up the same views again instead of using the fields. The drawable and text colour
        // together mark the active or inactive state.
        LinearLayout llDealMakingButton = (LinearLayout) findViewById(R.id.table_info_menu_deal_making_ll);
        TextView tvDealMakingpplayer = (TextView) findViewById(R.id.table_info_menu_deal_making_player_counter);
        if (dealMakingActive) {
            llDealMakingButton.setBackground(ContextCompat.getDrawable(context, R.drawable.active_deal_icon));
            tvDealMakingpplayer.setTextColor(ContextCompat.getColor(context, R.color.profile_menu_pincode_view_fingerprint_bkg_success_color));
        } else {
            llDealMakingButton.setBackground(ContextCompat.getDrawable(context, R.drawable.deal_icon));
            tvDealMakingpplayer.setTextColor(ContextCompat.getColor(context, R.color.toaster_text_color));
        }
    }

    private DealMakingSettings getDealMakingSettings() {
        DealMakingSettings dealMakingSettings = BaseApplicationController.instance().appContext().appSettings().dealMakingSettings();

        // Falls back to all-false settings when the app has none. getDisplayOnBoardScreen then
        // returns true, so the deal button is hidden.
        if (dealMakingSettings == null) {
            dealMakingSettings = new DealMakingSettings(false, false , false);
        }

        return dealMakingSettings;
    }

    private boolean getDisplayOnBoardScreen(){
        DealMakingSettings settings = getDealMakingSettings();
        // Inverted: the button is hidden exactly when the setting to display the final-table
        // screen is off.
        return !settings.isDisplayFinalTableScreen();
    }
}
