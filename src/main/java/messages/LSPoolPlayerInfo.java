/*
 * Carries one player's screen name and a short entry count as a named Message with getters,
 * setters and the shared tagged toString.
 */
package messages;

import common.Message;

public class LSPoolPlayerInfo extends Message {

    private static final String MESSAGE_NAME = "LSPoolPlayerInfo";

    private String screenName;
    /**
     * The count is a short, so it holds up to 32767. Callers with an int must cast, and larger
     * values wrap to negatives.
     */
    private short noOfEntreis;

    public LSPoolPlayerInfo() {
    }

    /**
     * The count parameter is short, so an int literal argument needs a (short) cast.
     */
    public LSPoolPlayerInfo(int msgNumber, String screenName, short noOfEntreis) {
        super(msgNumber);
        this.screenName = screenName;
        this.noOfEntreis = noOfEntreis;
    }

    public LSPoolPlayerInfo(String screenName, short noOfEntreis) {
        this.screenName = screenName;
        this.noOfEntreis = noOfEntreis;
    }

    @Override
    final public String _getMessageName() {
        return MESSAGE_NAME;
    }

    public short getNoOfEntreis() {
        return this.noOfEntreis;
    }

    public String getScreenName() {
        return this.screenName;
    }

    public void setNoOfEntreis(short noOfEntreis) {
        this.noOfEntreis = noOfEntreis;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // For example, name ann with 2 entries prints |sN-ann|nOE-2 after the name and msgNumber
        // tags.
        sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|sN-").append(screenName).append("|nOE-").append(noOfEntreis);
        return sb.toString();
    }
}
