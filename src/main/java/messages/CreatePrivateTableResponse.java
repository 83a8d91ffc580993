/*
 * Carries the reply to a private table creation request: the new table id, an error code and a
 * GameTableStatus object. Callers set the fields through a constructor or setters and read them
 * back through the getters unchanged. toString produces a single pipe-delimited line of all
 * fields.
 */
package messages;

import common.Message;

public class CreatePrivateTableResponse extends Message {
    private static final String MESSAGE_NAME = "CreatePrivateTableResponse";
    private int tableId;
    private int errorCode;
    private GameTableStatus gameTableStatus;


    

    public CreatePrivateTableResponse() {
    }
    /**
     * Hands msgNumber to Message. The three-argument overload relies on Message's no-argument
     * constructor for that value instead.
     */
    public CreatePrivateTableResponse(int msgNumber, int tableId, int errorCode, GameTableStatus gameTableStatus) {
        super(msgNumber);
        this.tableId = tableId;
        this.errorCode = errorCode;
        this.gameTableStatus = gameTableStatus;
    }

    public CreatePrivateTableResponse(int tableId, int errorCode, GameTableStatus gameTableStatus) {
        this.tableId = tableId;
        this.errorCode = errorCode;
        this.gameTableStatus = gameTableStatus;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public GameTableStatus getGameTableStatus() {
        return gameTableStatus;
    }

    public int getTableId() {
        return tableId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setGameTableStatus(GameTableStatus gameTableStatus) {
        this.gameTableStatus = gameTableStatus;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    /**
     * The status is appended through its own toString, or as null when unset. For example, message
     * number 5, tableId 12 and errorCode 0 give
     * "|MN-CreatePrivateTableResponse|mN-5|tI-12|eC-0|gTS-null".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|tI-").append(tableId).append("|eC-").append(errorCode)
            .append("|gTS-").append(gameTableStatus).toString();
    }
}
