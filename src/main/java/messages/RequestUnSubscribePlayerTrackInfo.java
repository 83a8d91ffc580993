/*
 * Holds the mtctId and tournamentCategory pair for an unsubscribe request. Both ints are stored
 * unchecked, read back by getters and replaceable through setters. toString appends them after the
 * name and message number.
 */
package messages;

import common.Message;

public class RequestUnSubscribePlayerTrackInfo
  extends Message
{
  private static final String MESSAGE_NAME = "RequestUnSubscribePlayerTrackInfo";
  private int mtctId;
  private int tournamentCategory;
  
  public RequestUnSubscribePlayerTrackInfo() {}
  
  /**
   * Takes no message number, so the implicit super() call sets up the inherited state.
   */
  public RequestUnSubscribePlayerTrackInfo(int mtctId, int tournamentCategory)
  {
    this.mtctId = mtctId;
    this.tournamentCategory = tournamentCategory;
  }
  
  public RequestUnSubscribePlayerTrackInfo(int messageNumber, int mtctId, int tournamentCategory)
  {
    super(messageNumber);
    this.mtctId = mtctId;
    this.tournamentCategory = tournamentCategory;
  }
  
  public final String _getMessageName()
  {
    return "RequestUnSubscribePlayerTrackInfo";
  }
  
  public int getMtctId()
  {
    return mtctId;
  }
  
  public int getTournamentCategory()
  {
    return tournamentCategory;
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
   * For example, mtctId 8 and tournamentCategory 0 yield ...|mI-8|tC-0.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("RequestUnSubscribePlayerTrackInfo").append("|mN-").append(msgNumber).append("|mI-").append(mtctId).append("|tC-").append(tournamentCategory).toString();
  }
}
