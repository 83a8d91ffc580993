/*
 * Holds a Hashtable of per-player entries together with a long date, as a Message that can be
 * built with or without a message number. The getters and setters pass the table reference through
 * unchanged. toString joins name, number, table and date into one pipe-delimited line.
 */
package messages;

import common.Message;

import java.util.Hashtable;

public class ArjelBlindsRoundData extends Message {
    private static final String MESSAGE_NAME = "ArjelBlindsRoundData";

    /**
     * Raw Hashtable, so keys and values go unchecked at compile time; being a Hashtable, it
     * rejects null keys and values when callers fill it.
     */
    private Hashtable blindRoundPlayerData;

    private long date;

    public ArjelBlindsRoundData() {
    }

    public ArjelBlindsRoundData(int msgNumber, Hashtable blindRoundPlayerData,
        long date) {
        super(msgNumber);
        this.blindRoundPlayerData = blindRoundPlayerData;
        this.date = date;
    }

    /**
     * No message number is passed to Message here, unlike the constructor above.
     */
    public ArjelBlindsRoundData(Hashtable blindRoundPlayerData, long date) {
        this.blindRoundPlayerData = blindRoundPlayerData;
        this.date = date;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the blindRoundPlayerData.
     */
    public Hashtable getBlindRoundPlayerData() {
        return blindRoundPlayerData;
    }

    /**
     * @return Returns the date.
     */
    public long getDate() {
        return date;
    }

    /**
     * @param blindRoundPlayerData
     *            The blindRoundPlayerData to set.
     */
    public void setBlindRoundPlayerData(Hashtable blindRoundPlayerData) {
        this.blindRoundPlayerData = blindRoundPlayerData;
    }

    /**
     * @param date
     *            The date to set.
     */
    public void setDate(long date) {
        this.date = date;
    }

    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("|MN-").append(MESSAGE_NAME);
        builder.append("|mN-").append(msgNumber);
        // A Hashtable prints as {key=value, ...} in no fixed order, so two dumps of equal tables
        // may list entries differently.
        builder.append("|bRPD-").append(blindRoundPlayerData);
        builder.append("|d-").append(date);
        return builder.toString();
    }

}
