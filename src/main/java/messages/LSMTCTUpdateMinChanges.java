/*
 * Holds a reduced snapshot of eleven values for the record identified by mtctId: the fields of
 * LSMTCTUpdateChanges minus buyInInfo, partyPoints, allowedCountryCodes, firstRankPlayerName,
 * tourneyEndTime, unregClosed and multiDayChangeData. It is built through one of two full
 * constructors, or through the empty constructor plus setters, and it is read back through
 * getters. toString uses the same tags that LSMTCTUpdateChanges uses for the shared fields. Values
 * pass through unchecked, and references are kept as given.
 */
package messages;

import common.Message;

import java.sql.Timestamp;
import java.util.List;

public class LSMTCTUpdateMinChanges extends Message {

    private static final String MESSAGE_NAME = "LSMTCTUpdateMinChanges";

    /**
     * msgNumber is forwarded to Message before the payload is stored. The other full constructor
     * takes the same arguments minus this leading int, so a call with twelve arguments picks this
     * one and a call with eleven picks the other.
     */
    public LSMTCTUpdateMinChanges(int msgNumber, int mtctId, int currentLevel, boolean lateRegInProgress, int playerCount, long totalPrizePool,
            int noOfParticipants, int status, List events, List qualifiers, Timestamp tourneyStartTime, int maxSeats) {
        super(msgNumber);
        this.mtctId = mtctId;
        this.currentLevel = currentLevel;
        this.lateRegInProgress = lateRegInProgress;
        this.playerCount = playerCount;
        this.totalPrizePool = totalPrizePool;
        this.noOfParticipants = noOfParticipants;
        this.status = status;
        this.events = events;
        this.qualifiers = qualifiers;
        this.tourneyStartTime = tourneyStartTime;
        this.maxSeats = maxSeats;
    }

    /**
     * Calls Message's no-argument constructor implicitly, so msgNumber keeps whatever value that
     * constructor gives it.
     */
    public LSMTCTUpdateMinChanges(int mtctId, int currentLevel, boolean lateRegInProgress, int playerCount, long totalPrizePool, int noOfParticipants,
            int status, List events, List qualifiers, Timestamp tourneyStartTime, int maxSeats) {
        this.mtctId = mtctId;
        this.currentLevel = currentLevel;
        this.lateRegInProgress = lateRegInProgress;
        this.playerCount = playerCount;
        this.totalPrizePool = totalPrizePool;
        this.noOfParticipants = noOfParticipants;
        this.status = status;
        this.events = events;
        this.qualifiers = qualifiers;
        this.tourneyStartTime = tourneyStartTime;
        this.maxSeats = maxSeats;
    }

    /**
     * Every field stays at its Java default (null, 0 or false) until a setter runs.
     */
    public LSMTCTUpdateMinChanges() {
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the returned list change
     * this message.
     */
    public List getEvents() {
        return events;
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

    public int getNoOfParticipants() {
        return noOfParticipants;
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

    public Timestamp getTourneyStartTime() {
        return tourneyStartTime;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setEvents(List events) {
        this.events = events;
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

    public void setNoOfParticipants(int noOfParticipants) {
        this.noOfParticipants = noOfParticipants;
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

    /**
     * Takes a long to match the field; int arguments widen without loss.
     */
    public void setTotalPrizePool(long totalPrizePool) {
        this.totalPrizePool = totalPrizePool;
    }

    public void setTourneyStartTime(Timestamp tourneyStartTime) {
        this.tourneyStartTime = tourneyStartTime;
    }

    /**
     * Uses the same layout as LSMTCTUpdateChanges.toString, minus the seven extra tags. Example:
     * built with msgNumber 4, mtctId 9 and status 2, with null lists and start time and zero
     * everywhere else, it yields
     * |MN-LSMTCTUpdateMinChanges|mN-4|mI-9|cL-0|lRIP-false|pC-0|tPP-0|nOP-0|s-2|e-null|q-null|tST-null|mS-0.
     */
    public String toString() {
        return (new StringBuffer()).append("|MN-").append("LSMTCTUpdateMinChanges").append("|mN-").append(msgNumber).append("|mI-").append(mtctId).append(
                "|cL-").append(currentLevel).append("|lRIP-").append(lateRegInProgress).append("|pC-").append(playerCount).append("|tPP-")
                .append(totalPrizePool).append("|nOP-").append(noOfParticipants).append("|s-").append(status).append("|e-").append(events).append("|q-")
                .append(qualifiers).append("|tST-").append(tourneyStartTime).append("|mS-").append(maxSeats).toString();
    }

    /**
     * Fields are declared after the methods and get no initial values beyond Java's defaults.
     */
    private int mtctId;
    private int currentLevel;
    private boolean lateRegInProgress;
    private int playerCount;
    private long totalPrizePool;
    private int noOfParticipants;
    private int status;
    private List events;
    private List qualifiers;
    private Timestamp tourneyStartTime;
    private int maxSeats;
}
