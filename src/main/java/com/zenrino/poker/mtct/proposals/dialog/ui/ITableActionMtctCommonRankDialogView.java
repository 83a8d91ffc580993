/*
 * View side of the rank dialog: a presenter pushes the heading, body text, buttons and countdown
 * into it, and the view reports back through Listener either a chosen button index or a cancel.
 */
package com.zenrino.poker.mtct.proposals.dialog.ui;

import com.zenrino.core.ui.utils.TextFormatterAttribute;

public interface ITableActionMtctCommonRankDialogView {
	interface Listener {
		void onActionButtonClicked( ITableActionMtctCommonRankDialogView dialog, int index );
		void onCancel( ITableActionMtctCommonRankDialogView dialog );
	}
	
	void setBodyText( String text, TextFormatterAttribute[] formatingAttributes );
	void setHeaderTextWithPrizeType( boolean show, String heading, boolean highLighted );
	void setActionButtons( String[] buttonTitles/*don`t include cancel title*/, boolean[] buttonsEnabled,
			String cancelTitle  );
	void setTimeToAct( long dueTime, long dueTimeTickMS );
	
	void setListener( Listener listener);
}
