package messages;

import common.Message;

/**
 * The <code>PlayerGameSessionData</code> message holds the bet and win
 * totals of the game-play for a particular entry.
 */
public class PlayerGameSessionData extends Message {

    private static final String MESSAGE_NAME = "PlayerGameSessionData"; // The message-name is stored to be printed in the toString

    /**
     * Stored as given; a null accountName prints as null in toString.
     */
    private String accountName;

    private int tableOrPoolId;

    private long entryId;

    /**
     * Bet and win totals are independent longs; nothing here relates totalWinInGC to totalBetInGC,
     * and either may be zero or negative.
     */
    private long totalBetInGC;

    private long totalWinInGC;

    public PlayerGameSessionData() {
	}

    /**
     * tBIGC and tWIGC are both long, so passing the win total before the bet total compiles
     * silently; keep bet first, then win.
     */
    public PlayerGameSessionData(int msgNumber, String aN, int tOPI, long eI, long tBIGC,
            long tWIGC) {
        super(msgNumber);
        this.accountName = aN;
        this.tableOrPoolId = tOPI;
        this.entryId = eI;
        this.totalBetInGC = tBIGC;
        this.totalWinInGC = tWIGC;
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor.
     */
    public PlayerGameSessionData(String aN, int tOPI, long eI, long tBIGC, long tWIGC) {
        this.accountName = aN;
        this.tableOrPoolId = tOPI;
        this.entryId = eI;
        this.totalBetInGC = tBIGC;
        this.totalWinInGC = tWIGC;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return the accountName
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * @return the long
     */
    public long getEntryId() {
        return entryId;
    }

    /**
     * @return the tableOrPoolId
     */
    public int getTableOrPoolId() {
        return tableOrPoolId;
    }

    /**
     * @return the long
     */
    public long getTotalBetInGC() {
        return totalBetInGC;
    }

    /**
     * @return the long
     */
    public long getTotalWinInGC() {
        return totalWinInGC;
    }

    /**
     * @param aN the accountName to set
     */
    public void setAccountName(String aN) {
        this.accountName = aN;
    }

    /**
     * @param eI the long to set
     */
    public void setEntryId(long eI) {
        this.entryId = eI;
    }

    /**
     * @param tOPI the tableOrPoolId to set
     */
    public void setTableOrPoolId(int tOPI) {
        this.tableOrPoolId = tOPI;
    }

    /**
     * @param tBIGC the long to set
     */
    public void setTotalBetInGC(long tBIGC) {
        this.totalBetInGC = tBIGC;
    }

    /**
     * @param tWIGC the long to set
     */
    public void setTotalWinInGC(long tWIGC) {
        this.totalWinInGC = tWIGC;
    }

    /**
     * The toString is overriden for debugging and printing.
     */
    public String toString() {
        // |tBIGC- and |tWIGC- tag the bet total and the win total.
        return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(

        "|mN-").append(msgNumber).append(

        "|aN-").append(accountName).append(

        "|tOPI-").append(tableOrPoolId).append(

        "|eI-").append(entryId).append(

        "|tBIGC-").append(totalBetInGC).append(

        "|tWIGC-").append(totalWinInGC).toString();
    }

}
