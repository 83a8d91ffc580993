/*
 * Asks for the table of one named participant in the tournament given by mtctId and
 * tournamentCategory. The three values pass through the constructors and setters unchecked and are
 * read back by getters. toString joins them into tagged text.
 */
package messages;

import common.Message;

public class RequestTableForMTCTParticipant
  extends Message
{
  private static final String MESSAGE_NAME = "RequestTableForMTCTParticipant";
  private int mtctId;
  /**
   * Not validated: a null name is stored as given and printed as null.
   */
  private String screenName;
  private int tournamentCategory;
  
  public RequestTableForMTCTParticipant() {}
  
  public RequestTableForMTCTParticipant(int messageNumber, int mtctId, String screenName, int tournamentCategory)
  {
    super(messageNumber);
    this.mtctId = mtctId;
    this.screenName = screenName;
    this.tournamentCategory = tournamentCategory;
  }
  
  /**
   * Skips the message number and relies on the implicit no-argument super constructor.
   */
  public RequestTableForMTCTParticipant(int mtctId, String screenName, int tournamentCategory)
  {
    this.mtctId = mtctId;
    this.screenName = screenName;
    this.tournamentCategory = tournamentCategory;
  }
  
  public final String _getMessageName()
  {
    return "RequestTableForMTCTParticipant";
  }
  
  public int getMtctId()
  {
    return mtctId;
  }
  
  public String getScreenName()
  {
    return screenName;
  }
  
  public int getTournamentCategory()
  {
    return tournamentCategory;
  }
  
  public void setMtctId(int mtctId)
  {
    this.mtctId = mtctId;
  }
  
  public void setScreenName(String screenName)
  {
    this.screenName = screenName;
  }
  
  public void setTournamentCategory(int tournamentCategory)
  {
    this.tournamentCategory = tournamentCategory;
  }
  
  /**
   * For example, mtctId 9, screenName "x" and tournamentCategory 2 end the text with
   * |mI-9|sN-x|tC-2.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestTableForMTCTParticipant").append("|mN-").append(msgNumber).append("|mI-").append(mtctId).append("|sN-").append(screenName).append("|tC-").append(tournamentCategory).toString();
  }
}
