/*
 * Wraps a single int minEndTime in a Message subclass with a fixed message name; for msgNumber 1
 * and value 60, toString gives |MN-TBTMinEndTime|mN-1|mET-60.
 */
package messages;

import common.Message;

public class TBTMinEndTime extends Message
{
    private static final String MESSAGE_NAME = "TBTMinEndTime" ;
    private int minEndTime;


    /**
      * Default constructor
      */

    public TBTMinEndTime() {
    }


    /**
      * Constructor
      */

    public TBTMinEndTime( int msgNumber , int minEndTime) {
        super( msgNumber);
        this.minEndTime	=	minEndTime ;
    }

    /**
     * Constructor without header
     */

    public TBTMinEndTime(int minEndTime ) {
        // Leaves msgNumber to Message's no-argument constructor, because super(msgNumber) is not
        // called.
        this.minEndTime	=	minEndTime ;
    }


    /**
     * Returns the Message Name
     */

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMinEndTime() {
        return minEndTime;
    }

    public void setMinEndTime(int minEndTime) {
        this.minEndTime = minEndTime;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer('|' + "MN-" + MESSAGE_NAME);
        sb.append('|' + "mN-" + msgNumber);
        sb.append('|' + "mET-" + minEndTime);
        return sb.toString();
    }
}
