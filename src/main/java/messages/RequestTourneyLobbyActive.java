/*
 * Carries a boolean active flag for the tournament lobby given by mtctId and tournamentCategory.
 * The values are stored unchecked and exposed through getters and setters. toString renders all
 * three after the name and message number.
 */
package messages;

import common.Message;

public class RequestTourneyLobbyActive
  extends Message
{
  private static final String MESSAGE_NAME = "RequestTourneyLobbyActive";
  /**
   * Defaults to false when the no-argument constructor is used.
   */
  private boolean active;
  private int mtctId;
  private int tournamentCategory;
  
  public RequestTourneyLobbyActive() {}
  
  public RequestTourneyLobbyActive(int messageNumber, boolean active, int mtctId, int tournamentCategory)
  {
    super(messageNumber);
    this.active = active;
    this.mtctId = mtctId;
    this.tournamentCategory = tournamentCategory;
  }
  
  /**
   * Takes no message number, so the implicit super() call runs instead.
   */
  public RequestTourneyLobbyActive(boolean active, int mtctId, int tournamentCategory)
  {
    this.active = active;
    this.mtctId = mtctId;
    this.tournamentCategory = tournamentCategory;
  }
  
  public final String _getMessageName()
  {
    return "RequestTourneyLobbyActive";
  }
  
  public boolean getActive()
  {
    return active;
  }
  
  public int getMtctId()
  {
    return mtctId;
  }
  
  public int getTournamentCategory()
  {
    return tournamentCategory;
  }
  
  public void setActive(boolean active)
  {
    this.active = active;
  }
  
  public void setMtctId(int mtctId)
  {
    this.mtctId = mtctId;
  }
  
  public void setTournamentCategory(int tournamentCategory)
  {
    this.tournamentCategory = tournamentCategory;
  }
  
  /**
   * For example, true, 5 and 1 give the tail |a-true|mI-5|tC-1.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestTourneyLobbyActive").append("|mN-").append(msgNumber).append("|a-").append(active).append("|mI-").append(mtctId).append("|tC-").append(tournamentCategory).toString();
  }
}
