/*
 * Presenter for the rebuy/add-on dialog: it keeps the strings and timing passed to the
 * constructor, pushes them into the attached view in setup, and then forwards the first buy choice
 * or cancel from the view to its Listener. After that first event the listener is cleared, so each
 * dialog produces one result.
 */
package com.zenrino.poker.mtct.proposals.dialog.ui;

import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.dialog.impl.DialogPresenter;

@DialogIdTag("MtctRebuyAddonDialogView")
public class TableActionMtctRebuyAddonDialogPresenter extends DialogPresenter 
		implements ITableActionMtctRebuyAddonDialogView.Listener {

	// output
	public interface Listener {
		void onRebuyAddonDialogResult( TableActionMtctRebuyAddonDialogPresenter dialogPresenter, int buttonIndex );
		void onRebuyAddonDialogCanceled( TableActionMtctRebuyAddonDialogPresenter dialogPresenter );
	}
	private final String dialogTitle; 
	private final String dialogRebuyAddonMessage;
	private final String[] rebuyAddonOptionButtonsTitles;
	private final String rebuyAddonLeftText;
	private final String bankrollString;
	private final String rebuyAddonBuyButtonTitle;
	private final long generatedAt;
	private final long expiredAt;
	
	private ITableActionMtctRebuyAddonDialogView container;
	private Listener listener;
	
	public TableActionMtctRebuyAddonDialogPresenter( String title, String dialogTitle, String dialogRebuyAddonMessage,
			String[] rebuyAddonOptionButtonsTitles, String rebuyAddonLeftText, String bankrollString, 
			String rebuyAddonBuyButtonTitle, long generatedAt, long expiredAt, Listener listener) {
		
		super( 0, 4000, title );
		this.dialogTitle = dialogTitle;
		this.dialogRebuyAddonMessage = dialogRebuyAddonMessage;
		this.rebuyAddonOptionButtonsTitles = rebuyAddonOptionButtonsTitles;
		this.rebuyAddonLeftText = rebuyAddonLeftText;
		this.bankrollString = bankrollString;
		this.rebuyAddonBuyButtonTitle = rebuyAddonBuyButtonTitle;
		this.generatedAt = generatedAt;
		this.expiredAt = expiredAt;
		this.listener = listener;
	}

    @Override
    protected void attachedToView() {
        // A container without the rebuy view interface makes this cast throw.
        container = (ITableActionMtctRebuyAddonDialogView)getContainer();
        setup();
    }

    protected void setup() {
        
    	container.setBankroll( bankrollString );
        container.setDialogTitle( dialogTitle );
        container.setRebuyAddonBuyButtonTitle( rebuyAddonBuyButtonTitle );
        container.setRebuyAddonMessage( dialogRebuyAddonMessage );
        container.setRebuyAddonLeftAmount( rebuyAddonLeftText );
        // The option titles array must be non-null, as the view reads its length.
        container.setRebuyAddonOptionButtons( rebuyAddonOptionButtonsTitles );
        
        // An expiredAt of 0 means no countdown: the bar is hidden and never animated; any other
        // value, even negative, shows and animates it.
        if (expiredAt == 0)
        	container.setProgressbarVisible( false);
        else {
        	container.setProgressbarVisible( true);
        	container.setTimeToAct(generatedAt, expiredAt);
        }
        	
        // Set last, so the view reports nothing before every field is filled.
        container.setListener( this );
    }
    
	@Override
	public void onRebuyButtonClicked(
			ITableActionMtctRebuyAddonDialogView dialog, int index) {
		// The index is the checked option's position and can be -1 when none was checked; it is
		// passed on unchanged.
		if ( listener != null ) {
			listener.onRebuyAddonDialogResult( this, index );
			listener = null;
		}
	}

	@Override
	public void onCancel(ITableActionMtctRebuyAddonDialogView dialog) {
		if ( listener != null ) {
			listener.onRebuyAddonDialogCanceled( this );
			listener = null;
		}
	}
}
