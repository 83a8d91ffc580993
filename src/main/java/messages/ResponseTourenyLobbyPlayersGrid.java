/*
 * Carries one page of a player grid for an mtctId as a plain data object on Message. The
 * constructors store the id, the page number, the page count and the rows at once. The setters
 * replace single values, and toString prints them in one pipe-separated line. pageNo is never
 * checked against totalPages, so any pair is kept as given.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseTourenyLobbyPlayersGrid extends Message {
    private static final String MESSAGE_NAME = "ResponseTourenyLobbyPlayersGrid";
    private int mtctId;
    private int pageNo;
    private int totalPages;
    /**
     * Raw List holding the rows of this page, kept by reference rather than copied.
     */
    private List page;
//---------------------------empty constructor---------------------------------------
    public ResponseTourenyLobbyPlayersGrid() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTourenyLobbyPlayersGrid(int _msgNumber, int _mtctId, int _pageNo, int _totalPages, List _page) {
        // Passes the message number to Message; toString prints it through the inherited
        // msgNumber.
        super(_msgNumber);
        mtctId = _mtctId;
        pageNo = _pageNo;
        totalPages = _totalPages;
        page = _page;
    }

//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTourenyLobbyPlayersGrid(int _mtctId, int _pageNo, int _totalPages, List _page) {
        // No super(...) call, so Message's no-argument constructor sets the message number.
        mtctId = _mtctId;
        pageNo = _pageNo;
        totalPages = _totalPages;
        page = _page;
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public int getMtctId() {
        return mtctId;
    }
    public List getPage() {
        return page;
    }
    public int getPageNo() {
        return pageNo;
    }
    public int getTotalPages() {
        return totalPages;
    }
    public void setMtctId(int newMtctId) {
        mtctId = newMtctId;
    }
    public void setPage(List newPage) {
        page = newPage;
    }
    public void setPageNo(int newPageNo) {
        pageNo = newPageNo;
    }
    public void setTotalPages(int newTotalPages) {
        totalPages = newTotalPages;
    }
    public String toString() {
        // With msgNumber 2, mtctId 9, pageNo 1, totalPages 4 and an empty ArrayList, this gives
        // |MN-ResponseTourenyLobbyPlayersGrid|mN-2|mI-9|pN-1|tP-4|p-[].
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|mI-").append(mtctId).append("|pN-").append(pageNo).append("|tP-").append(totalPages).append("|p-").append(page).toString();
    }
}
