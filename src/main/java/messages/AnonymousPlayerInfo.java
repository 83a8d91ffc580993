/*
 * Links a seat number to two names, a screen name and an anonymous name, in one message. All three
 * are assigned as given by the constructors or setters and returned unchanged; the class neither
 * creates nor checks the anonymous name.
 */
package messages;

import common.Message;

public class AnonymousPlayerInfo extends Message {
    private static final String MESSAGE_NAME = "AnonymousPlayerInfo";
    /**
     * An int here, while Ante stores its seat as a byte.
     */
    private int seatNo;
    private String screenName;
    private String anonymousName;

    public AnonymousPlayerInfo(){
    }
    public  AnonymousPlayerInfo(final int seatNo,final String screenName,final String anonymousName){
        this.seatNo = seatNo;
        this.screenName = screenName;
        this.anonymousName = anonymousName;
    }
    public  AnonymousPlayerInfo(final int msgNumber, final int seatNo,final String screenName,final String anonymousName){
        super(msgNumber);
        this.seatNo = seatNo;
        this.screenName = screenName;
        this.anonymousName = anonymousName;
    }

    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public String getAnonymousName(){
        return anonymousName;
    }

    public String getScreenName(){
        return screenName;
    }

    public int getSeatNo(){
        return seatNo;
    }

    public void setAnonymousName(final String anonymousName){
        this.anonymousName = anonymousName;
    }

    public void setScreenName(final String screenName){
        this.screenName = screenName;
    }

    public void setSeatNo(final int seatNo){
        this.seatNo = seatNo;
    }

    /**
     * seatNo and screenName share the tag |sN-, so the first |sN- is the seat and the second the
     * screen name: seat 4 with names s and a gives |MN-AnonymousPlayerInfo|mN-...|sN-4|sN-s|aN-a.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|sN-").append(seatNo);
        stringToReturn.append("|sN-").append(screenName);
        stringToReturn.append("|aN-").append(anonymousName);
        return stringToReturn.toString();
    }
}
