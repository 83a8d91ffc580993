/*
 * Carries a private table type and a password as a message. Both fields are mutable and can be
 * supplied through a constructor or through setters. toString prints them after the message name
 * and number.
 */
package messages;

import common.Message;

public class CreatePvtTable extends Message {
    private static final String MESSAGE_NAME = "CreatePvtTable";
    private PvtTableType privateTableType;
    private String password;


    

    public CreatePvtTable() {
    }
    /**
     * Forwards msgNumber to Message. Neither argument is checked, so a null type or password is
     * kept as null.
     */
    public CreatePvtTable(int msgNumber, PvtTableType privateTableType, String password) {
        super(msgNumber);
        this.privateTableType = privateTableType;
        this.password = password;
    }

    public CreatePvtTable(PvtTableType privateTableType, String password) {
        this.privateTableType = privateTableType;
        this.password = password;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getPassword() {
        return password;
    }

    public PvtTableType getPrivateTableType() {
        return privateTableType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPrivateTableType(PvtTableType privateTableType) {
        this.privateTableType = privateTableType;
    }

    /**
     * The type value prints through its own toString. For example, message number 1 with a null
     * type and password gives "|MN-CreatePvtTable|mN-1|pTT-null|p-null".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|pTT-").append(privateTableType).append("|p-").append(password)
            .toString();
    }
}
