/*
 * A message with no fields; its content is the type name plus the message number.
 */
package messages;

import common.Message;

public class ReqQuickFoldToBetOrRaiseOn extends Message 
{
  private static final String MESSAGE_NAME = "ReqQuickFoldToBetOrRaiseOn";

  public ReqQuickFoldToBetOrRaiseOn() 
  {
  }

  public ReqQuickFoldToBetOrRaiseOn(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Renders for example "|MN-ReqQuickFoldToBetOrRaiseOn|mN-3".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}
