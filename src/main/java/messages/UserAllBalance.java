package messages;

import common.Message;

/**
 * contains all the balance for a valid user
 */
public class UserAllBalance extends Message {
    /**
     * Balances are plain longs with no sign or range check, so a negative value is carried and
     * printed as given.
     */
    private long playMoneyBalance; // contains play money balance
    private long realMoneyBalance; // contains real money balance
    private long realMoneyBalanceGC; // contains real money balance in gameCash
    private long partnerBalanceAC; //AutoCash
    private long partnerBalanceGC;
    private long partnerPlayBalance;
    /**
     * A single byte; neither the constructors nor the setter check which values it takes.
     */
    private byte refreshBalanceTypes;
    private static final String MESSAGE_NAME = "UserAllBalance";

    public UserAllBalance() {
    }

    /**
     * Six of the seven value parameters are longs in a row, so swapped arguments compile without
     * complaint; keep every call site in the order play, real, real GC, partner AC, partner GC,
     * partner play.
     */
    public UserAllBalance(int messageNumber, long playMoneyBalance, long realMoneyBalance,
                          long realMoneyBalanceGC, long partnerBalanceAC, long partnerBalanceGC, long partnerPlayBalance,
                          byte refreshBalanceTypes) {
        super(messageNumber);
        this.playMoneyBalance = playMoneyBalance;
        this.realMoneyBalance = realMoneyBalance;
        this.realMoneyBalanceGC = realMoneyBalanceGC;
        this.partnerBalanceAC = partnerBalanceAC;
        this.partnerBalanceGC = partnerBalanceGC;
        this.partnerPlayBalance = partnerPlayBalance;
        this.refreshBalanceTypes = refreshBalanceTypes;
    }

    /**
     * The assignments match the numbered constructor, but without super(msgNumber) the msgNumber
     * stays as Message's no-argument constructor sets it.
     */
    public UserAllBalance(long playMoneyBalance2, long realMoneyBalance2,
                          long realMoneyBalanceGC2, long partnerBalanceAC2, long partnerBalanceGC2,
                          long partnerPlayBalance2,
                          byte refreshBalanceTypes2) {
        this.playMoneyBalance = playMoneyBalance2;
        this.realMoneyBalance = realMoneyBalance2;
        this.realMoneyBalanceGC = realMoneyBalanceGC2;
        this.partnerBalanceAC = partnerBalanceAC2;
        this.partnerBalanceGC = partnerBalanceGC2;
        this.partnerPlayBalance = partnerPlayBalance2;
        this.refreshBalanceTypes = refreshBalanceTypes2;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the partnerBalanceAC.
     */
    public long getPartnerBalanceAC() {
        return partnerBalanceAC;
    }

    /**
     * @return Returns the partnerBalanceGC.
     */
    public long getPartnerBalanceGC() {
        return partnerBalanceGC;
    }

    /**
     * @return Returns the partnerPlayBalance.
     */
    public long getPartnerPlayBalance() {
        return partnerPlayBalance;
    }

    /**
     * To get the play money balance.
     *
     * @return Returns the playMoneyBalance
     */
    public long getPlayMoneyBalance() {
        return this.playMoneyBalance;
    }

    /**
     * To get the real money balance.
     *
     * @return Returns the realMoneyBalance
     */
    public long getRealMoneyBalance() {
        return this.realMoneyBalance;
    }

    /**
     * return the real money balance in gamecash
     *
     * @return long return a real money balance in gamecash
     */
    public long getRealMoneyBalanceGC() {
        return this.realMoneyBalanceGC;
    }

    public byte getRefreshBalanceTypes() {
        return this.refreshBalanceTypes;
    }

    /**
     * @param partnerBalanceAC The partnerBalanceAC to set.
     */
    public void setPartnerBalanceAC(long partnerBalanceAC) {
        this.partnerBalanceAC = partnerBalanceAC;
    }

    /**
     * @param partnerBalanceGC The partnerBalanceGC to set.
     */
    public void setPartnerBalanceGC(long partnerBalanceGC) {
        this.partnerBalanceGC = partnerBalanceGC;
    }

    /**
     * @param partnerPlayBalance The partnerPlayBalance to set.
     */
    public void setPartnerPlayBalance(long partnerPlayBalance) {
        this.partnerPlayBalance = partnerPlayBalance;
    }

    /**
     * To set the play money balance.
     *
     * @param playMoneyBalance2 The playMoneyBalance to set.
     */
    public void setPlayMoneyBalance(long playMoneyBalance2) {
        this.playMoneyBalance = playMoneyBalance2;
    }

    /**
     * To set the real money balance.
     *
     * @param realMoneyBalance2 The realMoneyBalance to set.
     */
    public void setRealMoneyBalance(long realMoneyBalance2) {
        this.realMoneyBalance = realMoneyBalance2;
    }

    public void setRealMoneyBalanceGC(long realMoneyBalanceGC) {
        this.realMoneyBalanceGC = realMoneyBalanceGC;
    }

    public void setRefreshBalanceTypes(byte refreshBalanceTypes) {
        this.refreshBalanceTypes = refreshBalanceTypes;
    }

    /**
     * Every field is written with a short tag, such as "|pMB-" for playMoneyBalance; anything that
     * reads these log lines by tag depends on the tags staying as they are.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|pMB-" + playMoneyBalance
                + "|rMB-" + realMoneyBalance + "|rMBGC-" + realMoneyBalanceGC + "|pBAC-" + partnerBalanceAC
                + "|pBGC-" + partnerBalanceGC + "|pPB-" + partnerPlayBalance
                + "|rBT-" + refreshBalanceTypes;
    }
}
