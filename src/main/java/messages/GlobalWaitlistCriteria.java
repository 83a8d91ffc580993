/*
 * Message holding eleven waitlist filter values: player and seat counts, type identifiers, a
 * stakes range and two flags. It is filled either through one of two constructors or field by
 * field through the setters. The values are only stored and returned; nothing here checks ranges
 * or relations between them, such as minimum players against seats or lower against upper stakes.
 * Because the constructors and setters take byte parameters for the narrower fields, callers must
 * fit those values into -128..127 before passing them.
 */
package messages;

import common.Message;

public class GlobalWaitlistCriteria
  extends Message
{
  private static final String MESSAGE_NAME = "GlobalWaitlistCriteria";
  /**
   * Byte-typed, so a caller holding an int must cast it; casting 200 wraps to -56, which toString
   * then prints as -56.
   */
  private byte minPlayers;
  private byte maxSeats;
  private int dpAny;
  private byte tableTypeId;
  private byte gameTypeId;
  /**
   * Lower and upper stakes are two independent ints; neither the constructors nor the setters
   * compare them, so the pair is stored in whatever order it is given.
   */
  private int stakesLowerLimit;
  private int stakesUpperLimit;
  private byte tableLimitType;
  /**
   * Unlike the other type fields this one is an int rather than a byte, so it is not limited to
   * the byte range.
   */
  private int gamePlayType;
  private boolean isBeginner;
  private boolean includeAnteCashGames;
  
  /**
   * Every field starts at its Java default, 0 for the numbers and false for both flags, so an
   * unfilled instance prints mP-0 through iACG-false.
   */
  public GlobalWaitlistCriteria() {}
  
  /**
   * Leaves the message number to Message's no-argument constructor. Parameter order matches field
   * order, and neighbouring parameters share types (the byte identifiers, the two stake ints, the
   * two booleans), so swapped arguments compile without error.
   */
  public GlobalWaitlistCriteria(byte minPlayers, byte maxSeats, int dpAny, byte tableTypeId, byte gameTypeId, int stakesLowerLimit, int stakesUpperLimit, byte tableLimitType, int gamePlayType, boolean isBeginner, boolean includeAnteCashGames)
  {
    this.minPlayers = minPlayers;
    this.maxSeats = maxSeats;
    this.dpAny = dpAny;
    this.tableTypeId = tableTypeId;
    this.gameTypeId = gameTypeId;
    this.stakesLowerLimit = stakesLowerLimit;
    this.stakesUpperLimit = stakesUpperLimit;
    this.tableLimitType = tableLimitType;
    this.gamePlayType = gamePlayType;
    this.isBeginner = isBeginner;
    this.includeAnteCashGames = includeAnteCashGames;
  }
  














  /**
   * Same as the constructor above, but first passes msgNumber to Message so it shows as mN- in
   * toString.
   */
  public GlobalWaitlistCriteria(int msgNumber, byte minPlayers, byte maxSeats, int dpAny, byte tableTypeId, byte gameTypeId, int stakesLowerLimit, int stakesUpperLimit, byte tableLimitType, int gamePlayType, boolean isBeginner, boolean includeAnteCashGames)
  {
    super(msgNumber);
    this.minPlayers = minPlayers;
    this.maxSeats = maxSeats;
    this.dpAny = dpAny;
    this.tableTypeId = tableTypeId;
    this.gameTypeId = gameTypeId;
    this.stakesLowerLimit = stakesLowerLimit;
    this.stakesUpperLimit = stakesUpperLimit;
    this.tableLimitType = tableLimitType;
    this.gamePlayType = gamePlayType;
    this.isBeginner = isBeginner;
    this.includeAnteCashGames = includeAnteCashGames;
  }
  














  public final String _getMessageName()
  {
    return "GlobalWaitlistCriteria";
  }
  




  public int getDpAny()
  {
    return dpAny;
  }
  




  public int getGamePlayType()
  {
    return gamePlayType;
  }
  




  public byte getGameTypeId()
  {
    return gameTypeId;
  }
  




  /**
   * Boolean values are read through get-prefixed methods, so code looking for isX-style accessors
   * will not find them.
   */
  public boolean getIncludeAnteCashGames()
  {
    return includeAnteCashGames;
  }
  




  public boolean getIsBeginner()
  {
    return isBeginner;
  }
  




  public byte getMaxSeats()
  {
    return maxSeats;
  }
  




  public byte getMinPlayers()
  {
    return minPlayers;
  }
  




  public int getStakesLowerLimit()
  {
    return stakesLowerLimit;
  }
  




  public int getStakesUpperLimit()
  {
    return stakesUpperLimit;
  }
  




  public byte getTableLimitType()
  {
    return tableLimitType;
  }
  




  public byte getTableTypeId()
  {
    return tableTypeId;
  }
  





  public void setDpAny(int dpAny)
  {
    this.dpAny = dpAny;
  }
  





  public void setGamePlayType(int gamePlayType)
  {
    this.gamePlayType = gamePlayType;
  }
  





  public void setGameTypeId(byte gameTypeId)
  {
    this.gameTypeId = gameTypeId;
  }
  





  public void setIncludeAnteCashGames(boolean includeAnteCashGames)
  {
    this.includeAnteCashGames = includeAnteCashGames;
  }
  





  public void setIsBeginner(boolean isBeginner)
  {
    this.isBeginner = isBeginner;
  }
  





  public void setMaxSeats(byte maxSeats)
  {
    this.maxSeats = maxSeats;
  }
  





  public void setMinPlayers(byte minPlayers)
  {
    this.minPlayers = minPlayers;
  }
  





  public void setStakesLowerLimit(int stakesLowerLimit)
  {
    this.stakesLowerLimit = stakesLowerLimit;
  }
  





  public void setStakesUpperLimit(int stakesUpperLimit)
  {
    this.stakesUpperLimit = stakesUpperLimit;
  }
  





  public void setTableLimitType(byte tableLimitType)
  {
    this.tableLimitType = tableLimitType;
  }
  





  public void setTableTypeId(byte tableTypeId)
  {
    this.tableTypeId = tableTypeId;
  }
  




  /**
   * Emits all eleven values after the name and number, in field order. Byte fields print as signed
   * decimals, so two minimum players and nine seats give ...|mP-2|mS-9|..., and booleans print as
   * true or false.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("GlobalWaitlistCriteria").append("|").append("mN-").append(this.msgNumber).append("|").append("mP-").append(this.minPlayers).append("|").append("mS-").append(this.maxSeats).append("|").append("dA-").append(this.dpAny).append("|").append("tTI-").append(this.tableTypeId).append("|").append("gTI-").append(this.gameTypeId).append("|").append("sLL-").append(this.stakesLowerLimit).append("|").append("sUL-").append(this.stakesUpperLimit).append("|").append("tLT-").append(this.tableLimitType).append("|").append("gPT-").append(this.gamePlayType).append("|").append("iB-").append(this.isBeginner).append("|").append("iACG-").append(this.includeAnteCashGames).toString();
  }
  














}
