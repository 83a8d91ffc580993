/*
 * Carries a map of table details plus one flag as a plain data object on Message. The constructors
 * store both values at once, and the setters replace them one at a time. toString prints the map
 * and the flag after the message name and number.
 */
package messages;

import common.Message;

import java.util.Map;

public class ResponseTableDetailsList extends Message {
    private static final String MESSAGE_NAME = "ResponseTableDetailsList";
    /**
     * Raw Map stored by reference with no key or value type fixed here; changes the caller makes
     * to it after handing it in are visible through the getter.
     */
    private Map tabIdTableDetailsMap;
    private boolean clearAllTabIdSnapShots;
//---------------------------empty constructor---------------------------------------
    public ResponseTableDetailsList() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTableDetailsList(int _msgNumber, Map _tabIdTableDetailsMap, boolean _clearAllTabIdSnapShots) {
        // Passes the message number to Message, where toString reads msgNumber from.
        super(_msgNumber);
        tabIdTableDetailsMap = _tabIdTableDetailsMap;
        clearAllTabIdSnapShots = _clearAllTabIdSnapShots;
    }

//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTableDetailsList(Map _tabIdTableDetailsMap, boolean _clearAllTabIdSnapShots) {
        // No super(...) call, so the message number is whatever Message's no-argument constructor
        // sets.
        tabIdTableDetailsMap = _tabIdTableDetailsMap;
        clearAllTabIdSnapShots = _clearAllTabIdSnapShots;
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public boolean getClearAllTabIdSnapShots() {
        return clearAllTabIdSnapShots;
    }
    public Map getTabIdTableDetailsMap() {
        return tabIdTableDetailsMap;
    }
    public void setClearAllTabIdSnapShots(boolean newClearAllTabIdSnapShots) {
        clearAllTabIdSnapShots = newClearAllTabIdSnapShots;
    }
    public void setTabIdTableDetailsMap(Map newTabIdTableDetailsMap) {
        tabIdTableDetailsMap = newTabIdTableDetailsMap;
    }
    public String toString() {
        // A null map prints as null, since StringBuffer.append(Object) goes through
        // String.valueOf; a map prints through its own toString.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tITDM-").append(tabIdTableDetailsMap).append("|cATISS-").append(clearAllTabIdSnapShots).toString();
    }
}
