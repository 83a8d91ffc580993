package messages;

import common.Message;

/**
 * Carries a round count, twelve prize values, four player counts and a break duration, all as
 * plain ints. No field is checked or derived from another. Every value, including zero and
 * negative numbers, is stored and reported exactly as passed.
 */
public class LSTourneyShootoutInfo extends Message {
    private static final String MESSAGE_NAME = "LSTourneyShootoutInfo";
    
    /**
     * By name, the prize fields form four groups of three and the player counts run one to four.
     * Nothing in this class ties a prize group to a player count or checks that the prizes within
     * a group are ordered.
     */
    private int totalRoundCount;
    private int prize11;
    private int prize12;
    private int prize13;

    private int prize21;
    private int prize22;
    private int prize23;

    private int prize31;
    private int prize32;
    private int prize33;

    private int prize41;
    private int prize42;
    private int prize43;

    private int playerCount1;
    private int playerCount2;
    private int playerCount3;
    private int playerCount4;
    private int nextShootoutBreakDuration;

    //Constructor
    public LSTourneyShootoutInfo() {
        
    }
    
    /**
     * Create a new LSTourneyShootoutInfo object.
     */
    public LSTourneyShootoutInfo(int totalRoundCount, int prize11, int prize12,
        int prize13, int prize21, int prize22, int prize23, int prize31,
        int prize32, int prize33, int prize41, int prize42, int prize43,
        int playerCount1, int playerCount2, int playerCount3, int playerCount4,
        int nextShootoutBreakDuration) {
        // All eighteen parameters are ints, so the compiler cannot catch two values passed in the
        // wrong order. The parameter list follows the same field order that toString prints.
        this.totalRoundCount = totalRoundCount;
        this.prize11 = prize11;
        this.prize12 = prize12;
        this.prize13 = prize13;
        this.prize21 = prize21;
        this.prize22 = prize22;
        this.prize23 = prize23;
        this.prize31 = prize31;
        this.prize32 = prize32;
        this.prize33 = prize33;
        this.prize41 = prize41;
        this.prize42 = prize42;
        this.prize43 = prize43;
        this.playerCount1 = playerCount1;
        this.playerCount2 = playerCount2;
        this.playerCount3 = playerCount3;
        this.playerCount4 = playerCount4;
        this.nextShootoutBreakDuration = nextShootoutBreakDuration;
    }

    /**
     * Create a new LSTourneyShootoutInfo object.
     * 
     * @param messageNumber the message number
     */
    public LSTourneyShootoutInfo(int messageNumber, int totalRoundCount,
        int prize11, int prize12, int prize13, int prize21, int prize22,
        int prize23, int prize31, int prize32, int prize33, int prize41,
        int prize42, int prize43, int playerCount1, int playerCount2,
        int playerCount3, int playerCount4, int nextShootoutBreakDuration) {
        // This overload takes one more leading int than the one above. A call with only eighteen
        // ints binds to the other constructor instead. The intended message number then lands in
        // totalRoundCount, every later value shifts by one position, and the last one is lost.
        super(messageNumber);
        this.totalRoundCount = totalRoundCount;
        this.prize11 = prize11;
        this.prize12 = prize12;
        this.prize13 = prize13;
        this.prize21 = prize21;
        this.prize22 = prize22;
        this.prize23 = prize23;
        this.prize31 = prize31;
        this.prize32 = prize32;
        this.prize33 = prize33;
        this.prize41 = prize41;
        this.prize42 = prize42;
        this.prize43 = prize43;
        this.playerCount1 = playerCount1;
        this.playerCount2 = playerCount2;
        this.playerCount3 = playerCount3;
        this.playerCount4 = playerCount4;
        this.nextShootoutBreakDuration = nextShootoutBreakDuration;
    }

    /**
     *Returns the message name.
     *
     * @return String containing the message name.
    */
    @Override
    public final String _getMessageName() {
        // The name equals the simple class name. The method is final, so a subclass cannot report
        // a different name.
        return MESSAGE_NAME;
    }

