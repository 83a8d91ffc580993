/*
 * Holds a boolean clear-all flag and a raw Map, as given to the constructor or setters, and
 * returns them unchanged. toString prints both after the |cATISS- and |tIMDM- tags.
 */
package messages;

import common.Message;

import java.util.Map;

public class ResponseMTCTDetailsList extends Message {
	private boolean clearAllTabIdSnapShots;

	/**
	 * Raw Map stored by reference, so its key and value types are fixed only by the code that
	 * fills it.
	 */
	private Map tabIdMtctDetailsMap;

	public ResponseMTCTDetailsList() {
	}

	public ResponseMTCTDetailsList(int msgNo, boolean clearAllTabIdSnapShots,
			Map tabIdMtctDetailsMap) {
		super(msgNo);
		this.clearAllTabIdSnapShots = clearAllTabIdSnapShots;
		this.tabIdMtctDetailsMap = tabIdMtctDetailsMap;
	}
    
	/**
	 * Omits msgNo, so the inherited message number is left to Message's no-argument constructor.
	 */
	public ResponseMTCTDetailsList(boolean clearAllTabIdSnapShots,
			Map tabIdMtctDetailsMap) {
		this.clearAllTabIdSnapShots = clearAllTabIdSnapShots;
		this.tabIdMtctDetailsMap = tabIdMtctDetailsMap;
	}

	public final String _getMessageName() {
		return "ResponseMTCTDetailsList";
	}

	public boolean getClearAllTabIdSnapShots() {
		return clearAllTabIdSnapShots;
	}

	public Map getTabIdMtctDetailsMap() {
		return tabIdMtctDetailsMap;
	}

	public void setClearAllTabIdSnapShots(boolean clearAllTabIdSnapShots) {
		this.clearAllTabIdSnapShots = clearAllTabIdSnapShots;
	}

	public void setTabIdMtctDetailsMap(Map tabIdMtctDetailsMap) {
		this.tabIdMtctDetailsMap = tabIdMtctDetailsMap;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append("ResponseMTCTDetailsList").append("|mN-").append(
				this.msgNumber).append("|cATISS-").append(
				this.clearAllTabIdSnapShots).append("|tIMDM-").append(
				this.tabIdMtctDetailsMap).toString();
	}
}
