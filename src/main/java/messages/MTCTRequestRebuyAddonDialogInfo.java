/*
 * Wraps a single addonDialog flag in a Message, set by a constructor or setter and logged by
 * toString as |aD-true or |aD-false.
 */
package messages;

import common.Message;

public class MTCTRequestRebuyAddonDialogInfo extends Message {

	private static final String	MESSAGE_NAME	= "MTCTRequestRebuyAddonDialogInfo";

	private boolean				addonDialog;

	/**
	 * Leaves addonDialog false until it is set.
	 */
	public MTCTRequestRebuyAddonDialogInfo() {
	}
	
	public MTCTRequestRebuyAddonDialogInfo(int msgNumber, boolean addonDialog) {
		super(msgNumber);
		this.addonDialog = addonDialog;
	}

	public MTCTRequestRebuyAddonDialogInfo(boolean addonDialog) {
		super();
		this.addonDialog = addonDialog;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;

	}

	public boolean getAddonDialog() {
		return addonDialog;

	}

	public void setAddonDialog(boolean addonDialog) {
		this.addonDialog = addonDialog;
	}

	public String toString() {
		return new StringBuffer().append("|MN-")
				.append(MESSAGE_NAME)
				.append("|mN-")
				.append(msgNumber)
				.append("|aD-")
				.append(addonDialog)
				.toString();
	}

}
