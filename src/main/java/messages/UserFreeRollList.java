/*
 * Pairs a user name and a domain byte with a list of free roll ids. The list is stored and
 * returned as the same reference, with no copy, so a caller that changes it after building or
 * reading the message changes this message too.
 */
package messages;

import common.Message;

import java.util.List;

/**
 * Contains FreeRollids of a user
 */
public class UserFreeRollList extends Message {
    private String userName;
    /**
     * Raw List: no element type is checked, and null is accepted.
     */
    private List freeRollIds; // list of  free roll ids
    private byte domain; // domain id
    private static final String MESSAGE_NAME = "UserFreeRollList";

    public UserFreeRollList() {
    }

    public UserFreeRollList(int msgNumber, String userName,
                            List freeRollIds, byte domain) {
        super(msgNumber);
        this.userName = userName;
        this.freeRollIds = freeRollIds;
        this.domain = domain;
    }

    public UserFreeRollList(String userName, List freeRollIds, byte domain) {
        this.userName = userName;
        this.freeRollIds = freeRollIds;
        this.domain = domain;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public byte getDomain() {
        return this.domain;
    }
    public List getFreeRollIds() {
        return this.freeRollIds;
    }
    public String getUserName() {
        return this.userName;
    }
    public void setDomain(byte domain) {
        this.domain = domain;
    }
    public void setFreeRollIds(List freeRollIds) {
        this.freeRollIds = freeRollIds;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The list prints through its own toString, e.g. ids 4 and 9 in an ArrayList give |fRI-[4, 9],
     * and a null list or name prints as null.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|uN-" + userName
                + "|fRI-" + freeRollIds + "|d-" + domain;
    }


}
