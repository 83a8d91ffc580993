/*
 * Shows the summary area of the tournament page: name and type titles, a circular progress view
 * with text, registration and tournament status lines, register and unregister buttons, a details
 * button, and an activity indicator. Child views are looked up once in onFinishInflate. The state
 * passed to attachToState receives button clicks and controls the display through the setters. The
 * three progress methods set progress and text in the same way and differ only in the colors they
 * apply.
 */
package com.zenrino.lobby.mtct_details.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.lobby.mtct_details.container.ILobbyDetailsSngOverviewContainer;
import com.zenrino.lobby.mtct_details.state.ILobbyDetailsSngOverviewState;
import com.zenrino.lobby.ui.view.CircleProgressView;
import com.zenrino.poker.droid.lib.R;

public class LobbyDetailsSngOverviewContainer extends RelativeLayout implements ILobbyDetailsSngOverviewContainer, View.OnClickListener {

	private CircleProgressView progressView;
	private TextView registrationStatus;
	private TextView tournamentStatus;

	private TextView gameNameTitle;
	private TextView gameTypeTitle;

	private View detailsButtonContainer;
	private Button detailsButton;
	private Button actionButtonRegister;
	private Button actionButtonUnregister;

	/**
	 * Null until attachToState is called; onClick dereferences it, so a button click before
	 * attachment throws.
	 */
	private ILobbyDetailsSngOverviewState state;

	private ViewGroup overviewContainer;
	private ProgressBar activityIndicator;

	public LobbyDetailsSngOverviewContainer(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// In the layout editor preview, the child lookups and click listeners are skipped, so
		// every view field stays null.
		if (isInEditMode()) {
			return;
		}

		activityIndicator = (ProgressBar) findViewById(R.id.lobby_details_sng_overview_activity_indicator);

		overviewContainer = (ViewGroup) findViewById(R.id.lobby_details_sng_overview_container);

		gameNameTitle = (TextView) findViewById(R.id.lobby_details_sng_overview_game_name);
		gameTypeTitle = (TextView) findViewById(R.id.lobby_details_sng_overview_game_type);

		progressView = (CircleProgressView) findViewById(R.id.lobby_details_sng_overview_players);
		registrationStatus = (TextView) findViewById(R.id.lobby_details_sng_overview_reg_status);
		tournamentStatus = (TextView) findViewById(R.id.lobby_details_sng_overview_status);

		detailsButton = (Button) findViewById(R.id.lobby_details_sng_overview_details_button);
		actionButtonRegister = (Button) findViewById(R.id.lobby_details_sng_overview_action_button_register);
		actionButtonUnregister = (Button) findViewById(R.id.lobby_details_sng_overview_action_button_unregister);
		detailsButtonContainer = findViewById(R.id.lobby_details_sng_overview_details_button_layout);

		// Lets a name longer than the text view's bounds scroll inside it instead of being cut
		// off.
		gameNameTitle.setMovementMethod(new ScrollingMovementMethod());

		actionButtonRegister.setOnClickListener(this);
		actionButtonUnregister.setOnClickListener(this);
		detailsButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Matches the clicked view by identity. Any view other than these three buttons is
		// ignored.
		if (actionButtonRegister == v) {
			state.onRegistrationButtonPressed();
		} else if (actionButtonUnregister == v) {
			state.onUnRegistrationButtonPressed();
		} else if(detailsButton == v){
			state.onDetailsButtonPressed();
		}
	}

	@Override
	public void attachToState(ILobbyDetailsSngOverviewState state){
		this.state = state;
	}

	@Override
	public void setRegistrationButtonTitle(String text) {
		actionButtonRegister.setText(text);
	}

	@Override
	public void showContent(boolean show) {
		// INVISIBLE keeps the content's space in the layout while it is hidden, unlike
		// showIndicator, which uses GONE.
		int visibility = show ? View.VISIBLE : View.INVISIBLE;
		overviewContainer.setVisibility(visibility);
	}

