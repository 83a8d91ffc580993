/*
 * A message with no fields; it is distinguished from its On counterpart only by its type name.
 */
package messages;

import common.Message;

public class ReqQuickFoldToBetOrRaiseOff extends Message 
{
  private static final String MESSAGE_NAME = "ReqQuickFoldToBetOrRaiseOff";

  public ReqQuickFoldToBetOrRaiseOff() 
  {
  }

  public ReqQuickFoldToBetOrRaiseOff(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Renders for example "|MN-ReqQuickFoldToBetOrRaiseOff|mN-3".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}
