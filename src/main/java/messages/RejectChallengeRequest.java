/*
 * A request message naming one challenge by its int id, with a getter, a setter and a tagged
 * string form.
 */
package messages;

import common.Message;

public class RejectChallengeRequest extends Message 
{
  private static final String MESSAGE_NAME = "RejectChallengeRequest";
  private int challengeId;

  public RejectChallengeRequest() 
  {
  }

  /**
   * With one int the argument is the challenge id; with two ints the first is the message number,
   * so the argument count alone picks the meaning.
   */
  public RejectChallengeRequest(int challengeId)
  {
    this.challengeId = challengeId;
  }

  public RejectChallengeRequest(int msgNumber, int challengeId)
  {
    super(msgNumber);
    this.challengeId = challengeId;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  public int getChallengeId() 
  {
    return challengeId;
  }

  public void setChallengeId(int challengeId) 
  {
    this.challengeId = challengeId;
  }

  public String toString() 
  {
    // For example "|MN-RejectChallengeRequest|mN-2|cI-17".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).append("|cI-").append( challengeId ).toString());
  }
}
