/*
 * A message with no payload; the receiver learns only its type name and message number.
 */
package messages;

import common.Message;

public class RequestAdviseToBuyMoreChips extends Message 
{
  private static final String MESSAGE_NAME = "RequestAdviseToBuyMoreChips";

  public RequestAdviseToBuyMoreChips() 
  {
  }

  public RequestAdviseToBuyMoreChips(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // For example "|MN-RequestAdviseToBuyMoreChips|mN-2".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}
