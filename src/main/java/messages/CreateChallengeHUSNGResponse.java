/*
 * Carries the reply to a heads-up sit-and-go challenge request. It holds an mtctId, an error code
 * and a ChallengeDetails object. The object is filled through a constructor or through setters,
 * and the getters hand back the same values and references. toString renders all three fields
 * after the message name and number.
 */
package messages;

import common.Message;

public class CreateChallengeHUSNGResponse extends Message {
    private static final String MESSAGE_NAME = "CreateChallengeHUSNGResponse";
    private int mtctId;
    private int errorCode;
    private ChallengeDetails challengeDetails;


    

    public CreateChallengeHUSNGResponse() {
    }
    /**
     * Sends msgNumber up to Message. The three-argument overload below leaves that number to
     * Message's no-argument constructor.
     */
    public CreateChallengeHUSNGResponse(int msgNumber, int mtctId, int errorCode, ChallengeDetails challengeDetails) {
        super(msgNumber);
        this.mtctId = mtctId;
        this.errorCode = errorCode;
        this.challengeDetails = challengeDetails;
    }

    public CreateChallengeHUSNGResponse(int mtctId, int errorCode, ChallengeDetails challengeDetails) {
        this.mtctId = mtctId;
        this.errorCode = errorCode;
        this.challengeDetails = challengeDetails;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public ChallengeDetails getChallengeDetails() {
        return challengeDetails;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getMtctId() {
        return mtctId;
    }

    public void setChallengeDetails(ChallengeDetails challengeDetails) {
        this.challengeDetails = challengeDetails;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    /**
     * challengeDetails is appended through its own toString, or as the text null when unset. For
     * example, message number 2, mtctId 40 and errorCode 1 with no details give
     * "|MN-CreateChallengeHUSNGResponse|mN-2|mI-40|eC-1|cD-null".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|mI-").append(mtctId).append("|eC-").append(errorCode)
            .append("|cD-").append(challengeDetails).toString();
    }
}
