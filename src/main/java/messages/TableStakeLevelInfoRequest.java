/*
 * Request Message with no payload of its own, only the inherited msgNumber and the fixed name; for
 * msgNumber 4, toString gives |MN-TableStakeLevelInfoRequest|mN-4.
 */
package messages;

import common.Message;

public class TableStakeLevelInfoRequest extends Message
{
    private static final String MESSAGE_NAME = "TableStakeLevelInfoRequest" ;


    /**
      * Default constructor
      */

    public TableStakeLevelInfoRequest() {
    }


    /**
      * Constructor
      */

    public TableStakeLevelInfoRequest( int msgNumber ) {
        // This is the only constructor here that sets msgNumber; the default one leaves it to
        // Message.
        super( msgNumber);
    }


    /**
     * Returns the Message Name
     */

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer('|' + "MN-" + MESSAGE_NAME);
        sb.append('|' + "mN-" + msgNumber);
        return sb.toString();
    }
}
