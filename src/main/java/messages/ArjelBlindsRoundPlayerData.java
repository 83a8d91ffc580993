/*
 * Describes one player's state for a blinds round as a flat Message: an id string, a seat number,
 * a starting amount, and the type and amounts of any blind or ante. The two full constructors
 * differ only in whether a message number is handed to Message. Each field has a plain getter and
 * setter. toString lists every field after the name and number in a fixed pipe-separated order.
 */
package messages;

import common.Message;

public class ArjelBlindsRoundPlayerData extends Message {
    private static final String MESSAGE_NAME = "ArjelBlindsRoundPlayerData";

    private String playerId;

    private int seatNo;

    private long gameStartAmt;

    /**
     * An int code whose values are not defined here; the class stores and prints it without any
     * check.
     */
    private int blindTypeIfPosted;

    /**
     * All amounts are plain longs with no range check, so negative or zero values pass through
     * unchanged.
     */
    private long blindAmtIfPosted;

    private long anteAmtIfPosted;

    /**
     * Leaves every field at its Java default: playerId null, seatNo and blindTypeIfPosted 0, and
     * all three amounts 0L, so the setters must fill them before use.
     */
    public ArjelBlindsRoundPlayerData() {

    }

    public ArjelBlindsRoundPlayerData(int msgNumber, String playerId,
        int seatNo, long gameStartAmt, int blindTypeIfPosted,
        long blindAmtIfPosted, long anteAmtIfPosted) {
        super(msgNumber);

        this.playerId = playerId;
        this.seatNo = seatNo;
        this.gameStartAmt = gameStartAmt;
        this.blindTypeIfPosted = blindTypeIfPosted;
        this.blindAmtIfPosted = blindAmtIfPosted;
        this.anteAmtIfPosted = anteAmtIfPosted;
    }

    /**
     * Same assignments as the constructor above, but without super(msgNumber).
     */
    public ArjelBlindsRoundPlayerData(String playerId, int seatNo,
        long gameStartAmt, int blindTypeIfPosted, long blindAmtIfPosted,
        long anteAmtIfPosted) {
        this.playerId = playerId;
        this.seatNo = seatNo;
        this.gameStartAmt = gameStartAmt;
        this.blindTypeIfPosted = blindTypeIfPosted;
        this.blindAmtIfPosted = blindAmtIfPosted;
        this.anteAmtIfPosted = anteAmtIfPosted;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the anteAmtIfPosted.
     */
    public long getAnteAmtIfPosted() {
        return anteAmtIfPosted;
    }

    /**
     * @return Returns the blindAmtIfPosted.
     */
    public long getBlindAmtIfPosted() {
        return blindAmtIfPosted;
    }

    /**
     * @return Returns the blindTypeIfPosted.
     */
    public int getBlindTypeIfPosted() {
        return blindTypeIfPosted;
    }

    /**
     * @return Returns the gameStartAmt.
     */
    public long getGameStartAmt() {
        return gameStartAmt;
    }

    /**
     * @return Returns the playerId.
     */
    public String getPlayerId() {
        return playerId;
    }

    /**
     * @return Returns the seatNo.
     */
    public int getSeatNo() {
        return seatNo;
    }

    /**
     * @param anteAmtIfPosted
     *            The anteAmtIfPosted to set.
     */
    public void setAnteAmtIfPosted(long anteAmtIfPosted) {
        this.anteAmtIfPosted = anteAmtIfPosted;
    }

    /**
     * @param blindAmtIfPosted
     *            The blindAmtIfPosted to set.
     */
    public void setBlindAmtIfPosted(long blindAmtIfPosted) {
        this.blindAmtIfPosted = blindAmtIfPosted;
    }

    /**
     * @param blindTypeIfPosted
     *            The blindTypeIfPosted to set.
     */
    public void setBlindTypeIfPosted(int blindTypeIfPosted) {
        this.blindTypeIfPosted = blindTypeIfPosted;
    }

    /**
     * @param gameStartAmt
     *            The gameStartAmt to set.
     */
    public void setGameStartAmt(long gameStartAmt) {
        this.gameStartAmt = gameStartAmt;
    }

    /**
     * @param playerId
     *            The playerId to set.
     */
    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    /**
     * @param seatNo
     *            The seatNo to set.
     */
    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    /**
     * Example: player p1 on seat 3 with start amount 500, blind type 1, blind 10, ante 0 and
     * message number 4 gives
     * |MN-ArjelBlindsRoundPlayerData|mN-4|pI-p1|sN-3|gSA-500|bTIP-1|bAIP-10|aAIP-0.
     */
    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("|MN-").append(MESSAGE_NAME);
        builder.append("|mN-").append(msgNumber);
        builder.append("|pI-").append(playerId);
        builder.append("|sN-").append(seatNo);
        builder.append("|gSA-").append(gameStartAmt);
        builder.append("|bTIP-").append(blindTypeIfPosted);
        builder.append("|bAIP-").append(blindAmtIfPosted);
        builder.append("|aAIP-").append(anteAmtIfPosted);
        return builder.toString();
    }

}