    /**
     *Returns the value of NextShootoutBreakDuration.
     *
     * @return Returns the NextShootoutBreakDuration
    */
    public int getNextShootoutBreakDuration() {
        return nextShootoutBreakDuration;
    }

    /**
     *Returns the value of PlayerCount1.
     *
     * @return Returns the PlayerCount1
    */
    public int getPlayerCount1() {
        return playerCount1;
    }

    /**
     *Returns the value of PlayerCount2.
     *
     * @return Returns the PlayerCount2
    */
    public int getPlayerCount2() {
        return playerCount2;
    }

    /**
     *Returns the value of PlayerCount3.
     *
     * @return Returns the PlayerCount3
    */
    public int getPlayerCount3() {
        return playerCount3;
    }

    /**
     *Returns the value of PlayerCount4.
     *
     * @return Returns the PlayerCount4
    */
    public int getPlayerCount4() {
        return playerCount4;
    }

    /**
     *Returns the value of Prize11.
     *
     * @return Returns the Prize11
    */
    public int getPrize11() {
        return prize11;
    }

    /**
     *Returns the value of Prize12.
     *
     * @return Returns the Prize12
    */
    public int getPrize12() {
        return prize12;
    }

    /**
     *Returns the value of Prize13.
     *
     * @return Returns the Prize13
    */
    public int getPrize13() {
        return prize13;
    }

    /**
     *Returns the value of Prize21.
     *
     * @return Returns the Prize21
    */
    public int getPrize21() {
        return prize21;
    }

    /**
     *Returns the value of Prize22.
     *
     * @return Returns the Prize22
    */
    public int getPrize22() {
        return prize22;
    }

    /**
     *Returns the value of Prize23.
     *
     * @return Returns the Prize23
    */
    public int getPrize23() {
        return prize23;
    }

    /**
     *Returns the value of Prize31.
     *
     * @return Returns the Prize31
    */
    public int getPrize31() {
        return prize31;
    }

    /**
     *Returns the value of Prize32.
     *
     * @return Returns the Prize32
    */
    public int getPrize32() {
        return prize32;
    }

    /**
     *Returns the value of Prize33.
     *
     * @return Returns the Prize33
    */
    public int getPrize33() {
        return prize33;
    }

    /**
     *Returns the value of Prize41.
     *
     * @return Returns the Prize41
    */
    public int getPrize41() {
        return prize41;
    }

    /**
     *Returns the value of Prize42.
     *
     * @return Returns the Prize42
    */
    public int getPrize42() {
        return prize42;
    }

    /**
     *Returns the value of Prize43.
     *
     * @return Returns the Prize43
    */
    public int getPrize43() {
        return prize43;
    }

    /**
     *Returns the value of TotalRoundCount.
     *
     * @return Returns the TotalRoundCount
    */
    public int getTotalRoundCount() {
        return totalRoundCount;
    }

    /**
     *Sets the value of NextShootoutBreakDuration.
     * 
     * @param nextShootoutBreakDuration The NextShootoutBreakDuration to set
     */
    public void setNextShootoutBreakDuration(int nextShootoutBreakDuration) {
        // Setters replace one value in place with no range check, so an instance can be refilled
        // after construction. Changing one prize or count leaves every other field untouched.
        this.nextShootoutBreakDuration = nextShootoutBreakDuration;
    }

    /**
     *Sets the value of PlayerCount1.
     * 
     * @param playerCount1 The PlayerCount1 to set
     */
    public void setPlayerCount1(int playerCount1) {
        this.playerCount1 = playerCount1;
    }

    /**
     *Sets the value of PlayerCount2.
     * 
     * @param playerCount2 The PlayerCount2 to set
     */
    public void setPlayerCount2(int playerCount2) {
        this.playerCount2 = playerCount2;
    }

    /**
     *Sets the value of PlayerCount3.
     * 
     * @param playerCount3 The PlayerCount3 to set
     */
    public void setPlayerCount3(int playerCount3) {
        this.playerCount3 = playerCount3;
    }

    /**
     *Sets the value of PlayerCount4.
     * 
     * @param playerCount4 The PlayerCount4 to set
     */
    public void setPlayerCount4(int playerCount4) {
        this.playerCount4 = playerCount4;
    }

