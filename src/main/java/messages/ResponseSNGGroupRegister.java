/*
 * Carries the reply to an SNG group registration as a Message named ResponseSNGGroupRegister. It
 * holds eight values: the request id, fxSnapShotId, an error text, mtctId, a one-byte response id,
 * a raw list of tracker ids, a conversation id and a participant number. Both field-setting
 * constructors assign all eight in the same order, and the longer one also passes a message number
 * to Message. Getters and setters read and write each field directly, and toString prints them in
 * declaration order.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class ResponseSNGGroupRegister extends Message {

    private static final String MESSAGE_NAME = "ResponseSNGGroupRegister";

    private int requestId;

    private long fxSnapShotId;

    private StringEx errorMessage;

    private int mtctId;

    /**
     * A byte, so toString prints it as a signed decimal between -128 and 127.
     */
    private byte responseId;

    /**
     * A raw list kept by reference and not copied here. This class does not fix the types of its
     * elements.
     */
    private List trackerIdList;

    private long conversationId;

    private int participantNo;

    public ResponseSNGGroupRegister() {
    }

    public ResponseSNGGroupRegister(int msgNumber, int requestId, long fxSnapShotId, StringEx errorMessage, int mtctId, byte responseId, List trackerIdList, long conversationId, int participantNo) {
        super(msgNumber);
        this.requestId = requestId;
        this.fxSnapShotId = fxSnapShotId;
        this.errorMessage = errorMessage;
        this.mtctId = mtctId;
        this.responseId = responseId;
        this.trackerIdList = trackerIdList;
        this.conversationId = conversationId;
        this.participantNo = participantNo;
    }

    /**
     * Leaves the message number to Message's no-argument constructor. Otherwise it is identical to
     * the nine-argument form.
     */
    public ResponseSNGGroupRegister(int requestId, long fxSnapShotId, StringEx errorMessage, int mtctId, byte responseId, List trackerIdList, long conversationId, int participantNo) {
        this.requestId = requestId;
        this.fxSnapShotId = fxSnapShotId;
        this.errorMessage = errorMessage;
        this.mtctId = mtctId;
        this.responseId = responseId;
        this.trackerIdList = trackerIdList;
        this.conversationId = conversationId;
        this.participantNo = participantNo;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getConversationId() {
        return this.conversationId;
    }

    public StringEx getErrorMessage() {
        return this.errorMessage;
    }

    public long getFxSnapShotId() {
        return this.fxSnapShotId;
    }

    public int getMtctId() {
        return this.mtctId;
    }

    public int getParticipantNo() {
        return this.participantNo;
    }

    public int getRequestId() {
        return this.requestId;
    }

    public byte getResponseId() {
        return this.responseId;
    }

    public List getTrackerIdList() {
        return this.trackerIdList;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setErrorMessage(StringEx errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFxSnapShotId(long fxSnapShotId) {
        this.fxSnapShotId = fxSnapShotId;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setParticipantNo(int participantNo) {
        this.participantNo = participantNo;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setResponseId(byte responseId) {
        this.responseId = responseId;
    }

    public void setTrackerIdList(List trackerIdList) {
        this.trackerIdList = trackerIdList;
    }

    /**
     * requestId and responseId both print under the tag rI, so they are told apart by position:
     * the first rI follows mN and the second follows mI. For example, with the tracker ids in an
     * ArrayList the output is
     * |MN-ResponseSNGGroupRegister|mN-1|rI-40|fSSI-7|eM-null|mI-300|rI-0|tIL-[5, 6]|cI-88|pN-2.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|rI-").append(this.requestId).append("|fSSI-").append(
                this.fxSnapShotId).append("|eM-").append(this.errorMessage).append("|mI-").append(this.mtctId).append("|rI-").append(
                this.responseId).append("|tIL-").append(this.trackerIdList).append("|cI-").append(this.conversationId).append("|pN-").append(this.participantNo).toString();
    }

}
