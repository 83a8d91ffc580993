/*
 * Carries one tournament blind-level snapshot as a Message. It holds the current level's number,
 * stakes and ante, and the next level's number, stakes and ante. It also holds three StringEx text
 * fields and field-wide counts: players, paid places and average stack. The class only stores and
 * returns values; it computes nothing and checks no ranges, so each value is exactly what a
 * constructor or setter supplied. An instance is either built whole through a constructor or
 * filled field by field through setters, and toString renders every field as a pipe-delimited line
 * of short keys and values.
 */
package messages;

import common.Message;
import common.StringEx;

public class TourneyLevelInfo extends Message {

    /**
     * The StringEx fields are stored by reference exactly as passed; a null stays null and appears
     * as the text null in toString.
     */
    private StringEx levelInfo;
    private StringEx remainingHands;
    /**
     * Stored with no unit or range stated in this class, and printed under key nLV.
     */
    private long nextLevelValue;
    /**
     * The current-level stakes and ante pair with the nextLevel* fields below; nothing here keeps
     * lowstake at or below highstake or relates one level's values to the other's.
     */
    private long lowstake;
    private long highstake;
    /**
     * levelNo and nextLevelNo are set independently, and nextLevelNo is never derived from
     * levelNo, so a sender has to supply both.
     */
    private int levelNo;
    private int nextLevelNo;
    /**
     * An int code whose meanings are not defined in this class; it is passed through unchanged.
     */
    private int blindLevelType;
    private long nextLevelLowStake;
    private long nextLevelHighStake;
    private long ante;
    private long nextLevelAnte;
    private StringEx levelNewInfo;
    /**
     * Counts are plain ints with no check that places paid stays within the number of players.
     */
    private int noOfPlacesPaid;
    private int noOfPlayers;
    /**
     * Stored as supplied rather than computed from any other field here.
     */
    private long averageStack;

    /**
     * Returned by _getMessageName and printed first in toString under key MN, so both always
     * report the same name.
     */
    private static final String MESSAGE_NAME = "TourneyLevelInfo";

    public TourneyLevelInfo() {
        super();
    }

    /**
     * Sets the inherited message number through Message(int), then copies each argument into the
     * field of the same name. Many neighbouring parameters share a type (long or int), so
     * arguments given in the wrong order still compile and are stored under the wrong fields.
     */
    public TourneyLevelInfo(int msgNumber, StringEx levelInfo, StringEx remainingHands, long nextLevelValue,
        long lowstake, long highstake, int levelNo, int nextLevelNo, int blindLevelType, long nextLevelLowStake,
        long nextLevelHighStake, long ante, long nextLevelAnte, StringEx levelNewInfo, int noOfPlacesPaid,
        int noOfPlayers, long averageStack) {
        super(msgNumber);
        this.levelInfo = levelInfo;
        this.remainingHands = remainingHands;
        this.nextLevelValue = nextLevelValue;
        this.lowstake = lowstake;
        this.highstake = highstake;
        this.levelNo = levelNo;
        this.nextLevelNo = nextLevelNo;
        this.blindLevelType = blindLevelType;
        this.nextLevelLowStake = nextLevelLowStake;
        this.nextLevelHighStake = nextLevelHighStake;
        this.ante = ante;
        this.nextLevelAnte = nextLevelAnte;
        this.levelNewInfo = levelNewInfo;
        this.noOfPlacesPaid = noOfPlacesPaid;
        this.noOfPlayers = noOfPlayers;
        this.averageStack = averageStack;
    }

    /**
     * Same assignments as the full constructor without msgNumber; the implicit super() call leaves
     * the message number to Message's no-arg constructor.
     */
    public TourneyLevelInfo(StringEx levelInfo, StringEx remainingHands, long nextLevelValue, long lowstake,
        long highstake, int levelNo, int nextLevelNo, int blindLevelType, long nextLevelLowStake,
        long nextLevelHighStake, long ante, long nextLevelAnte, StringEx levelNewInfo, int noOfPlacesPaid,
        int noOfPlayers, long averageStack) {
        this.levelInfo = levelInfo;
        this.remainingHands = remainingHands;
        this.nextLevelValue = nextLevelValue;
        this.lowstake = lowstake;
        this.highstake = highstake;
        this.levelNo = levelNo;
        this.nextLevelNo = nextLevelNo;
        this.blindLevelType = blindLevelType;
        this.nextLevelLowStake = nextLevelLowStake;
        this.nextLevelHighStake = nextLevelHighStake;
        this.ante = ante;
        this.nextLevelAnte = nextLevelAnte;
        this.levelNewInfo = levelNewInfo;
        this.noOfPlacesPaid = noOfPlacesPaid;
        this.noOfPlayers = noOfPlayers;
        this.averageStack = averageStack;
    }

