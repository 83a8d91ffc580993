/*
 * Message that carries a player order for a heads-up tournament: the mtctId, a bye-round flag and
 * a raw list giving the order. Both constructors set all three fields, and the longer one also
 * forwards msgNumber. The list is kept by reference and printed through its own toString.
 */
package messages;

import common.Message;

import java.util.List;

public class LSHeadsUpTourenyPlayerSequence extends Message

    {
    private final static String MESSAGE_NAME =
        "LSHeadsUpTourenyPlayerSequence";
    private int mtctId;
    /**
     * Exposed as getIsByeRound and setIsByeRound, so JavaBeans introspection sees a property named
     * isByeRound rather than byeRound.
     */
    private boolean isByeRound;
    /**
     * Raw List with untyped elements; the caller's list object is held directly, not copied.
     */
    private List orderList;

    public LSHeadsUpTourenyPlayerSequence()
        {
        super();
        }

    public LSHeadsUpTourenyPlayerSequence(int msgNumber, int mtctId,
        boolean isByeRound, List orderList)
        {
        super(msgNumber);
        this.mtctId = mtctId;
        this.isByeRound = isByeRound;
        this.orderList = orderList;
        }

    public LSHeadsUpTourenyPlayerSequence(int mtctId, boolean isByeRound,
        List orderList)
        {
        this.mtctId = mtctId;
        this.isByeRound = isByeRound;
        this.orderList = orderList;
        }

    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public boolean getIsByeRound()
        {
        return isByeRound;
        }

    public int getMtctId()
        {
        return mtctId;
        }

    public List getOrderList()
        {
        return orderList;
        }

    public void setIsByeRound(boolean isByeRound)
        {
        this.isByeRound = isByeRound;
        }

    public void setMtctId(int mtctId)
        {
        this.mtctId = mtctId;
        }

    public void setOrderList(List orderList)
        {
        this.orderList = orderList;
        }

    /**
     * mtctId 3, bye round true, order [7, 9] and msgNumber 1 give
     * "|MN-LSHeadsUpTourenyPlayerSequence|mN-1|mI-3|iBR-true|oL-[7, 9]".
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(
            MESSAGE_NAME).append("|mN-").append(msgNumber).append("|mI-").append(
            mtctId).append("|iBR-").append(isByeRound).append("|oL-").append(
            orderList).toString();
        }
    }
