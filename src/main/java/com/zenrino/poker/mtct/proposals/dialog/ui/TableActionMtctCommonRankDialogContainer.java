/*
 * Shows the rank dialog on Android: onAttachedToView looks up its views, then the presenter fills
 * them through the setters. setActionButtons tags each clickable button with its index or
 * NO_BUTTON_INDEX, and onClick reads that tag to call the Listener, which it then drops so clicks
 * report only once.
 */
package com.zenrino.poker.mtct.proposals.dialog.ui;

import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenrino.core.ui.utils.TextFormatterAttribute;
import com.zenrino.core.ui.utils.UiUtils;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.view.ProgressBarAnimated;
import com.zenrino.ui.dialog.AppDialogContainer;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.view.AutoResizeTextView;

@DialogIdTag("MtctCommonRankDialogView")
public class TableActionMtctCommonRankDialogContainer extends AppDialogContainer 
		implements ITableActionMtctCommonRankDialogView, View.OnClickListener {

	private AutoResizeTextView headingInfoTextView;
	private TextView bodyTextView;
	private ImageButton closeButton;
	
	private ProgressBarAnimated progressBarAnimated;
	
	private Button[] actionButtons;

	private View HeadingView;
	
	@Override
	protected void onAttachedToView(View contentView) {
		HeadingView = contentView.findViewById( R.id.tournament_rank_ticket_info_ll );
		headingInfoTextView = (AutoResizeTextView) contentView.findViewById( R.id.generic_auto_regester_text_view );
		progressBarAnimated = (ProgressBarAnimated) contentView.findViewById( R.id.mtt_rank_progress_bar);
		bodyTextView = (TextView) contentView.findViewById( R.id.mtt_rank_body_text);
		closeButton = (ImageButton) contentView.findViewById( R.id.mtt_rank_close_button );
		
		// Two fixed slots; titles past the second are ignored.
		actionButtons = new Button[] {
			(Button) contentView.findViewById( R.id.mtt_rank_button1 ),
			(Button) contentView.findViewById( R.id.mtt_rank_button2 ) };
	}
	
	private Listener listener;
	@Override
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public void setActionButtons(String[] buttonTitles, boolean[] buttonsEnabled,
			String cancelTitle) {
		
		// Carried through all three loops so each step continues at the first unassigned slot.
		int nextButtonIndex = 0;
		if ( buttonTitles != null )
			for ( ; ( nextButtonIndex < actionButtons.length ) && ( nextButtonIndex< buttonTitles.length ); nextButtonIndex++ ) {
				actionButtons[nextButtonIndex].setText( buttonTitles[nextButtonIndex] );
				
				// When given, it is read at the title's index, so it needs at least as many
				// entries as titles shown.
				if ( buttonsEnabled != null ) // buttonsEnabled is optional
					actionButtons[nextButtonIndex].setEnabled( buttonsEnabled[nextButtonIndex] );
				
				actionButtons[nextButtonIndex].setTag( Integer.valueOf(nextButtonIndex) );
				actionButtons[nextButtonIndex].setOnClickListener( this );
		}
		
		// Example: one title takes button 1 (tag 0), cancel takes button 2 (tag -1) and the close
		// icon is hidden; with two titles no slot is free, so the close icon becomes cancel; with
		// none, button 1 is cancel and button 2 is hidden.
		if ( nextButtonIndex < actionButtons.length ) { // fill in cancel button if it`s not already taken
			actionButtons[nextButtonIndex].setText( cancelTitle );
			actionButtons[nextButtonIndex].setTag( Integer.valueOf( NO_BUTTON_INDEX ) );
			actionButtons[nextButtonIndex].setOnClickListener( this );
			nextButtonIndex++;
			closeButton.setVisibility( View.GONE );
		} else { // as we do not have empty button for cancel, use close button
			closeButton.setTag( Integer.valueOf( NO_BUTTON_INDEX ) );
			closeButton.setOnClickListener(this);
		}
		
		// Only runs when no titles were given, and then it hides the second button.
		for ( ; nextButtonIndex < actionButtons.length; nextButtonIndex++ )
			actionButtons[nextButtonIndex].setVisibility( View.GONE );
	}

	@Override
	public void setBodyText(String text, TextFormatterAttribute[] formatingAttributes) {
		Spannable formattedString;
		// With attributes the text becomes a Spannable via UiUtils.applyTextFormat; without them
		// it is shown plain.
		if ( formatingAttributes == null )
			bodyTextView.setText( text );
		else {
			formattedString = UiUtils.applyTextFormat( text, formatingAttributes );
			bodyTextView.setText( formattedString );
		}
	}

	@Override
	public void setHeaderTextWithPrizeType(boolean show, String heading, boolean brandIsDanskeSpil) {
		if (show) {
			// This flag only adds the ticket-info background colour; the heading text and white
			// text colour are set either way.
			if (brandIsDanskeSpil) {
				HeadingView.setVisibility( View.VISIBLE );
				HeadingView.setBackgroundColor(getResources().getColor(R.color.tournament_rank_ticket_info_bg));
			} else {
				HeadingView.setVisibility( View.VISIBLE );
			}
			headingInfoTextView.setText(heading);
			headingInfoTextView.setTextColor(getResources().getColor(android.R.color.white));
		} else
			HeadingView.setVisibility( View.GONE );
	}
	
	@Override
	public void setTimeToAct(long dueTime, long dueTimeTickMS) {
		// A negative due time hides the countdown.
		if ( dueTime < 0 )
			progressBarAnimated.setVisibility(View.GONE );
		else
			progressBarAnimated.animateProgressPeriod( dueTime, dueTimeTickMS );
	}
    
	@Override
	public void onClick(View v) {
		if ( listener == null )
			return; // user already clicked on some button
		
		// Views reaching here were all tagged with an Integer in setActionButtons.
		int buttonIndex = ((Integer) v.getTag());
		if ( buttonIndex == NO_BUTTON_INDEX )
			listener.onCancel( TableActionMtctCommonRankDialogContainer.this );
		else
			listener.onActionButtonClicked( TableActionMtctCommonRankDialogContainer.this, buttonIndex );
		
		listener = null;
	}
	
	@Override
	protected void onBackButtonPressed() {
		// Does not clear the listener, so each back press reports a cancel until a click clears
		// it.
		if ( listener == null )
			return; // user already clicked on some button
		
		listener.onCancel( TableActionMtctCommonRankDialogContainer.this );
	}
	
	/**
	 * Cancel tag; action indexes start at 0, so -1 cannot collide.
	 */
	private final static int NO_BUTTON_INDEX = -1;
}
