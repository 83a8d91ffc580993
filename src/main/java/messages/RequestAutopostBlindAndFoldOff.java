/*
 * A message with no fields; note the lower-case "post" in its name, unlike its On counterpart.
 */
package messages;

import common.Message;

public class RequestAutopostBlindAndFoldOff extends Message 
{
  private static final String MESSAGE_NAME = "RequestAutopostBlindAndFoldOff";

  public RequestAutopostBlindAndFoldOff() 
  {
  }

  public RequestAutopostBlindAndFoldOff(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Gives for example "|MN-RequestAutopostBlindAndFoldOff|mN-4".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}
