/*
 * Carries an MTCT id with its current level and current seat size as plain ints, one Message per
 * change. One constructor relies on Message's no-argument constructor and the other forwards a
 * message number. Apart from that, both set the same three fields in the same order.
 */
package messages;

import common.Message;

public class LSMTCTLevelChangeEvent extends Message {
    private final static String MESSAGE_NAME = "LSMTCTLevelChangeEvent";

    private int     mtctId;
    private int     currentLevel;
    private int     currSeatSize;

    public LSMTCTLevelChangeEvent() {
    }

    /**
     * All three parameters are int, so the compiler cannot catch currentLevel and currSeatSize
     * passed in the wrong order; the four-argument form puts messageNumber first.
     */
    public LSMTCTLevelChangeEvent(int mtctId, int currentLevel, int currSeatSize) {
        super();
        this.mtctId = mtctId;
        this.currentLevel = currentLevel;
        this.currSeatSize = currSeatSize;
    }

    public LSMTCTLevelChangeEvent(int messageNumber, int mtctId, int currentLevel, int currSeatSize) {
        super(messageNumber);
        this.mtctId = mtctId;
        this.currentLevel = currentLevel;
        this.currSeatSize = currSeatSize;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getCurrSeatSize() {
        return currSeatSize;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getMtctId() {
        return mtctId;
    }

    public void setCurrSeatSize(int currSeatSize) {
        this.currSeatSize = currSeatSize;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    /**
     * Id 3, level 5 and seat size 9 produce |mI-3|cL-5|cSS-9 after the name and number.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("|MN-").append       (MESSAGE_NAME);
        sb.append("|mN-").append       (msgNumber);
        sb.append("|mI-").append       (mtctId);
        sb.append("|cL-").append       (currentLevel);
        sb.append("|cSS-").append      (currSeatSize);
        return sb.toString();
    }



}
