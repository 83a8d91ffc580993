/*
 * Requests data for one tournament by a long id. The id is the only field and can be set at
 * construction or later.
 */
package messages;

import common.Message;

public class RequestTournamentHH
  extends Message
{
  private static final String MESSAGE_NAME = "RequestTournamentHH";
  /**
   * A long, unlike the int ids on the other tournament requests here, so values beyond the int
   * range fit.
   */
  private long trnyId;
  
  public RequestTournamentHH() {}
  
  public RequestTournamentHH(int messageNumber, long trnyId)
  {
    super(messageNumber);
    this.trnyId = trnyId;
  }
  
  public RequestTournamentHH(long trnyId)
  {
    this.trnyId = trnyId;
  }
  
  public final String _getMessageName()
  {
    return "RequestTournamentHH";
  }
  
  public long getTrnyId()
  {
    return trnyId;
  }
  
  public void setTrnyId(long trnyId)
  {
    this.trnyId = trnyId;
  }
  
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestTournamentHH").append("|mN-").append(msgNumber).append("|tI-").append(trnyId).toString();
  }
}
