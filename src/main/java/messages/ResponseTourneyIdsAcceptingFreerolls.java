/*
 * Carries a list of tourney ids plus a full-update flag as a plain data object on Message. The
 * constructors store both at once, the setters replace them singly, and toString prints them in
 * one pipe-separated line.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseTourneyIdsAcceptingFreerolls extends Message {
    private static final String MESSAGE_NAME = "ResponseTourneyIdsAcceptingFreerolls";
    /**
     * Raw List kept by reference, so edits the caller makes after handing it over show through
     * getTourneyIds.
     */
    private List tourneyIds;
    private boolean isFullUpdate;
//---------------------------empty constructor---------------------------------------
    public ResponseTourneyIdsAcceptingFreerolls() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTourneyIdsAcceptingFreerolls(int _msgNumber, List _tourneyIds, boolean _isFullUpdate) {
        // Hands the message number to Message; toString reads it as the inherited msgNumber.
        super(_msgNumber);
        tourneyIds = _tourneyIds;
        isFullUpdate = _isFullUpdate;
    }

//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTourneyIdsAcceptingFreerolls(List _tourneyIds, boolean _isFullUpdate) {
        // No super(...) call, so Message's no-argument constructor sets the message number.
        tourneyIds = _tourneyIds;
        isFullUpdate = _isFullUpdate;
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public boolean getIsFullUpdate() {
        return isFullUpdate;
    }
    public List getTourneyIds() {
        return tourneyIds;
    }
    public void setIsFullUpdate(boolean newIsFullUpdate) {
        isFullUpdate = newIsFullUpdate;
    }
    public void setTourneyIds(List newTourneyIds) {
        tourneyIds = newTourneyIds;
    }
    public String toString() {
        // With msgNumber 7, an ArrayList of 3 and 5, and the flag true, this yields
        // |MN-ResponseTourneyIdsAcceptingFreerolls|mN-7|tI-[3, 5]|iFU-true.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tI-").append(tourneyIds).append("|iFU-").append(isFullUpdate).toString();
    }
}