	@Override
	public void setTourneyName(String text) {
		gameNameTitle.setText(text);
	}

	@Override
	public void setTourneyType(String text) {
		gameTypeTitle.setText(text);
	}

	@Override
	public void setStatusText(String text) {
		tournamentStatus.setText(text);
	}

	@Override
	public void showRegistrationStatusTextWithLateRegColor(String text) {
		registrationStatus.setText(text);
		// Uses the same late-registration color resource that showLateRegProgress applies to the
		// ring, so the status text and the progress view match.
		registrationStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.lobby_circle_progress_view_late_reg_color));
	}

	@Override
	public void showRegistrationStatusText(String text) {
		registrationStatus.setText(text);
		registrationStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.lobby_details_overview_tournament_reg_status_text_color));
	}

	@Override
	public void setDetailsButtonTitle(String title) {
		detailsButton.setText(title);
	}

	@Override
	public void setUnRegistrationButtonTitle(String text) {
		actionButtonUnregister.setText(text);
	}

	@Override
	public void showIndicator(boolean show) {
		activityIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showRegistrationButton(boolean show) {
		// Both action buttons hide with INVISIBLE and so keep their space, while the status lines
		// below use GONE and collapse.
		int visibility = show ? View.VISIBLE : View.INVISIBLE;
		actionButtonRegister.setVisibility(visibility);
	}

	@Override
	public void showUnRegistrationButton(boolean show) {
		int visibility = show ? View.VISIBLE : View.INVISIBLE;
		actionButtonUnregister.setVisibility(visibility);
	}

	@Override
	public void showRegistrationStatus(boolean show) {
		int visibility = show ? View.VISIBLE : View.GONE;
		registrationStatus.setVisibility(visibility);
	}

	@Override
	public void showTourneyStatus(boolean show) {
		int visibility = show ? View.VISIBLE : View.GONE;
		tournamentStatus.setVisibility(visibility);
	}

	@Override
	public void showDetailsButton(boolean visible) {
		// Hides the whole button layout, not just the button, and GONE removes its space.
		detailsButtonContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setRegistrationButtonEnabled(final boolean enabled) {
		actionButtonRegister.setEnabled(enabled);
	}

	@Override
	public void setUnRegistrationButtonEnabled(final boolean enabled) {
		actionButtonUnregister.setEnabled(enabled);
	}

	@Override
	public void showProgress(float progress, String text) {
		Context context = getContext();

		int backgroundColor = ContextCompat.getColor(context, R.color.lobby_circle_progress_view_background_color);
		int foregroundColor = ContextCompat.getColor(context, R.color.lobby_circle_progress_view_color);
		int textColor = ContextCompat.getColor(context, R.color.generic_text_color);

		progressView.setProgressLineColors(backgroundColor, foregroundColor);
		progressView.setProgress(progress);
		progressView.setTextColor(textColor);
		progressView.setText(text);
	}

	@Override
	public void showLateRegProgress(float progress, String text) {
		Context context = getContext();

		int backgroundColor = ContextCompat.getColor(context, R.color.lobby_circle_progress_view_background_color);
		int foregroundColor = ContextCompat.getColor(context, R.color.lobby_circle_progress_view_late_reg_color);

		progressView.setProgressLineColors(backgroundColor, foregroundColor);
		progressView.setProgress(progress);
		progressView.setTextColor(foregroundColor);
		progressView.setText(text);
	}

	@Override
	public void showPausedRegProgress(float progress, String text) {
		Context context = getContext();

		// Both arguments to setProgressLineColors are the same paused color, which is also used
		// for the text.
		int backgroundColor = ContextCompat.getColor(context, R.color.lobby_circle_progress_view_complete_paused_color);
		int pausedColor = ContextCompat.getColor(context, R.color.lobby_circle_progress_view_complete_paused_color);

		progressView.setProgressLineColors(backgroundColor, pausedColor);
		progressView.setProgress(progress);
		progressView.setTextColor(pausedColor);
		progressView.setText(text);
	}
}
