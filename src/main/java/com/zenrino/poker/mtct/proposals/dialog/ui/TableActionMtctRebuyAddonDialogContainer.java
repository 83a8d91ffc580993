/*
 * Shows the rebuy/add-on dialog on Android: onAttachedToView finds the texts, buy and close
 * buttons, the two radio options and the countdown, and wires the buy and close buttons to
 * onClick. The presenter fills the view through the setters and registers a Listener; a buy click
 * reports the checked option's index, while a close click or back press reports cancel. The
 * listener is dropped after the first click.
 */
package com.zenrino.poker.mtct.proposals.dialog.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.view.ProgressBarAnimated;
import com.zenrino.ui.dialog.AppDialogContainer;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.utils.StringUtils;

@DialogIdTag("MtctRebuyAddonDialogView")
public class TableActionMtctRebuyAddonDialogContainer extends AppDialogContainer 
		implements ITableActionMtctRebuyAddonDialogView, View.OnClickListener {

	private TextView rebuyAddonTitle;
	private TextView rebuyAddonMessage;
	private TextView rebuyAddonLeftAmount;
	private TextView rebuyAddonBankroll;
	
	private Button buyButton;
	private ImageButton closeButton;
	
	private RadioGroup rebuyButtonsGroup;
	private RadioButton[] rebuyAddonButtons;
	private ProgressBarAnimated progressBar;
	
	@Override
	protected void onAttachedToView(View contentView) {
		
		rebuyAddonTitle = (TextView) contentView.findViewById(R.id.rebuy_addon_title);
		rebuyAddonMessage = (TextView) contentView.findViewById(R.id.rebuy_addon_message);
		rebuyAddonLeftAmount = (TextView) contentView.findViewById(R.id.rebuy_addon_left_amount);
		rebuyAddonBankroll = (TextView) contentView.findViewById(R.id.rebuy_addon_bankroll);
		buyButton = (Button) contentView.findViewById(R.id.rebuy_addon_buy_button);
		
		closeButton = (ImageButton) contentView.findViewById(R.id.rebuy_addon_close_btn);
		
		rebuyButtonsGroup = (RadioGroup) contentView.findViewById(R.id.rebuy_addon_buttons_group);
		// Two fixed option slots; setRebuyAddonOptionButtons fills them in order.
		rebuyAddonButtons =  new RadioButton[] { 
				(RadioButton) contentView.findViewById(R.id.rebuy_addon_button_1),
				(RadioButton) contentView.findViewById(R.id.rebuy_addon_button_2)};
		progressBar = (ProgressBarAnimated)  contentView.findViewById(R.id.rebuy_addon_time_to_act);
		
		buyButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}
	
	private Listener listener;
	@Override
	public void setListener(Listener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setDialogTitle(String rebuyAddonTitle) {
		this.rebuyAddonTitle.setText( rebuyAddonTitle );
	}
	
	@Override
	public void setRebuyAddonMessage(String rebuyAddonMessage) {
		// A null or empty message hides the line instead of showing a blank one.
		if ( !StringUtils.isNullOrEmpty(rebuyAddonMessage) ) {
			this.rebuyAddonMessage.setVisibility( View.VISIBLE );
			this.rebuyAddonMessage.setText( rebuyAddonMessage );
		} else
			this.rebuyAddonMessage.setVisibility( View.GONE );
	}

	@Override
	public void setRebuyAddonOptionButtons(String[] rebuyAddonButtonTitles) {
		// The titles array must be non-null; titles past the two slots are ignored and a slot
		// without a title is hidden, so one title hides the second option.
		for ( int nextButtonIndex = 0; nextButtonIndex < rebuyAddonButtons.length; nextButtonIndex++ ) {
			if ( nextButtonIndex < rebuyAddonButtonTitles.length )
				rebuyAddonButtons[nextButtonIndex].setText( rebuyAddonButtonTitles[nextButtonIndex] );
			else
				rebuyAddonButtons[nextButtonIndex].setVisibility( View.GONE );
		}
	}

	@Override
	public void setRebuyAddonLeftAmount(String rebuyAddonLeftAmount) {
		// Same rule as the message: null or empty hides the line.
		if ( !StringUtils.isNullOrEmpty(rebuyAddonLeftAmount) ) {
			this.rebuyAddonLeftAmount.setVisibility( View.VISIBLE );
			this.rebuyAddonLeftAmount.setText( rebuyAddonLeftAmount );
		} else
			this.rebuyAddonLeftAmount.setVisibility( View.GONE );
	}

	@Override
	public void setBankroll(String bankroll) {
		rebuyAddonBankroll.setText( bankroll );
	}

	@Override
	public void setRebuyAddonBuyButtonTitle(String buyButtonTitle) {
		buyButton.setText( buyButtonTitle );
	}

	@Override
	public void setTimeToAct(long dueTime, long dueTimeTickMS) {
		// Only animates; visibility is controlled separately by setProgressbarVisible.
		progressBar.animateProgressPeriod(dueTime, dueTimeTickMS);
	}

	@Override
	public void setProgressbarVisible(boolean isVisible) {
		progressBar.setVisibility( isVisible ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		// Cleared at the end of this method, so only the first click is reported.
		if ( listener == null )
			return; // user already clicked on some button
		
		if ( v == buyButton ) {
			// The index is the checked radio button's position among the group's children; with no
			// option checked the lookup finds no child and indexOfChild gives -1.
			int checkedId = rebuyButtonsGroup.getCheckedRadioButtonId();
			View childView = rebuyButtonsGroup.findViewById( checkedId );
			int selectedButtonIndex = rebuyButtonsGroup.indexOfChild( childView );
			listener.onRebuyButtonClicked(TableActionMtctRebuyAddonDialogContainer.this, selectedButtonIndex );
			
		} else if ( v == closeButton )
			listener.onCancel( TableActionMtctRebuyAddonDialogContainer.this );
		
		// Reached for either button, so any click ends reporting.
		listener = null;
	}
	
	@Override
	protected void onBackButtonPressed() {
		// The listener is not cleared here; the presenter's own null check keeps its cancel output
		// to one.
		if ( listener == null )
			return; // user already clicked on some button
		
		listener.onCancel( TableActionMtctRebuyAddonDialogContainer.this );
	}
}
