/*
 * Carries one snapshot of a table's game state as a message. The snapshot includes players,
 * community cards, pots, game and seat identifiers, dealer position, round counter, stake, rake
 * and jackpot rake, reserved seats, waiting figures, and tournament status, level info and start
 * time, plus a second community card list. Values arrive through one of the two full constructors,
 * or through setters after the no-argument constructor. Getters read them back unchanged, and
 * nothing is validated or cross-checked between fields. toString flattens all of it into one
 * pipe-separated line headed by the fixed message name and the inherited message number.
 */
package messages;

import common.Message;

import java.util.List;

public class GameStatus extends Message {

    /**
     * Fixed name returned by _getMessageName and printed first by toString, so changing it changes
     * both.
     */
    private static final String MESSAGE_NAME = "GameStatus";
    /**
     * The list fields use raw List, so any element type can be stored and callers must cast what
     * they read back.
     */
    private List players;
    private List communityHand;
    private List pots;
    private long gameId;
    private int dealer;
    /**
     * Held as a byte, so a seat value outside -128 to 127 cannot be stored without narrowing by
     * the caller.
     */
    private byte seatNo;
    private int roundCount;
    private int currentStake;
    private int rake;
    private List reservedSeats;
    private int waitingStatus;
    private int waitingNo;
    private int waitingUsersCount;
    private int tourneyGameStatus;
    private TourneyLevelInfo trnyLevelInfo;
    private int jackpotRake;
    private long trnyStartedAt;

    private List rabbitCommunityCards;

    /**
     * Hands msgNumber to Message and stores each argument as given; list arguments are kept by
     * reference, so later changes by the caller show through this message.
     */
    public GameStatus(int msgNumber, List players,
            List communityHand, List pots, long gameId,
            int dealer, byte seatNo, int roundCount, int currentStake,
            int rake, List reservedSeats, int waitingStatus,
            int waitingNo, int waitingUsersCount, int tourneyGameStatus,
            TourneyLevelInfo trnyLevelInfo, int jackpotRake,
            long trnyStartedAt, List rabbitCommunityCards) {
        super(msgNumber);
        this.players = players;
        this.communityHand = communityHand;
        this.pots = pots;
        this.gameId = gameId;
        this.dealer = dealer;
        this.seatNo = seatNo;
        this.roundCount = roundCount;
        this.currentStake = currentStake;
        this.rake = rake;
        this.reservedSeats = reservedSeats;
        this.waitingStatus = waitingStatus;
        this.waitingNo = waitingNo;
        this.waitingUsersCount = waitingUsersCount;
        this.tourneyGameStatus = tourneyGameStatus;
        this.trnyLevelInfo = trnyLevelInfo;
        this.jackpotRake = jackpotRake;
        this.trnyStartedAt = trnyStartedAt;
        this.rabbitCommunityCards = rabbitCommunityCards;
    }

    /**
     * Makes the same assignments as the numbered constructor, but Message is built by its
     * no-argument constructor, so msgNumber keeps whatever value that leaves.
     */
    public GameStatus(List players, List communityHand,
            List pots, long gameId, int dealer,
            byte seatNo, int roundCount, int currentStake, int rake, List reservedSeats, int waitingStatus,
            int waitingNo, int waitingUsersCount, int tourneyGameStatus,
            TourneyLevelInfo trnyLevelInfo, int jackpotRake,
            long trnyStartedAt, List rabbitCommunityCards) {
        this.players = players;
        this.communityHand = communityHand;
        this.pots = pots;
        this.gameId = gameId;
        this.dealer = dealer;
        this.seatNo = seatNo;
        this.roundCount = roundCount;
        this.currentStake = currentStake;
        this.rake = rake;

        this.reservedSeats = reservedSeats;
        this.waitingStatus = waitingStatus;
        this.waitingNo = waitingNo;
        this.waitingUsersCount = waitingUsersCount;
        this.tourneyGameStatus = tourneyGameStatus;
        this.trnyLevelInfo = trnyLevelInfo;
        this.jackpotRake = jackpotRake;
        this.trnyStartedAt = trnyStartedAt;
        this.rabbitCommunityCards = rabbitCommunityCards;
    }

