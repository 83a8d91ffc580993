/*
 * Carries one challenge id as a message object, with a fixed name and a pipe-delimited text form;
 * the constructor taking msgNumber also passes that number to the Message base constructor.
 */
package messages;

import common.Message;

public class AcceptChallengeRequest extends Message {
    private static final String MESSAGE_NAME = "AcceptChallengeRequest";
    private int challengeId;

    public AcceptChallengeRequest(){
    }
    public  AcceptChallengeRequest(final int challengeId){
        this.challengeId = challengeId;
    }
    public  AcceptChallengeRequest(final int msgNumber, final int challengeId){
        super(msgNumber);
        this.challengeId = challengeId;
    }

    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public int getChallengeId(){
        return challengeId;
    }

    public void setChallengeId(final int challengeId){
        this.challengeId = challengeId;
    }

    /**
     * Builds tagged text from the fixed name, msgNumber and the id, so message number 3 with id 42
     * gives |MN-AcceptChallengeRequest|mN-3|cI-42.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|cI-").append(challengeId);
        return stringToReturn.toString();
    }
}
