/*
 * Describes a PvtTableType entry as a message: game type id, lower stake limit, table info id,
 * maximum buy-in, limit type and seat count. The constructor without an order number comes first,
 * and its parameters match the other constructor's minus the leading int. Values are stored and
 * returned unchanged, and toString prints them in declaration order.
 */
package messages;

import common.Message;

public class PvtTableType
  extends Message
{
  private static final String MESSAGE_NAME = "PvtTableType";
  private int gameTypeId;
  /**
   * Only a lower stake limit and a maximum buy-in are kept; this type has no upper stake limit or
   * minimum buy-in field.
   */
  private int stakesLowerLimit;
  private int tableInfoId;
  private int maxBuyin;
  private int limitType;
  private int maxSeats;
  
  /**
   * All six parameters are int, so the compiler cannot catch two swapped arguments. They are
   * assigned in the same order as the fields.
   */
  public PvtTableType(int gameTypeId, int stakesLowerLimit, int tableInfoId, int maxBuyin, int limitType, int maxSeats)
  {
    this.gameTypeId = gameTypeId;
    this.stakesLowerLimit = stakesLowerLimit;
    this.tableInfoId = tableInfoId;
    this.maxBuyin = maxBuyin;
    this.limitType = limitType;
    this.maxSeats = maxSeats;
  }
  
  /**
   * With all-int parameters, the argument count alone picks the overload: seven ints reach this
   * one, which hands the first to the superclass, and six reach the one above.
   */
  public PvtTableType(int orderNumber, int gameTypeId, int stakesLowerLimit, int tableInfoId, int maxBuyin, int limitType, int maxSeats)
  {
    super(orderNumber);
    this.gameTypeId = gameTypeId;
    this.stakesLowerLimit = stakesLowerLimit;
    this.tableInfoId = tableInfoId;
    this.maxBuyin = maxBuyin;
    this.limitType = limitType;
    this.maxSeats = maxSeats;
  }
  
  /**
   * All six fields stay 0 until the setters are called.
   */
  public PvtTableType() {}
  
  public final String _getMessageName()
  {
    return "PvtTableType";
  }
  
  public int getGameTypeId() {
    return this.gameTypeId;
  }
  
  public int getLimitType() {
    return this.limitType;
  }
  
  public int getMaxBuyin() {
    return this.maxBuyin;
  }
  
  public int getMaxSeats() {
    return this.maxSeats;
  }
  
  public int getStakesLowerLimit()
  {
    return this.stakesLowerLimit;
  }
  
  public int getTableInfoId() {
    return this.tableInfoId;
  }
  
  public void setGameTypeId(int gameTypeId)
  {
    this.gameTypeId = gameTypeId;
  }
  
  public void setLimitType(int limitType)
  {
    this.limitType = limitType;
  }
  
  public void setMaxBuyin(int maxBuyin)
  {
    this.maxBuyin = maxBuyin;
  }
  
  public void setMaxSeats(int maxSeats)
  {
    this.maxSeats = maxSeats;
  }
  
  public void setStakesLowerLimit(int stakesLowerLimit)
  {
    this.stakesLowerLimit = stakesLowerLimit;
  }
  
  public void setTableInfoId(int tableInfoId)
  {
    this.tableInfoId = tableInfoId;
  }
  
  public String toString()
  {
    return "|MN-PvtTableType|mN-" + this.msgNumber + "|gTI-" + this.gameTypeId + "|sLL-" + this.stakesLowerLimit + "|tII-" + this.tableInfoId + "|mB-" + this.maxBuyin + "|lT-" + this.limitType + "|mS-" + this.maxSeats;
  }
}
