/*
 * Bundles SNGJP lobby data into one message: a raw list of instance details, an
 * LSDynamicLanguagePackUpdate object and a one-byte tourney request type. Values arrive through a
 * constructor or the setters and leave through the getters. No check is made, and the list and the
 * update object are held by reference, not copied.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseSNGJPLobbyData extends Message
{

    private static final String KEY = "ResponseSNGJPLobbyData";

    private LSDynamicLanguagePackUpdate dynaDetails;

    private List sngJPInstanceDetails;

    /**
     * A byte holds only -128 to 127, so an int argument must be cast, and a cast of 200 wraps to
     * -56.
     */
    private byte tourneyRequestType;

    public ResponseSNGJPLobbyData()
    {
    }

    /**
     * messageID goes to Message's int constructor; the other arguments are stored unchanged.
     */
    public ResponseSNGJPLobbyData(int messageID, List sngJPInstanceDetails, LSDynamicLanguagePackUpdate dynaDetails, byte tourneyRequestType)
    {
        super(messageID);
        this.sngJPInstanceDetails = sngJPInstanceDetails;
        this.dynaDetails = dynaDetails;
        this.tourneyRequestType = tourneyRequestType;
    }

    /**
     * Leaves the message number to Message's no-argument constructor.
     */
    public ResponseSNGJPLobbyData(List sngJPInstanceDetails, LSDynamicLanguagePackUpdate dynaDetails, byte tourneyRequestType)
    {
        this.sngJPInstanceDetails = sngJPInstanceDetails;
        this.dynaDetails = dynaDetails;
        this.tourneyRequestType = tourneyRequestType;
    }

    public final String _getMessageName()
    {
        return KEY;
    }

    public LSDynamicLanguagePackUpdate getDynaDetails()
    {
        return dynaDetails;
    }

    public List getSngJPInstanceDetails()
    {
        return sngJPInstanceDetails;
    }

    public byte getTourneyRequestType()
    {
        return tourneyRequestType;
    }

    public void setDynaDetails(LSDynamicLanguagePackUpdate dynaDetails)
    {
        this.dynaDetails = dynaDetails;
    }

    public void setSngJPInstanceDetails(java.util.List sngJPInstanceDetails)
    {
        this.sngJPInstanceDetails = sngJPInstanceDetails;
    }

    public void setTourneyRequestType(byte tourneyRequestType)
    {
        this.tourneyRequestType = tourneyRequestType;
    }

    public String toString()
    {
        // dynaDetails is printed through its own toString, so that part of the text depends on
        // LSDynamicLanguagePackUpdate.
        return "|MN-"+KEY+"|mN-"+msgNumber+"|sJPID-"+sngJPInstanceDetails+"|dD-"+dynaDetails+"|tRT-"+tourneyRequestType;
    }
}
