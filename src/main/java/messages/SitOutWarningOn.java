/*
 * Carries a warning type code and a timer expiry value as a Message subclass; both fields can be
 * set through either constructor or the setters. _getMessageName always returns the fixed name
 * "SitOutWarningOn", and toString renders the fields as pipe-separated tagged text.
 */
package messages;

import common.Message;

public class SitOutWarningOn extends Message
{
    private static final String MESSAGE_NAME = "SitOutWarningOn" ;
    private int warningType;
    /**
     * Held as a long exactly as supplied; no unit or clock base is checked or converted here.
     */
    private long timerExpiryTimeAt;


    /**
      * Default constructor
      */

    public SitOutWarningOn() {
    }


    /**
      * Constructor
      */

    public SitOutWarningOn( int msgNumber , int warningType, long timerExpiryTimeAt) {
        super( msgNumber);
        this.warningType	=	warningType ;
    this.timerExpiryTimeAt	=	timerExpiryTimeAt ;
    }

    /**
     * Constructor without header
     */

    public SitOutWarningOn(int warningType, long timerExpiryTimeAt ) {
        // There is no super(msgNumber) call here, so the inherited msgNumber keeps whatever
        // Message's no-argument constructor gives it.
        this.warningType	=	warningType ;
    this.timerExpiryTimeAt	=	timerExpiryTimeAt ;
    }


    /**
     * Returns the Message Name
     */

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getTimerExpiryTimeAt() {
        return timerExpiryTimeAt;
    }

    public int getWarningType() {
        return warningType;
    }

    public void setTimerExpiryTimeAt(long timerExpiryTimeAt) {
        this.timerExpiryTimeAt = timerExpiryTimeAt;
    }

    public void setWarningType(int warningType) {
        this.warningType = warningType;
    }

    public String toString() {
        // For msgNumber 5, warning type 2 and expiry 1000 this builds
        // |MN-SitOutWarningOn|mN-5|wT-2|tETA-1000; a char '|' plus a String concatenates to text,
        // not a numeric sum.
        StringBuffer sb = new StringBuffer('|' + "MN-" + MESSAGE_NAME);
        sb.append('|' + "mN-" + msgNumber);
        sb.append('|' + "wT-" + warningType);
        sb.append('|' + "tETA-" + timerExpiryTimeAt);
        return sb.toString();
    }
}
