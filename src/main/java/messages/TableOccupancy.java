/*
 * Reports the state of one table: its id, a server peer id, player and waiting counts, an average
 * pot and a tourney game status. Values pass straight through the constructors or setters with no
 * checks. toString emits them in declaration order as pipe-separated tagged pairs. The two
 * constructors differ only in whether msgNumber is passed to Message.
 */
package messages;

import common.Message;

public class TableOccupancy extends Message
{
    private static final String MESSAGE_NAME = "TableOccupancy" ;
    private int tableId;
    private int serverPeerId;
    /**
     * playerCount is a byte while waitingCount is an int, so playerCount tops out at 127, and a
     * larger count cast to byte wraps negative.
     */
    private byte playerCount;
    private int waitingCount;
    /**
     * Stored as a long, unlike the int and byte counts beside it.
     */
    private long avgPot;
    /**
     * Held as a raw byte code; this class gives no meaning to its values.
     */
    private byte tourneyGameStatus;


    /**
      * Default constructor
      */

    public TableOccupancy() {
    }


    /**
      * Constructor
      */

    public TableOccupancy( int msgNumber , int tableId, int serverPeerId, byte playerCount, int waitingCount, long avgPot, byte tourneyGameStatus) {
        super( msgNumber);
        this.tableId	=	tableId ;
    this.serverPeerId	=	serverPeerId ;
    this.playerCount	=	playerCount ;
    this.waitingCount	=	waitingCount ;
    this.avgPot	=	avgPot ;
    this.tourneyGameStatus	=	tourneyGameStatus ;
    }

    /**
     * Constructor without header
     */

    public TableOccupancy(int tableId, int serverPeerId, byte playerCount, int waitingCount, long avgPot, byte tourneyGameStatus ) {
        // Without a msgNumber argument, the inherited field is whatever Message's no-argument
        // constructor sets.
        this.tableId	=	tableId ;
    this.serverPeerId	=	serverPeerId ;
    this.playerCount	=	playerCount ;
    this.waitingCount	=	waitingCount ;
    this.avgPot	=	avgPot ;
    this.tourneyGameStatus	=	tourneyGameStatus ;
    }


    /**
     * Returns the Message Name
     */

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getAvgPot() {
        return avgPot;
    }

    public byte getPlayerCount() {
        return playerCount;
    }

    public int getServerPeerId() {
        return serverPeerId;
    }

    public int getTableId() {
        return tableId;
    }

    public byte getTourneyGameStatus() {
        return tourneyGameStatus;
    }

    public int getWaitingCount() {
        return waitingCount;
    }

    public void setAvgPot(long avgPot) {
        this.avgPot = avgPot;
    }

    public void setPlayerCount(byte playerCount) {
        this.playerCount = playerCount;
    }

    public void setServerPeerId(int serverPeerId) {
        this.serverPeerId = serverPeerId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setTourneyGameStatus(byte tourneyGameStatus) {
        this.tourneyGameStatus = tourneyGameStatus;
    }

    public void setWaitingCount(int waitingCount) {
        this.waitingCount = waitingCount;
    }

    public String toString() {
        // For table 12, peer 3, 6 players, 2 waiting, average pot 450, status 0 and msgNumber 9
        // this yields |MN-TableOccupancy|mN-9|tI-12|sPI-3|pC-6|wC-2|aP-450|tGS-0.
        StringBuffer sb = new StringBuffer('|' + "MN-" + MESSAGE_NAME);
        sb.append('|' + "mN-" + msgNumber);
        sb.append('|' + "tI-" + tableId);
        sb.append('|' + "sPI-" + serverPeerId);
        sb.append('|' + "pC-" + playerCount);
        sb.append('|' + "wC-" + waitingCount);
        sb.append('|' + "aP-" + avgPot);
        sb.append('|' + "tGS-" + tourneyGameStatus);
        return sb.toString();
    }
}
