/*
 * Holds one table row of a player search result as a message: table identity, seating, game and
 * limit types, currency, grouping, a stakes range and a wait-list size. Values enter through
 * either full constructor or the setters and are read back through matching getters. toString
 * renders the message name, the message number and then every field as pipe-separated key-value
 * pairs. Nothing is computed or checked, so each getter returns exactly what was last stored.
 */
package messages;

import common.Message;
import common.StringEx;

public class RingPlayerSearchResultTable extends Message
{
  /**
   * Returned by _getMessageName, so toString prints it first; the text repeats the class name.
   */
  private final static String MESSAGE_NAME = "RingPlayerSearchResultTable";

  private int tableId;
  /**
   * Kept as a byte, so only values from -128 to 127 fit; toString prints it as a decimal number,
   * e.g. 3 gives |tTI-3.
   */
  private byte tableTypeId;
  /**
   * A StringEx rather than a String; toString prints it through its own toString, or prints null
   * when it is unset.
   */
  private StringEx tableName;
  private int maxNoOfSeats;
  private int gameTypeId;
  private int playerCount;
  private int tableLimitType;
  private String gameCurrency;
  private int groupId;
  private int tableCategory; 
  /**
   * The lower and upper stakes are stored independently, and nothing in this class keeps the lower
   * one at or below the upper one, so callers own that relation.
   */
  private int stakesLowerLimit ;
  private int stakesUpperLimit  ;
  private int waitListCount;


  /**
   * Leaves every field at its Java default (0 or null) and leaves the message number to Message's
   * no-arg constructor, so the setters must fill any field that matters.
   */
  public RingPlayerSearchResultTable()

  {
  }


  /**
   * Hands messageNumber to Message first, then copies each argument into its field unchanged;
   * tableName and gameCurrency keep the caller's references rather than copies.
   */
  public RingPlayerSearchResultTable(int messageNumber,
                                                 int tableId,
                                                 byte tableTypeId,
                                                 StringEx tableName,
                                                 int maxNoOfSeats,
                                                 int gameTypeId,
                                                 int playerCount,
                                                 int tableLimitType,
                                                 String gameCurrency,
                                                 int groupId,
                                                 int tableCategory,
                                                   int stakesLowerLimit,
                                                   int stakesUpperLimit,
                                                 int waitListCount)

  {

    super(messageNumber);
    this.tableId = tableId;
    this.tableTypeId = tableTypeId;
    this.tableName = tableName;
    this.maxNoOfSeats = maxNoOfSeats;
    this.gameTypeId = gameTypeId;
    this.playerCount = playerCount;
    this.tableLimitType = tableLimitType;
    this.gameCurrency = gameCurrency;
    this.groupId = groupId;
    this.tableCategory = tableCategory;
    this.stakesLowerLimit = stakesLowerLimit;
    this.stakesUpperLimit = stakesUpperLimit;
    this.waitListCount = waitListCount;

  }

  /**
   * Makes the same assignments as the constructor above but takes no message number, so Message's
   * no-arg constructor decides msgNumber and toString prints whatever value that leaves.
   */
  public RingPlayerSearchResultTable(
                                                 int tableId,
                                                 byte tableTypeId,
                                                 StringEx tableName,
                                                 int maxNoOfSeats,
                                                 int gameTypeId,
                                                 int playerCount,
                                                 int tableLimitType,
                                                 String gameCurrency,
                                                 int groupId,
                                                 int tableCategory,
                                                   int stakesLowerLimit,
                                                   int stakesUpperLimit,
                                                 int waitListCount)

  {

    this.tableId = tableId;
    this.tableTypeId = tableTypeId;
    this.tableName = tableName;
    this.maxNoOfSeats = maxNoOfSeats;
    this.gameTypeId = gameTypeId;
    this.playerCount = playerCount;
    this.tableLimitType = tableLimitType;
    this.gameCurrency = gameCurrency;
    this.groupId = groupId;
    this.tableCategory = tableCategory;
    this.stakesLowerLimit = stakesLowerLimit;
    this.stakesUpperLimit = stakesUpperLimit;
    this.waitListCount = waitListCount;

  }
  /**
   * Gets the name of the message.
   */
  public final String _getMessageName()
  {
    // The method is final, so no subclass can change the name that toString writes first.
    return MESSAGE_NAME;
  }

