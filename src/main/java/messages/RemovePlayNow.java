/*
 * A message with no fields of its own, so its only content is the message number.
 */
package messages;

import common.Message;

public class RemovePlayNow extends Message 
{
  private static final String MESSAGE_NAME = "RemovePlayNow";

  public RemovePlayNow() 
  {
  }

  public RemovePlayNow(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // For message number 4 this prints "|MN-RemovePlayNow|mN-4".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}
