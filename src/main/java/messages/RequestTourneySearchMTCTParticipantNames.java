/*
 * Requests participant names matching a search string within the tournament given by mtctId and
 * tournamentCategory. Its fields, tags and constructors match RequestSearchMTCTParticipantNames.
 * The two are distinguished only by class and by the name string that toString writes.
 */
package messages;

import common.Message;

public class RequestTourneySearchMTCTParticipantNames
  extends Message
{
  private static final String MESSAGE_NAME = "RequestTourneySearchMTCTParticipantNames";
  private int mtctId;
  /**
   * Stored exactly as passed, including null, which toString prints as null.
   */
  private String searchString;
  private int tournamentCategory;
  
  public RequestTourneySearchMTCTParticipantNames() {}
  
  public RequestTourneySearchMTCTParticipantNames(int messageNumber, int mtctId, String searchString, int tournamentCategory)
  {
    super(messageNumber);
    this.mtctId = mtctId;
    this.searchString = searchString;
    this.tournamentCategory = tournamentCategory;
  }
  
  /**
   * No message number here; msgNumber comes from the implicit super() call.
   */
  public RequestTourneySearchMTCTParticipantNames(int mtctId, String searchString, int tournamentCategory)
  {
    this.mtctId = mtctId;
    this.searchString = searchString;
    this.tournamentCategory = tournamentCategory;
  }
  
  public final String _getMessageName()
  {
    return "RequestTourneySearchMTCTParticipantNames";
  }
  
  public int getMtctId()
  {
    return mtctId;
  }
  
  public String getSearchString()
  {
    return searchString;
  }
  
  public int getTournamentCategory()
  {
    return tournamentCategory;
  }
  
  public void setMtctId(int mtctId)
  {
    this.mtctId = mtctId;
  }
  
  public void setSearchString(String searchString)
  {
    this.searchString = searchString;
  }
  
  public void setTournamentCategory(int tournamentCategory)
  {
    this.tournamentCategory = tournamentCategory;
  }
  
  /**
   * For mtctId 3, searchString "jo" and tournamentCategory 1, the tail is |mI-3|sS-jo|tC-1.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestTourneySearchMTCTParticipantNames").append("|mN-").append(msgNumber).append("|mI-").append(mtctId).append("|sS-").append(searchString).append("|tC-").append(tournamentCategory).toString();
  }
}
