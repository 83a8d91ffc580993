/*
 * Holds one snapshot of eighteen values for the record identified by mtctId, as a Message
 * subclass: levels, counts, a prize pool total, status flags, start and end timestamps, a nested
 * LSMultiDayChangeData and two lists. A sender fills it through either full constructor, or
 * through the no-argument constructor followed by setters. A receiver reads it back through the
 * getters. Nothing is validated or copied, so each reference handed in is the one the getters
 * return until a setter replaces it. _getMessageName and toString supply the type name and a
 * pipe-delimited dump.
 */
package messages;

import common.Message;
import common.StringEx;

import java.sql.Timestamp;
import java.util.List;

/**
 * msgNumber is inherited from Message and toString reads it directly as a field, so it has to stay
 * visible to this subclass.
 */
public class LSMTCTUpdateChanges extends Message {

    /**
     * Returned by _getMessageName, but toString writes the same text as its own literal, so a
     * rename has to change both places.
     */
    private static final String MESSAGE_NAME = "LSMTCTUpdateChanges";

    /**
     * Use this form when the message number is known at build time: msgNumber goes to Message's
     * constructor before the payload is stored, and it later appears after |mN- in toString.
     */
    public LSMTCTUpdateChanges(int msgNumber, int mtctId, int currentLevel, StringEx buyInInfo, int partyPoints, String allowedCountryCodes,
            String firstRankPlayerName, Timestamp tourneyEndTime, boolean lateRegInProgress, int playerCount, long totalPrizePool, int noOfParticipants,
            int status, boolean unregClosed, LSMultiDayChangeData multiDayChangeData, List events, List qualifiers, Timestamp tourneyStartTime, int maxSeats) {
        // Has to stay the first statement, because Java requires an explicit superclass
        // constructor call to come before any field assignment.
        super(msgNumber);
        this.mtctId = mtctId;
        this.currentLevel = currentLevel;
        this.buyInInfo = buyInInfo;
        this.partyPoints = partyPoints;
        this.allowedCountryCodes = allowedCountryCodes;
        this.firstRankPlayerName = firstRankPlayerName;
        this.tourneyEndTime = tourneyEndTime;
        this.lateRegInProgress = lateRegInProgress;
        this.playerCount = playerCount;
        this.totalPrizePool = totalPrizePool;
        this.noOfParticipants = noOfParticipants;
        this.status = status;
        this.unregClosed = unregClosed;
        this.multiDayChangeData = multiDayChangeData;
        // Both lists are stored by reference, so later changes the caller makes to events or
        // qualifiers show up in this message and in its toString output.
        this.events = events;
        this.qualifiers = qualifiers;
        this.tourneyStartTime = tourneyStartTime;
        this.maxSeats = maxSeats;
    }

    /**
     * Takes the same payload without a message number; the implicit super() leaves msgNumber at
     * whatever Message's no-argument constructor sets.
     */
    public LSMTCTUpdateChanges(int mtctId, int currentLevel, StringEx buyInInfo, int partyPoints, String allowedCountryCodes, String firstRankPlayerName,
            Timestamp tourneyEndTime, boolean lateRegInProgress, int playerCount, long totalPrizePool, int noOfParticipants, int status, boolean unregClosed,
            LSMultiDayChangeData multiDayChangeData, List events, List qualifiers, Timestamp tourneyStartTime, int maxSeats) {
        this.mtctId = mtctId;
        this.currentLevel = currentLevel;
        this.buyInInfo = buyInInfo;
        this.partyPoints = partyPoints;
        this.allowedCountryCodes = allowedCountryCodes;
        this.firstRankPlayerName = firstRankPlayerName;
        this.tourneyEndTime = tourneyEndTime;
        this.lateRegInProgress = lateRegInProgress;
        this.playerCount = playerCount;
        this.totalPrizePool = totalPrizePool;
        this.noOfParticipants = noOfParticipants;
        this.status = status;
        this.unregClosed = unregClosed;
        this.multiDayChangeData = multiDayChangeData;
        this.events = events;
        this.qualifiers = qualifiers;
        this.tourneyStartTime = tourneyStartTime;
        this.maxSeats = maxSeats;
    }

    /**
     * Object fields stay null, the ints and the long stay zero, and the booleans stay false until
     * setters run, so toString prints null, 0 or false for every field never set.
     */
    public LSMTCTUpdateChanges() {
    }

