/*
 * Bundles six balance amounts, an entry id and two byte flags into one Message subclass. Both
 * value constructors assign every field in the same positional order, so callers must pass
 * arguments in exactly that order, and swapping two long values still compiles. No value is
 * validated or derived: the object stores what it is given and toString prints it back. The byte
 * fields hold whatever codes the caller chose, and this class gives them no meaning of its own.
 */
package messages;

import common.Message;

public class PoolUserAllBalance extends Message
{
  private static final String MESSAGE_NAME = "PoolUserAllBalance";
  /**
   * All six amounts are longs with no unit or range enforced here; negative values pass through
   * unchanged.
   */
  private long playMoneyBalance;
  private long realMoneyBalance;
  private long realMoneyBalanceGC;
  private long partnerBalanceAC;
  private long partnerBalanceGC;
  private long partnerPlayBalance;
  private long entryId;
  /**
   * Bytes range from -128 to 127, so a wider code cast down to byte wraps before it reaches this
   * field.
   */
  private byte balanceFor;
  private byte refreshBalanceTypes;

  public PoolUserAllBalance()
  {
  }

  /**
   * Parameters map one-to-one onto the fields in declaration order; seven of them are long, so a
   * misordered call, such as swapping realMoneyBalance and realMoneyBalanceGC, is caught only by
   * reading.
   */
  public PoolUserAllBalance(int messageNumber, long playMoneyBalance, long realMoneyBalance, long realMoneyBalanceGC, long partnerBalanceAC, long partnerBalanceGC, long partnerPlayBalance, long entryId, byte balanceFor, byte refreshBalanceTypes)
  {
    super(messageNumber);
    this.playMoneyBalance = playMoneyBalance;
    this.realMoneyBalance = realMoneyBalance;
    this.realMoneyBalanceGC = realMoneyBalanceGC;
    this.partnerBalanceAC = partnerBalanceAC;
    this.partnerBalanceGC = partnerBalanceGC;
    this.partnerPlayBalance = partnerPlayBalance;
    this.entryId = entryId;
    this.balanceFor = balanceFor;
    this.refreshBalanceTypes = refreshBalanceTypes;
  }

  /**
   * Makes the same assignments without the number, so msgNumber stays as Message's no-argument
   * constructor leaves it.
   */
  public PoolUserAllBalance(long playMoneyBalance, long realMoneyBalance, long realMoneyBalanceGC, long partnerBalanceAC, long partnerBalanceGC, long partnerPlayBalance, long entryId, byte balanceFor, byte refreshBalanceTypes)
  {
    this.playMoneyBalance = playMoneyBalance;
    this.realMoneyBalance = realMoneyBalance;
    this.realMoneyBalanceGC = realMoneyBalanceGC;
    this.partnerBalanceAC = partnerBalanceAC;
    this.partnerBalanceGC = partnerBalanceGC;
    this.partnerPlayBalance = partnerPlayBalance;
    this.entryId = entryId;
    this.balanceFor = balanceFor;
    this.refreshBalanceTypes = refreshBalanceTypes;
  }

  public final String _getMessageName()
  {
    return "PoolUserAllBalance";
  }

  public byte getBalanceFor() {
    return this.balanceFor; }
  public long getEntryId() { return this.entryId; } 
  public long getPartnerBalanceAC() { return this.partnerBalanceAC; } 
  public long getPartnerBalanceGC() { return this.partnerBalanceGC; } 
  public long getPartnerPlayBalance() { return this.partnerPlayBalance; } 
  public long getPlayMoneyBalance() { return this.playMoneyBalance; } 
  public long getRealMoneyBalance() { return this.realMoneyBalance; } 
  public long getRealMoneyBalanceGC() { return this.realMoneyBalanceGC; } 
  public byte getRefreshBalanceTypes() { return this.refreshBalanceTypes;
  }

  public void setBalanceFor(byte balanceFor)
  {
    this.balanceFor = balanceFor;
  }
  public void setEntryId(long entryId) {
    this.entryId = entryId; } 
  public void setPartnerBalanceAC(long partnerBalanceAC) { this.partnerBalanceAC = partnerBalanceAC; } 
  public void setPartnerBalanceGC(long partnerBalanceGC) { this.partnerBalanceGC = partnerBalanceGC; } 
  public void setPartnerPlayBalance(long partnerPlayBalance) { this.partnerPlayBalance = partnerPlayBalance; } 
  public void setPlayMoneyBalance(long playMoneyBalance) { this.playMoneyBalance = playMoneyBalance; } 
  public void setRealMoneyBalance(long realMoneyBalance) { this.realMoneyBalance = realMoneyBalance; } 
  public void setRealMoneyBalanceGC(long realMoneyBalanceGC) { this.realMoneyBalanceGC = realMoneyBalanceGC; } 
  public void setRefreshBalanceTypes(byte refreshBalanceTypes) { this.refreshBalanceTypes = refreshBalanceTypes;
  }

  public String toString()
  {
    StringBuffer sbArgs = new StringBuffer();

    // Bytes are appended as int, so balanceFor 1 prints |bF-1 and -1 prints |bF--1, the tag dash
    // followed by the minus sign.
    sbArgs.append("|MN-").append(_getMessageName()).append("|mN-").append(this.msgNumber).append("|pMB-").append(this.playMoneyBalance).append("|rMB-").append(this.realMoneyBalance).append("|rMBGC-").append(this.realMoneyBalanceGC).append("|pBAC-").append(this.partnerBalanceAC).append("|pBGC-").append(this.partnerBalanceGC).append("|pPB-").append(this.partnerPlayBalance).append("|eI-").append(this.entryId).append("|bF-").append(this.balanceFor).append("|rBT-").append(this.refreshBalanceTypes);
    return sbArgs.toString();
  }
}
