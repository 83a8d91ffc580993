/*
 * Settings panel of the table menu, holding rows for on/off options and four bet-size buttons.
 * onFinishInflate binds the rows, and the setup and update calls then fill them. Each editable row
 * gets this view as its listener, and onDataChange and onBetDataChange identify the reporting row
 * by reference and forward its new value to the listener set with setDataChangeListener. The
 * tab-related interface methods do nothing here, and tabContainerForTag returns null for every
 * tag.
 */
package com.zenrino.poker.tableinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.context.settings.vo.app.BetButtonsValue;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoMenuItemSettingsContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;
import com.zenrino.ui.view.SettingsDialogBetItemView;
import com.zenrino.ui.view.SettingsDialogItemView;

import java.util.List;

public class TableInfoMenuItemSettingsContainer extends RelativeLayout implements ITableInfoMenuItemSettingsContainer, SettingsDialogItemView.Listener, SettingsDialogBetItemView.Listener 
{
	private TextView title;

	private SettingsDialogItemView  autoPostBlinds;
	private SettingsDialogItemView  autoPostAntes;
	private SettingsDialogItemView  autoMuck;
	private SettingsDialogItemView  sound;
	private SettingsDialogItemView  fourColorDeck;
	private SettingsDialogItemView  vibrate;
	private TextView ante_description_textview;

	private SettingsDialogBetItemView preFlopButton2;
	private SettingsDialogBetItemView preFlopButton3;
	private SettingsDialogBetItemView postFlopButton2;
	private SettingsDialogBetItemView postFlopButton3;
	
	/**
	 * Receiver of user edits; changes that arrive while it is null are dropped.
	 */
	private ITableInfoMenuSettingsContainerListener listener;
	
	private TextView preFlopTitle;
	private TextView postFlopTitle;
	private TextView customOptionsTitle;

	public TableInfoMenuItemSettingsContainer(Context context, AttributeSet attrs)
	{
		super( context, attrs );
	}

	/**
	 * Child views must be bound here before any setter runs, since each setter dereferences these
	 * fields.
	 */
	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();

		title = (TextView) findViewById(R.id.table_info_menu_settings_title);
		
		autoMuck = (SettingsDialogItemView) findViewById(R.id.settings_dialog_auto_muck);
		autoPostBlinds  = (SettingsDialogItemView) findViewById(R.id.settings_dialog_post_blinds);
		autoPostAntes  = (SettingsDialogItemView) findViewById(R.id.settings_dialog_post_antes);
		sound  = (SettingsDialogItemView) findViewById(R.id.settings_dialog_sound);
		vibrate  = (SettingsDialogItemView) findViewById(R.id.settings_dialog_vibrate);
		fourColorDeck = (SettingsDialogItemView) findViewById(R.id.settings_dialog_four_color_deck);
		
		preFlopButton2  = (SettingsDialogBetItemView) findViewById(R.id.settings_dialog_buy_pre_flop_button_2);
		preFlopButton3  = (SettingsDialogBetItemView) findViewById(R.id.settings_dialog_buy_pre_flop_button_3);
		postFlopButton2  = (SettingsDialogBetItemView) findViewById(R.id.settings_dialog_buy_post_flop_button_2);
		postFlopButton3  = (SettingsDialogBetItemView) findViewById(R.id.settings_dialog_buy_post_flop_button_3);

