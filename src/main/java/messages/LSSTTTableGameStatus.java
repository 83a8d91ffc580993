/*
 * Pairs an int table id with a byte game status as a Message. The three-argument constructor also
 * hands a message number to Message, and toString renders both fields as pipe-delimited tags after
 * the name and msgNumber.
 */
package messages;

import common.Message;

public class LSSTTTableGameStatus extends Message {

	private static final String MESSAGE_NAME="LSSTTTableGameStatus";
    private int tableId;
    /**
     * Stored as a signed byte, so only values from -128 to 127 fit.
     */
    private byte tourneyGameStatus;

    public LSSTTTableGameStatus() {
    }

    public LSSTTTableGameStatus(int tableId,byte tourneyGameStatus) {
        this.tableId=tableId;
        this.tourneyGameStatus=tourneyGameStatus;
    }

    public LSSTTTableGameStatus(int messageNo,int tableId,byte tourneyGameStatus) {
		super(messageNo);
        this.tableId=tableId;
        this.tourneyGameStatus=tourneyGameStatus;
    }
    
    public final String _getMessageName(){
		return MESSAGE_NAME;
	}

    public int getTableId() {
        return tableId;
    }

    public byte getTourneyGameStatus() {
        return tourneyGameStatus;
    }

    public void setTableId(int tableId) {
        this.tableId=tableId;
    }

    public void setTourneyGameStatus(byte tourneyGameStatus) {
        this.tourneyGameStatus=tourneyGameStatus;
    }


    /**
     * The byte status is widened to int when appended, so (byte)0x80 prints as -128.
     */
    public String toString() {
        return new StringBuffer()
            .append("|MN-")
            .append(MESSAGE_NAME)
            .append("|mN-")
            .append(this.msgNumber)
            .append("|tI-")
            .append(this.tableId)
            .append("|tGS-")
            .append(this.tourneyGameStatus).toString();
    }
}
