/*
 * Declares a deal-making popup that shows a title, a prompt and one icon choice from DialogIcon.
 * It reports only a close click.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel;

import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

public interface IDMCustomDealPopUp extends IPokerActionView {

	public void dialogContent(String dialogTitle, String  setPrompt, DialogIcon icon);
	
	public enum DialogIcon {
		RESET_ICON,
		NO_ICON
	}

	 public interface Listener {
		 public void onCloseButtonClick(IDMCustomDealPopUp v);
	    }
	 
	 public void setListener(Listener listener);
}
