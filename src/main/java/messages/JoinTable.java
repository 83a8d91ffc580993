/*
 * Asks to join a table as a Message subtype, carrying only a password string. isPrivileged always
 * reports true.
 */
package messages;

import common.Message;

public class JoinTable extends Message {
    private static final String MESSAGE_NAME = "JoinTable";
    private String password;
    
    public JoinTable() {
        super();
    }
    
    public JoinTable(int messageNumber, String password) {
        super(messageNumber);
        this.password = password;
    }
    
    /**
     * Stores the password but leaves the message number to Message's no-arg constructor.
     */
    public JoinTable(String password) {
        super();
        this.password = password;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public String getPassword() {
        return password;
    }
    
    /**
     * Returns true for every instance, including one whose password is null.
     */
    public boolean isPrivileged() {
        return true;
    }
    
    public void setPassword(String password_) {
        password = password_;
    }
    
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|p-").append(password).toString();
    }
}
