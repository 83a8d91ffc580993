/*
 * Carries tournament pause details as a Message: a day start timestamp, a pause type and value, a
 * one-byte tournament type and two flighted-related ints. Values are stored exactly as a
 * constructor or setter supplies them, with no checks, and toString renders them as a
 * pipe-delimited key-value line.
 */
package messages;

import common.Message;

import java.sql.Timestamp;

public class TourneyPauseInfo extends Message {

    /**
     * java.sql.Timestamp is mutable and is stored by reference, so later changes made through the
     * caller's object show up here and in toString.
     */
    private Timestamp dayStartTime;
    private int pauseType;
    private int pauseValue;
    /**
     * Held as a byte, so any code passed in must already fit the range -128 to 127.
     */
    private byte tournamentType;
    private int flightedType;
    private int flightedDisplayId;

    private static final String MESSAGE_NAME = "TourneyPauseInfo";

    public TourneyPauseInfo() {
        super();
    }

    /**
     * Sets the inherited message number through Message(int), then copies each argument into its
     * field.
     */
    public TourneyPauseInfo(int msgNumber, Timestamp dayStartTime, int pauseType, int pauseValue, byte tournamentType,
        int flightedType, int flightedDisplayId) {
        super(msgNumber);
        this.dayStartTime = dayStartTime;
        this.pauseType = pauseType;
        this.pauseValue = pauseValue;
        this.tournamentType = tournamentType;
        this.flightedType = flightedType;
        this.flightedDisplayId = flightedDisplayId;
    }

    /**
     * Omits msgNumber; the implicit super() call leaves it to Message's no-arg constructor.
     */
    public TourneyPauseInfo(Timestamp dayStartTime, int pauseType, int pauseValue, byte tournamentType,
        int flightedType, int flightedDisplayId) {
        this.dayStartTime = dayStartTime;
        this.pauseType = pauseType;
        this.pauseValue = pauseValue;
        this.tournamentType = tournamentType;
        this.flightedType = flightedType;
        this.flightedDisplayId = flightedDisplayId;
    }

    /**
     * Final, so every instance reports the same fixed name.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Timestamp getDayStartTime() {
        return dayStartTime;
    }

    public int getFlightedDisplayId() {
        return flightedDisplayId;
    }

    public int getFlightedType() {
        return flightedType;
    }

    public int getPauseType() {
        return pauseType;
    }

    public int getPauseValue() {
        return pauseValue;
    }

    public byte getTournamentType() {
        return tournamentType;
    }

    public void setDayStartTime(Timestamp dayStartTime) {
        this.dayStartTime = dayStartTime;
    }

    public void setFlightedDisplayId(int flightedDisplayId) {
        this.flightedDisplayId = flightedDisplayId;
    }

    public void setFlightedType(int flightedType) {
        this.flightedType = flightedType;
    }

    public void setPauseType(int pauseType) {
        this.pauseType = pauseType;
    }

    public void setPauseValue(int pauseValue) {
        this.pauseValue = pauseValue;
    }

    public void setTournamentType(byte tournamentType) {
        this.tournamentType = tournamentType;
    }

    /**
     * The timestamp prints through Timestamp's own toString in yyyy-mm-dd hh:mm:ss.fffffffff form,
     * or as null when unset. StringBuffer has no byte overload, so tournamentType is widened to
     * int: a value of -1 prints as tT--1.
     */
    public String toString() {
        return new StringBuffer().append("|").append("MN").append("-").append(MESSAGE_NAME).append("|").append("mN")
            .append("-").append(msgNumber).append("|").append("dST").append("-").append(dayStartTime).append("|")
            .append("pT").append("-").append(pauseType).append("|").append("pV").append("-").append(pauseValue)
            .append("|").append("tT").append("-").append(tournamentType).append("|").append("fT").append("-").append(
                flightedType).append("|").append("fDI").append("-").append(flightedDisplayId).toString();
    }

}