  public String getGameCurrency(){
     return gameCurrency;
 }

 public int getGameTypeId(){
    return gameTypeId;
 }

 public int getGroupId(){
    return groupId;
 }

 public int getMaxNoOfSeats(){
    return maxNoOfSeats;
 }

 public int getPlayerCount(){
    return playerCount;
 }

  public int getStakesLowerLimit(){
      return stakesLowerLimit;
  }

  public int getStakesUpperLimit(){
      return stakesUpperLimit;
  }

 public int getTableCategory(){
    return tableCategory;
 }

 public int getTableId(){
   return tableId;
 }

 public int getTableLimitType(){
   return tableLimitType;
 }

 /**
  * Returns the stored StringEx reference itself, not a copy.
  */
 public StringEx getTableName(){
    return tableName;
 }

 public byte getTableTypeId(){
    return tableTypeId;
 }

 public int getWaitListCount(){
   return waitListCount;
 }

public void setGameCurrency( String  gameCurrency){
      this.gameCurrency = gameCurrency;
 }

 public void setGameTypeId(int gameTypeId){
    this.gameTypeId = gameTypeId;
 }

 public void setGroupId(int groupId){
    this.groupId = groupId;
 }

 public void setMaxNoOfSeats(int maxNoOfSeats){
    this.maxNoOfSeats = maxNoOfSeats;
 }

 public void setPlayerCount(int playerCount){
    this.playerCount = playerCount;
 }

 public void setStakesLowerLimit(int stakesLowerLimit){
     this.stakesLowerLimit = stakesLowerLimit;
 }

 public void setStakesUpperLimit(int stakesUpperLimit){
     this.stakesUpperLimit = stakesUpperLimit;
 }
 public void setTableCategory(int tableCategory){
    this.tableCategory = tableCategory;
 }

 public void setTableId(int tableId){
   this.tableId = tableId;
 }

 public void setTableLimitType(int tableLimitType){
   this.tableLimitType = tableLimitType;
 }

 public void setTableName(StringEx tableName){
    this.tableName = tableName;
 }

 /**
  * Takes a byte, so a caller holding an int must cast it, which keeps only the low eight bits;
  * e.g. 300 becomes 44.
  */
 public void setTableTypeId(byte tableTypeId){
    this.tableTypeId = tableTypeId;
 }


 public void setWaitListCount(int waitListCount){
   this.waitListCount = waitListCount;
 }

  /**
   * a string representation of the contents of the message.  This DOES add
   * the messageName to the String.
   */
  public String toString()
  {
    // Builds one line with StringBuffer: the message name, msgNumber, then every field in
    // declaration order, each written as |key-value. Null objects print as null and the byte
    // prints as a number. For example, msgNumber 7 and tableId 12 make the text begin
    // |MN-RingPlayerSearchResultTable|mN-7|tI-12.
    return new StringBuffer()
        .append("|MN-").append(_getMessageName())
        .append("|mN-").append(msgNumber)
        .append("|tI-").append(tableId)
        .append("|tTI-").append(tableTypeId)
        .append("|tN-").append(tableName)
        .append("|mNOS-").append(maxNoOfSeats)
        .append("|gTI-").append(gameTypeId)
        .append("|pC-").append(playerCount)
        .append("|tLT-").append(tableLimitType)
        .append("|gC-").append(gameCurrency)
        .append("|gI-").append(groupId)
        .append("|tC-").append(tableCategory)
        .append("|sLL-").append(stakesLowerLimit)
        .append("|sUL-").append(stakesUpperLimit)
        .append("|wLC-").append(waitListCount)
        .toString();
  }


}
