package messages;

import common.Message;

/**
 * The <code>PlayerBalanceInfo</code> message holds the previous balance,
 * transaction amount and current balance of a session.
 */
public class PlayerBalanceInfo extends Message {

    private static final String MESSAGE_NAME = "PlayerBalanceInfo"; // The message-name is stored to be printed in the toString

    private long previousBalance;

    private long transactionAmount;

    private long currentBalance;

    private long sessionId;

    public PlayerBalanceInfo() {
    }

    /**
     * All four parameters are long, so any reordering compiles; the order is previous balance,
     * transaction amount, current balance, session id.
     */
    public PlayerBalanceInfo(int msgNumber, long pB, long tA, long cB,
            long sI) {
        super(msgNumber);
        this.previousBalance = pB;
        this.transactionAmount = tA;
        // Stored as given, with no relation to previousBalance and transactionAmount enforced, so
        // 1000, 250 and 900 are accepted together.
        this.currentBalance = cB;
        this.sessionId = sI;
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor.
     */
    public PlayerBalanceInfo(long pB, long tA, long cB, long sI) {
        this.previousBalance = pB;
        this.transactionAmount = tA;
        this.currentBalance = cB;
        this.sessionId = sI;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return the long
     */
    public long getCurrentBalance() {
        return currentBalance;
    }

    /**
     * @return the long
     */
    public long getPreviousBalance() {
        return previousBalance;
    }

    /**
     * @return the long
     */
    public long getSessionId() {
        return sessionId;
    }

    /**
     * @return the long
     */
    public long getTransactionAmount() {
        return transactionAmount;
    }

    /**
     * @param cB the long to set
     */
    public void setCurrentBalance(long cB) {
        this.currentBalance = cB;
    }

    /**
     * @param pB the long to set
     */
    public void setPreviousBalance(long pB) {
        this.previousBalance = pB;
    }

    /**
     * @param sI the long to set
     */
    public void setSessionId(long sI) {
        this.sessionId = sI;
    }

    /**
     * @param tA the long to set
     */
    public void setTransactionAmount(long tA) {
        this.transactionAmount = tA;
    }

    /**
     * The toString is overriden for debugging and printing
     */
    public String toString() {
        return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
        .append(

        "|mN-").append(msgNumber).append(

        "|pB-").append(previousBalance).append(

        "|tA-").append(transactionAmount).append(

        "|cB-").append(currentBalance).append(

        "|sI-").append(sessionId).toString();
    }

}
