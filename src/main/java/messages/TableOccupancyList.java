/*
 * Batches table entries into one Message together with a tab number, a StringEx traffic message, a
 * lobby update id and a snapshot flag. The list is a raw List kept by reference, and its element
 * type is not fixed here. The getters return the stored values unchanged, and toString lists every
 * field for logging.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class TableOccupancyList extends Message
{
    private static final String MESSAGE_NAME = "TableOccupancyList" ;
    /**
     * Raw List whose elements are not type-checked; the caller's reference is kept, not a copy.
     */
    private List tablesList;
    private int tabNumber;
    private StringEx trafficMessage;
    private int lobbyUpdateId;
    /**
     * Defaults to false when the no-argument constructor is used and no setter is called.
     */
    private boolean isSnapShot;


    /**
      * Default constructor
      */

    public TableOccupancyList() {
    }


    /**
      * Constructor
      */

    public TableOccupancyList( int msgNumber , List tablesList, int tabNumber, StringEx trafficMessage, int lobbyUpdateId, boolean isSnapShot) {
        super( msgNumber);
        this.tablesList	=	tablesList ;
    this.tabNumber	=	tabNumber ;
    this.trafficMessage	=	trafficMessage ;
    this.lobbyUpdateId	=	lobbyUpdateId ;
    this.isSnapShot	=	isSnapShot ;
    }

    /**
     * Constructor without header
     */

    public TableOccupancyList(List tablesList, int tabNumber, StringEx trafficMessage, int lobbyUpdateId, boolean isSnapShot ) {
        // This constructor skips super(msgNumber), so msgNumber comes from Message's no-argument
        // constructor.
        this.tablesList	=	tablesList ;
    this.tabNumber	=	tabNumber ;
    this.trafficMessage	=	trafficMessage ;
    this.lobbyUpdateId	=	lobbyUpdateId ;
    this.isSnapShot	=	isSnapShot ;
    }


    /**
     * Returns the Message Name
     */

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getIsSnapShot() {
        return isSnapShot;
    }

    public int getLobbyUpdateId() {
        return lobbyUpdateId;
    }

    public int getTabNumber() {
        return tabNumber;
    }

    public List getTablesList() {
        return tablesList;
    }

    public StringEx getTrafficMessage() {
        return trafficMessage;
    }

    public void setIsSnapShot(boolean isSnapShot) {
        this.isSnapShot = isSnapShot;
    }

    public void setLobbyUpdateId(int lobbyUpdateId) {
        this.lobbyUpdateId = lobbyUpdateId;
    }

    public void setTabNumber(int tabNumber) {
        this.tabNumber = tabNumber;
    }

    public void setTablesList(List tablesList) {
        this.tablesList = tablesList;
    }

    public void setTrafficMessage(StringEx trafficMessage) {
        this.trafficMessage = trafficMessage;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer('|' + "MN-" + MESSAGE_NAME);
        sb.append('|' + "mN-" + msgNumber);
        // The whole list is rendered through its own toString, so a long list yields a long line.
        sb.append('|' + "tL-" + tablesList);
        sb.append('|' + "tN-" + tabNumber);
        sb.append('|' + "tM-" + trafficMessage);
        sb.append('|' + "lUI-" + lobbyUpdateId);
        sb.append('|' + "iSS-" + isSnapShot);
        return sb.toString();
    }
}
