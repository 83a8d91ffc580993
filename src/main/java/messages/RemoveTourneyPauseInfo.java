/*
 * A fieldless message whose type name and message number are its entire content.
 */
package messages;

import common.Message;

public class RemoveTourneyPauseInfo extends Message 
{
  private static final String MESSAGE_NAME = "RemoveTourneyPauseInfo";

  public RemoveTourneyPauseInfo() 
  {
  }

  public RemoveTourneyPauseInfo(int msgNumber) 
  {
    super(msgNumber);
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public String toString() 
  {
    // Produces for example "|MN-RemoveTourneyPauseInfo|mN-11".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).toString());
  }
}