    /**
     * Leaves every list and trnyLevelInfo null and every number zero until setters run; toString
     * then prints "null" and 0 for them.
     */
    public GameStatus() {

    }

    public List getCommunityHand() {
        return communityHand;
    }

    public int getCurrentStake() {
        return currentStake;
    }

    public int getDealer() {
        return dealer;
    }

    public long getGameId() {
        return gameId;
    }

    public int getJackpotRake() {
        return jackpotRake;
    }

    /**
     * List getters return the stored list object itself, so changes made through it alter this
     * message's content.
     */
    public List getPlayers() {
        return players;
    }

    public List getPots() {
        return pots;
    }

    public List getRabbitCommunityCards() {
        return rabbitCommunityCards;
    }

    public int getRake() {
        return rake;
    }

    public List getReservedSeats() {
        return reservedSeats;
    }

    public int getRoundCount() {
        return roundCount;
    }

    public byte getSeatNo() {
        return seatNo;
    }

    public int getTourneyGameStatus() {
        return tourneyGameStatus;
    }

    public TourneyLevelInfo getTrnyLevelInfo() {
        return trnyLevelInfo;
    }

    public long getTrnyStartedAt() {
        return trnyStartedAt;
    }

    public int getWaitingNo() {
        return waitingNo;
    }

    public int getWaitingStatus() {
        return waitingStatus;
    }

    public int getWaitingUsersCount() {
        return waitingUsersCount;
    }

    public void setCommunityHand(List communityHand) {
        this.communityHand = communityHand;
    }

    public void setCurrentStake(int currentStake) {
        this.currentStake = currentStake;
    }

    public void setDealer(int dealer) {
        this.dealer = dealer;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setJackpotRake(int jackpotRake) {
        this.jackpotRake = jackpotRake;
    }

    /**
     * Replaces the reference only; nothing checks that the new list agrees with seatNo, dealer or
     * reservedSeats.
     */
    public void setPlayers(List players) {
        this.players = players;
    }

    public void setPots(List pots) {
        this.pots = pots;
    }

    public void setRabbitCommunityCards(List rabbitCommunityCards) {
        this.rabbitCommunityCards = rabbitCommunityCards;
    }

    public void setRake(int rake) {
        this.rake = rake;
    }

    public void setReservedSeats(List reservedSeats) {
        this.reservedSeats = reservedSeats;
    }

    public void setRoundCount(int roundCount) {
        this.roundCount = roundCount;
    }

    public void setSeatNo(byte seatNo) {
        this.seatNo = seatNo;
    }

    public void setTourneyGameStatus(int tourneyGameStatus) {
        this.tourneyGameStatus = tourneyGameStatus;
    }

    public void setTrnyLevelInfo(TourneyLevelInfo trnyLevelInfo) {
        this.trnyLevelInfo = trnyLevelInfo;
    }

    public void setTrnyStartedAt(long trnyStartedAt) {
        this.trnyStartedAt = trnyStartedAt;
    }

    public void setWaitingNo(int waitingNo) {
        this.waitingNo = waitingNo;
    }

    public void setWaitingStatus(int waitingStatus) {
        this.waitingStatus = waitingStatus;
    }

    public void setWaitingUsersCount(int waitingUsersCount) {
        this.waitingUsersCount = waitingUsersCount;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and calls toString on lists and
        // trnyLevelInfo. players and pots share the tag "|p-", so only their order tells them
        // apart. For example, with players [] and pots [] the output holds "|p-[]|cH-...|p-[]".
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|p-"
                + players + "|cH-" + communityHand + "|p-" + pots
                + "|gI-" + gameId + "|d-" + dealer + "|sN-"
                + seatNo + "|rC-" + roundCount + "|cS-" + currentStake
                + "|r-" + rake + "|rS-" + reservedSeats + "|wS-"
                + waitingStatus + "|wN-" + waitingNo + "|wUC-"
                + waitingUsersCount + "|tGS-" + tourneyGameStatus
                + "|tLI-" + trnyLevelInfo + "|jR-" + jackpotRake
                + "|tSA-" + trnyStartedAt + "|rCC-" + rabbitCommunityCards;
    }

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

}
