/*
 * Answers with two raw Lists, one for real table stakes and one for play table stakes, which are
 * kept by reference and returned unchanged. The element type of the lists is not fixed here.
 * toString prints the real list before the play list.
 */
package messages;

import common.Message;

import java.util.List;

public class TableStakeLevelInfoResponse extends Message
{
    private static final String MESSAGE_NAME = "TableStakeLevelInfoResponse" ;
    /**
     * The real and play lists are independent fields, and either may be null, which toString
     * prints as null.
     */
    private List realTableStakesInfo;
    private List playTableStakesInfo;


    /**
      * Default constructor
      */

    public TableStakeLevelInfoResponse() {
    }


    /**
      * Constructor
      */

    public TableStakeLevelInfoResponse( int msgNumber , List realTableStakesInfo, List playTableStakesInfo) {
        super( msgNumber);
        this.realTableStakesInfo	=	realTableStakesInfo ;
    this.playTableStakesInfo	=	playTableStakesInfo ;
    }

    /**
     * Constructor without header
     */

    public TableStakeLevelInfoResponse(List realTableStakesInfo, List playTableStakesInfo ) {
        // msgNumber is not passed to Message here and keeps the value its no-argument constructor
        // gives.
        this.realTableStakesInfo	=	realTableStakesInfo ;
    this.playTableStakesInfo	=	playTableStakesInfo ;
    }


    /**
     * Returns the Message Name
     */

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getPlayTableStakesInfo() {
        return playTableStakesInfo;
    }

    public List getRealTableStakesInfo() {
        return realTableStakesInfo;
    }

    public void setPlayTableStakesInfo(List playTableStakesInfo) {
        this.playTableStakesInfo = playTableStakesInfo;
    }

    public void setRealTableStakesInfo(List realTableStakesInfo) {
        this.realTableStakesInfo = realTableStakesInfo;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer('|' + "MN-" + MESSAGE_NAME);
        sb.append('|' + "mN-" + msgNumber);
        sb.append('|' + "rTSI-" + realTableStakesInfo);
        sb.append('|' + "pTSI-" + playTableStakesInfo);
        return sb.toString();
    }
}
