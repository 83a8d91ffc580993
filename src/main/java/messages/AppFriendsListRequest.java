/*
 * Carries one access token string in a message, set by a constructor or setter and read back
 * unchanged; an optional message number goes to the Message base constructor.
 */
package messages;

import common.Message;

public class AppFriendsListRequest extends Message {
    private static final String MESSAGE_NAME = "AppFriendsListRequest";
    private String accessToken;

    public AppFriendsListRequest(){
    }
    public  AppFriendsListRequest(final String accessToken){
        this.accessToken = accessToken;
    }
    public  AppFriendsListRequest(final int msgNumber, final String accessToken){
        super(msgNumber);
        this.accessToken = accessToken;
    }

    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public String getAccessToken(){
        return accessToken;
    }

    public void setAccessToken(final String accessToken){
        this.accessToken = accessToken;
    }

    /**
     * The token is written in full after |aT-, so this text contains the token itself wherever it
     * is printed.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|aT-").append(accessToken);
        return stringToReturn.toString();
    }
}
