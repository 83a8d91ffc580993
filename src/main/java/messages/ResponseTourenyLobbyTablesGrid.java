/*
 * Carries one page of a table grid for an mtctId as a plain data object on Message. The page comes
 * with its number, the page count and a flag telling whether the rows are a delta update. The
 * constructors store every value at once, the setters replace single ones, and toString prints
 * them in field order. No value is checked, so pageNo may exceed totalPages.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseTourenyLobbyTablesGrid extends Message {
    private static final String MESSAGE_NAME = "ResponseTourenyLobbyTablesGrid";
    private int mtctId;
    private int pageNo;
    /**
     * Raw List of rows kept by reference, so the caller's later edits to it appear here.
     */
    private List pageRows;
    private int totalPages;
    /**
     * Kept apart from the rows; nothing here changes pageRows according to this flag.
     */
    private boolean isDeltaUpdate;
//---------------------------empty constructor---------------------------------------
    public ResponseTourenyLobbyTablesGrid() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTourenyLobbyTablesGrid(int _msgNumber, int _mtctId, int _pageNo, List _pageRows, int _totalPages, boolean _isDeltaUpdate) {
        // Hands the message number to Message, whose msgNumber toString later reads.
        super(_msgNumber);
        mtctId = _mtctId;
        pageNo = _pageNo;
        pageRows = _pageRows;
        totalPages = _totalPages;
        isDeltaUpdate = _isDeltaUpdate;
    }

//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTourenyLobbyTablesGrid(int _mtctId, int _pageNo, List _pageRows, int _totalPages, boolean _isDeltaUpdate) {
        // With no super(...) call, the message number comes from Message's no-argument
        // constructor.
        mtctId = _mtctId;
        pageNo = _pageNo;
        pageRows = _pageRows;
        totalPages = _totalPages;
        isDeltaUpdate = _isDeltaUpdate;
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public boolean getIsDeltaUpdate() {
        return isDeltaUpdate;
    }
    public int getMtctId() {
        return mtctId;
    }
    public int getPageNo() {
        return pageNo;
    }
    public List getPageRows() {
        return pageRows;
    }
    public int getTotalPages() {
        return totalPages;
    }
    public void setIsDeltaUpdate(boolean newIsDeltaUpdate) {
        isDeltaUpdate = newIsDeltaUpdate;
    }
    public void setMtctId(int newMtctId) {
        mtctId = newMtctId;
    }
    public void setPageNo(int newPageNo) {
        pageNo = newPageNo;
    }
    public void setPageRows(List newPageRows) {
        pageRows = newPageRows;
    }
    public void setTotalPages(int newTotalPages) {
        totalPages = newTotalPages;
    }
    public String toString() {
        // Note the order differs from the constructor: pageRows prints before totalPages, matching
        // the field order, then the delta flag last as true or false.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|mI-").append(mtctId).append("|pN-").append(pageNo).append("|pR-").append(pageRows).append("|tP-").append(totalPages).append("|iDU-").append(isDeltaUpdate).toString();
    }
}
