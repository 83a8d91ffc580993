/*
 * Describes one row of a tournament player grid as a message: a participant number with chips,
 * three rank fields, prize amount and type, bounty figures, a country code and qualified chips.
 * The two constructors differ only in whether a message number is passed to Message; both assign
 * every field one to one, and the setters change single fields afterwards. No field is derived
 * from another here, so rank, chipsRank and displayRank can disagree unless the builder keeps them
 * in step. toString writes all fields in declaration order as one pipe-tagged line.
 */
package messages;

import common.Message;

public class LSTourneyPlayerGridRow extends Message {
  private static final  String MESSAGE_NAME = "LSTourneyPlayerGridRow";
  private int participantno;
  /**
   * A long, while prizeAmt and the bounty figures are ints, so chip counts above Integer.MAX_VALUE
   * fit here but prize and bounty amounts must stay within int range.
   */
  private long chips;
  private int rank;
  private int prizeAmt;
  private int prizeMsgTemplateId;
  private int chipsRank;
  private int noOfBounties;
  private int totalBountyWon;
  /**
   * Byte fields hold -128 to 127. A wider value must be cast by the caller, and anything above 127
   * wraps negative; for example (byte) 200 becomes -56.
   */
  private byte userTTPAwardType;
  private byte prizeType;
  private int bountyOnPlayerHead;
  private int displayRank;
  /**
   * May be null; no format or length is enforced.
   */
  private String bioCountryCode;
  private int bountyValue;
  private long qualifiedChips;

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public LSTourneyPlayerGridRow() {

  }

  /**
   * Parameters follow field declaration order after msgNumber. Many adjacent parameters are ints,
   * so swapping two of them still compiles; keep call sites in this exact order.
   */
  public LSTourneyPlayerGridRow(
      int msgNumber,
      int participantno,
        long chips,
        int rank,
      int prizeAmt,
      int prizeMsgTemplateId,
        int chipsRank,
        int noOfBounties,
        int totalBountyWon,
        byte userTTPAwardType,
        byte prizeType,
        int bountyOnPlayerHead,
        int displayRank,
      String bioCountryCode,
        int bountyValue,
        long qualifiedChips) {
    super(msgNumber);
    this.participantno = participantno;
    this.chips = chips;
    this.rank = rank;
    this.prizeAmt = prizeAmt;
    this.prizeMsgTemplateId = prizeMsgTemplateId;
    this.chipsRank = chipsRank;
    this.noOfBounties = noOfBounties;
    this.totalBountyWon = totalBountyWon;
    this.userTTPAwardType = userTTPAwardType;
    this.prizeType = prizeType;
    this.bountyOnPlayerHead = bountyOnPlayerHead;
    this.displayRank = displayRank;
    this.bioCountryCode = bioCountryCode;
    this.bountyValue = bountyValue;
    this.qualifiedChips = qualifiedChips;
  }

  /**
   * Same assignments as above without msgNumber, so the no-argument Message constructor supplies
   * whatever message number it leaves.
   */
  public LSTourneyPlayerGridRow(
    int participantno,
    long chips,
    int rank,
    int prizeAmt,
    int prizeMsgTemplateId,
    int chipsRank,
    int noOfBounties,
    int totalBountyWon,
    byte userTTPAwardType,
    byte prizeType,
    int bountyOnPlayerHead,
    int displayRank,
    String bioCountryCode,
    int bountyValue,
    long qualifiedChips) {
    this.participantno = participantno;
    this.chips = chips;
    this.rank = rank;
    this.prizeAmt = prizeAmt;
    this.prizeMsgTemplateId = prizeMsgTemplateId;
    this.chipsRank = chipsRank;
    this.noOfBounties = noOfBounties;
    this.totalBountyWon = totalBountyWon;
    this.userTTPAwardType = userTTPAwardType;
    this.prizeType = prizeType;
    this.bountyOnPlayerHead = bountyOnPlayerHead;
    this.displayRank = displayRank;
    this.bioCountryCode = bioCountryCode;
    this.bountyValue = bountyValue;
    this.qualifiedChips = qualifiedChips;
  }
  