    /**
     * Declared final, so no subclass can change the name reported for this type.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getAllowedCountryCodes() {
        return allowedCountryCodes;
    }

    public StringEx getBuyInInfo() {
        return buyInInfo;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public List getEvents() {
        return events;
    }

    public String getFirstRankPlayerName() {
        return firstRankPlayerName;
    }

    public boolean getLateRegInProgress() {
        return lateRegInProgress;
    }

    public int getMaxSeats() {
        return maxSeats;
    }

    public int getMtctId() {
        return mtctId;
    }

    /**
     * Returns the nested object itself, so changing it through its own setters changes what this
     * message carries.
     */
    public LSMultiDayChangeData getMultiDayChangeData() {
        return multiDayChangeData;
    }

    public int getNoOfParticipants() {
        return noOfParticipants;
    }

    public int getPartyPoints() {
        return partyPoints;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public List getQualifiers() {
        return qualifiers;
    }

    public int getStatus() {
        return status;
    }

    public long getTotalPrizePool() {
        return totalPrizePool;
    }

    public Timestamp getTourneyEndTime() {
        return tourneyEndTime;
    }

    public Timestamp getTourneyStartTime() {
        return tourneyStartTime;
    }

    public boolean getUnregClosed() {
        return unregClosed;
    }

    /**
     * Like every setter here, it stores the argument unchecked: null, negative counts, or a start
     * time later than the end time are all accepted.
     */
    public void setAllowedCountryCodes(String allowedCountryCodes) {
        this.allowedCountryCodes = allowedCountryCodes;
    }

    public void setBuyInInfo(StringEx buyInInfo) {
        this.buyInInfo = buyInInfo;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setEvents(List events) {
        this.events = events;
    }

    public void setFirstRankPlayerName(String firstRankPlayerName) {
        this.firstRankPlayerName = firstRankPlayerName;
    }

    public void setLateRegInProgress(boolean lateRegInProgress) {
        this.lateRegInProgress = lateRegInProgress;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setMultiDayChangeData(LSMultiDayChangeData multiDayChangeData) {
        this.multiDayChangeData = multiDayChangeData;
    }

    public void setNoOfParticipants(int noOfParticipants) {
        this.noOfParticipants = noOfParticipants;
    }

    public void setPartyPoints(int partyPoints) {
        this.partyPoints = partyPoints;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public void setQualifiers(List qualifiers) {
        this.qualifiers = qualifiers;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalPrizePool(long totalPrizePool) {
        this.totalPrizePool = totalPrizePool;
    }

    public void setTourneyEndTime(Timestamp tourneyEndTime) {
        this.tourneyEndTime = tourneyEndTime;
    }

    public void setTourneyStartTime(Timestamp tourneyStartTime) {
        this.tourneyStartTime = tourneyStartTime;
    }

    public void setUnregClosed(boolean unregClosed) {
        this.unregClosed = unregClosed;
    }

    /**
     * Writes |MN- with the type name, then |mN- with the message number, then one tag-value pair
     * per field in declaration order. The nested LSMultiDayChangeData expands inline through its
     * own toString. Example: msgNumber 12, mtctId 7 and currentLevel 3 give a string that begins
     * |MN-LSMTCTUpdateChanges|mN-12|mI-7|cL-3|bII-.
     */
    public String toString() {
        return (new StringBuffer()).append("|MN-").append("LSMTCTUpdateChanges").append("|mN-").append(msgNumber).append("|mI-").append(mtctId).append(
                "|cL-").append(currentLevel).append("|bII-").append(buyInInfo).append("|pP-").append(partyPoints).append("|aCC-").append(allowedCountryCodes)
                .append("|fRPN-").append(firstRankPlayerName).append("|tET-").append(tourneyEndTime).append("|lRIP-").append(lateRegInProgress).append("|pC-")
                .append(playerCount).append("|tPP-").append(totalPrizePool).append("|nOP-").append(noOfParticipants).append("|s-").append(status).append(
                        "|uC-").append(unregClosed).append("|mDCD-").append(multiDayChangeData).append("|e-").append(events).append("|q-").append(qualifiers)
                .append("|tST-").append(tourneyStartTime).append("|mS-").append(maxSeats).toString();
    }

    private int mtctId;
    private int currentLevel;
    private StringEx buyInInfo;
    private int partyPoints;
    private String allowedCountryCodes;
    private String firstRankPlayerName;
    private Timestamp tourneyEndTime;
    private boolean lateRegInProgress;
    private int playerCount;
    /**
     * Unlike the int counts, this field is a long, so a total above 2,147,483,647 is held without
     * truncation; int arguments widen to it implicitly.
     */
    private long totalPrizePool;
    private int noOfParticipants;
    private int status;
    private boolean unregClosed;
    private LSMultiDayChangeData multiDayChangeData;
    /**
     * These are raw List types, so the compiler accepts elements of any type, and a reader has to
     * cast each element it takes out.
     */
    private List events;
    private List qualifiers;
    private Timestamp tourneyStartTime;
    private int maxSeats;
}
