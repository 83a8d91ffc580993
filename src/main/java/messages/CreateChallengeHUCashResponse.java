/*
 * Carries the outcome of creating a heads-up cash challenge as four mutable fields: a table id, an
 * error code, a table status object and the invitee name. A caller fills the object either through
 * a constructor or field by field with setters. The getters return the stored values and
 * references exactly as they were set. toString writes every field into one pipe-delimited line.
 */
package messages;

import common.Message;

public class CreateChallengeHUCashResponse extends Message {
    private static final String MESSAGE_NAME = "CreateChallengeHUCashResponse";
    private int tableId;
    private int errorCode;
    private GameTableStatus gameTableStatus;
    private String invitee;


    

    public CreateChallengeHUCashResponse() {
    }
    /**
     * Passes msgNumber to the Message constructor, so the inherited msgNumber that toString prints
     * holds that value. The four-argument overload skips this step and leaves msgNumber to
     * Message's no-argument constructor.
     */
    public CreateChallengeHUCashResponse(int msgNumber, int tableId, int errorCode, GameTableStatus gameTableStatus, String invitee) {
        super(msgNumber);
        this.tableId = tableId;
        this.errorCode = errorCode;
        this.gameTableStatus = gameTableStatus;
        this.invitee = invitee;
    }

    public CreateChallengeHUCashResponse(int tableId, int errorCode, GameTableStatus gameTableStatus, String invitee) {
        this.tableId = tableId;
        this.errorCode = errorCode;
        this.gameTableStatus = gameTableStatus;
        this.invitee = invitee;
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

    public String getInvitee() {
        return invitee;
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

    public void setInvitee(String invitee) {
        this.invitee = invitee;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    /**
     * Each value follows a tag built from its field's initials. For example, message number 3,
     * tableId 7 and errorCode 0 with a null status and invitee give
     * "|MN-CreateChallengeHUCashResponse|mN-3|tI-7|eC-0|gTS-null|i-null". A null reference prints
     * as the text null.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|tI-").append(tableId).append("|eC-").append(errorCode)
            .append("|gTS-").append(gameTableStatus).append("|i-").append(invitee).toString();
    }
}