  public String getBioCountryCode() {
    return bioCountryCode;
  }

  public int getBountyOnPlayerHead() {
    return bountyOnPlayerHead;
  }

  public int getBountyValue() {
    return bountyValue;
  }

  public long getChips() {
    return chips;
  }

  public int getChipsRank() {
    return chipsRank;
  }

  public int getDisplayRank() {
    return displayRank;
  }

  public int getNoOfBounties() {
    return noOfBounties;
  }

  public int getParticipantno() {
    return participantno;
  }

  public int getPrizeAmt() {
    return prizeAmt;
  }

  public int getPrizeMsgTemplateId() {
    return prizeMsgTemplateId;
  }

  public byte getPrizeType() {
    return prizeType;
  }

  public long getQualifiedChips() {
    return qualifiedChips;
  }

  public int getRank() {
    return rank;
  }

  public int getTotalBountyWon() {
    return totalBountyWon;
  }

  public byte getUserTTPAwardType() {
    return userTTPAwardType;
  }

  public void setBioCountryCode(String bioCountryCode) {
    this.bioCountryCode = bioCountryCode;
  }

  public void setBountyOnPlayerHead(int bountyOnPlayerHead) {
    this.bountyOnPlayerHead = bountyOnPlayerHead;
  }

  public void setBountyValue(int bountyValue) {
    this.bountyValue = bountyValue;
  }

  public void setChips(long chips) {
    this.chips = chips;
  }

  public void setChipsRank(int chipsRank) {
    this.chipsRank = chipsRank;
  }

  public void setDisplayRank(int displayRank) {
    this.displayRank = displayRank;
  }

  public void setNoOfBounties(int noOfBounties) {
    this.noOfBounties = noOfBounties;
  }

  public void setParticipantno(int participantno) {
    this.participantno = participantno;
  }

  public void setPrizeAmt(int prizeAmt) {
    this.prizeAmt = prizeAmt;
  }

  public void setPrizeMsgTemplateId(int prizeMsgTemplateId) {
    this.prizeMsgTemplateId = prizeMsgTemplateId;
  }

  public void setPrizeType(byte prizeType) {
    this.prizeType = prizeType;
  }

  public void setQualifiedChips(long qualifiedChips) {
    this.qualifiedChips = qualifiedChips;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public void setTotalBountyWon(int totalBountyWon) {
    this.totalBountyWon = totalBountyWon;
  }

  public void setUserTTPAwardType(byte userTTPAwardType) {
    this.userTTPAwardType = userTTPAwardType;
  }

  /**
   * Byte fields widen to int when appended and print as signed decimals; for example, a prizeType
   * of -1 prints as "|pT--1". Tags are abbreviations of the field names, so participantno appears
   * as "p" and chips as "c".
   */
  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append("|MN-");
    buff.append(MESSAGE_NAME);
    buff.append("|mN-");
    buff.append(this.msgNumber);
    buff.append("|p-");
    buff.append(this.participantno);
    buff.append("|c-");
    buff.append(this.chips);
    buff.append("|r-");
    buff.append(this.rank);
    buff.append("|pA-");
    buff.append(this.prizeAmt);
    buff.append("|pMTI-");
    buff.append(this.prizeMsgTemplateId);
    buff.append("|cR-");
    buff.append(this.chipsRank);
    buff.append("|nOB-");
    buff.append(this.noOfBounties);
    buff.append("|tBW-");
    buff.append(this.totalBountyWon);
    buff.append("|uTTPAT-");
    buff.append(this.userTTPAwardType);
    buff.append("|pT-");
    buff.append(this.prizeType);
    buff.append("|bOPH-");
    buff.append(this.bountyOnPlayerHead);
    buff.append("|dR-");
    buff.append(this.displayRank);
    buff.append("|bCC-");
    buff.append(this.bioCountryCode);
    buff.append("|bV-");
    buff.append(this.bountyValue);
    buff.append("|qC-");
    buff.append(this.qualifiedChips);
    return buff.toString();
  }
}
