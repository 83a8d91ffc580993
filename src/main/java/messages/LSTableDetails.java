/*
 * Describes one table as a Message with twelve fields: counts, averages, ids, a StringEx name, a
 * byte game status and an int challenge type. Each field has a getter and a setter, and both full
 * constructors assign all twelve in the same order, but only the one taking messageNo passes a
 * number to Message. toString renders every field under a short tag, ending with |cT- for the
 * challenge type.
 */
package messages;

import common.Message;
import common.StringEx;

public class LSTableDetails extends Message {

	private static final String MESSAGE_NAME="LSTableDetails";
    /**
     * A short holds only -32768 to 32767, so a caller casting a larger int into it wraps; for
     * example, (short)40000 becomes -25536.
     */
    private short avgFlopSeen;
    /**
     * This one is a long, unlike the short and byte counters beside it, so large values need no
     * narrowing cast.
     */
    private long avgPot;
    private short handsPerHour;
    private int playerCount;
    /**
     * A signed byte, so only -128 to 127 fit; (byte)200 stores -56.
     */
    private byte reservedSeatsCount;
    private int serverPeerId;
    private int tableId;
    private int tableInfoId;
    /**
     * Held by reference, not copied, so the getter returns the same object the caller passed in.
     */
    private StringEx tableName;
    private byte tourneyGameStatus;
    private int waitingCount;
    private int challengeType;

    /**
     * Leaves every numeric field at 0, tableName at null, and the message number to Message's
     * no-argument constructor.
     */
    public LSTableDetails() {
    }

    /**
     * There are thirteen positional parameters, seven of them int-typed, so the compiler cannot
     * catch swapped ids such as tableId and tableInfoId; callers must keep this order.
     */
    public LSTableDetails(int messageNo,short avgFlopSeen,long avgPot,short handsPerHour,int playerCount,byte reservedSeatsCount,int serverPeerId,int tableId,int tableInfoId,StringEx tableName,byte tourneyGameStatus,int waitingCount,int challengeType) {
		super(messageNo);
        this.avgFlopSeen=avgFlopSeen;
        this.avgPot=avgPot;
        this.handsPerHour=handsPerHour;
        this.playerCount=playerCount;
        this.reservedSeatsCount=reservedSeatsCount;
        this.serverPeerId=serverPeerId;
        this.tableId=tableId;
        this.tableInfoId=tableInfoId;
        this.tableName=tableName;
        this.tourneyGameStatus=tourneyGameStatus;
        this.waitingCount=waitingCount;
        this.challengeType=challengeType;
    }

    /**
     * Takes the same twelve values in the same order as above, without messageNo.
     */
    public LSTableDetails(short avgFlopSeen,long avgPot,short handsPerHour,int playerCount,byte reservedSeatsCount,int serverPeerId,int tableId,int tableInfoId,StringEx tableName,byte tourneyGameStatus,int waitingCount,int challengeType) {
        this.avgFlopSeen=avgFlopSeen;
        this.avgPot=avgPot;
        this.handsPerHour=handsPerHour;
        this.playerCount=playerCount;
        this.reservedSeatsCount=reservedSeatsCount;
        this.serverPeerId=serverPeerId;
        this.tableId=tableId;
        this.tableInfoId=tableInfoId;
        this.tableName=tableName;
        this.tourneyGameStatus=tourneyGameStatus;
        this.waitingCount=waitingCount;
        this.challengeType=challengeType;
    }
    
    public final String _getMessageName(){
		return MESSAGE_NAME;
	}

    public short getAvgFlopSeen() {
        return avgFlopSeen;
    }

    public long getAvgPot() {
        return avgPot;
    }

    public int getChallengeType() {
        return challengeType;
    }

    public short getHandsPerHour() {
        return handsPerHour;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public byte getReservedSeatsCount() {
        return reservedSeatsCount;
    }

    public int getServerPeerId() {
        return serverPeerId;
    }

    public int getTableId() {
        return tableId;
    }

    public int getTableInfoId() {
        return tableInfoId;
    }

    public StringEx getTableName() {
        return tableName;
    }

    public byte getTourneyGameStatus() {
        return tourneyGameStatus;
    }

    public int getWaitingCount() {
        return waitingCount;
    }

    public void setAvgFlopSeen(short avgFlopSeen) {
        this.avgFlopSeen=avgFlopSeen;
    }

    public void setAvgPot(long avgPot) {
        this.avgPot=avgPot;
    }

    public void setChallengeType(int challengeType) {
        this.challengeType=challengeType;
    }

    public void setHandsPerHour(short handsPerHour) {
        this.handsPerHour=handsPerHour;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount=playerCount;
    }

    public void setReservedSeatsCount(byte reservedSeatsCount) {
        this.reservedSeatsCount=reservedSeatsCount;
    }

    public void setServerPeerId(int serverPeerId) {
        this.serverPeerId=serverPeerId;
    }

    public void setTableId(int tableId) {
        this.tableId=tableId;
    }

    public void setTableInfoId(int tableInfoId) {
        this.tableInfoId=tableInfoId;
    }

    public void setTableName(StringEx tableName) {
        this.tableName=tableName;
    }

    public void setTourneyGameStatus(byte tourneyGameStatus) {
        this.tourneyGameStatus=tourneyGameStatus;
    }

    public void setWaitingCount(int waitingCount) {
        this.waitingCount=waitingCount;
    }


    /**
     * The short and byte fields are widened to int when appended, so they print as signed
     * decimals, and a null tableName prints as null. For tableId 7 and tableInfoId 12 the output
     * contains |tI-7|tII-12, so the two ids are told apart only by their tags.
     */
    public String toString() {
        return new StringBuffer()
            .append("|MN-")
            .append(MESSAGE_NAME)
            .append("|mN-")
            .append(this.msgNumber)
            .append("|aFS-")
            .append(this.avgFlopSeen)
            .append("|aP-")
            .append(this.avgPot)
            .append("|hPH-")
            .append(this.handsPerHour)
            .append("|pC-")
            .append(this.playerCount)
            .append("|rSC-")
            .append(this.reservedSeatsCount)
            .append("|sPI-")
            .append(this.serverPeerId)
            .append("|tI-")
            .append(this.tableId)
            .append("|tII-")
            .append(this.tableInfoId)
            .append("|tN-")
            .append(this.tableName)
            .append("|tGS-")
            .append(this.tourneyGameStatus)
            .append("|wC-")
            .append(this.waitingCount)
            
            .append("|cT-")
            .append(this.challengeType)
            .toString();
    }
}
