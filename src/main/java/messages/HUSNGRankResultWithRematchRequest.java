/*
 * Message that bundles a ranking result with what is needed to offer a rematch: identifiers, price
 * fields, both players' screen names, a rank list and ticket details. Fourteen values are set
 * together by one of two constructors or singly by setters, and the getters return them unchanged.
 * toString renders them all after the name and number. No value is derived or checked here, so
 * consistency between fields rests with whoever builds the message.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class HUSNGRankResultWithRematchRequest
  extends Message
{
  private static final String MESSAGE_NAME = "HUSNGRankResultWithRematchRequest";
  private int huRematchDialogueTime;
  private int targetSNGId;
  private int gameType;
  /**
   * Held as StringEx rather than String; toString prints it through its own toString, or as null
   * if unset.
   */
  private StringEx tournamentName;
  /**
   * Buy-in and fee are separate ints and are not summed anywhere here; any total has to be
   * computed by the reader.
   */
  private int buyIn;
  private int fee;
  private String currentUserScreenName;
  private String otherUserScreenName;
  /**
   * Raw List with no element type, so entries come out as Object and readers must cast them. The
   * reference is stored, not copied, so changes made through the caller's reference are visible
   * here.
   */
  private List rankInfo;
  private boolean hasTouneyTicket;
  private byte buyinType;
  /**
   * rank and participantNo are stored independently; no code here compares them.
   */
  private int rank;
  private int participantNo;
  /**
   * Like buyinType, a byte limited to -128..127 and printed as a signed decimal.
   */
  private byte ticketType;
  
  /**
   * Leaves every field at its default; tournamentName, both screen names and rankInfo stay null
   * and print as null.
   */
  public HUSNGRankResultWithRematchRequest() {}
  
  /**
   * Passes msgNumber to Message, then stores each argument in field order; the object arguments
   * (name, screen names, list) are kept by reference.
   */
  public HUSNGRankResultWithRematchRequest(int msgNumber, int huRematchDialogueTime, int targetSNGId, int gameType, StringEx tournamentName, int buyIn, int fee, String currentUserScreenName, String otherUserScreenName, List rankInfo, boolean hasTouneyTicket, byte buyinType, int rank, int participantNo, byte ticketType)
  {
    super(msgNumber);
    this.huRematchDialogueTime = huRematchDialogueTime;
    this.targetSNGId = targetSNGId;
    this.gameType = gameType;
    this.tournamentName = tournamentName;
    this.buyIn = buyIn;
    this.fee = fee;
    this.currentUserScreenName = currentUserScreenName;
    this.otherUserScreenName = otherUserScreenName;
    this.rankInfo = rankInfo;
    this.hasTouneyTicket = hasTouneyTicket;
    this.buyinType = buyinType;
    this.rank = rank;
    this.participantNo = participantNo;
    this.ticketType = ticketType;
  }
  

















  /**
   * Identical to the constructor above except that the message number is left to Message's
   * no-argument constructor. Adjacent parameters of the same type, such as buyIn and fee or rank
   * and participantNo, can be swapped by a caller without a compile error.
   */
  public HUSNGRankResultWithRematchRequest(int huRematchDialogueTime, int targetSNGId, int gameType, StringEx tournamentName, int buyIn, int fee, String currentUserScreenName, String otherUserScreenName, List rankInfo, boolean hasTouneyTicket, byte buyinType, int rank, int participantNo, byte ticketType)
  {
    this.huRematchDialogueTime = huRematchDialogueTime;
    this.targetSNGId = targetSNGId;
    this.gameType = gameType;
    this.tournamentName = tournamentName;
    this.buyIn = buyIn;
    this.fee = fee;
    this.currentUserScreenName = currentUserScreenName;
    this.otherUserScreenName = otherUserScreenName;
    this.rankInfo = rankInfo;
    this.hasTouneyTicket = hasTouneyTicket;
    this.buyinType = buyinType;
    this.rank = rank;
    this.participantNo = participantNo;
    this.ticketType = ticketType;
  }
  

















  public final String _getMessageName()
  {
    return "HUSNGRankResultWithRematchRequest";
  }
  




  public int getBuyIn()
  {
    return buyIn;
  }
  




  public byte getBuyinType()
  {
    return buyinType;
  }
  




  public String getCurrentUserScreenName()
  {
    return currentUserScreenName;
  }
  




  public int getFee()
  {
    return fee;
  }
  




  public int getGameType()
  {
    return gameType;
  }
  




  public boolean getHasTouneyTicket()
  {
    return hasTouneyTicket;
  }
  




  public int getHuRematchDialogueTime()
  {
    return huRematchDialogueTime;
  }
  




  public String getOtherUserScreenName()
  {
    return otherUserScreenName;
  }
  




  public int getParticipantNo()
  {
    return participantNo;
  }
  




  public int getRank()
  {
    return rank;
  }
  




  /**
   * Returns the stored list itself, so a caller that modifies it changes this message's contents
   * and its toString output.
   */
  public List getRankInfo()
  {
    return rankInfo;
  }
  




  public int getTargetSNGId()
  {
    return targetSNGId;
  }
  




  public byte getTicketType()
  {
    return ticketType;
  }
  




  public StringEx getTournamentName()
  {
    return tournamentName;
  }
  





  public void setBuyIn(int buyIn)
  {
    this.buyIn = buyIn;
  }
  





  public void setBuyinType(byte buyinType)
  {
    this.buyinType = buyinType;
  }
  





  public void setCurrentUserScreenName(String currentUserScreenName)
  {
    this.currentUserScreenName = currentUserScreenName;
  }
  





  public void setFee(int fee)
  {
    this.fee = fee;
  }
  





  public void setGameType(int gameType)
  {
    this.gameType = gameType;
  }
  





  public void setHasTouneyTicket(boolean hasTouneyTicket)
  {
    this.hasTouneyTicket = hasTouneyTicket;
  }
  





  public void setHuRematchDialogueTime(int huRematchDialogueTime)
  {
    this.huRematchDialogueTime = huRematchDialogueTime;
  }
  





  public void setOtherUserScreenName(String otherUserScreenName)
  {
    this.otherUserScreenName = otherUserScreenName;
  }
  





  public void setParticipantNo(int participantNo)
  {
    this.participantNo = participantNo;
  }
  





  public void setRank(int rank)
  {
    this.rank = rank;
  }
  





  /**
   * Replaces the reference; passing null makes toString print rI-null.
   */
  public void setRankInfo(List rankInfo)
  {
    this.rankInfo = rankInfo;
  }
  





  public void setTargetSNGId(int targetSNGId)
  {
    this.targetSNGId = targetSNGId;
  }
  





  public void setTicketType(byte ticketType)
  {
    this.ticketType = ticketType;
  }
  





  public void setTournamentName(StringEx tournamentName)
  {
    this.tournamentName = tournamentName;
  }
  




  /**
   * Fields appear in constructor order after the name and number. The list is rendered by its own
   * toString, so an ArrayList of "a" and "b" shows as rI-[a, b], and null object fields print as
   * null.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("HUSNGRankResultWithRematchRequest").append("|").append("mN-").append(this.msgNumber).append("|").append("hRDT-").append(this.huRematchDialogueTime).append("|").append("tSNGI-").append(this.targetSNGId).append("|").append("gT-").append(this.gameType).append("|").append("tN-").append(this.tournamentName).append("|").append("bI-").append(this.buyIn).append("|").append("f-").append(this.fee).append("|").append("cUSN-").append(this.currentUserScreenName).append("|").append("oUSN-").append(this.otherUserScreenName).append("|").append("rI-").append(this.rankInfo).append("|").append("hTT-").append(this.hasTouneyTicket).append("|").append("bT-").append(this.buyinType).append("|").append("r-").append(this.rank).append("|").append("pN-").append(this.participantNo).append("|").append("tT-").append(this.ticketType).toString();
  }
  

















}