    /**
     * Final, so a subclass cannot report a different name for this message.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getAnte() {
        return ante;
    }

    public long getAverageStack() {
        return averageStack;
    }

    public int getBlindLevelType() {
        return blindLevelType;
    }

    public long getHighstake() {
        return highstake;
    }

    public StringEx getLevelInfo() {
        return levelInfo;
    }

    public StringEx getLevelNewInfo() {
        return levelNewInfo;
    }

    public int getLevelNo() {
        return levelNo;
    }

    public long getLowstake() {
        return lowstake;
    }

    public long getNextLevelAnte() {
        return nextLevelAnte;
    }

    public long getNextLevelHighStake() {
        return nextLevelHighStake;
    }

    public long getNextLevelLowStake() {
        return nextLevelLowStake;
    }

    public int getNextLevelNo() {
        return nextLevelNo;
    }

    public long getNextLevelValue() {
        return nextLevelValue;
    }

    public int getNoOfPlacesPaid() {
        return noOfPlacesPaid;
    }

    public int getNoOfPlayers() {
        return noOfPlayers;
    }

    public StringEx getRemainingHands() {
        return remainingHands;
    }

    public void setAnte(long ante) {
        this.ante = ante;
    }

    public void setAverageStack(long averageStack) {
        this.averageStack = averageStack;
    }

    public void setBlindLevelType(int blindLevelType) {
        this.blindLevelType = blindLevelType;
    }

    public void setHighstake(long highstake) {
        this.highstake = highstake;
    }

    public void setLevelInfo(StringEx levelInfo) {
        this.levelInfo = levelInfo;
    }

    public void setLevelNewInfo(StringEx levelNewInfo) {
        this.levelNewInfo = levelNewInfo;
    }

    public void setLevelNo(int levelNo) {
        this.levelNo = levelNo;
    }

    public void setLowstake(long lowstake) {
        this.lowstake = lowstake;
    }

    public void setNextLevelAnte(long nextLevelAnte) {
        this.nextLevelAnte = nextLevelAnte;
    }

    public void setNextLevelHighStake(long nextLevelHighStake) {
        this.nextLevelHighStake = nextLevelHighStake;
    }

    public void setNextLevelLowStake(long nextLevelLowStake) {
        this.nextLevelLowStake = nextLevelLowStake;
    }

    public void setNextLevelNo(int nextLevelNo) {
        this.nextLevelNo = nextLevelNo;
    }

    public void setNextLevelValue(long nextLevelValue) {
        this.nextLevelValue = nextLevelValue;
    }

    public void setNoOfPlacesPaid(int noOfPlacesPaid) {
        this.noOfPlacesPaid = noOfPlacesPaid;
    }

    public void setNoOfPlayers(int noOfPlayers) {
        this.noOfPlayers = noOfPlayers;
    }

    public void setRemainingHands(StringEx remainingHands) {
        this.remainingHands = remainingHands;
    }

    /**
     * Writes a pipe before each key-value pair and no trailing pipe, giving for example
     * |MN-TourneyLevelInfo|mN-7|lI-...|rH-...|nLV-...|l-100|h-200|... and so on for every field in
     * declaration order. StringBuffer.append renders a null StringEx as null, and longs and ints
     * as plain decimals.
     */
    public String toString() {
        return new StringBuffer().append("|").append("MN").append("-").append(MESSAGE_NAME).append("|").append("mN")
            .append("-").append(msgNumber).append("|").append("lI").append("-").append(levelInfo).append("|").append(
                "rH").append("-").append(remainingHands).append("|").append("nLV").append("-").append(nextLevelValue)
            .append("|").append("l").append("-").append(lowstake).append("|").append("h").append("-").append(highstake)
            .append("|").append("lN").append("-").append(levelNo).append("|").append("nLN").append("-").append(
                nextLevelNo).append("|").append("bLT").append("-").append(blindLevelType).append("|").append(
                "nLLS").append("-").append(nextLevelLowStake).append("|").append("nLHS").append("-").append(
                nextLevelHighStake).append("|").append("a").append("-").append(ante).append("|").append("nLA").append(
                "-").append(nextLevelAnte).append("|").append("lNI").append("-").append(levelNewInfo).append("|")
            .append("nOPP").append("-").append(noOfPlacesPaid).append("|").append("nOP").append("-").append(
                noOfPlayers).append("|").append("aS").append("-").append(averageStack).toString();
    }

}
