/*
 * Bundles the outcome for one challenge: its id, an integer error code, and two nested objects, a
 * GameTableStatus and a ChallengeDetails. Constructors and setters only assign fields and getters
 * return them unchanged, so nothing is validated and either nested object may be null. toString
 * flattens everything into one tagged line.
 */
package messages;

import common.Message;

public class AcceptChallengeResponse extends Message {
    private static final String MESSAGE_NAME = "AcceptChallengeResponse";
    private int challengeId;
    private int errorCode;
    /**
     * Kept by reference, so getGameTableStatus returns this same instance rather than a copy.
     */
    private GameTableStatus gameTableStatus;
    private ChallengeDetails challengeDetails;

    public AcceptChallengeResponse(){
    }
    public  AcceptChallengeResponse(final int challengeId,final int errorCode,final GameTableStatus gameTableStatus,final ChallengeDetails challengeDetails){
        this.challengeId = challengeId;
        this.errorCode = errorCode;
        this.gameTableStatus = gameTableStatus;
        this.challengeDetails = challengeDetails;
    }
    /**
     * Same as the four-argument form, but first hands msgNumber to the Message constructor, so
     * that value appears after |mN- in toString.
     */
    public  AcceptChallengeResponse(final int msgNumber, final int challengeId,final int errorCode,final GameTableStatus gameTableStatus,final ChallengeDetails challengeDetails){
        super(msgNumber);
        this.challengeId = challengeId;
        this.errorCode = errorCode;
        this.gameTableStatus = gameTableStatus;
        this.challengeDetails = challengeDetails;
    }

    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public ChallengeDetails getChallengeDetails(){
        return challengeDetails;
    }

    public int getChallengeId(){
        return challengeId;
    }

    public int getErrorCode(){
        return errorCode;
    }

    public GameTableStatus getGameTableStatus(){
        return gameTableStatus;
    }

    public void setChallengeDetails(final ChallengeDetails challengeDetails){
        this.challengeDetails = challengeDetails;
    }

    public void setChallengeId(final int challengeId){
        this.challengeId = challengeId;
    }

    public void setErrorCode(final int errorCode){
        this.errorCode = errorCode;
    }

    public void setGameTableStatus(final GameTableStatus gameTableStatus){
        this.gameTableStatus = gameTableStatus;
    }

    /**
     * Each nested object is added through its own toString, so its text is spliced in between
     * |gTS- and |cD-; an unset one prints as null, as in ...|gTS-null|cD-null.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|cI-").append(challengeId);
        stringToReturn.append("|eC-").append(errorCode);
        stringToReturn.append("|gTS-").append(gameTableStatus);
        stringToReturn.append("|cD-").append(challengeDetails);
        return stringToReturn.toString();
    }
}
