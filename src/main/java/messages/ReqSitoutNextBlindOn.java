/*
 * A fieldless message; only its name separates it from ReqSitoutNextBlindOff.
 */
package messages;

import common.Message;

public class ReqSitoutNextBlindOn extends Message 
{
  private static final String MESSAGE_NAME = "ReqSitoutNextBlindOn";

  public ReqSitoutNextBlindOn() 
  {
  }

  public ReqSitoutNextBlindOn(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Output looks like "|MN-ReqSitoutNextBlindOn|mN-6".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}
