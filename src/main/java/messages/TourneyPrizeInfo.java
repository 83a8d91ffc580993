/*
 * Carries tournament prize information as a Message: a StringEx summary of the total and a raw
 * List of individual prizes. Both values are stored and returned as given, and toString prints
 * them under keys tPI and iP.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class TourneyPrizeInfo extends Message {

    private StringEx totalPrizeInfo;
    /**
     * A raw List with no element type, stored by reference and never copied. Later changes to the
     * caller's list show through getIndividualPrizes and toString, and readers must cast its
     * elements.
     */
    private List individualPrizes;

    private static final String MESSAGE_NAME = "TourneyPrizeInfo";

    public TourneyPrizeInfo() {
        super();
    }

    /**
     * Sets the inherited message number through Message(int) before storing both references.
     */
    public TourneyPrizeInfo(int msgNumber, StringEx totalPrizeInfo, List individualPrizes) {
        super(msgNumber);
        this.totalPrizeInfo = totalPrizeInfo;
        this.individualPrizes = individualPrizes;
    }

    public TourneyPrizeInfo(StringEx totalPrizeInfo, List individualPrizes) {
        this.totalPrizeInfo = totalPrizeInfo;
        this.individualPrizes = individualPrizes;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getIndividualPrizes() {
        return individualPrizes;
    }

    public StringEx getTotalPrizeInfo() {
        return totalPrizeInfo;
    }

    public void setIndividualPrizes(List individualPrizes) {
        this.individualPrizes = individualPrizes;
    }

    public void setTotalPrizeInfo(StringEx totalPrizeInfo) {
        this.totalPrizeInfo = totalPrizeInfo;
    }

    /**
     * The list prints through its own toString, so a standard list gives iP-[a, b], and an unset
     * list gives iP-null.
     */
    public String toString() {
        return new StringBuffer().append("|").append("MN").append("-").append(MESSAGE_NAME).append("|").append("mN")
            .append("-").append(msgNumber).append("|").append("tPI").append("-").append(totalPrizeInfo).append("|")
            .append("iP").append("-").append(individualPrizes).toString();
    }

}
