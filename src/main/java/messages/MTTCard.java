/*
 * Holds the fields of a single scheduled card, keyed by cardId and tourneyId, as a Message
 * subclass. It covers buy-in and fees, game settings, seat limits, status, registration state,
 * image and overlay settings, event naming, a freeRollIdList and entry settings. Compared with
 * MTSGCard it adds scheduledTime, shortName, overlayText, registrationStatus, isEvent, eventName,
 * unregClosed and the two entry fields, and it drops sngGame, maxParticipants and name. isFeatured
 * is a boolean here, not an int. Values move in through constructors or setters and out through
 * getters, and toString prints them all in one pipe-delimited line.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class MTTCard extends Message {
   private static final String MESSAGE_NAME = "MTTCard";
   private int cardId;
   private int buyIn;
   private int gameType;
   private int limitType;
   private int maxSeats;
   private int gameSpeed;
   private int tag;
   private String imageName;
   private int isImageURL;
   private String gameCurrency;
   /**
    * A boolean, unlike the int isFeatured in MTSGCard. toString prints it as true or false under
    * iF-.
    */
   private boolean isFeatured;
   private int tourneyId;
   /**
    * A long that the class neither converts nor checks. toString prints the raw number under sT-.
    */
   private long scheduledTime;
   /**
    * Printed through its own toString under sN-, and as null when unset.
    */
   private StringEx shortName;
   private String overlayText;
   /**
    * A signed byte, so (byte) 200 reads back and prints as -56. buyInType below behaves the same
    * way.
    */
   private byte status;
   /**
    * A boolean stored separately from unregClosed. Nothing here keeps the two consistent with each
    * other or with status.
    */
   private boolean registrationStatus;
   private int noOfRegistrants;
   private byte buyInType;
   private int tourneyFee;
   /**
    * A raw List stored as the caller's reference, not a copy. Changes the caller makes afterwards
    * show through getFreeRollIdList and toString, and null is accepted.
    */
   private List freeRollIdList;
   /**
    * Set independently of eventName. Nothing here clears eventName when isEvent is false or
    * requires it when isEvent is true.
    */
   private boolean isEvent;
   private String eventName;
   private int colorCode;
   private int quintepokChampFee;
   private int bountyAmount;
   private int partyPoints;
   private boolean unregClosed;
   /**
    * participantEntryType and playerEntriesAllowed are plain ints with no range check. Zero or
    * negative values are stored and printed as given.
    */
   private int participantEntryType;
   private int playerEntriesAllowed;

   /**
    * Leaves every field at its Java default: 0, false or null. toString then prints null for
    * imageName, gameCurrency, shortName, overlayText, freeRollIdList and eventName.
    */
   public MTTCard() {
   }

   /**
    * Parameter order follows field declaration order, after msgNumber, which goes to Message's
    * constructor. Many neighbouring parameters share a type (int or boolean), so swapped arguments
    * compile silently; callers must keep this exact order.
    */
   public MTTCard(int msgNumber, int cardId, int buyIn, int gameType, int limitType, int maxSeats, int gameSpeed, int tag, String imageName, int isImageURL, String gameCurrency, boolean isFeatured, int tourneyId, long scheduledTime, StringEx shortName, String overlayText, byte status, boolean registrationStatus, int noOfRegistrants, byte buyInType, int tourneyFee, List freeRollIdList, boolean isEvent, String eventName, int colorCode, int quintepokChampFee, int bountyAmount, int partyPoints, boolean unregClosed, int participantEntryType, int playerEntriesAllowed) {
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
      this.scheduledTime = scheduledTime;
      this.shortName = shortName;
      this.overlayText = overlayText;
      this.status = status;
      this.registrationStatus = registrationStatus;
      this.noOfRegistrants = noOfRegistrants;
      this.buyInType = buyInType;
      this.tourneyFee = tourneyFee;
      this.freeRollIdList = freeRollIdList;
      this.isEvent = isEvent;
      this.eventName = eventName;
      this.colorCode = colorCode;
      this.quintepokChampFee = quintepokChampFee;
      this.bountyAmount = bountyAmount;
      this.partyPoints = partyPoints;
      this.unregClosed = unregClosed;
      this.participantEntryType = participantEntryType;
      this.playerEntriesAllowed = playerEntriesAllowed;
   }

   /**
    * Same as the constructor above without msgNumber, which is left to Message's no-argument
    * constructor.
    */
   public MTTCard(int cardId, int buyIn, int gameType, int limitType, int maxSeats, int gameSpeed, int tag, String imageName, int isImageURL, String gameCurrency, boolean isFeatured, int tourneyId, long scheduledTime, StringEx shortName, String overlayText, byte status, boolean registrationStatus, int noOfRegistrants, byte buyInType, int tourneyFee, List freeRollIdList, boolean isEvent, String eventName, int colorCode, int quintepokChampFee, int bountyAmount, int partyPoints, boolean unregClosed, int participantEntryType, int playerEntriesAllowed) {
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
      this.scheduledTime = scheduledTime;
      this.shortName = shortName;
      this.overlayText = overlayText;
      this.status = status;
      this.registrationStatus = registrationStatus;
      this.noOfRegistrants = noOfRegistrants;
      this.buyInType = buyInType;
      this.tourneyFee = tourneyFee;
      this.freeRollIdList = freeRollIdList;
      this.isEvent = isEvent;
      this.eventName = eventName;
      this.colorCode = colorCode;
      this.quintepokChampFee = quintepokChampFee;
      this.bountyAmount = bountyAmount;
      this.partyPoints = partyPoints;
      this.unregClosed = unregClosed;
      this.participantEntryType = participantEntryType;
      this.playerEntriesAllowed = playerEntriesAllowed;
   }

   /**
    * Returns the literal type name, the same text toString writes after MN-.
    */
   public final String _getMessageName() {
      return "MTTCard";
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

   public String getEventName() {
      return this.eventName;
   }

   /**
    * Returns the stored list itself, so changes made through the result alter this message's list.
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

   /**
    * The boolean getters here use the get prefix, not is, so code that looks them up by name must
    * use getIsEvent, getIsFeatured, getRegistrationStatus and getUnregClosed.
    */
   public boolean getIsEvent() {
      return this.isEvent;
   }

   public boolean getIsFeatured() {
      return this.isFeatured;
   }

   public int getIsImageURL() {
      return this.isImageURL;
   }

   public int getLimitType() {
      return this.limitType;
   }

   public int getMaxSeats() {
      return this.maxSeats;
   }

   public int getNoOfRegistrants() {
      return this.noOfRegistrants;
   }

   public String getOverlayText() {
      return this.overlayText;
   }

   public int getParticipantEntryType() {
      return this.participantEntryType;
   }

   public int getPartyPoints() {
      return this.partyPoints;
   }

   public int getPlayerEntriesAllowed() {
      return this.playerEntriesAllowed;
   }

   public int getQuintepokChampFee() {
      return this.quintepokChampFee;
   }

   public boolean getRegistrationStatus() {
      return this.registrationStatus;
   }

   public long getScheduledTime() {
      return this.scheduledTime;
   }

   public StringEx getShortName() {
      return this.shortName;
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

   public boolean getUnregClosed() {
      return this.unregClosed;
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

   public void setEventName(String eventName) {
      this.eventName = eventName;
   }

   /**
    * Stores the reference as given, without copying, and accepts null.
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

   public void setIsEvent(boolean isEvent) {
      this.isEvent = isEvent;
   }

   public void setIsFeatured(boolean isFeatured) {
      this.isFeatured = isFeatured;
   }

   public void setIsImageURL(int isImageURL) {
      this.isImageURL = isImageURL;
   }

   public void setLimitType(int limitType) {
      this.limitType = limitType;
   }

   public void setMaxSeats(int maxSeats) {
      this.maxSeats = maxSeats;
   }

   public void setNoOfRegistrants(int noOfRegistrants) {
      this.noOfRegistrants = noOfRegistrants;
   }

   public void setOverlayText(String overlayText) {
      this.overlayText = overlayText;
   }

   public void setParticipantEntryType(int participantEntryType) {
      this.participantEntryType = participantEntryType;
   }

   public void setPartyPoints(int partyPoints) {
      this.partyPoints = partyPoints;
   }

   public void setPlayerEntriesAllowed(int playerEntriesAllowed) {
      this.playerEntriesAllowed = playerEntriesAllowed;
   }

   public void setQuintepokChampFee(int quintepokChampFee) {
      this.quintepokChampFee = quintepokChampFee;
   }

   public void setRegistrationStatus(boolean registrationStatus) {
      this.registrationStatus = registrationStatus;
   }

   public void setScheduledTime(long scheduledTime) {
      this.scheduledTime = scheduledTime;
   }

   public void setShortName(StringEx shortName) {
      this.shortName = shortName;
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

   public void setUnregClosed(boolean unregClosed) {
      this.unregClosed = unregClosed;
   }

   /**
    * Appends all fields in declaration order after MN- and mN-, as key, dash and value, with no
    * escaping. Booleans print as true or false and bytes as signed decimals. For example, cardId
    * 8, isFeatured true and status (byte) 200 produce |cI-8 near the start, |iF-true in the middle
    * and |s--56 for the status, where the second dash is the minus sign.
    */
   public String toString() {
      return (new StringBuffer())
              .append("|MN-").append("MTTCard")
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
              .append("|sT-").append(this.scheduledTime)
              .append("|sN-").append(this.shortName)
              .append("|oT-").append(this.overlayText)
              .append("|s-").append(this.status)
              .append("|rS-").append(this.registrationStatus)
              .append("|nOR-").append(this.noOfRegistrants)
              .append("|bIT-").append(this.buyInType)
              .append("|tF-").append(this.tourneyFee)
              .append("|fRIL-").append(this.freeRollIdList)
              .append("|iE-").append(this.isEvent)
              .append("|eN-").append(this.eventName)
              .append("|cC-").append(this.colorCode)
              .append("|qCF-").append(this.quintepokChampFee)
              .append("|bA-").append(this.bountyAmount)
              .append("|pP-").append(this.partyPoints)
              .append("|uC-").append(this.unregClosed)
              .append("|pET-").append(this.participantEntryType)
              .append("|pEA-").append(this.playerEntriesAllowed)
              .toString();
   }
}
