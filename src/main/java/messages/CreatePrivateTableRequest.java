/*
 * Describes a request to create a private table: a password, a default-message flag with message
 * text, a list of invitees and a tableInfoId. All five fields are plain mutable state, set through
 * a constructor or through setters. The invitee list is a raw List, so the compiler places no
 * limit on its element type. toString prints every field in one pipe-delimited line.
 */
package messages;

import common.Message;

import java.util.List;

public class CreatePrivateTableRequest extends Message {
    private static final String MESSAGE_NAME = "CreatePrivateTableRequest";
    private String password;
    private boolean isDefaultMessage;
    private String message;
    /**
     * Only the reference is stored, never a copy. Elements the caller adds to or removes from the
     * same list later are visible through getInvitee and in toString.
     */
    private List invitee;
    private int tableInfoId;


    

    public CreatePrivateTableRequest() {
    }

    /**
     * The msgNumber argument goes to Message's constructor. The remaining arguments are assigned
     * without checks, so a null list or password is kept as null.
     */
    public CreatePrivateTableRequest(int msgNumber, String password, boolean isDefaultMessage, String message, List invitee, int tableInfoId) {
        super(msgNumber);
        this.password = password;
        this.isDefaultMessage = isDefaultMessage;
        this.message = message;
        this.invitee = invitee;
        this.tableInfoId = tableInfoId;
    }

    public CreatePrivateTableRequest(String password, boolean isDefaultMessage, String message, List invitee, int tableInfoId) {
        this.password = password;
        this.isDefaultMessage = isDefaultMessage;
        this.message = message;
        this.invitee = invitee;
        this.tableInfoId = tableInfoId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getInvitee() {
        return invitee;
    }

    public boolean getIsDefaultMessage() {
        return isDefaultMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getPassword() {
        return password;
    }

    public int getTableInfoId() {
        return tableInfoId;
    }

    /**
     * Replaces the stored reference with the given list. The previous list is no longer held, and
     * later changes to it are not seen here.
     */
    public void setInvitee(List invitee) {
        this.invitee = invitee;
    }

    public void setIsDefaultMessage(boolean isDefaultMessage) {
        this.isDefaultMessage = isDefaultMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTableInfoId(int tableInfoId) {
        this.tableInfoId = tableInfoId;
    }

    /**
     * The list prints through its own toString. For an ArrayList holding the strings a and b, the
     * invitee tag reads "|i-[a, b]". A null list prints as "|i-null".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|p-").append(password).append("|iDM-").append(isDefaultMessage)
            .append("|m-").append(message).append("|i-").append(invitee).append("|tII-").append(tableInfoId).toString();
    }
}