    /**
     *Sets the value of Prize11.
     * 
     * @param prize11 The Prize11 to set
     */
    public void setPrize11(int prize11) {
        this.prize11 = prize11;
    }

    /**
     *Sets the value of Prize12.
     * 
     * @param prize12 The Prize12 to set
     */
    public void setPrize12(int prize12) {
        this.prize12 = prize12;
    }

    /**
     *Sets the value of Prize13.
     * 
     * @param prize13 The Prize13 to set
     */
    public void setPrize13(int prize13) {
        this.prize13 = prize13;
    }

    /**
     *Sets the value of Prize21.
     * 
     * @param prize21 The Prize21 to set
     */
    public void setPrize21(int prize21) {
        this.prize21 = prize21;
    }

    /**
     *Sets the value of Prize22.
     * 
     * @param prize22 The Prize22 to set
     */
    public void setPrize22(int prize22) {
        this.prize22 = prize22;
    }

    /**
     *Sets the value of Prize23.
     * 
     * @param prize23 The Prize23 to set
     */
    public void setPrize23(int prize23) {
        this.prize23 = prize23;
    }

    /**
     *Sets the value of Prize31.
     * 
     * @param prize31 The Prize31 to set
     */
    public void setPrize31(int prize31) {
        this.prize31 = prize31;
    }

    /**
     *Sets the value of Prize32.
     * 
     * @param prize32 The Prize32 to set
     */
    public void setPrize32(int prize32) {
        this.prize32 = prize32;
    }

    /**
     *Sets the value of Prize33.
     * 
     * @param prize33 The Prize33 to set
     */
    public void setPrize33(int prize33) {
        this.prize33 = prize33;
    }

    /**
     *Sets the value of Prize41.
     * 
     * @param prize41 The Prize41 to set
     */
    public void setPrize41(int prize41) {
        this.prize41 = prize41;
    }

    /**
     *Sets the value of Prize42.
     * 
     * @param prize42 The Prize42 to set
     */
    public void setPrize42(int prize42) {
        this.prize42 = prize42;
    }

    /**
     *Sets the value of Prize43.
     * 
     * @param prize43 The Prize43 to set
     */
    public void setPrize43(int prize43) {
        this.prize43 = prize43;
    }

    /**
     *Sets the value of TotalRoundCount.
     * 
     * @param totalRoundCount The TotalRoundCount to set
     */
    public void setTotalRoundCount(int totalRoundCount) {
        this.totalRoundCount = totalRoundCount;
    }

    /**
     *This method is used to get the string representation of LSTourneyShootoutInfo Message.
     * 
     * @return String
     */
    @Override
    public String toString() {
        // The output is one line of |tag-value pairs in a fixed order, built with the synchronized
        // StringBuffer.
        StringBuffer buff = new StringBuffer();

        // Every prize uses the same tag p- and every player count uses pC-, so these values are
        // told apart only by position. The first p- is prize11, the fourth is prize21 and the
        // twelfth is prize43. Reordering these appends changes what each position means to anyone
        // reading the text. With totalRoundCount 3 and prize11 0, the text after the message
        // number begins |tRC-3|p-0.
        buff.append("|MN-").append(MESSAGE_NAME)
            .append("|mN-")
            .append(msgNumber).append("|tRC-")
            .append(totalRoundCount).append("|p-")
            .append(prize11).append("|p-").append(prize12)
            .append("|p-").append(prize13)
            .append("|p-").append(prize21)
            .append("|p-").append(prize22)
            .append("|p-").append(prize23)
            .append("|p-").append(prize31)
            .append("|p-").append(prize32)
            .append("|p-").append(prize33)
            .append("|p-").append(prize41)
            .append("|p-").append(prize42)
            .append("|p-").append(prize43)
            .append("|pC-").append(playerCount1)
            .append("|pC-").append(playerCount2)
            .append("|pC-").append(playerCount3)
            .append("|pC-").append(playerCount4)
            .append("|nSBD-")
            .append(nextShootoutBreakDuration);

        return buff.toString();
    }
}
