/*
 * Message that pairs an mtctId with a start time held as a java.sql.Timestamp; LSFlightedData
 * carries one as its nextDayMTT field.
 */
package messages;

import common.Message;

import java.sql.Timestamp;

public class LSFlightedNextDayDetails extends Message

    {
    private final static String MESSAGE_NAME = "LSFlightedNextDayDetails";
    private int mtctId;
    /**
     * The Timestamp reference is stored and returned as is, so a caller that mutates it, for
     * example through setTime, changes this message too.
     */
    private Timestamp startTime;

    public LSFlightedNextDayDetails()
        {
        super();
        }

    public LSFlightedNextDayDetails(int msgNumber, int mtctId,
        Timestamp startTime)
        {
        super(msgNumber);
        this.mtctId = mtctId;
        this.startTime = startTime;
        }

    public LSFlightedNextDayDetails(int mtctId, Timestamp startTime)
        {
        this.mtctId = mtctId;
        this.startTime = startTime;
        }

    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public int getMtctId()
        {
        return mtctId;
        }

    public Timestamp getStartTime()
        {
        return startTime;
        }

    public void setMtctId(int mtctId)
        {
        this.mtctId = mtctId;
        }

    public void setStartTime(Timestamp startTime)
        {
        this.startTime = startTime;
        }

    /**
     * A Timestamp prints in JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff, and a null start time
     * prints "null".
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).
            append("|mN-").append(msgNumber).append("|mI-").append(mtctId).
            append("|sT-").append(startTime).toString();
        }
    }
