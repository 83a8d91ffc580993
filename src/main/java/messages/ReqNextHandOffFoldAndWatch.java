/*
 * A fieldless message; the only data it carries is the inherited message number.
 */
package messages;

import common.Message;

public class ReqNextHandOffFoldAndWatch extends Message 
{
  private static final String MESSAGE_NAME = "ReqNextHandOffFoldAndWatch";

  public ReqNextHandOffFoldAndWatch() 
  {
  }

  public ReqNextHandOffFoldAndWatch(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Prints for example "|MN-ReqNextHandOffFoldAndWatch|mN-5".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}
