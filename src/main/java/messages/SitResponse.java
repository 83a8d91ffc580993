/*
 * Holds a response id, a conversation id, a StringEx text for the client and a raw List of tracker
 * ids. All of them are passed in through a constructor or the setters and read back unchanged
 * through the getters. The List and the StringEx are kept by reference, so later changes made by
 * whoever built them are visible here. toString joins every field into one pipe-delimited line.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class SitResponse extends Message
{
    private static final String MESSAGE_NAME = "SitResponse" ;
    private int responseId;
    private long conversationId;
    private StringEx sitResponseToClient;
    /**
     * Raw List with no element type, so callers must know what the elements are; a null list is
     * stored as null and later printed as null.
     */
    private List trackerIdList;


    /**
      * Default constructor
      */

    public SitResponse() {
    }


    /**
      * Constructor
      */

    public SitResponse( int msgNumber , int responseId, long conversationId, StringEx sitResponseToClient, List trackerIdList) {
        super( msgNumber);
        this.responseId	=	responseId ;
    this.conversationId	=	conversationId ;
    this.sitResponseToClient	=	sitResponseToClient ;
    this.trackerIdList	=	trackerIdList ;
    }

    /**
     * Constructor without header
     */

    public SitResponse(int responseId, long conversationId, StringEx sitResponseToClient, List trackerIdList ) {
        // This constructor has no msgNumber argument and does not call super(msgNumber), so
        // Message's no-argument constructor decides that value.
        this.responseId	=	responseId ;
    this.conversationId	=	conversationId ;
    this.sitResponseToClient	=	sitResponseToClient ;
    this.trackerIdList	=	trackerIdList ;
    }


    /**
     * Returns the Message Name
     */

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getConversationId() {
        return conversationId;
    }

    public int getResponseId() {
        return responseId;
    }

    public StringEx getSitResponseToClient() {
        return sitResponseToClient;
    }

    public List getTrackerIdList() {
        return trackerIdList;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setResponseId(int responseId) {
        this.responseId = responseId;
    }

    public void setSitResponseToClient(StringEx sitResponseToClient) {
        this.sitResponseToClient = sitResponseToClient;
    }

    public void setTrackerIdList(List trackerIdList) {
        this.trackerIdList = trackerIdList;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer('|' + "MN-" + MESSAGE_NAME);
        sb.append('|' + "mN-" + msgNumber);
        sb.append('|' + "rI-" + responseId);
        sb.append('|' + "cI-" + conversationId);
        // The StringEx and the List are appended through string concatenation, so their own
        // toString output appears, or the text null when a field is unset.
        sb.append('|' + "sRTC-" + sitResponseToClient);
        sb.append('|' + "tIL-" + trackerIdList);
        return sb.toString();
    }
}
