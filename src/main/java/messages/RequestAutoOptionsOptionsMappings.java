/*
 * A fieldless request that also flags itself as privileged, carrying just its type name and
 * message number.
 */
package messages;

import common.Message;

public class RequestAutoOptionsOptionsMappings extends Message 
{
  private static final String MESSAGE_NAME = "RequestAutoOptionsOptionsMappings";

  public RequestAutoOptionsOptionsMappings() 
  {
  }

  public RequestAutoOptionsOptionsMappings(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  /**
   * Returns true in every case, whatever the message number is.
   */
  public boolean isPrivileged() 
  {
    return true;
  }

  public String toString() 
  {
    // For example "|MN-RequestAutoOptionsOptionsMappings|mN-1".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}
