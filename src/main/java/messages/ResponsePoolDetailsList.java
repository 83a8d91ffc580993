/*
 * Holds a boolean clear-all flag and a raw Map, both stored and returned unchanged. toString
 * prints them after |cATISS- and |tIPDM-.
 */
package messages;

import common.Message;

import java.util.Map;

public class ResponsePoolDetailsList extends Message {
	private boolean clearAllTabIdSnapShots;

	/**
	 * Raw Map held by reference, so later changes to the caller's map show up in this message too.
	 */
	private Map tabIdPoolDetailsMap;

	public ResponsePoolDetailsList() {
	}

	public ResponsePoolDetailsList(int msgNo, boolean clearAllTabIdSnapShots,
			Map tabIdPoolDetailsMap) {
		super(msgNo);
		this.clearAllTabIdSnapShots = clearAllTabIdSnapShots;
		this.tabIdPoolDetailsMap = tabIdPoolDetailsMap;
	}
    
	/**
	 * No msgNo, so the message number comes from Message's no-argument constructor.
	 */
	public ResponsePoolDetailsList(boolean clearAllTabIdSnapShots,
			Map tabIdPoolDetailsMap) {
		this.clearAllTabIdSnapShots = clearAllTabIdSnapShots;
		this.tabIdPoolDetailsMap = tabIdPoolDetailsMap;
	}

	public final String _getMessageName() {
		return "ResponsePoolDetailsList";
	}

	public boolean getClearAllTabIdSnapShots() {
		return clearAllTabIdSnapShots;
	}

	public Map getTabIdPoolDetailsMap() {
		return tabIdPoolDetailsMap;
	}

	public void setClearAllTabIdSnapShots(boolean clearAllTabIdSnapShots) {
		this.clearAllTabIdSnapShots = clearAllTabIdSnapShots;
	}

	public void setTabIdPoolDetailsMap(Map tabIdPoolDetailsMap) {
		this.tabIdPoolDetailsMap = tabIdPoolDetailsMap;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append("ResponsePoolDetailsList")
				.append("|mN-").append(this.msgNumber).append("|cATISS-")
				.append(this.clearAllTabIdSnapShots).append("|tIPDM-").append(
						this.tabIdPoolDetailsMap).toString();
	}
}
