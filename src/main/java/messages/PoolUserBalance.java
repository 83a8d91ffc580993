/*
 * Holds a user's play-money balance and two real-money balances, with an entry id and a byte flag,
 * in a Message subclass; it has the same shape as the all-balance message minus the partner
 * amounts and the refresh flag. Values go in through a constructor or the setters and come out
 * through the getters and toString, with no checks or conversion.
 */
package messages;

import common.Message;

public class PoolUserBalance extends Message
{
  private static final String MESSAGE_NAME = "PoolUserBalance";
  private long playMoneyBalance;
  private long realMoneyBalance;
  private long realMoneyBalanceGC;
  private long entryId;
  private byte balanceFor;

  public PoolUserBalance() {
  }

  /**
   * Argument order matches field order: three amounts, then the entry id, then balanceFor; all
   * four longs share a type, so a swap still compiles.
   */
  public PoolUserBalance(int messageNumber, long playMoneyBalance, long realMoneyBalance, long realMoneyBalanceGC, long entryId, byte balanceFor)
  {
    super(messageNumber);
    this.playMoneyBalance = playMoneyBalance;
    this.realMoneyBalance = realMoneyBalance;
    this.realMoneyBalanceGC = realMoneyBalanceGC;
    this.entryId = entryId;
    this.balanceFor = balanceFor;
  }

  public PoolUserBalance(long playMoneyBalance, long realMoneyBalance, long realMoneyBalanceGC, long entryId, byte balanceFor)
  {
    this.playMoneyBalance = playMoneyBalance;
    this.realMoneyBalance = realMoneyBalance;
    this.realMoneyBalanceGC = realMoneyBalanceGC;
    this.entryId = entryId;
    this.balanceFor = balanceFor;
  }

  public final String _getMessageName() {
    return "PoolUserBalance";
  }

  public byte getBalanceFor() {
    return this.balanceFor; }
  public long getEntryId() { return this.entryId; } 
  public long getPlayMoneyBalance() { return this.playMoneyBalance; } 
  public long getRealMoneyBalance() { return this.realMoneyBalance; } 
  public long getRealMoneyBalanceGC() { return this.realMoneyBalanceGC;
  }

  public void setBalanceFor(byte balanceFor)
  {
    this.balanceFor = balanceFor;
  }
  public void setEntryId(long entryId) {
    this.entryId = entryId; } 
  public void setPlayMoneyBalance(long playMoneyBalance) { this.playMoneyBalance = playMoneyBalance; } 
  public void setRealMoneyBalance(long realMoneyBalance) {
    this.realMoneyBalance = realMoneyBalance; } 
  public void setRealMoneyBalanceGC(long realMoneyBalanceGC) { this.realMoneyBalanceGC = realMoneyBalanceGC;
  }

  public String toString()
  {
    StringBuffer sbArgs = new StringBuffer();

    // E.g. number 4, amounts 100, 50 and 0, entry 9 and flag 2 give
    // |MN-PoolUserBalance|mN-4|pMB-100|rMB-50|rMBGC-0|eI-9|bF-2.
    sbArgs.append("|MN-").append(_getMessageName()).append("|mN-").append(this.msgNumber).append("|pMB-").append(this.playMoneyBalance).append("|rMB-").append(this.realMoneyBalance).append("|rMBGC-").append(this.realMoneyBalanceGC).append("|eI-").append(this.entryId).append("|bF-").append(this.balanceFor);
    return sbArgs.toString();
  }
}
