/*
 * A fieldless message; only its name separates it from ReqSitoutNextBlindOn.
 */
package messages;

import common.Message;

public class ReqSitoutNextBlindOff extends Message 
{
  private static final String MESSAGE_NAME = "ReqSitoutNextBlindOff";

  public ReqSitoutNextBlindOff() 
  {
  }

  public ReqSitoutNextBlindOff(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Output looks like "|MN-ReqSitoutNextBlindOff|mN-6".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}
