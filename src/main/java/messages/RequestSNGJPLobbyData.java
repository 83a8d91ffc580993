/*
 * Carries a list of tournament ids and a byte request type as a Message. The fields are filled by
 * a constructor or by setters and rendered by toString.
 */
package messages;

import common.Message;

public class RequestSNGJPLobbyData extends Message
{
    private static final java.lang.String MESSAGE_NAME = "RequestSNGJPLobbyData";
    /**
     * This is a raw List kept by reference, so the constructors, setter and getter all share the
     * caller's list object. It stays null under the no-argument constructor.
     */
    private java.util.List tournamentIDs;
    private byte   tourneyRequestType;

    public RequestSNGJPLobbyData()
    {
    }

    public RequestSNGJPLobbyData(int messageNumber, java.util.List tournamentIDs, byte tourneyRequestType)
    {
        super(messageNumber);
        this.tournamentIDs = tournamentIDs;
        this.tourneyRequestType = tourneyRequestType;
    }

    public RequestSNGJPLobbyData(java.util.List tournamentIDs, byte tourneyRequestType)
    {
        this.tournamentIDs = tournamentIDs;
        this.tourneyRequestType = tourneyRequestType;
    }

    public final java.lang.String _getMessageName()
    {
        return "RequestSNGJPLobbyData";
    }

    public java.util.List getTournamentIDs()
    {
        return tournamentIDs;
    }

    public byte getTourneyRequestType()
    {
        return tourneyRequestType;
    }

    public void setTournamentIDs(java.util.List tournamentIDs)
    {
        this.tournamentIDs = tournamentIDs;
    }

    public void setTourneyRequestType(byte tourneyRequestType)
    {
        this.tourneyRequestType = tourneyRequestType;
    }

    /**
     * A null list prints as null. An ArrayList of 5 and 6 with type 2 and msgNumber 0 gives
     * |MN-RequestSNGJPLobbyData|mN-0|tID-[5, 6]|tRT-2.
     */
    public String toString()
    {
        return "|MN-" + "RequestSNGJPLobbyData" + "|mN-" +
                    msgNumber + "|tID-" +
                    tournamentIDs + "|tRT-" +
                    tourneyRequestType;
    }
}
