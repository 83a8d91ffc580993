/*
 * Carries one card as a message: identifiers, an entry cost split into buyIn and tourneyFee with a
 * buyInType, a raw list of free-roll ids, game, limit, seat and speed settings, image details,
 * currency, two boolean flags, a name, points and a code. Data goes in through either full
 * constructor or the setters and comes out through matching getters. toString writes the message
 * name, the number and every field as pipe-separated key-value pairs. No field is derived from
 * another and no value is checked, so each getter returns exactly what was last stored.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class SNGCard extends Message
{
  /**
   * Returned by the final _getMessageName and written first by toString.
   */
  private final static String MESSAGE_NAME = "SNGCard";

  /**
   * card-id field.
   */
  private int cardId;

  /**
   * tourney-template-id field.
   */
  private int tourneyTemplateId;

  /**
   * buyIn field.
   */
  private int buyIn;

  /**
   * tourneyFee field.
   */
  private int tourneyFee;

  /**
   * buyInType field.
   */
  private int buyInType;

  /**
   * freeRollIdList field.
   */
  private List freeRollIdList;

  /**
   * gameType field.
   */
  private int gameType;

  /**
   * limitType field.
   */
  private int limitType;

  /**
   * maxSeats field.
   */
  private int maxSeats;

  /**
   * gameSpeed field.
   */
  private int gameSpeed;

  /**
   * tag field.
   */
  private int tag;

  /**
   * imageName field.
   */
  private String imageName;

  /**
   * isImageURL field.
   */
  private int isImageURL;

  /**
   * gameCurrency field.
   */
  private String gameCurrency;

  /**
   * lastPlayed field.
   */
  private boolean lastPlayed;

  /**
   * sngGame field.
   */
  private int sngGame;

  /**
   * name field.
   */
  private StringEx name;

  /**
   * partyPoints field.
   */
  private int partyPoints;

  /**
   * uniqueCode field.
   */
  private String uniqueCode;

  /**
   * favourite field.
   */
  private boolean favourite;


  /**
   * a no-arg constructor for Message.
   */
  public SNGCard()
  {
  }


  /**
   * Stores all twenty card values unchanged, in the order of the parameters, after passing
   * messageNumber up to Message.
   */
  public SNGCard(int messageNumber,
                 int cardId,
                 int tourneyTemplateId,
                 int buyIn,
                 int tourneyFee,
                 int buyInType,
                 List freeRollIdList,
                 int gameType,
                 int limitType,
                 int maxSeats,
                 int gameSpeed,
                 int tag,
                 String imageName,
                 int isImageURL,
                 String gameCurrency,
                 boolean lastPlayed,
                 int sngGame,
                 StringEx name,
                 int partyPoints,
                 String uniqueCode,
                 boolean favourite)
  {
    // This call must be the first statement; it gives Message the number that toString later reads
    // back as msgNumber.
    super(messageNumber);
    this.cardId = cardId;
    this.tourneyTemplateId = tourneyTemplateId;
    this.buyIn = buyIn;
    this.tourneyFee = tourneyFee;
    this.buyInType = buyInType;
    // The list reference is stored as given, so later changes made to the caller's list show up in
    // getFreeRollIdList and toString; a null list prints as null.
    this.freeRollIdList = freeRollIdList;
    this.gameType = gameType;
    this.limitType = limitType;
    this.maxSeats = maxSeats;
    this.gameSpeed = gameSpeed;
    this.tag = tag;
    this.imageName = imageName;
    // isImageURL is an int rather than a boolean, so any value is kept, and toString prints the
    // number itself.
    this.isImageURL = isImageURL;
    this.gameCurrency = gameCurrency;
    this.lastPlayed = lastPlayed;
    this.sngGame = sngGame;
    this.name = name;
    this.partyPoints = partyPoints;
    this.uniqueCode = uniqueCode;
    this.favourite = favourite;


  }

  /**
   * Makes the same twenty assignments without a message number, so msgNumber is left to Message's
   * no-arg constructor.
   */
  public SNGCard(int cardId,
                 int tourneyTemplateId,
                 int buyIn,
                 int tourneyFee,
                 int buyInType,
                 List freeRollIdList,
                 int gameType,
                 int limitType,
                 int maxSeats,
                 int gameSpeed,
                 int tag,
                 String imageName,
                 int isImageURL,
                 String gameCurrency,
                 boolean lastPlayed,
                 int sngGame,
                 StringEx name,
                 int partyPoints,
                 String uniqueCode,
                 boolean favourite)
  {
    this.cardId = cardId;
    this.tourneyTemplateId = tourneyTemplateId;
    this.buyIn = buyIn;
    this.tourneyFee = tourneyFee;
    this.buyInType = buyInType;
    this.freeRollIdList = freeRollIdList;
    this.gameType = gameType;
    this.limitType = limitType;
    this.maxSeats = maxSeats;
    this.gameSpeed = gameSpeed;
    this.tag = tag;
    this.imageName = imageName;
    this.isImageURL = isImageURL;
    this.gameCurrency = gameCurrency;
    this.lastPlayed = lastPlayed;
    this.sngGame = sngGame;
    this.name = name;
    this.partyPoints = partyPoints;
    this.uniqueCode = uniqueCode;
    this.favourite = favourite;

  }
  /**
   * Gets the name of the message.
   */
  public final String _getMessageName()
  {
    // The method is final, so no subclass can change the name printed at the start of toString.
    return MESSAGE_NAME;
  }


  public int getBuyIn()
  {
    // No combined cost is stored; buyIn and tourneyFee stay separate, so a caller that wants both
    // must add them, e.g. 100 + 10 = 110.
    return buyIn;
  }

  public int getBuyInType()
  {
    return buyInType;
  }

  public int getCardId()
  {
    return cardId;
  }

  /**
   * Get the favourite field.
   * @return The favourite field.
   */
  public boolean getFavourite()
  {
    return favourite;
  }

  public List getFreeRollIdList()
  {
    // Returns a raw List, so element types are not enforced and callers must cast each element.
    // The same list object is returned, not a copy.
    return freeRollIdList;
  }

  public String getGameCurrency()
  {
    return gameCurrency;
  }

  public int getGameSpeed()
  {
    return gameSpeed;
  }

  public int getGameType()
  {
    return gameType;
  }

  public String getImageName()
  {
    return imageName;
  }

  public int getIsImageURL()
  {
    // Returned as the stored int; no conversion to boolean is done here.
    return isImageURL;
  }

  public boolean getLastPlayed()
  {
    // toString prints this flag as true or false.
    return lastPlayed;
  }

  public int getLimitType()
  {
    return limitType;
  }

  public int getMaxSeats()
  {
    return maxSeats;
  }

  public StringEx getName()
  {
    // Returns the stored StringEx reference itself rather than a copy.
    return name;
  }

  /**
   * Get the partyPoints field.
   * @return The partyPoints field.
   */
  public int getPartyPoints()
  {
    return partyPoints;
  }

  public int getSngGame()
  {
    return sngGame;
  }

  public int getTag()
  {
    return tag;
  }

  public int getTourneyFee()
  {
    return tourneyFee;
  }

  public int getTourneyTemplateId()
  {
    return tourneyTemplateId;
  }

  /**
   * Get the uniqueCode field.
   * @return The uniqueCode field.
   */
  public String getUniqueCode()
  {
    return uniqueCode;
  }

  public void setBuyIn(int buyIn)
  {
     this.buyIn = buyIn;
  }

  public void setBuyInType(int buyInType)
  {
     this.buyInType = buyInType;
  }

  public void setCardId(int cardId)
  {
      this.cardId = cardId;
  }

  /**
   * Set the favourite field.
   * @param favourite The favourite to set.
   */
  public void setFavourite(boolean favourite)
  {
    this.favourite = favourite;
  }

  public void setFreeRollIdList(List freeRollIdList)
  {
      // Replaces the list reference outright; the list object held before is not altered.
      this.freeRollIdList = freeRollIdList;
  }

  public void setGameCurrency(String gameCurrency)
  {
     this.gameCurrency = gameCurrency;
  }

  public void setGameSpeed(int gameSpeed)
  {
    this.gameSpeed = gameSpeed;
  }

  public void setGameType(int gameType)
  {
    this.gameType = gameType;
  }

  public void setImageName(String imageName)
  {
      this.imageName = imageName;
  }

  public void setIsImageURL(int isImageURL)
  {
    // Any int is accepted; no range is enforced.
    this.isImageURL = isImageURL;
  }

  public void setLastPlayed(boolean lastPlayed)
  {
    this.lastPlayed = lastPlayed;
  }

  public void setLimitType(int limitType)
  {
    this.limitType = limitType;
  }

  public void setMaxSeats(int maxSeats)
  {
     this.maxSeats = maxSeats;
  }

  public void setName(StringEx name)
  {
    this.name = name;
  }

  /**
   * Set the partyPoints field.
   * @param partyPoints The partyPoints to set.
   */
  public void setPartyPoints(int partyPoints)
  {
    this.partyPoints = partyPoints;
  }

  public void setSngGame(int sngGame)
  {
     this.sngGame = sngGame;
  }

  public void setTag(int tag)
  {
     this.tag = tag;
  }

  public void setTourneyFee(int tourneyFee)
  {
     this.tourneyFee = tourneyFee;
  }

  public void setTourneyTemplateId(int tourneyTemplateId)
  {
     this.tourneyTemplateId = tourneyTemplateId;
  }

  /**
   * Set the uniqueCode field.
   * @param uniqueCode The uniqueCode to set.
   */
  public void setUniqueCode(String uniqueCode)
  {
    this.uniqueCode = uniqueCode;
  }

  /**
   * a string representation of the contents of the message.  This DOES add
   * the messageName to the String.
   */
  public String toString()
  {
    // Appends the message name, msgNumber and all twenty fields in declaration order as
    // |key-value. The list and the StringEx print through their own toString, booleans print as
    // true or false, and nulls print as null. For msgNumber 4 and cardId 9, the text begins
    // |MN-SNGCard|mN-4|cI-9.
    return new StringBuffer()
        .append("|MN-").append(_getMessageName())
        .append("|mN-").append(msgNumber)
        .append("|cI-").append(cardId)
        .append("|tTI-").append(tourneyTemplateId)
        .append("|bI-").append(buyIn)
        .append("|tF-").append(tourneyFee)
        .append("|bIT-").append(buyInType)
        .append("|fRIL-").append(freeRollIdList)
        .append("|gT-").append(gameType)
        .append("|lT-").append(limitType)
        .append("|mS-").append(maxSeats)
        .append("|gS-").append(gameSpeed)
        .append("|t-").append(tag)
        .append("|iN-").append(imageName)
        .append("|iIURL-").append(isImageURL)
        .append("|gC-").append(gameCurrency)
        .append("|lP-").append(lastPlayed)
        .append("|sG-").append(sngGame)
        .append("|n-").append(name)
        .append("|pP-").append(partyPoints)
        .append("|uC-").append(uniqueCode)
        .append("|f-").append(favourite)
        .toString();
  }

}
