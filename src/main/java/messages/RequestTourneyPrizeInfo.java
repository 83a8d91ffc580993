/*
 * A field-less request that reports itself as privileged.
 */
package messages;

import common.Message;

public class RequestTourneyPrizeInfo
  extends Message
{
  private static final String MESSAGE_NAME = "RequestTourneyPrizeInfo";
  
  public RequestTourneyPrizeInfo() {}
  
  public RequestTourneyPrizeInfo(int messageNumber)
  {
    super(messageNumber);
  }
  
  public final String _getMessageName()
  {
    return "RequestTourneyPrizeInfo";
  }
  
  /**
   * Returns a constant true for every instance, independent of msgNumber or any other state.
   */
  public boolean isPrivileged()
  {
    return true;
  }
  
  /**
   * Prints only the name and msgNumber; the privileged flag is not part of the text.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestTourneyPrizeInfo").append("|mN-").append(msgNumber).toString();
  }
}
