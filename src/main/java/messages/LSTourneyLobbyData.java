/*
 * Holds one tournament's lobby snapshot as a message. It combines scalar settings with references
 * to nested messages (round, prize, rebuy, shootout, stack, blind and heads-up details) and a raw
 * list. An instance is filled either all at once by one of two constructors or field by field
 * through setters, and getters return the stored values and references unchanged. No method
 * checks, derives or reconciles any value, so keeping fields consistent with each other is up to
 * whoever builds the object. toString flattens everything into one pipe-tagged line, including
 * each nested message's own toString output.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class LSTourneyLobbyData extends Message {
  /**
   * Returned by _getMessageName and written first in toString, so every instance reports this same
   * name whichever constructor built it.
   */
  private static final  String MESSAGE_NAME = "LSTourneyLobbyData";
  private int mtctId;
  private boolean synchronisedBreakTrny;
  private long defaultChips;
  /**
   * Stored by reference; toString appends it through String.valueOf, so it shows as its own
   * toString text, or as "null" when unset.
   */
  private StringEx info;
  private boolean isTrnyFeeTypePercent;

  private int breakDuration;

  private int breakInterval;

  private boolean dealMakingOn;

  /**
   * A short; toString widens it to int before appending, so a value of 3 prints as "3".
   */
  private short noOfDealMakings;

  private long nextBreakTime;

  private long nextLevelValue;

  /**
   * The nested message fields below are held by reference only. Constructors, getters and setters
   * neither copy nor validate them, so a change made to a nested object after it is passed in is
   * visible through this message, and any of them may be null.
   */
  private LSMTCTLobbyData mainLobbyData;

  private LSTourneyRoundInfo tourneyRoundInfo;

  private LSTourneyPrizeInfo prizeInfo;

  private LSTourneyRebuyAddonInfo rebuyAddonInfo;

  private LSTourneyShootoutInfo shootoutInfo;

  private LSTourneyLobbyStackInfo stackInfo;

  private LSTourneyBlindStructureDetails blindStructureDetails;

  private LSHeadsUpTourenyPlayerSequence headsUpTourenyPlayerSequence;

  /**
   * Raw List with no element type, so nothing checks what it holds.
   */
  private List byeRoundOrderList;

  private long addedPrizePool;
  
  /**
   * Final, so no subclass can change the name this message reports; it ignores all field values.
   */
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  /**
   * Leaves every field at its Java default (0, false or null) and runs the no-argument Message
   * constructor, for callers that fill the object through setters.
   */
  public LSTourneyLobbyData() {

  }

  /**
   * Passes msgNumber to the Message constructor, and toString's mN value is read from the
   * inherited msgNumber field. Every other field is then assigned one to one in parameter order.
   */
  public LSTourneyLobbyData(
      int msgNumber,
      int mtctId,
      boolean synchronisedBreakTrny,
      long defaultChips,
      StringEx info,
        boolean isTrnyFeeTypePercent,
        int breakDuration,
        int breakInterval,
        boolean dealMakingOn,
        short noOfDealMakings,
      long nextBreakTime,
      long nextLevelValue,
        LSMTCTLobbyData mainLobbyData,
        LSTourneyRoundInfo tourneyRoundInfo,
      LSTourneyPrizeInfo prizeInfo,
      LSTourneyRebuyAddonInfo rebuyAddonInfo,
        LSTourneyShootoutInfo shootoutInfo,
      LSTourneyLobbyStackInfo stackInfo,
      LSTourneyBlindStructureDetails blindStructureDetails,
      LSHeadsUpTourenyPlayerSequence headsUpTourenyPlayerSequence,
        List byeRoundOrderList,
        long addedPrizePool) {
    // Java requires the superclass constructor call to come before any field assignment, so it
    // must stay first.
    super(msgNumber);
    this.mtctId = mtctId;
    this.synchronisedBreakTrny = synchronisedBreakTrny;
    this.defaultChips = defaultChips;
    this.info = info;
    this.isTrnyFeeTypePercent = isTrnyFeeTypePercent;
    this.breakDuration = breakDuration;
    this.breakInterval = breakInterval;
    this.dealMakingOn = dealMakingOn;
    this.noOfDealMakings = noOfDealMakings;
    this.nextBreakTime = nextBreakTime;
    this.nextLevelValue = nextLevelValue;
    this.mainLobbyData = mainLobbyData;
    this.tourneyRoundInfo = tourneyRoundInfo;
    this.prizeInfo = prizeInfo;
    this.rebuyAddonInfo = rebuyAddonInfo;
    this.shootoutInfo = shootoutInfo;
    this.stackInfo = stackInfo;
    this.blindStructureDetails = blindStructureDetails;
    this.headsUpTourenyPlayerSequence = headsUpTourenyPlayerSequence;
    this.byeRoundOrderList = byeRoundOrderList;
    this.addedPrizePool = addedPrizePool;
  }

  /**
   * Assigns the same fields as the constructor above but takes no msgNumber, so the implicit
   * no-argument Message constructor runs and the message number is whatever that constructor
   * leaves.
   */
  public LSTourneyLobbyData(
      int mtctId,
      boolean synchronisedBreakTrny,
      long defaultChips,
      StringEx info,
        boolean isTrnyFeeTypePercent,
        int breakDuration,
        int breakInterval,
        boolean dealMakingOn,
        short noOfDealMakings,
      long nextBreakTime,
      long nextLevelValue,
        LSMTCTLobbyData mainLobbyData,
        LSTourneyRoundInfo tourneyRoundInfo,
      LSTourneyPrizeInfo prizeInfo,
      LSTourneyRebuyAddonInfo rebuyAddonInfo,
        LSTourneyShootoutInfo shootoutInfo,
      LSTourneyLobbyStackInfo stackInfo,
      LSTourneyBlindStructureDetails blindStructureDetails,
      LSHeadsUpTourenyPlayerSequence headsUpTourenyPlayerSequence,
      List byeRoundOrderList,
      long addedPrizePool) {
    this.mtctId = mtctId;
    this.synchronisedBreakTrny = synchronisedBreakTrny;
    this.defaultChips = defaultChips;
    this.info = info;
    this.isTrnyFeeTypePercent = isTrnyFeeTypePercent;
    this.breakDuration = breakDuration;
    this.breakInterval = breakInterval;
    this.dealMakingOn = dealMakingOn;
    this.noOfDealMakings = noOfDealMakings;
    this.nextBreakTime = nextBreakTime;
    this.nextLevelValue = nextLevelValue;
    this.mainLobbyData = mainLobbyData;
    this.tourneyRoundInfo = tourneyRoundInfo;
    this.prizeInfo = prizeInfo;
    this.rebuyAddonInfo = rebuyAddonInfo;
    this.shootoutInfo = shootoutInfo;
    this.stackInfo = stackInfo;
    this.blindStructureDetails = blindStructureDetails;
    this.headsUpTourenyPlayerSequence = headsUpTourenyPlayerSequence;
    this.byeRoundOrderList = byeRoundOrderList;
    this.addedPrizePool = addedPrizePool;
  }

  public long getAddedPrizePool() {
    return this.addedPrizePool;
  }

  public LSTourneyBlindStructureDetails getBlindStructureDetails() {
    return this.blindStructureDetails;
  }

  public int getBreakDuration() {
    return this.breakDuration;
  }

  public int getBreakInterval() {
    return this.breakInterval;
  }

  /**
   * Returns the stored reference, not a copy, so edits made through it change this message's list.
   */
  public List getByeRoundOrderList() {
    return this.byeRoundOrderList;
  }

  public boolean getDealMakingOn() {
    return this.dealMakingOn;
  }

  public long getDefaultChips() {
    return this.defaultChips;
  }

  public LSHeadsUpTourenyPlayerSequence getHeadsUpTourenyPlayerSequence() {
    return this.headsUpTourenyPlayerSequence;
  }

  public StringEx getInfo() {
    return this.info;
  }

  public boolean getIsTrnyFeeTypePercent() {
    return this.isTrnyFeeTypePercent;
  }

  public LSMTCTLobbyData getMainLobbyData() {
    return this.mainLobbyData;
  }

  public int getMtctId() {
    return this.mtctId;
  }

  public long getNextBreakTime() {
    return this.nextBreakTime;
  }

  public long getNextLevelValue() {
    return nextLevelValue;
  }

  public short getNoOfDealMakings() {
    return this.noOfDealMakings;
  }

  public LSTourneyPrizeInfo getPrizeInfo() {
    return this.prizeInfo;
  }

  public LSTourneyRebuyAddonInfo getRebuyAddonInfo() {
    return this.rebuyAddonInfo;
  }

  public LSTourneyShootoutInfo getShootoutInfo() {
    return this.shootoutInfo;
  }

  public LSTourneyLobbyStackInfo getStackInfo() {
    return this.stackInfo;
  }

  public boolean getSynchronisedBreakTrny() {
    return this.synchronisedBreakTrny;
  }

  public LSTourneyRoundInfo getTourneyRoundInfo() {
    return this.tourneyRoundInfo;
  }

  public void setAddedPrizePool(long addedPrizePool) {
    this.addedPrizePool = addedPrizePool;
  }

  public void setBlindStructureDetails(LSTourneyBlindStructureDetails blindStructureDetails) {
    this.blindStructureDetails = blindStructureDetails;
  }

  public void setBreakDuration(int breakDuration) {
    this.breakDuration = breakDuration;
  }

  /**
   * No range check: zero or negative intervals are stored as given, and nothing here recomputes
   * nextBreakTime when the interval changes.
   */
  public void setBreakInterval(int breakInterval) {
    this.breakInterval = breakInterval;
  }

  public void setByeRoundOrderList(List byeRoundOrderList) {
    this.byeRoundOrderList = byeRoundOrderList;
  }

  public void setDealMakingOn(boolean dealMakingOn) {
    this.dealMakingOn = dealMakingOn;
  }

  public void setDefaultChips(long defaultChips) {
    this.defaultChips = defaultChips;
  }

  public void setHeadsUpTourenyPlayerSequence(LSHeadsUpTourenyPlayerSequence headsUpTourenyPlayerSequence) {
    this.headsUpTourenyPlayerSequence = headsUpTourenyPlayerSequence;
  }

  public void setInfo(StringEx info) {
    this.info = info;
  }

  public void setIsTrnyFeeTypePercent(boolean isTrnyFeeTypePercent) {
    this.isTrnyFeeTypePercent = isTrnyFeeTypePercent;
  }

  public void setMainLobbyData(LSMTCTLobbyData mainLobbyData) {
    this.mainLobbyData = mainLobbyData;
  }

  public void setMtctId(int mtctId) {
    this.mtctId = mtctId;
  }

  /**
   * Independent of breakDuration and breakInterval in this class; setting one never updates the
   * others.
   */
  public void setNextBreakTime(long nextBreakTime) {
    this.nextBreakTime = nextBreakTime;
  }

  public void setNextLevelValue(long nextLevelValue) {
    this.nextLevelValue = nextLevelValue;
  }

  public void setNoOfDealMakings(short noOfDealMakings) {
    this.noOfDealMakings = noOfDealMakings;
  }

  public void setPrizeInfo(LSTourneyPrizeInfo prizeInfo) {
    this.prizeInfo = prizeInfo;
  }

  public void setRebuyAddonInfo(LSTourneyRebuyAddonInfo rebuyAddonInfo) {
    this.rebuyAddonInfo = rebuyAddonInfo;
  }

  public void setShootoutInfo(LSTourneyShootoutInfo shootoutInfo) {
    this.shootoutInfo = shootoutInfo;
  }

  public void setStackInfo(LSTourneyLobbyStackInfo stackInfo) {
    this.stackInfo = stackInfo;
  }

  public void setSynchronisedBreakTrny(boolean synchronisedBreakTrny) {
    this.synchronisedBreakTrny = synchronisedBreakTrny;
  }

  public void setTourneyRoundInfo(LSTourneyRoundInfo tourneyRoundInfo) {
    this.tourneyRoundInfo = tourneyRoundInfo;
  }

  /**
   * Builds one line of tag-value pairs, each tag starting with a pipe, in field declaration order
   * with the message number second. For example, an instance made by the no-argument constructor
   * begins "|MN-LSTourneyLobbyData|mN-", then the inherited number, then
   * "|mI-0|sBT-false|dC-0|i-null".
   */
  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append("|MN-");
    buff.append(MESSAGE_NAME);
    buff.append("|mN-");
    buff.append(this.msgNumber);
    buff.append("|mI-");
    buff.append(this.mtctId);
    buff.append("|sBT-");
    buff.append(this.synchronisedBreakTrny);
    buff.append("|dC-");
    buff.append(this.defaultChips);
    buff.append("|i-");
    buff.append(this.info);
    buff.append("|iTFTP-");
    buff.append(this.isTrnyFeeTypePercent);
    buff.append("|bD-");
    buff.append(this.breakDuration);
    buff.append("|bI-");
    buff.append(this.breakInterval);
    buff.append("|dMO-");
    buff.append(this.dealMakingOn);
    buff.append("|nODM-");
    buff.append(this.noOfDealMakings);
    buff.append("|nBT-");
    buff.append(this.nextBreakTime);
    buff.append("|nLV-");
    buff.append(this.nextLevelValue);
    buff.append("|mLD-");
    // Appending a nested message embeds its whole line, which itself starts with "|MN-". Anything
    // that parses this output must therefore allow the same tags to repeat inside one line.
    buff.append(this.mainLobbyData);
    buff.append("|tRI-");
    buff.append(this.tourneyRoundInfo);
    buff.append("|pI-");
    buff.append(this.prizeInfo);
    buff.append("|rAI-");
    buff.append(this.rebuyAddonInfo);
    buff.append("|sI-");
    buff.append(this.shootoutInfo);
    buff.append("|sI-");
    buff.append(this.stackInfo);
    buff.append("|bSD-");
    buff.append(this.blindStructureDetails);
    buff.append("|hUTPS-");
    buff.append(this.headsUpTourenyPlayerSequence);
    buff.append("|bROL-");
    // Rendered by the list's own toString, or as "null" when no list is set.
    buff.append(this.byeRoundOrderList);
    buff.append("|aPP-");
    buff.append(this.addedPrizePool);
    return buff.toString();
  }
}
