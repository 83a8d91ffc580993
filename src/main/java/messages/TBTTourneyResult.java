/*
 * Bundles a TourneyResult object, a raw List of player ranks and a run time in seconds into one
 * Message. The fields are plain references or values set by a constructor or the setters, and
 * nothing here is computed or validated. toString prints each part through its own toString.
 */
package messages;

import common.Message;

import java.util.List;

public class TBTTourneyResult extends Message
{
    private static final String MESSAGE_NAME = "TBTTourneyResult" ;
    /**
     * Held by reference to the object passed in; a null value prints as null in toString.
     */
    private TourneyResult trnyResult;
    private List playersRanks;
    /**
     * Seconds are held as an int, so the largest run time it can hold is 2147483647.
     */
    private int trnyRunTimeInSec;


    /**
      * Default constructor
      */

    public TBTTourneyResult() {
    }


    /**
      * Constructor
      */

    public TBTTourneyResult( int msgNumber , TourneyResult trnyResult, List playersRanks, int trnyRunTimeInSec) {
        super( msgNumber);
        this.trnyResult	=	trnyResult ;
    this.playersRanks	=	playersRanks ;
    this.trnyRunTimeInSec	=	trnyRunTimeInSec ;
    }

    /**
     * Constructor without header
     */

    public TBTTourneyResult(TourneyResult trnyResult, List playersRanks, int trnyRunTimeInSec ) {
        // The header-less form skips super(msgNumber), leaving msgNumber to Message's default
        // constructor.
        this.trnyResult	=	trnyResult ;
    this.playersRanks	=	playersRanks ;
    this.trnyRunTimeInSec	=	trnyRunTimeInSec ;
    }


    /**
     * Returns the Message Name
     */

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getPlayersRanks() {
        return playersRanks;
    }

    public TourneyResult getTrnyResult() {
        return trnyResult;
    }

    public int getTrnyRunTimeInSec() {
        return trnyRunTimeInSec;
    }

    public void setPlayersRanks(List playersRanks) {
        this.playersRanks = playersRanks;
    }

    public void setTrnyResult(TourneyResult trnyResult) {
        this.trnyResult = trnyResult;
    }

    public void setTrnyRunTimeInSec(int trnyRunTimeInSec) {
        this.trnyRunTimeInSec = trnyRunTimeInSec;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer('|' + "MN-" + MESSAGE_NAME);
        sb.append('|' + "mN-" + msgNumber);
        sb.append('|' + "tR-" + trnyResult);
        sb.append('|' + "pR-" + playersRanks);
        sb.append('|' + "tRTIS-" + trnyRunTimeInSec);
        return sb.toString();
    }
}
