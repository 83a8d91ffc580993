/*
 * A response message pairing a challenge id with an int error code. Both are plain fields with
 * getters and setters, and toString tags them "cI" and "eC".
 */
package messages;

import common.Message;

public class RejectChallengeResponse extends Message 
{
  private static final String MESSAGE_NAME = "RejectChallengeResponse";
  private int challengeId;
  private int errorCode;

  public RejectChallengeResponse() 
  {
  }

  /**
   * The order is challenge id, then error code; a third leading int selects the other constructor,
   * whose first argument becomes the message number.
   */
  public RejectChallengeResponse(int challengeId, int errorCode)
  {
    this.challengeId = challengeId;
    this.errorCode = errorCode;
  }

  public RejectChallengeResponse(int msgNumber, int challengeId, int errorCode) 
  {
    super(msgNumber);
    this.challengeId = challengeId;
    this.errorCode = errorCode;
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public int getChallengeId()
  {
    return challengeId;
  }

  public int getErrorCode()
  {
    return errorCode;
  }

  public void setChallengeId(int challengeId)
  {
    this.challengeId = challengeId;
  }

  public void setErrorCode(int errorCode) 
  {
    this.errorCode = errorCode;
  }

  public String toString() 
  {
    // For challenge 17 with error code 0 under message 8, this gives
    // "|MN-RejectChallengeResponse|mN-8|cI-17|eC-0".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).append("|cI-").append( challengeId ).append("|eC-").append( errorCode ).toString());
  }
}
