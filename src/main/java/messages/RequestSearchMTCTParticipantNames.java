/*
 * Requests participant names for one tournament, identified by mtctId and tournamentCategory and
 * filtered by a search string. The three values are stored without validation and exposed through
 * getters and setters. toString renders them as tagged text.
 */
package messages;

import common.Message;

public class RequestSearchMTCTParticipantNames
  extends Message
{
  private static final String MESSAGE_NAME = "RequestSearchMTCTParticipantNames";
  private int mtctId;
  /**
   * May be null, since both the default constructor and the setter allow it; toString then prints
   * the word null.
   */
  private String searchString;
  private int tournamentCategory;
  
  public RequestSearchMTCTParticipantNames() {}
  
  public RequestSearchMTCTParticipantNames(int messageNumber, int mtctId, String searchString, int tournamentCategory)
  {
    super(messageNumber);
    this.mtctId = mtctId;
    this.searchString = searchString;
    this.tournamentCategory = tournamentCategory;
  }
  
  /**
   * Leaves out the message number, so the implicit super() call supplies whatever default Message
   * sets.
   */
  public RequestSearchMTCTParticipantNames(int mtctId, String searchString, int tournamentCategory)
  {
    this.mtctId = mtctId;
    this.searchString = searchString;
    this.tournamentCategory = tournamentCategory;
  }
  
  public final String _getMessageName()
  {
    return "RequestSearchMTCTParticipantNames";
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
   * With mtctId 12, searchString "ab" and tournamentCategory 0, the tail reads |mI-12|sS-ab|tC-0.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestSearchMTCTParticipantNames").append("|mN-").append(msgNumber).append("|mI-").append(mtctId).append("|sS-").append(searchString).append("|tC-").append(tournamentCategory).toString();
  }
}
