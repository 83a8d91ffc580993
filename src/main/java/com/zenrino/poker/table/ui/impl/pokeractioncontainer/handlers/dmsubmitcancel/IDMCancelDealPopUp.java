/*
 * Declares a confirmation popup for cancelling a deal. It takes a title and a prompt text and
 * reports its cancel and yes buttons through Listener.
 */
package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel;

import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

public interface IDMCancelDealPopUp extends IPokerActionView {

	 public void dialogContent(String dialogTitle, String  setPrompt);
	 
	 public interface Listener {
		 public void onCustomCancelButtonClick(IDMCancelDealPopUp v);
		 public void onCustomYesButtonClick(IDMCancelDealPopUp v);
	    }
	 
	 public void setListener(Listener listener);
}
