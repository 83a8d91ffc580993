/*
 * Bundles the reply to a quick-seat ring search in a Message named ResponseQuickSeatRing: the
 * request id, a one-byte response code, a result list, a card id, the seats already searched and
 * the next recommended seater. Each field is set through a constructor or its setter and read back
 * unchanged. The two lists are raw and kept by reference. toString writes all six fields after the
 * message name and number.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponseQuickSeatRing extends Message {

    private static final String MESSAGE_NAME = "ResponseQuickSeatRing";

    private int requestId;

    /**
     * A byte, so codes range from -128 to 127 and toString prints them as signed decimals.
     */
    private byte responseCode;

    private List resultList;

    private int cardId;

    /**
     * Kept separate from resultList. Either list may be null, which toString prints as the word
     * null.
     */
    private List prevSearchedSeats;

    private int nextRecommendedSeater;

    public ResponseQuickSeatRing() {
    }

    /**
     * Makes the same field assignments as the longer constructor, but without super(msgNumber).
     * The message number therefore comes from Message's no-argument constructor.
     */
    public ResponseQuickSeatRing(int requestId, byte responseCode, List resultList, int cardId, List prevSearchedSeats, int nextRecommendedSeater) {
        this.requestId = requestId;
        this.responseCode = responseCode;
        this.resultList = resultList;
        this.cardId = cardId;
        this.prevSearchedSeats = prevSearchedSeats;
        this.nextRecommendedSeater = nextRecommendedSeater;
    }

    public ResponseQuickSeatRing(int msgNumber, int requestId, byte responseCode, List resultList, int cardId, List prevSearchedSeats, int nextRecommendedSeater) {
        super(msgNumber);
        this.requestId = requestId;
        this.responseCode = responseCode;
        this.resultList = resultList;
        this.cardId = cardId;
        this.prevSearchedSeats = prevSearchedSeats;
        this.nextRecommendedSeater = nextRecommendedSeater;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getCardId() {
        return this.cardId;
    }

    public int getNextRecommendedSeater() {
        return this.nextRecommendedSeater;
    }

    public List getPrevSearchedSeats() {
        return this.prevSearchedSeats;
    }

    public int getRequestId() {
        return this.requestId;
    }

    public byte getResponseCode() {
        return this.responseCode;
    }

    public List getResultList() {
        return this.resultList;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setNextRecommendedSeater(int nextRecommendedSeater) {
        this.nextRecommendedSeater = nextRecommendedSeater;
    }

    public void setPrevSearchedSeats(List prevSearchedSeats) {
        this.prevSearchedSeats = prevSearchedSeats;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setResponseCode(byte responseCode) {
        this.responseCode = responseCode;
    }

    public void setResultList(List resultList) {
        this.resultList = resultList;
    }

    /**
     * Tags follow declaration order: rI, rC, rL, cI, pSS, nRS. Each list prints through its own
     * toString.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|rI-").append(this.requestId).append("|rC-").append(
                this.responseCode).append("|rL-").append(this.resultList).append("|cI-").append(this.cardId).append("|pSS-").append(this.prevSearchedSeats).append("|nRS-").append(
                this.nextRecommendedSeater).toString();
    }

}
