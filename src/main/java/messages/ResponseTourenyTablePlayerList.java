/*
 * Carries the player list for one table number within an mtctId as a plain data object on Message.
 * The constructors store the id, the table number and the list in one step. The setters replace
 * them singly, and toString prints them after the message name and number. The list is neither
 * copied nor checked against the table number.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseTourenyTablePlayerList extends Message {
    private static final String MESSAGE_NAME = "ResponseTourenyTablePlayerList";
    private int mtctId;
    private int tableNo;
    /**
     * Raw List kept by reference; its element type is not fixed here.
     */
    private List mtctTablePlayers;
//---------------------------empty constructor---------------------------------------
    public ResponseTourenyTablePlayerList() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTourenyTablePlayerList(int _msgNumber, int _mtctId, int _tableNo, List _mtctTablePlayers) {
        // Passes the message number to Message; toString reads it back as msgNumber.
        super(_msgNumber);
        mtctId = _mtctId;
        tableNo = _tableNo;
        mtctTablePlayers = _mtctTablePlayers;
    }

//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTourenyTablePlayerList(int _mtctId, int _tableNo, List _mtctTablePlayers) {
        // No super(...) call, so Message's no-argument constructor supplies the message number.
        mtctId = _mtctId;
        tableNo = _tableNo;
        mtctTablePlayers = _mtctTablePlayers;
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public int getMtctId() {
        return mtctId;
    }
    public List getMtctTablePlayers() {
        return mtctTablePlayers;
    }
    public int getTableNo() {
        return tableNo;
    }
    public void setMtctId(int newMtctId) {
        mtctId = newMtctId;
    }
    public void setMtctTablePlayers(List newMtctTablePlayers) {
        mtctTablePlayers = newMtctTablePlayers;
    }
    public void setTableNo(int newTableNo) {
        tableNo = newTableNo;
    }
    public String toString() {
        // A null list prints as null, through StringBuffer.append(Object) and String.valueOf.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|mI-").append(mtctId).append("|tN-").append(tableNo).append("|mTP-").append(mtctTablePlayers).toString();
    }
}
