/*
 * Describes one game card with a card id, stakes or blinds, game, limit and speed codes, seat
 * count, a tag, image details, currency, a last-played flag, and a pool with its id, name and
 * buy-in limits, plus the inherited message number. The two populated constructors take the same
 * sixteen values in the same order and differ only in whether a message number is passed to
 * Message. Every getter and setter reads or writes one field with no validation, and toString
 * prints all fields in declaration order.
 */
package messages;

import common.Message;
import common.StringEx;

public class FFCard
  extends Message
{
  public FFCard()
  {
  }
  
  /**
   * Seventeen parameters, most of them ints; because the compiler cannot catch two swapped ints,
   * callers must match this exact order, with the lower stakes before the higher and the minimum
   * buy-in before the maximum.
   */
  public FFCard(int a_messageNumber, int a_cardId, int a_lowerStakesOrBlinds, int a_higherStakesOrBlinds, int a_gameType, int a_limitType, int a_maxSeats, int a_gameSpeed, int a_tag, String a_imageName, int a_isImageURL, String a_gameCurrency, boolean a_lastPlayed, int a_poolId, int a_minBuyin, int a_maxBuyin, StringEx a_poolName)
  {
    super(a_messageNumber);
    this.cardId = a_cardId;
    this.lowerStakesOrBlinds = a_lowerStakesOrBlinds;
    this.higherStakesOrBlinds = a_higherStakesOrBlinds;
    this.gameType = a_gameType;
    this.limitType = a_limitType;
    this.maxSeats = a_maxSeats;
    this.gameSpeed = a_gameSpeed;
    this.tag = a_tag;
    this.imageName = a_imageName;
    this.isImageURL = a_isImageURL;
    this.gameCurrency = a_gameCurrency;
    this.lastPlayed = a_lastPlayed;
    this.poolId = a_poolId;
    this.minBuyin = a_minBuyin;
    this.maxBuyin = a_maxBuyin;
    this.poolName = a_poolName;
  }
  
  /**
   * Same order as the constructor above without the leading message number, so the message number
   * stays whatever Message's no-argument constructor sets.
   */
  public FFCard(int a_cardId, int a_lowerStakesOrBlinds, int a_higherStakesOrBlinds, int a_gameType, int a_limitType, int a_maxSeats, int a_gameSpeed, int a_tag, String a_imageName, int a_isImageURL, String a_gameCurrency, boolean a_lastPlayed, int a_poolId, int a_minBuyin, int a_maxBuyin, StringEx a_poolName)
  {
    this.cardId = a_cardId;
    this.lowerStakesOrBlinds = a_lowerStakesOrBlinds;
    this.higherStakesOrBlinds = a_higherStakesOrBlinds;
    this.gameType = a_gameType;
    this.limitType = a_limitType;
    this.maxSeats = a_maxSeats;
    this.gameSpeed = a_gameSpeed;
    this.tag = a_tag;
    this.imageName = a_imageName;
    this.isImageURL = a_isImageURL;
    this.gameCurrency = a_gameCurrency;
    this.lastPlayed = a_lastPlayed;
    this.poolId = a_poolId;
    this.minBuyin = a_minBuyin;
    this.maxBuyin = a_maxBuyin;
    this.poolName = a_poolName;
  }
  
  private static final String MESSAGE_NAME = "FFCard";
  private int cardId;
  /**
   * Nothing here requires the lower value to be at most the higher one; both are stored exactly as
   * given.
   */
  private int lowerStakesOrBlinds;
  private int higherStakesOrBlinds;
  private int gameType;
  private int limitType;
  private int maxSeats;
  private int gameSpeed;
  private int tag;
  private String imageName;
  /**
   * An int rather than a boolean, so this class itself does not restrict it to two values.
   */
  private int isImageURL;
  private String gameCurrency;
  private boolean lastPlayed;
  private int poolId;
  /**
   * As with the stakes, the minimum and maximum buy-in are not checked against each other.
   */
  private int minBuyin;
  private int maxBuyin;
  /**
   * Uses StringEx rather than String, unlike imageName and gameCurrency; its text in toString
   * comes from StringEx's own toString through String.valueOf.
   */
  private StringEx poolName;
  
  public final String _getMessageName()
  {
    return "FFCard";
  }
  
  public int getCardId()
  {
    return this.cardId;
  }
  
  public String getGameCurrency()
  {
    return this.gameCurrency;
  }
  
  public int getGameSpeed()
  {
    return this.gameSpeed;
  }
  
  public int getGameType()
  {
    return this.gameType;
  }
  
  public int getHigherStakesOrBlinds()
  {
    return this.higherStakesOrBlinds;
  }
  
  public String getImageName()
  {
    return this.imageName;
  }
  
  public int getIsImageURL()
  {
    return this.isImageURL;
  }
  
  public boolean getLastPlayed()
  {
    return this.lastPlayed;
  }
  
  public int getLimitType()
  {
    return this.limitType;
  }
  
  public int getLowerStakesOrBlinds()
  {
    return this.lowerStakesOrBlinds;
  }
  
  public int getMaxBuyin()
  {
    return this.maxBuyin;
  }
  
  public int getMaxSeats()
  {
    return this.maxSeats;
  }
  
  public int getMinBuyin()
  {
    return this.minBuyin;
  }
  
  public int getPoolId()
  {
    return this.poolId;
  }
  
  public StringEx getPoolName()
  {
    return this.poolName;
  }
  
  public int getTag()
  {
    return this.tag;
  }
  
  public void setCardId(int a_cardId)
  {
    this.cardId = a_cardId;
  }
  
  public void setGameCurrency(String a_gameCurrency)
  {
    this.gameCurrency = a_gameCurrency;
  }
  
  public void setGameSpeed(int a_gameSpeed)
  {
    this.gameSpeed = a_gameSpeed;
  }
  
  public void setGameType(int a_gameType)
  {
    this.gameType = a_gameType;
  }
  
  public void setHigherStakesOrBlinds(int a_higherStakesOrBlinds)
  {
    this.higherStakesOrBlinds = a_higherStakesOrBlinds;
  }
  
  public void setImageName(String a_imageName)
  {
    this.imageName = a_imageName;
  }
  
  public void setIsImageURL(int a_isImageURL)
  {
    this.isImageURL = a_isImageURL;
  }
  
  public void setLastPlayed(boolean a_lastPlayed)
  {
    this.lastPlayed = a_lastPlayed;
  }
  
  public void setLimitType(int a_limitType)
  {
    this.limitType = a_limitType;
  }
  
  public void setLowerStakesOrBlinds(int a_lowerStakesOrBlinds)
  {
    this.lowerStakesOrBlinds = a_lowerStakesOrBlinds;
  }
  
  public void setMaxBuyin(int a_maxBuyin)
  {
    this.maxBuyin = a_maxBuyin;
  }
  
  public void setMaxSeats(int a_maxSeats)
  {
    this.maxSeats = a_maxSeats;
  }
  
  public void setMinBuyin(int a_minBuyin)
  {
    this.minBuyin = a_minBuyin;
  }
  
  public void setPoolId(int a_poolId)
  {
    this.poolId = a_poolId;
  }
  
  public void setPoolName(StringEx a_poolName)
  {
    this.poolName = a_poolName;
  }
  
  public void setTag(int a_tag)
  {
    this.tag = a_tag;
  }
  
  public String toString()
  {
    // Each value follows a short tag built from the initials of its field name; for example,
    // cardId 12 appears as "|cI-12" and isImageURL follows "|iIURL-", while null strings print as
    // "null".
    return 
    
      new StringBuffer().append("|MN-").append("FFCard").append("|mN-").append(this.msgNumber).append("|cI-").append(this.cardId).append("|lSOB-").append(this.lowerStakesOrBlinds).append("|hSOB-").append(this.higherStakesOrBlinds).append("|gT-").append(this.gameType).append("|lT-").append(this.limitType).append("|mS-").append(this.maxSeats).append("|gS-").append(this.gameSpeed).append("|t-").append(this.tag).append("|iN-").append(this.imageName).append("|iIURL-").append(this.isImageURL).append("|gC-").append(this.gameCurrency).append("|lP-").append(this.lastPlayed).append("|pI-").append(this.poolId).append("|mB-").append(this.minBuyin).append("|mB-").append(this.maxBuyin).append("|pN-").append(this.poolName).toString();
  }
}
