/*
 * Carries an MTCT id and a player count, with an optional message number forwarded to Message, and
 * prints them in the shared pipe-separated form.
 */
package messages;

import common.Message;

public class LSMTCTPlayerCountChangeEvent extends Message {
    private final static String MESSAGE_NAME = "LSMTCTPlayerCountChangeEvent";

    private int mtctId;
    private int playerCount;

    public LSMTCTPlayerCountChangeEvent() {
    }

    /**
     * Both parameters are int. The two-argument form takes id then count, and the three-argument
     * form puts messageNumber in front, so id 10 with count 250 is passed as (10, 250) or (n, 10,
     * 250).
     */
    public LSMTCTPlayerCountChangeEvent(int mtctId, int playerCount) {
        super();
        this.mtctId = mtctId;
        this.playerCount = playerCount;
    }

    public LSMTCTPlayerCountChangeEvent(int messageNumber, int mtctId, int playerCount) {
        super(messageNumber);
        this.mtctId = mtctId;
        this.playerCount = playerCount;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMtctId() {
        return mtctId;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    /**
     * Id 10 with count 250 ends in |mI-10|pC-250.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("|MN-").append       (MESSAGE_NAME);
        sb.append("|mN-").append       (msgNumber);
        sb.append("|mI-").append       (mtctId);
        sb.append("|pC-").append       (playerCount);

        return sb.toString();
    }



}