		customOptionsTitle = (TextView) findViewById( R.id.settings_custom_options_title );
		preFlopTitle = (TextView) findViewById( R.id.settings_preflop_title );
		postFlopTitle = (TextView) findViewById( R.id.settings_postflop_title );
		ante_description_textview = (TextView) findViewById( R.id.ante_description_textview );


	}
	
	@Override
	public void setDataChangeListener(ITableInfoMenuSettingsContainerListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Tab menu callbacks are not used by this panel, so the listener is ignored.
	 */
	@Override
	public void setListener(ITableInfoTabMenuContainer.Listener listener) {
		
	}
	
	@Override
	public void setup(List<TableInfoMenuItem> items) {
		
	}

	/**
	 * The arguments fill, in order, the panel title, the custom-options header, the pre-flop
	 * header, the post-flop header and the ante description.
	 */
	@Override
	public void setTitles(String title, String scTitle, String prefScTitle, String pofScTitle, String anteDescription) 
	{
		this.title.setText(title);
		this.customOptionsTitle.setText( scTitle );
		this.preFlopTitle.setText( prefScTitle );
		this.postFlopTitle.setText( pofScTitle );
		this.ante_description_textview.setText(anteDescription);
	}
	

	/**
	 * A null value hides the row; true or false show it in that state with this view as the
	 * listener for changes.
	 */
	@Override
	public void setupAutoPostBlind(String title, Boolean data) 
	{
		if ( data == null )
		{
			autoPostBlinds.setVisibility(GONE);
		}
		else
		{
			autoPostBlinds.setVisibility(VISIBLE);
			autoPostBlinds.setup(title, data, this);
		}
	}

	@Override
	public void setupAutoPostAntes(String title, Boolean data)
	{
		// Only a true value shows the row, and it is then read-only: disabled and given no
		// listener, so no edits are reported from it.
		if ( data == false )
		{
			autoPostAntes.setVisibility(GONE);
		}
		else
		{
			autoPostAntes.setVisibility(VISIBLE);
			autoPostAntes.setup(title, data, null);
			autoPostAntes.setEnabled( false );
		}
	}

	@Override
	public void setupAutoMuck(String title, Boolean data) 
	{
		if ( data == null )
		{
			autoMuck.setVisibility(GONE);
		}
		else
		{
			autoMuck.setVisibility(VISIBLE);
			autoMuck.setup(title, data, this);
		}

	}

	/**
	 * Sound, vibrate and four-colour deck take a primitive boolean and have no hide path; their
	 * rows keep whatever visibility the layout gives them.
	 */
	@Override
	public void setupSound(String title, boolean data) 
	{
		sound.setup(title, data, this);
	}

	@Override
	public void setupVibrate(String title, boolean data) 
	{
		vibrate.setup(title, data, this);
	}
	
	@Override
	public void setupFourColorDeck(String title, boolean data) 
	{
		fourColorDeck.setup(title, data, this);
	}
	
	/**
	 * Sets the button label and registers this view to receive the bet values chosen on it.
	 */
	@Override
	public void setPreFlopButton2( String title )
	{
		preFlopButton2.setup(title, this);
	}

	@Override
	public void setPreFlopButton3( String title )
	{
		preFlopButton3.setup(title, this);
	}
	
	@Override
	public void setPostFlopButton2( String title )
	{
		postFlopButton2.setup(title, this);
	}

	@Override
	public void setPostFlopButton3( String title )
	{
		postFlopButton3.setup(title, this);
	}
	
	/**
	 * Hands the current selection and the list of available values to the button.
	 */
	@Override
	public void updatePreFlopButton2Items(BetButtonsValue selected, List<BetButtonsValue> data)
	{
		preFlopButton2.updateValues(selected, data);
	}
	
	@Override
	public void updatePreFlopButton3Items(BetButtonsValue selected, List<BetButtonsValue> data)
	{
		preFlopButton3.updateValues(selected, data);
	}
	
	@Override
	public void updatePostFlopButton2Items(BetButtonsValue selected, List<BetButtonsValue> data)
	{
		postFlopButton2.updateValues(selected, data);
	}
	
	@Override
	public void updatePostFlopButton3Items(BetButtonsValue selected, List<BetButtonsValue> data)
	{
		postFlopButton3.updateValues(selected, data);
	}
	
	/**
	 * Routes by view identity; a view that matches no branch reports nothing.
	 */
	@Override
	public void onDataChange(SettingsDialogItemView view, boolean data) 
	{
		if ( listener == null )
			return;
		
		if ( view == autoPostBlinds )
		{
			listener.autoPostBlindChanged(data);
		}
		else if ( view == autoMuck )
		{
			listener.autoMuckChanged(data);
		}
		else if ( view == sound )
		{
			listener.soundChanged(data);
		}
		else if ( view == vibrate )
		{
			listener.vibrateChanged(data);
		}
		else if ( view == fourColorDeck )
		{
			listener.fourColorDeckChanged(data);
		}
		else if ( view == autoPostAntes )
		{
			return;
		}
	}


	/**
	 * Same routing as onDataChange, applied to the four bet buttons.
	 */
	@Override
	public void onBetDataChange(SettingsDialogBetItemView view, BetButtonsValue data) 
	{
		if ( listener == null )
			return;

		if ( view == preFlopButton2 )
		{
			listener.preFlopButton2Changed(data);
		}
		else if ( view == preFlopButton3 )
		{
			listener.preFlopButton3Changed(data);
		}
		else if ( view == postFlopButton2 )
		{
			listener.postFlopButton2Changed(data);
		}
		else if ( view == postFlopButton3 )
		{
			listener.postFlopButton3Changed(data);
		}
		
	}

	/**
	 * This panel has no tabs, so any tag yields null and callers must handle that.
	 */
	@Override
	public ITableInfoTabContainer tabContainerForTag(int tag)
	{
		return null;
	}

	/**
	 * A no-op, as is switchToItem: there are no tab items to show or switch to.
	 */
	@Override
	public void showTabItem( int tag, boolean visible )
	{

	}

	@Override
	public void switchToItem( int tag, int index )
	{

	}
}
