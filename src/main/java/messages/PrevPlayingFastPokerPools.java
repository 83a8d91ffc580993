/*
 * Carries the settings of one fast poker pool as a mutable message: identity and group ids, buy-in
 * range, stake limits, blinds, seat count, currency, status, a StringEx pool name and a list of
 * entry ids. Values come in through one of the two full constructors, or through the setters after
 * the no-argument constructor. The getters return exactly what was stored, with no validation and
 * no derived values. Only the first constructor passes an order number to the superclass; the
 * other two rely on the superclass no-argument constructor. toString joins every instance field,
 * after the inherited message number, into one pipe-delimited line of abbreviated keys.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.FXConversionFactor;

import java.util.List;

/**
 * Nothing here checks that minBuyin is at most maxBuyin, that smallBlind is at most bigBlind, or
 * that stakesLowerLimit is at most stakesUpperLimit, so callers that need those orderings must
 * enforce them themselves.
 */
public class PrevPlayingFastPokerPools
  extends Message
{
  private static final String MESSAGE_NAME = "PrevPlayingFastPokerPools";
  /**
   * Raw List, so the compiler fixes no element type and readers of getEntryIds must cast the
   * elements. The reference passed in is stored as is, so later changes the caller makes to that
   * list show through this message.
   */
  private List entryIds;
  private int fastPoolId;
  private PlayerStatus playerStatus;
  private String poolDomain;
  private FXConversionFactor fXConversionFactor;
  private int maxBuyin;
  private int minBuyin;
  private StringEx poolName;
  private int tableTypeId;
  private int gameTypeId;
  private int maxNoOfSeats;
  private int stakesLowerLimit;
  private int stakesUpperLimit;
  private int tableLimitType;
  private int smallBlind;
  private int bigBlind;
  private String gameCurrency;
  private int groupId;
  private int HUTabletype;
  /**
   * A byte, so values range from -128 to 127, and an int must be narrowed with a cast before it
   * reaches the constructor or setTableCategory.
   */
  private byte tableCategory;
  
  /**
   * Hands orderNumber to the superclass, then assigns each field from its own parameter in
   * declaration order, with no null or range checks.
   */
  public PrevPlayingFastPokerPools(int orderNumber, List entryIds, int fastPoolId, PlayerStatus playerStatus, String poolDomain, FXConversionFactor fXConversionFactor, int maxBuyin, int minBuyin, StringEx poolName, int tableTypeId, int gameTypeId, int maxNoOfSeats, int stakesLowerLimit, int stakesUpperLimit, int tableLimitType, int smallBlind, int bigBlind, String gameCurrency, int groupId, int HUTabletype, byte tableCategory)
  {
    super(orderNumber);
    this.entryIds = entryIds;
    this.fastPoolId = fastPoolId;
    this.playerStatus = playerStatus;
    this.poolDomain = poolDomain;
    this.fXConversionFactor = fXConversionFactor;
    this.maxBuyin = maxBuyin;
    this.minBuyin = minBuyin;
    this.poolName = poolName;
    this.tableTypeId = tableTypeId;
    this.gameTypeId = gameTypeId;
    this.maxNoOfSeats = maxNoOfSeats;
    this.stakesLowerLimit = stakesLowerLimit;
    this.stakesUpperLimit = stakesUpperLimit;
    this.tableLimitType = tableLimitType;
    this.smallBlind = smallBlind;
    this.bigBlind = bigBlind;
    this.gameCurrency = gameCurrency;
    this.groupId = groupId;
    this.HUTabletype = HUTabletype;
    this.tableCategory = tableCategory;
  }
  
  /**
   * Makes the same assignments as the constructor above but takes no order number, so Java
   * implicitly runs the superclass no-argument constructor first.
   */
  public PrevPlayingFastPokerPools(List entryIds, int fastPoolId, PlayerStatus playerStatus, String poolDomain, FXConversionFactor fXConversionFactor, int maxBuyin, int minBuyin, StringEx poolName, int tableTypeId, int gameTypeId, int maxNoOfSeats, int stakesLowerLimit, int stakesUpperLimit, int tableLimitType, int smallBlind, int bigBlind, String gameCurrency, int groupId, int HUTabletype, byte tableCategory)
  {
    this.entryIds = entryIds;
    this.fastPoolId = fastPoolId;
    this.playerStatus = playerStatus;
    this.poolDomain = poolDomain;
    this.fXConversionFactor = fXConversionFactor;
    this.maxBuyin = maxBuyin;
    this.minBuyin = minBuyin;
    this.poolName = poolName;
    this.tableTypeId = tableTypeId;
    this.gameTypeId = gameTypeId;
    this.maxNoOfSeats = maxNoOfSeats;
    this.stakesLowerLimit = stakesLowerLimit;
    this.stakesUpperLimit = stakesUpperLimit;
    this.tableLimitType = tableLimitType;
    this.smallBlind = smallBlind;
    this.bigBlind = bigBlind;
    this.gameCurrency = gameCurrency;
    this.groupId = groupId;
    this.HUTabletype = HUTabletype;
    this.tableCategory = tableCategory;
  }
  
  /**
   * Leaves every field at its Java default, 0 for numbers and null for references, until the
   * setters fill it in, and a toString called now prints those 0 and null values.
   */
  public PrevPlayingFastPokerPools() {}
  
  /**
   * Returns a fixed literal, and being final it cannot be overridden to give this message another
   * name.
   */
  public final String _getMessageName()
  {
    return "PrevPlayingFastPokerPools";
  }
  
  public int getBigBlind()
  {
    return this.bigBlind;
  }
  








  /**
   * Returns the stored list itself, not a copy, so a caller who edits it changes this message's
   * contents.
   */
  public List getEntryIds()
  {
    return this.entryIds;
  }
  


  public FXConversionFactor getFXConversionFactor()
  {
    return this.fXConversionFactor;
  }
  


  public int getFastPoolId()
  {
    return this.fastPoolId;
  }
  


  public String getGameCurrency()
  {
    return this.gameCurrency;
  }
  


  public int getGameTypeId()
  {
    return this.gameTypeId;
  }
  


  public int getGroupId()
  {
    return this.groupId;
  }
  


  public int getHUTabletype()
  {
    return this.HUTabletype;
  }
  


  public int getMaxBuyin()
  {
    return this.maxBuyin;
  }
  


  public int getMaxNoOfSeats()
  {
    return this.maxNoOfSeats;
  }
  


  public int getMinBuyin()
  {
    return this.minBuyin;
  }
  


  public PlayerStatus getPlayerStatus()
  {
    return this.playerStatus;
  }
  


  public String getPoolDomain()
  {
    return this.poolDomain;
  }
  


  public StringEx getPoolName()
  {
    return this.poolName;
  }
  


  public int getSmallBlind()
  {
    return this.smallBlind;
  }
  


  public int getStakesLowerLimit()
  {
    return this.stakesLowerLimit;
  }
  


  public int getStakesUpperLimit()
  {
    return this.stakesUpperLimit;
  }
  


  public byte getTableCategory()
  {
    return this.tableCategory;
  }
  


  public int getTableLimitType()
  {
    return this.tableLimitType;
  }
  

  public int getTableTypeId()
  {
    return this.tableTypeId;
  }
  

  public void setBigBlind(int bigBlind)
  {
    this.bigBlind = bigBlind;
  }
  






  public void setEntryIds(List entryIds)
  {
    this.entryIds = entryIds;
  }
  


  public void setFXConversionFactor(FXConversionFactor conversionFactor)
  {
    this.fXConversionFactor = conversionFactor;
  }
  


  public void setFastPoolId(int fastPoolId)
  {
    this.fastPoolId = fastPoolId;
  }
  


  public void setGameCurrency(String gameCurrency)
  {
    this.gameCurrency = gameCurrency;
  }
  


  public void setGameTypeId(int gameTypeId)
  {
    this.gameTypeId = gameTypeId;
  }
  


  public void setGroupId(int groupId)
  {
    this.groupId = groupId;
  }
  


  public void setHUTabletype(int tabletype)
  {
    this.HUTabletype = tabletype;
  }
  


  public void setMaxBuyin(int maxBuyin)
  {
    this.maxBuyin = maxBuyin;
  }
  


  public void setMaxNoOfSeats(int maxNoOfSeats)
  {
    this.maxNoOfSeats = maxNoOfSeats;
  }
  


  public void setMinBuyin(int minBuyin)
  {
    this.minBuyin = minBuyin;
  }
  


  public void setPlayerStatus(PlayerStatus playerStatus)
  {
    this.playerStatus = playerStatus;
  }
  


  public void setPoolDomain(String poolDomain)
  {
    this.poolDomain = poolDomain;
  }
  


  public void setPoolName(StringEx poolName)
  {
    this.poolName = poolName;
  }
  


  public void setSmallBlind(int smallBlind)
  {
    this.smallBlind = smallBlind;
  }
  


  public void setStakesLowerLimit(int stakesLowerLimit)
  {
    this.stakesLowerLimit = stakesLowerLimit;
  }
  


  public void setStakesUpperLimit(int stakesUpperLimit)
  {
    this.stakesUpperLimit = stakesUpperLimit;
  }
  


  public void setTableCategory(byte tableCategory)
  {
    this.tableCategory = tableCategory;
  }
  


  public void setTableLimitType(int tableLimitType)
  {
    this.tableLimitType = tableLimitType;
  }
  


  public void setTableTypeId(int tableTypeId)
  {
    this.tableTypeId = tableTypeId;
  }
  
  /**
   * Uses string concatenation, so null references appear as null and the byte tableCategory prints
   * as a signed decimal; for example, a category set as (byte)200 shows as -56.
   */
  public String toString()
  {
    return "|MN-PrevPlayingFastPokerPools|mN-" + this.msgNumber + "|eI-" + this.entryIds + "|fPI-" + this.fastPoolId + "|pS-" + this.playerStatus + "|pD-" + this.poolDomain + "|fXCF-" + this.fXConversionFactor + "|mB-" + this.maxBuyin + "|mB-" + this.minBuyin + "|pN-" + this.poolName + "|tTI-" + this.tableTypeId + "|gTI-" + this.gameTypeId + "|mNOS-" + this.maxNoOfSeats + "|sLL-" + this.stakesLowerLimit + "|sUL-" + this.stakesUpperLimit + "|tLT-" + this.tableLimitType + "|sB-" + this.smallBlind + "|bB-" + this.bigBlind + "|gC-" + this.gameCurrency + "|gI-" + this.groupId + "|HUT-" + this.HUTabletype + "|tC-" + this.tableCategory;
  }
}
