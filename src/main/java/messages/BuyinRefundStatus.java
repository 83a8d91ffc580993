/*
 * Reports a buy-in refund outcome as a StringEx message plus a GameTableStatus, both held by
 * reference and exposed through plain getters and setters. toString prints the name and msgNumber,
 * then both values through their own toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class BuyinRefundStatus extends Message
{
    private static final String MESSAGE_NAME = "BuyinRefundStatus";

    private StringEx msg;
    /**
     * GameTableStatus lives in this same package and so needs no import; a null value prints as
     * null in toString.
     */
    private GameTableStatus gameTableStatus;

    public BuyinRefundStatus()
    {}

    public BuyinRefundStatus(final int msgNumber, final StringEx msg, final GameTableStatus gameTableStatus)
    {
        super(msgNumber);

        this.msg = msg;
        this.gameTableStatus = gameTableStatus;
    }

    /**
     * Omits the message number; Message's no-argument constructor runs implicitly.
     */
    public BuyinRefundStatus(final StringEx msg, final GameTableStatus gameTableStatus)
    {
        this.msg = msg;
        this.gameTableStatus = gameTableStatus;
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public GameTableStatus getGameTableStatus()
    {
        return gameTableStatus;
    }

    public StringEx getMsg()
    {
        return msg;
    }

    public void setGameTableStatus(final GameTableStatus gameTableStatus)
    {
        this.gameTableStatus = gameTableStatus;
    }

    public void setMsg(final StringEx msg)
    {
        this.msg = msg;
    }

    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append("|MN-").append(MESSAGE_NAME);
        sb.append("|mN-").append(msgNumber);
        sb.append("|m-").append(msg);
        sb.append("|gTS-").append(gameTableStatus);

        return sb.toString();
    }
}
