/*
 * View side of the settings dialog, holding toggle rows, bet-button rows and section headings. The
 * `setup` methods fill each row and register this container as that row's change listener. Changes
 * arrive at `onDataChange` or `onBetDataChange`, which find the row by reference and call the
 * matching listener method. Both the close button and the back press lead to
 * `onCloseButtonPressed`. Views are found in `onAttachedToView`, so the `setup`, `set` and
 * `update` calls must come after it. Every event is dropped while no listener has been set through
 * `setListener`.
 */
package com.zenrino.ui.dialog.shelf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenrino.context.settings.vo.app.BetButtonsValue;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.dialog.AppDialogContainer;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.view.SettingsDialogBetItemView;
import com.zenrino.ui.view.SettingsDialogItemView;

import java.util.List;

@DialogIdTag("SettingsPopup")
public class SettingsPopupContainer extends AppDialogContainer implements ISettingsPopupContainer,
	SettingsDialogItemView.Listener, SettingsDialogBetItemView.Listener {
	
	private SettingsDialogItemView autoMuck;
	private SettingsDialogItemView autoPostBlinds;
	private SettingsDialogItemView sound;
	private SettingsDialogItemView vibrate;
	private SettingsDialogItemView fourColorDeck;
	private SettingsDialogItemView buyInForTournaments;
	private SettingsDialogItemView touchIdRow;
	private SettingsDialogBetItemView preFlopButton2;
	private SettingsDialogBetItemView preFlopButton3;
	private SettingsDialogBetItemView postFlopButton2;
	private SettingsDialogBetItemView postFlopButton3;
	private TextView customOptionsTitle;
	private TextView preFlopTitle;
	private TextView postFlopTitle;
	private TextView anteNoteTextTitle;

	/**
	 * This field is assigned from outside through `setListener` and may be null; each use checks
	 * for null first.
	 */
	private ISettingsPopupContainerEventListener listener;

	@Override
	protected void onAttachedToView(View rootView) {
		super.onAttachedToView(rootView);
		autoMuck = (SettingsDialogItemView)rootView.findViewById(R.id.settings_dialog_auto_muck);
		autoPostBlinds = (SettingsDialogItemView)rootView.findViewById(R.id.settings_dialog_post_blinds);
		sound = (SettingsDialogItemView)rootView.findViewById(R.id.settings_dialog_sound);
		vibrate = (SettingsDialogItemView)rootView.findViewById(R.id.settings_dialog_vibrate);
		fourColorDeck = (SettingsDialogItemView)rootView.findViewById(R.id.settings_dialog_four_color_deck);
		buyInForTournaments = (SettingsDialogItemView)rootView.findViewById(R.id.settings_dialog_buy_in_for_tournaments);
		touchIdRow = (SettingsDialogItemView)rootView.findViewById(R.id.settings_dialog_touch_id_row);
		preFlopButton2 = (SettingsDialogBetItemView)rootView.findViewById(R.id.settings_dialog_buy_pre_flop_button_2);
		preFlopButton3 = (SettingsDialogBetItemView)rootView.findViewById(R.id.settings_dialog_buy_pre_flop_button_3);
		postFlopButton2 = (SettingsDialogBetItemView)rootView.findViewById(R.id.settings_dialog_buy_post_flop_button_2);
		postFlopButton3 = (SettingsDialogBetItemView)rootView.findViewById(R.id.settings_dialog_buy_post_flop_button_3);
		customOptionsTitle = (TextView)rootView.findViewById(R.id.settings_custom_options_title);
		preFlopTitle = (TextView)rootView.findViewById(R.id.settings_preflop_title);
		postFlopTitle = (TextView)rootView.findViewById(R.id.settings_postflop_title);
		anteNoteTextTitle = (TextView)rootView.findViewById(R.id.ante_description_textview_lhn);

		ImageButton closeButton = (ImageButton)rootView.findViewById(R.id.settings_dialog_close_button);
		// The click handler reads the field at click time, so a listener set after attach is still
		// reached.
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null){
					listener.onCloseButtonPressed();
				}
			}
		});
	}

	@Override
	public void setListener(ISettingsPopupContainerEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void setTitles(String customOptions, String preFlop, String postFlop, String anteNote) {
		customOptionsTitle.setText(customOptions);
		preFlopTitle.setText(preFlop);
		postFlopTitle.setText(postFlop);
		anteNoteTextTitle.setText(anteNote);
	}

	@Override
	public void setupAutoMuck(String title, boolean value) {
		// Passing `this` routes this row's changes into `onDataChange`.
		autoMuck.setup(title, value, this);
	}

	@Override
	public void setupAutoPostBlind(String title, boolean value) {
		autoPostBlinds.setup(title, value, this);
	}

	@Override
	public void setupSound(String title, boolean value) {
		sound.setup(title, value, this);
	}

	@Override
	public void setupVibrate(String title, boolean value) {
		vibrate.setup(title, value, this);
	}

	@Override
	public void setupFourColorDeck(String title, boolean value) {
		fourColorDeck.setup(title, value, this);
	}

	@Override
	public void setupBuyInForTournaments(String title, boolean value, boolean hidden) {
		buyInForTournaments.setup(title, value, this);
		// `GONE` takes the row out of the layout; the title and value are still applied, so the
		// row is ready if it is shown later.
		if(hidden) {
			buyInForTournaments.setVisibility(View.GONE);
		} else {
			buyInForTournaments.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setupTouchIdRow(String title, boolean value, boolean visible) {
		touchIdRow.setup(title, value, this);
		// The flag here means visible, the opposite sense of `hidden` above.
		touchIdRow.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setPreFlopButton2(String title) {
		// Only the title is set here; the choices come separately through the matching `update`
		// method.
		preFlopButton2.setup(title, this);
	}

	@Override
	public void setPreFlopButton3(String title) {
		preFlopButton3.setup(title, this);
	}

	@Override
	public void setPostFlopButton2(String title) {
		postFlopButton2.setup(title, this);
	}

	@Override
	public void setPostFlopButton3(String title) {
		postFlopButton3.setup(title, this);
	}

	@Override
	public void updatePreFlopButton2Items(BetButtonsValue selectedOption, List<BetButtonsValue> allItems) {
		// Hands the row the selected value together with the full list of options.
		preFlopButton2.updateValues(selectedOption, allItems);
	}

	@Override
	public void updatePreFlopButton3Items(BetButtonsValue selectedOption, List<BetButtonsValue> allItems) {
		preFlopButton3.updateValues(selectedOption, allItems);
	}

	@Override
	public void updatePostFlopButton2Items(BetButtonsValue selectedOption, List<BetButtonsValue> allItems) {
		postFlopButton2.updateValues(selectedOption, allItems);
	}

	@Override
	public void updatePostFlopButton3Items(BetButtonsValue selectedOption, List<BetButtonsValue> allItems) {
		postFlopButton3.updateValues(selectedOption, allItems);
	}

	@Override
	public void onDataChange(SettingsDialogItemView view, boolean newValue) {
		if (listener == null){
			return;
		}
		// This check stands apart from the chain below. A change on `autoMuck` still runs the
		// chain, but no branch matches because each row is a different view.
		if (view == autoMuck){
			listener.autoMuckChanged(newValue);
		}
		if (view == autoPostBlinds){
			listener.autoPostBlindChanged(newValue);
		} else if (view == sound) {
			listener.soundChanged(newValue);
		} else if (view == vibrate) {
			listener.vibrateChanged(newValue);
		} else if (view == fourColorDeck){
			listener.fourColorDeckChanged(newValue);
		} else if (view == buyInForTournaments){
			listener.buyInForTournamentsChanged(newValue);
		} else if (view == touchIdRow) {
			listener.touchIdChange(newValue);
		}
	}

	@Override
	public void onBetDataChange(SettingsDialogBetItemView view, BetButtonsValue newValue) {
		// Events are dropped while no listener is set.
		if (listener == null){
			return;
		}
		// Rows are matched by reference; a view that matches none of the four rows is ignored.
		if (view == preFlopButton2){
			listener.preFlopButton2Changed(newValue);
		} else if (view == preFlopButton3) {
			listener.preFlopButton3Changed(newValue);
		} else if (view == postFlopButton2){
			listener.postFlopButton2Changed(newValue);
		} else if (view == postFlopButton3){
			listener.postFlopButton3Changed(newValue);
		}
	}

	@Override
	protected void onBackButtonPressed() {
		// A back press does the same as the close button.
		if (listener == null){
			return;
		}
		listener.onCloseButtonPressed();
	}
}
