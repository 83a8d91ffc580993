/*
 * Carries a tournament id, a range start number and a raw Map of participants as a Message, with
 * constructors that do or do not pass a message number up to Message. The Map is stored and
 * returned by reference, not copied, so changes a caller makes to it after construction show up in
 * this message and in its toString output.
 */
package messages;

import common.Message;

import java.util.Map;

public class MTCTParticipantNames extends Message
{
    private int mtctId;

    private Map participants;

    private int rangeStart;

    public MTCTParticipantNames()
    {
    }

    public MTCTParticipantNames(int msgNumber, int mtctId, int rangeStart, Map participants)
    {
        super(msgNumber);
        this.mtctId = mtctId;

        this.rangeStart = rangeStart;

        this.participants = participants;
    }

    public MTCTParticipantNames(int mtctId, int rangeStart, Map participants)
    {
        this.mtctId = mtctId;

        this.rangeStart = rangeStart;

        this.participants = participants;
    }

    private static final String MESSAGE_NAME = "MTCTParticipantNames";

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getMtctId()
    {
        return mtctId;
    }

    public Map getParticipants()
    {
        return participants;
    }

    public int getRangeStart()
    {
        return rangeStart;
    }

    public void setMtctId(int mtctId)
    {
        this.mtctId = mtctId;
    }

    public void setParticipants(Map participants)
    {
        this.participants = participants;
    }

    public void setRangeStart(int rangeStart)
    {
        this.rangeStart = rangeStart;
    }

    public String toString()
    {
        // A null map prints as null; otherwise the map's own toString text follows the p- tag.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|mI-" + mtctId + "|rS-"
        + rangeStart + "|p-" + participants;
    }
}
