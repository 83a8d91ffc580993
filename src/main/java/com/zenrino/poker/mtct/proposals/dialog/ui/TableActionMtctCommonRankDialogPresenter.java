/*
 * Presenter for the rank dialog: it holds the text, button and timing data given to the
 * constructor, and once attached it pushes them into the view in setup. It then listens to the
 * view and forwards the first result or cancel to its own Listener, after which it drops that
 * listener so each dialog reports once.
 */
package com.zenrino.poker.mtct.proposals.dialog.ui;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.core.ui.utils.TextFormatterAttribute;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.dialog.impl.DialogPresenter;

@DialogIdTag("MtctCommonRankDialogView")
public class TableActionMtctCommonRankDialogPresenter extends DialogPresenter 
		implements ITableActionMtctCommonRankDialogView.Listener {
	
	// output
	public interface Listener {
		void onRankDialogResult( TableActionMtctCommonRankDialogPresenter dialogPresenter, int buttonIndex );
		void onRankDialogCanceled( TableActionMtctCommonRankDialogPresenter dialogPresenter );
	}
	
	private final String[] buttonsTitles;
	private final String bodyText;
	private final String cancelButtonTitle;
	private final boolean[] buttonsEnabled;
	private final long generatedAt;
	private final long expiredAt;
	private TextFormatterAttribute[] bodyTextFormatters;
	private ITableActionMtctCommonRankDialogView container;
	private final byte ticketTypeonTable;

	private Listener listener;
	
	public TableActionMtctCommonRankDialogPresenter( String title, String bodyText, 
			TextFormatterAttribute[] bodyTextFormatters, String[] buttonsTitles,
			boolean[] buttonsEnabled, String cancelButtonTitle, long generatedAt,
			long expiredAt, Listener listener, byte ticketTypeonTable ) {
		
		super( 0, 4000, title );
		this.bodyText = bodyText;
		this.bodyTextFormatters = bodyTextFormatters;
		this.buttonsTitles = buttonsTitles;
		this.buttonsEnabled = buttonsEnabled;
		this.cancelButtonTitle = cancelButtonTitle;
		this.generatedAt = generatedAt;
		this.expiredAt = expiredAt;
		this.listener = listener;
		this.ticketTypeonTable = ticketTypeonTable;
	}

	@Override
	protected void attachedToView() {
		// The container attached under the same dialog id must implement the rank view interface,
		// or this cast throws.
		container = (ITableActionMtctCommonRankDialogView)getContainer();
		setup();
	}
	
	protected void setup() {
		// Only values 3 and 4 show the heading, both with the auto_reg_next_event string; 0, 1 and
		// 2 hide it, and any other value leaves the heading as the layout defined it.
		byte flag = ticketTypeonTable;
		PokerAppConfig appConfig = BaseApplicationController.instance().appContext().appConfig();
		if (flag == 0) {
			container.setHeaderTextWithPrizeType(false, "", false);
		}else if (flag == 1) {
			container.setHeaderTextWithPrizeType(false,
					ResourcesManager.getString(RR_basepokerapp.string.won_generic_ticket),
					appConfig.isBrand("DANSKESPIL"));
		} else if (flag == 2) {
			container.setHeaderTextWithPrizeType(false, ResourcesManager.getString(RR_basepokerapp.string.won_ticket_package),
					appConfig.isBrand("DANSKESPIL"));
		} else if (flag == 3) {
			container.setHeaderTextWithPrizeType(true, ResourcesManager.getString(RR_basepokerapp.string.auto_reg_next_event),
					appConfig.isBrand("DANSKESPIL"));
		} else if (flag == 4) {
			container.setHeaderTextWithPrizeType(true, ResourcesManager.getString(RR_basepokerapp.string.auto_reg_next_event),
					appConfig.isBrand("DANSKESPIL"));
		}
		container.setBodyText( bodyText, bodyTextFormatters );
		container.setActionButtons( buttonsTitles, buttonsEnabled, cancelButtonTitle );
		// The view hides the countdown when generatedAt is negative; otherwise both values go to
		// the progress bar animation.
		container.setTimeToAct( generatedAt, expiredAt );
		// Registered last, so view callbacks can only arrive once the dialog content is set.
		container.setListener( this );
	}
	
	@Override
	public void onActionButtonClicked(
			ITableActionMtctCommonRankDialogView dialog, int index) {
		
		// Nulling the output listener after the first event makes later clicks or back presses
		// from the view no-ops.
		if ( listener != null ) {
			listener.onRankDialogResult( this, index );
			listener = null;
		}
	}
	
	@Override
	public void onCancel(ITableActionMtctCommonRankDialogView dialog) {
		if ( listener != null ) {
			listener.onRankDialogCanceled( this );
			listener = null;
		}
	}
}
