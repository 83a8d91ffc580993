/*
 * Pairs a tournament id with a raw participants Map as a Message, with no range field; the Map is
 * kept and handed back by reference rather than copied, so later caller changes stay visible here.
 */
package messages;

import common.Message;

import java.util.Map;

public class MTCTParticipantNamesOnRequest extends Message
{
    private int mtctId;

    private Map participants;

    public MTCTParticipantNamesOnRequest()
    {
    }

    public MTCTParticipantNamesOnRequest(int msgNumber, int mtctId, Map participants)
    {
        super(msgNumber);
        this.mtctId = mtctId;

        this.participants = participants;
    }

    /**
     * Leaves msgNumber as the no-argument Message constructor sets it, and toString prints that
     * value as is.
     */
    public MTCTParticipantNamesOnRequest(int mtctId, Map participants)
    {
        this.mtctId = mtctId;

        this.participants = participants;
    }

    private static final String MESSAGE_NAME = "MTCTParticipantNamesOnRequest";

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

    public void setMtctId(int mtctId)
    {
        this.mtctId = mtctId;
    }

    public void setParticipants(Map participants)
    {
        this.participants = participants;
    }

    public String toString()
    {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|mI-" + mtctId + "|p-"
        + participants;
    }
}
