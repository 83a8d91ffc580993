package messages;

import common.Message;

/**
 *Play Money balance and real money balance of a user.
 */

public class UserBalance extends Message 
{
    private long playMoneyBalance; // contains play money balance
    private long realMoneyBalance; // contains real money balance
    private long realMoneyBalanceGC; // contains real money balance in gameCash
    /**
     * Any byte is accepted, and nothing ties it to the balance fields.
     */
    private byte balanceFor;
    private static final String MESSAGE_NAME = "UserBalance";

    public UserBalance() {
    }
    
    /**
     * Three long balances come before balanceFor; a swapped argument compiles silently, so keep
     * the order play, real, real GC.
     */
    public UserBalance(int msgNumber, long playMoneyBalance, long realMoneyBalance, 
                       long realMoneyBalanceGC, byte balanceFor) 
    {
        super(msgNumber);
        this.playMoneyBalance = playMoneyBalance;
        this.realMoneyBalance = realMoneyBalance;
        this.realMoneyBalanceGC = realMoneyBalanceGC;
        this.balanceFor = balanceFor;
    }

    /**
     * This form is the same as the one above, but msgNumber is left as Message's no-argument
     * constructor sets it.
     */
    public UserBalance(long playMoneyBalance, long realMoneyBalance, long realMoneyBalanceGC, byte balanceFor) {
        this.playMoneyBalance = playMoneyBalance;
        this.realMoneyBalance = realMoneyBalance;
        this.realMoneyBalanceGC = realMoneyBalanceGC;
        this.balanceFor = balanceFor;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public byte getBalanceFor() {
        return this.balanceFor;
    }

    /**
     * To get the play money balance.
     * @return Returns the playMoneyBalance
     */
    public long getPlayMoneyBalance() {
        return this.playMoneyBalance;
    }

    /**
     * To get the real money balance.
     * @return Returns the realMoneyBalance
     */
    public long getRealMoneyBalance() {
        return this.realMoneyBalance;
    }
    /**
     * return the real money balance in gamecash
     * @return long return a real money balance in gamecash 
     */
    public long getRealMoneyBalanceGC() {
        return this.realMoneyBalanceGC;
    }

    public void setBalanceFor(byte balanceFor) {
        this.balanceFor = balanceFor;
    }

    /**
     * To set the play money balance.
     * @param playMoneyBalance2 The playMoneyBalance to set.
     */
    public void setPlayMoneyBalance(long playMoneyBalance2) {
        this.playMoneyBalance = playMoneyBalance2;
    }

    /**
     * To set the real money balance.
     * @param realMoneyBalance2 The realMoneyBalance to set.
     */
    public void setRealMoneyBalance(long realMoneyBalance2) {
        this.realMoneyBalance = realMoneyBalance2;
    }
    public void setRealMoneyBalanceGC(long realMoneyBalanceGC) {
        this.realMoneyBalanceGC = realMoneyBalanceGC;
    }

    /**
     * The tags for the shared fields match those in UserAllBalance, so log lines from both
     * messages read the same way.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber 
                + "|pMB-" + playMoneyBalance + 
                "|rMB-" + realMoneyBalance + "|rMBGC-" + realMoneyBalanceGC + "|bF-" + balanceFor;
    }
}
