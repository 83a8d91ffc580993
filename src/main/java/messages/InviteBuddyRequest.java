/*
 * Carries a buddy invitation as a Message subtype: the inviting buddy's name, a table id, that
 * table's GameTableStatus and a free-text message. The two full constructors set all four fields,
 * and one of them also passes a message number up to Message. The no-arg constructor leaves the
 * fields at null and 0 for the setters to fill. Nothing is validated, so null strings or any table
 * id are stored and echoed by toString as given.
 */
package messages;

import common.Message;

public class InviteBuddyRequest extends Message {
    private static final String MESSAGE_NAME = "InviteBuddyRequest";
    private String invitingBuddy;
    private int tableId;
    private GameTableStatus gameTableStatus;
    private String message;
    
    public InviteBuddyRequest() {
        super();
    }
    
    /**
     * The message number goes to Message's constructor, and the remaining four arguments are
     * stored unchanged.
     */
    public InviteBuddyRequest(int messageNumber, String invitingBuddy, int tableId, GameTableStatus gameTableStatus, String message) {
        super(messageNumber);
        this.invitingBuddy = invitingBuddy;
        this.tableId = tableId;
        this.gameTableStatus = gameTableStatus;
        this.message = message;
    }
    
    /**
     * Sets the same four fields but leaves the message number to Message's no-arg constructor.
     */
    public InviteBuddyRequest(String invitingBuddy, int tableId, GameTableStatus gameTableStatus, String message) {
        super();
        this.invitingBuddy = invitingBuddy;
        this.tableId = tableId;
        this.gameTableStatus = gameTableStatus;
        this.message = message;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public GameTableStatus getGameTableStatus() {
        return gameTableStatus;
    }
    
    public String getInvitingBuddy() {
        return invitingBuddy;
    }
    
    public String getMessage() {
        return message;
    }
    
    public int getTableId() {
        return tableId;
    }
    
    public void setGameTableStatus(GameTableStatus gameTableStatus_) {
        gameTableStatus = gameTableStatus_;
    }
    
    public void setInvitingBuddy(String invitingBuddy_) {
        invitingBuddy = invitingBuddy_;
    }
    
    public void setMessage(String message_) {
        message = message_;
    }
    
    public void setTableId(int tableId_) {
        tableId = tableId_;
    }
    
    /**
     * Builds a pipe-delimited line of short tag and value pairs. StringBuffer.append writes a null
     * reference as "null", so an unset message prints as "|m-null".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|iB-").append(invitingBuddy).append("|tI-").append(tableId).append("|gTS-").append(gameTableStatus).append("|m-").append(message).toString();
    }
}
