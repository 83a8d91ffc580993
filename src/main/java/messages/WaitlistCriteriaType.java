/*
 * Holds one user's wait-list criteria for a table info id. It has two any-flags, one for game play
 * type and one named dp, and a minimum player count kept as a byte.
 */
package messages;

import common.Message;

/**
 * Waitlist criteria settings of a user.
 */
public class WaitlistCriteriaType extends Message{
    private int tableInfoid;
    private boolean gamePlayTypeAny;
    private boolean dpAny;
    /**
     * A byte, so values above 127 read back as negative; e.g. (byte)130 returns -126.
     */
    private byte minPlayers;
    private static final String MESSAGE_NAME = "WaitlistCriteriaType";
    public WaitlistCriteriaType() {}
    /**
     * Passes the message number to the base class. The two flags follow in the order game play
     * type, then dp; both are booleans, so swapping them compiles.
     */
    public WaitlistCriteriaType(int msgNumber,int tableInfoid, 
                                boolean gamePlayTypeAny, boolean dpAny, byte minPlayers) {
        super(msgNumber);
        this.tableInfoid = tableInfoid;
        this.gamePlayTypeAny = gamePlayTypeAny;
        this.dpAny = dpAny;
        this.minPlayers = minPlayers;
    }
    public WaitlistCriteriaType(int tableInfoid, 
                            boolean gamePlayTypeAny, boolean dpAny, byte minPlayers) {
    this.tableInfoid = tableInfoid;
    this.gamePlayTypeAny = gamePlayTypeAny;
    this.dpAny = dpAny;
    this.minPlayers = minPlayers;
}
    /**
     * Table info 7, gamePlayTypeAny true, dpAny false, minPlayers 4 under number 1 prints
     * |MN-WaitlistCriteriaType|mN-1|tI-7|gPTA-true|dA-false|mP-4.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber
                + "|tI-" + tableInfoid+"|gPTA-"+gamePlayTypeAny+ "|dA-"+dpAny+"|mP-"+minPlayers;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public boolean getDpAny() {
        return dpAny;
    }
    public boolean getGamePlayTypeAny() {
        return gamePlayTypeAny;
    }
    public byte getMinPlayers() {
        return minPlayers;
    }
    public int getTableInfoid() {
        return tableInfoid;
    }
    public void setDpAny(boolean dpAny) {
        this.dpAny = dpAny;
    }
    public void setGamePlayTypeAny(boolean gamePlayTypeAny) {
        this.gamePlayTypeAny = gamePlayTypeAny;
    }
    public void setMinPlayers(byte minPlayers) {
        this.minPlayers = minPlayers;
    }
    public void setTableInfoid(int tableInfoid) {
        this.tableInfoid = tableInfoid;
    }
}
