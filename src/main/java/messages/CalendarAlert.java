/*
 * Holds one calendar alert: an mtctId, a short alertType, a java.sql.Timestamp alertTime and an
 * email string. Values pass through the constructors and setters unchanged and none is validated,
 * so a null time or email is stored as is. toString emits the fields in declaration order after
 * the name and msgNumber.
 */
package messages;

import common.Message;

public class CalendarAlert extends Message
{
    private static final String MESSAGE_NAME = "CalendarAlert";

    private int mtctId;
    private short alertType;
    /**
     * java.sql.Timestamp is mutable, and the getter and setter pass the same instance, so a caller
     * that changes it through setTime also changes this alert.
     */
    private java.sql.Timestamp alertTime;
    private String email;

    public CalendarAlert()
    {}

    public CalendarAlert(final int msgNumber,
                         final int mtctId,
                         final short alertType,
                         final java.sql.Timestamp alertTime,
                         final String email)
    {
        super(msgNumber);

        this.mtctId = mtctId;
        this.alertType = alertType;
        this.alertTime = alertTime;
        this.email = email;
    }

    public CalendarAlert(final int mtctId,
                         final short alertType,
                         final java.sql.Timestamp alertTime,
                         final String email)
    {
        this.mtctId = mtctId;
        this.alertType = alertType;
        this.alertTime = alertTime;
        this.email = email;
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public java.sql.Timestamp getAlertTime()
    {
        return alertTime;
    }

    public short getAlertType()
    {
        return alertType;
    }

    public String getEmail()
    {
        return email;
    }

    public int getMtctId()
    {
        return mtctId;
    }

    public void setAlertTime(final java.sql.Timestamp alertTime)
    {
        this.alertTime = alertTime;
    }

    public void setAlertType(final short alertType)
    {
        this.alertType = alertType;
    }

    public void setEmail(final String email)
    {
        this.email = email;
    }

    public void setMtctId(final int mtctId)
    {
        this.mtctId = mtctId;
    }

    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME);
        sb.append("|mN-").append(msgNumber);
        sb.append("|mI-").append(mtctId);
        sb.append("|aT-").append(alertType);
        // alertType and alertTime both use the tag aT-, so in the output they are told apart only
        // by position: the short type first, then the timestamp.
        sb.append("|aT-").append(alertTime);
        sb.append("|e-").append(email);

        return sb.toString();
    }
}
