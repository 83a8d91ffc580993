/*
 * Describes one tournament blind level as a message: a level number, a blind level value, and
 * small blind, big blind and ante amounts. The three amounts are longs while the level and the
 * value are ints. Nothing checks that the big blind exceeds the small blind or that any amount is
 * non-negative.
 */
package messages;

import common.Message;

public class LSTourneyBlindLevel extends Message {
  private static final String MESSAGE_NAME = "LSTourneyBlindLevel";

  private int level;
  private int blindLevelValue;
  private long smallBlind;
  private long bigBlind;
  private long ante;

  public LSTourneyBlindLevel() {
  }

  /**
   * All six values are positional, and an int passes silently into a long parameter, so swapped
   * arguments can still compile.
   */
  public LSTourneyBlindLevel(int msgNumber, int level, int blindLevelValue, long smallBlind, long bigBlind, long ante) {
    super(msgNumber);
    this.level = level;
    this.blindLevelValue = blindLevelValue;
    this.smallBlind = smallBlind;
    this.bigBlind = bigBlind;
    this.ante = ante;
  }

  public LSTourneyBlindLevel(int level, int blindLevelValue, long smallBlind, long bigBlind, long ante) {
    this.level = level;
    this.blindLevelValue = blindLevelValue;
    this.smallBlind = smallBlind;
    this.bigBlind = bigBlind;
    this.ante = ante;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public long getAnte() {
    return ante;
  }

  public long getBigBlind() {
    return bigBlind;
  }

  public int getBlindLevelValue() {
    return blindLevelValue;
  }

  public int getLevel() {
    return level;
  }

  public long getSmallBlind() {
    return smallBlind;
  }

  public void setAnte(long ante) {
    this.ante = ante;
  }

  public void setBigBlind(long bigBlind) {
    this.bigBlind = bigBlind;
  }

  public void setBlindLevelValue(int blindLevelValue) {
    this.blindLevelValue = blindLevelValue;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setSmallBlind(long smallBlind) {
    this.smallBlind = smallBlind;
  }

  public String toString() {
    // Example: msgNumber 7, level 3, value 2, blinds 50 and 100 and ante 10 give
    // |MN-LSTourneyBlindLevel|mN-7|l-3|bLV-2|sB-50|bB-100|a-10.
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(
            msgNumber).append("|l-").append(level).append("|bLV-").append(
            blindLevelValue).append("|sB-").append(smallBlind).append("|bB-").append(
            bigBlind).append("|a-").append(ante).toString();
  }
}
