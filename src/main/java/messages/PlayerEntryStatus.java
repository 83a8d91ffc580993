package messages;

import common.Message;

/**
 * The <code>PlayerEntryStatus</code> message indicates the status
 * of a player entry.
 */
public class PlayerEntryStatus extends Message {

    private static final String MESSAGE_NAME = "PlayerEntryStatus"; // The message-name is stored to be printed in the toString

    private long playerEntryId;

    /**
     * A plain int with no range check; any value, including a negative one, is stored as given.
     */
    private int entryStatus;

    private int activeTableId;

    private long balance;

    public PlayerEntryStatus() {
	}

    /**
     * eS and aTI are both int, and pEI and b are both long, so swapping either pair compiles
     * silently; keep this order.
     */
    public PlayerEntryStatus(int msgNumber, long pEI, int eS, int aTI, long b) {
        super(msgNumber);
        this.playerEntryId = pEI;
        this.entryStatus = eS;
        this.activeTableId = aTI;
        this.balance = b;
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor.
     */
    public PlayerEntryStatus(long pEI, int eS, int aTI, long b) {
        this.playerEntryId = pEI;
        this.entryStatus = eS;
        this.activeTableId = aTI;
        this.balance = b;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return the int
     */
    public int getActiveTableId() {
        return activeTableId;
    }

    /**
     * @return the long
     */
    public long getBalance() {
        return balance;
    }

    /**
     * @return the int
     */
    public int getEntryStatus() {
        return entryStatus;
    }

    /**
     * @return the long
     */
    public long getPlayerEntryId() {
        return playerEntryId;
    }

    /**
     * @param aTI the int to set
     */
    public void setActiveTableId(int aTI) {
        this.activeTableId = aTI;
    }

    /**
     * @param b the long to set
     */
    public void setBalance(long b) {
        this.balance = b;
    }

    /**
     * @param eS the int to set
     */
    public void setEntryStatus(int eS) {
        this.entryStatus = eS;
    }

    /**
     * @param pEI the long to set
     */
    public void setPlayerEntryId(long pEI) {
        this.playerEntryId = pEI;
    }

    /**
     * The toString is overriden for debugging and printing.
     */
    public String toString() {
        // Tags are field initials: |eS- is entryStatus and |aTI- is activeTableId.
        return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(

        "|mN-").append(msgNumber).append(

        "|pEI-").append(playerEntryId).append(

        "|eS-").append(entryStatus).append(

        "|aTI-").append(activeTableId).append(

        "|b-").append(balance).toString();
    }

}
