/*
 * Holds the fields of a single card, keyed by cardId and tourneyId, as a Message subclass: buy-in
 * and fees, game type, limit and speed, seat and participant limits, status, registrant count,
 * image and colour settings, a name and a freeRollIdList. It does nothing beyond storing values.
 * Callers fill it through a constructor or setters and read it through getters, and toString
 * flattens all fields plus the inherited msgNumber into one pipe-delimited line.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class MTSGCard extends Message {
   private static final String MESSAGE_NAME = "MTSGCard";
   private int cardId;
   private int buyIn;
   private int gameType;
   private int limitType;
   private int maxSeats;
   private int gameSpeed;
   private int tag;
   private String imageName;
   /**
    * Kept as an int rather than a boolean. The class attaches no meaning to its value beyond
    * storing and printing it.
    */
   private int isImageURL;
   private String gameCurrency;
   /**
    * Held as an int here, while MTTCard holds its isFeatured as a boolean. Code that copies values
    * between the two card types has to convert explicitly.
    */
   private int isFeatured;
   private int tourneyId;
   private int sngGame;
   /**
    * A signed byte, so toString prints it in the range -128 to 127. A value set through a cast
    * such as (byte) 200 comes back and prints as -56.
    */
   private byte status;
   private int noOfRegistrants;
   /**
    * Also a signed byte, with the same -128 to 127 range and printing behaviour as status.
    */
   private byte buyInType;
   private int tourneyFee;
   /**
    * A raw List stored as the caller's own reference, not a copy. Both constructors and
    * setFreeRollIdList keep it as given, so later changes to that list show through
    * getFreeRollIdList and toString. A null list is accepted and prints as null.
    */
   private List freeRollIdList;
   private int colorCode;
   private int quintepokChampFee;
   private int bountyAmount;
   /**
    * Printed through its own toString in this class's toString, and as null when unset.
    */
   private StringEx name;
   private int partyPoints;
   private int maxParticipants;

   /**
    * Leaves every field at its Java default (0 or null) until setters run. toString still works
    * and prints null for imageName, gameCurrency, freeRollIdList and name.
    */
   public MTSGCard() {
   }

   /**
    * Parameter order follows field declaration order, after msgNumber, which goes to Message's
    * constructor. Most parameters are ints, so two swapped arguments still compile without error;
    * callers must keep this exact order.
    */
   public MTSGCard(int msgNumber, int cardId, int buyIn, int gameType, int limitType, int maxSeats, int gameSpeed, int tag, String imageName, int isImageURL, String gameCurrency, int isFeatured, int tourneyId, int sngGame, byte status, int noOfRegistrants, byte buyInType, int tourneyFee, List freeRollIdList, int colorCode, int quintepokChampFee, int bountyAmount, StringEx name, int partyPoints, int maxParticipants) {
      super(msgNumber);
      this.cardId = cardId;
      this.buyIn = buyIn;
      this.gameType = gameType;
      this.limitType = limitType;
      this.maxSeats = maxSeats;
      this.gameSpeed = gameSpeed;
      this.tag = tag;
      this.imageName = imageName;
      this.isImageURL = isImageURL;
      this.gameCurrency = gameCurrency;
      this.isFeatured = isFeatured;
      this.tourneyId = tourneyId;
      this.sngGame = sngGame;
      this.status = status;
      this.noOfRegistrants = noOfRegistrants;
      this.buyInType = buyInType;
      this.tourneyFee = tourneyFee;
      this.freeRollIdList = freeRollIdList;
      this.colorCode = colorCode;
      this.quintepokChampFee = quintepokChampFee;
      this.bountyAmount = bountyAmount;
      this.name = name;
      this.partyPoints = partyPoints;
      this.maxParticipants = maxParticipants;
   }

   /**
    * Identical to the constructor above except that msgNumber is not passed, so its value comes
    * from Message's no-argument constructor.
    */
   public MTSGCard(int cardId, int buyIn, int gameType, int limitType, int maxSeats, int gameSpeed, int tag, String imageName, int isImageURL, String gameCurrency, int isFeatured, int tourneyId, int sngGame, byte status, int noOfRegistrants, byte buyInType, int tourneyFee, List freeRollIdList, int colorCode, int quintepokChampFee, int bountyAmount, StringEx name, int partyPoints, int maxParticipants) {
      this.cardId = cardId;
      this.buyIn = buyIn;
      this.gameType = gameType;
      this.limitType = limitType;
      this.maxSeats = maxSeats;
      this.gameSpeed = gameSpeed;
      this.tag = tag;
      this.imageName = imageName;
      this.isImageURL = isImageURL;
      this.gameCurrency = gameCurrency;
      this.isFeatured = isFeatured;
      this.tourneyId = tourneyId;
      this.sngGame = sngGame;
      this.status = status;
      this.noOfRegistrants = noOfRegistrants;
      this.buyInType = buyInType;
      this.tourneyFee = tourneyFee;
      this.freeRollIdList = freeRollIdList;
      this.colorCode = colorCode;
      this.quintepokChampFee = quintepokChampFee;
      this.bountyAmount = bountyAmount;
      this.name = name;
      this.partyPoints = partyPoints;
      this.maxParticipants = maxParticipants;
   }

   /**
    * Returns the literal type name, the same text toString writes right after MN-.
    */
   public final String _getMessageName() {
      return "MTSGCard";
   }

   public int getBountyAmount() {
      return this.bountyAmount;
   }

   public int getBuyIn() {
      return this.buyIn;
   }

   public byte getBuyInType() {
      return this.buyInType;
   }

   public int getCardId() {
      return this.cardId;
   }

   public int getColorCode() {
      return this.colorCode;
   }

   /**
    * Returns the stored list itself, so a caller that adds to or removes from the result changes
    * this message's list.
    */
   public List getFreeRollIdList() {
      return this.freeRollIdList;
   }

   public String getGameCurrency() {
      return this.gameCurrency;
   }

   public int getGameSpeed() {
      return this.gameSpeed;
   }

   public int getGameType() {
      return this.gameType;
   }

   public String getImageName() {
      return this.imageName;
   }

   public int getIsFeatured() {
      return this.isFeatured;
   }

   public int getIsImageURL() {
      return this.isImageURL;
   }

   public int getLimitType() {
      return this.limitType;
   }

   public int getMaxParticipants() {
      return this.maxParticipants;
   }

   public int getMaxSeats() {
      return this.maxSeats;
   }

   public StringEx getName() {
      return this.name;
   }

   public int getNoOfRegistrants() {
      return this.noOfRegistrants;
   }

   public int getPartyPoints() {
      return this.partyPoints;
   }

   public int getQuintepokChampFee() {
      return this.quintepokChampFee;
   }

   public int getSngGame() {
      return this.sngGame;
   }

   public byte getStatus() {
      return this.status;
   }

   public int getTag() {
      return this.tag;
   }

   public int getTourneyFee() {
      return this.tourneyFee;
   }

   public int getTourneyId() {
      return this.tourneyId;
   }

   public void setBountyAmount(int bountyAmount) {
      this.bountyAmount = bountyAmount;
   }

   public void setBuyIn(int buyIn) {
      this.buyIn = buyIn;
   }

   public void setBuyInType(byte buyInType) {
      this.buyInType = buyInType;
   }

   public void setCardId(int cardId) {
      this.cardId = cardId;
   }

   public void setColorCode(int colorCode) {
      this.colorCode = colorCode;
   }

   /**
    * Replaces the reference without copying, so the caller keeps a live handle on the list this
    * message now prints.
    */
   public void setFreeRollIdList(List freeRollIdList) {
      this.freeRollIdList = freeRollIdList;
   }

   public void setGameCurrency(String gameCurrency) {
      this.gameCurrency = gameCurrency;
   }

   public void setGameSpeed(int gameSpeed) {
      this.gameSpeed = gameSpeed;
   }

   public void setGameType(int gameType) {
      this.gameType = gameType;
   }

   public void setImageName(String imageName) {
      this.imageName = imageName;
   }

   public void setIsFeatured(int isFeatured) {
      this.isFeatured = isFeatured;
   }

   public void setIsImageURL(int isImageURL) {
      this.isImageURL = isImageURL;
   }

   public void setLimitType(int limitType) {
      this.limitType = limitType;
   }

   public void setMaxParticipants(int maxParticipants) {
      this.maxParticipants = maxParticipants;
   }

   public void setMaxSeats(int maxSeats) {
      this.maxSeats = maxSeats;
   }

   public void setName(StringEx name) {
      this.name = name;
   }

   public void setNoOfRegistrants(int noOfRegistrants) {
      this.noOfRegistrants = noOfRegistrants;
   }

   public void setPartyPoints(int partyPoints) {
      this.partyPoints = partyPoints;
   }

   public void setQuintepokChampFee(int quintepokChampFee) {
      this.quintepokChampFee = quintepokChampFee;
   }

   public void setSngGame(int sngGame) {
      this.sngGame = sngGame;
   }

   public void setStatus(byte status) {
      this.status = status;
   }

   public void setTag(int tag) {
      this.tag = tag;
   }

   public void setTourneyFee(int tourneyFee) {
      this.tourneyFee = tourneyFee;
   }

   public void setTourneyId(int tourneyId) {
      this.tourneyId = tourneyId;
   }

   /**
    * Appends the fields in declaration order after MN- and mN-, each as a short key, a dash and
    * the value, with no escaping. A pipe inside imageName or name therefore appears verbatim in
    * the line. For example, cardId 5, buyIn 100 and gameType 2 begin the field part as
    * |cI-5|bI-100|gT-2.
    */
   public String toString() {
      return (new StringBuffer())
              .append("|MN-").append("MTSGCard")
              .append("|mN-").append(this.msgNumber)
              .append("|cI-").append(this.cardId)
              .append("|bI-").append(this.buyIn)
              .append("|gT-").append(this.gameType)
              .append("|lT-").append(this.limitType)
              .append("|mS-").append(this.maxSeats)
              .append("|gS-").append(this.gameSpeed)
              .append("|t-").append(this.tag)
              .append("|iN-").append(this.imageName)
              .append("|iIURL-").append(this.isImageURL)
              .append("|gC-").append(this.gameCurrency)
              .append("|iF-").append(this.isFeatured)
              .append("|tI-").append(this.tourneyId)
              .append("|sG-").append(this.sngGame)
              .append("|s-").append(this.status)
              .append("|nOR-").append(this.noOfRegistrants)
              .append("|bIT-").append(this.buyInType)
              .append("|tF-").append(this.tourneyFee)
              .append("|fRIL-").append(this.freeRollIdList)
              .append("|cC-").append(this.colorCode)
              .append("|qCF-").append(this.quintepokChampFee)
              .append("|bA-").append(this.bountyAmount)
              .append("|n-").append(this.name)
              .append("|pP-").append(this.partyPoints)
              .append("|mP-").append(this.maxParticipants)
              .toString();
   }
}
