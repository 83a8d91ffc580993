/*
 * Like its Off counterpart, it carries no fields, and only its type name tells the two apart.
 */
package messages;

import common.Message;

public class ReqNextHandOnFoldAndWatch extends Message 
{
  private static final String MESSAGE_NAME = "ReqNextHandOnFoldAndWatch";

  public ReqNextHandOnFoldAndWatch() 
  {
  }

  public ReqNextHandOnFoldAndWatch(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Prints for example "|MN-ReqNextHandOnFoldAndWatch|mN-5".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}
