/*
 * A message with no fields; the paired Off type is spelled "Autopost", so match names exactly.
 */
package messages;

import common.Message;

public class RequestAutoPostBlindAndFoldOn extends Message 
{
  private static final String MESSAGE_NAME = "RequestAutoPostBlindAndFoldOn";

  public RequestAutoPostBlindAndFoldOn() 
  {
  }

  public RequestAutoPostBlindAndFoldOn(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Gives for example "|MN-RequestAutoPostBlindAndFoldOn|mN-4".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}
