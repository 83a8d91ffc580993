/*
 * Carries one screen name as a Message, with a fixed name returned by _getMessageName and a
 * pipe-delimited toString. The two-argument constructor passes the message number up to Message,
 * while the other constructors leave it to Message's no-argument constructor.
 */
package messages;

import common.Message;

public class LSPoolRemovePlayerInfo extends Message {

	private static final String MESSAGE_NAME="LSPoolRemovePlayerInfo";
    private String screenName;

    public LSPoolRemovePlayerInfo() {
    }

    public LSPoolRemovePlayerInfo(int messageNo,String screenName) {
		super(messageNo);
        this.screenName=screenName;
    }

    public LSPoolRemovePlayerInfo(String screenName) {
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
     * A null screen name is appended as the text null rather than throwing.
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
