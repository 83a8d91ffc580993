/*
 * Carries one screen name as a Message, with a fixed name from _getMessageName and a
 * pipe-delimited toString. Only the two-argument constructor hands a message number to Message.
 */
package messages;

import common.Message;

public class LSRemovedPlayerInfo extends Message {

	private static final String MESSAGE_NAME="LSRemovedPlayerInfo";
    private String screenName;

    public LSRemovedPlayerInfo() {
    }

    public LSRemovedPlayerInfo(int messageNo,String screenName) {
		super(messageNo);
        this.screenName=screenName;
    }

    public LSRemovedPlayerInfo(String screenName) {
        this.screenName=screenName;
    }
    
    public final String _getMessageName(){
		return MESSAGE_NAME;
	}

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName=screenName;
    }


    /**
     * A null screen name is appended as the text null, so toString never fails on an unset name.
     */
    public String toString() {
        return new StringBuffer()
            .append("|MN-")
            .append(MESSAGE_NAME)
            .append("|mN-")
            .append(this.msgNumber)
            .append("|sN-")
            .append(this.screenName).toString();
    }
}
