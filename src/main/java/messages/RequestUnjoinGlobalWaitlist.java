/*
 * Pairs a GlobalWaitlistCriteria object with a request id for an unjoin request. Both are held as
 * given and returned by the getters. toString renders them after the name and message number.
 */
package messages;

import common.Message;

public class RequestUnjoinGlobalWaitlist
  extends Message
{
  private static final String MESSAGE_NAME = "RequestUnjoinGlobalWaitlist";
  /**
   * Stored by reference, so later changes to the passed object are visible here. The default
   * constructor leaves it null.
   */
  private GlobalWaitlistCriteria waitlistCriteria;
  private int requestId;
  
  public RequestUnjoinGlobalWaitlist() {}
  
  public RequestUnjoinGlobalWaitlist(int messageNumber, GlobalWaitlistCriteria waitlistCriteria, int requestId)
  {
    super(messageNumber);
    this.waitlistCriteria = waitlistCriteria;
    this.requestId = requestId;
  }
  
  public RequestUnjoinGlobalWaitlist(GlobalWaitlistCriteria waitlistCriteria, int requestId)
  {
    this.waitlistCriteria = waitlistCriteria;
    this.requestId = requestId;
  }
  
  public final String _getMessageName()
  {
    return "RequestUnjoinGlobalWaitlist";
  }
  
  public int getRequestId()
  {
    return requestId;
  }
  
  public GlobalWaitlistCriteria getWaitlistCriteria()
  {
    return waitlistCriteria;
  }
  
  public void setRequestId(int requestId)
  {
    this.requestId = requestId;
  }
  
  public void setWaitlistCriteria(GlobalWaitlistCriteria waitlistCriteria)
  {
    this.waitlistCriteria = waitlistCriteria;
  }
  
  /**
   * The criteria print through their own toString, or as null when unset; requestId follows under
   * the |rI- tag.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestUnjoinGlobalWaitlist").append("|mN-").append(msgNumber).append("|wC-").append(waitlistCriteria).append("|rI-").append(requestId).toString();
  }
}
