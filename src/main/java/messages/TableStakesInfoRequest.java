/*
 * Payload-free request Message identified only by its fixed name and the inherited msgNumber; for
 * msgNumber 2, toString gives |MN-TableStakesInfoRequest|mN-2.
 */
package messages;

import common.Message;

public class TableStakesInfoRequest extends Message
{
    private static final String MESSAGE_NAME = "TableStakesInfoRequest" ;


    /**
      * Default constructor
      */

    public TableStakesInfoRequest() {
    }


    /**
      * Constructor
      */

    public TableStakesInfoRequest( int msgNumber ) {
        // Passes msgNumber to Message, which the no-argument constructor does not do.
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
