/*
 * Reports the outcome of an SNG instance request as a Message named ResponseSNGInstance. It holds
 * an int request id, an int mtctId and three single-byte values: response id, source type and
 * tourneyCategory. Fields are set only by the constructors and setters and are returned unchanged
 * by the getters. toString prints them all.
 */
package messages;

import common.Message;

public class ResponseSNGInstance extends Message {

    private static final String MESSAGE_NAME = "ResponseSNGInstance";

    private int requestId;

    private int mtctId;

    /**
     * This byte field and the two after it each hold values from -128 to 127. A caller passing an
     * int needs a cast, which keeps only the low eight bits.
     */
    private byte responseId;

    private byte sourceType;

    private byte tourneyCategory;

    public ResponseSNGInstance() {
    }

    public ResponseSNGInstance(int requestId, int mtctId, byte responseId, byte sourceType, byte tourneyCategory) {
        this.requestId = requestId;
        this.mtctId = mtctId;
        this.responseId = responseId;
        this.sourceType = sourceType;
        this.tourneyCategory = tourneyCategory;
    }

    public ResponseSNGInstance(int msgNumber, int requestId, int mtctId, byte responseId, byte sourceType, byte tourneyCategory) {
        super(msgNumber);
        this.requestId = requestId;
        this.mtctId = mtctId;
        this.responseId = responseId;
        this.sourceType = sourceType;
        this.tourneyCategory = tourneyCategory;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMtctId() {
        return this.mtctId;
    }

    public int getRequestId() {
        return this.requestId;
    }

    public byte getResponseId() {
        return this.responseId;
    }

    public byte getSourceType() {
        return this.sourceType;
    }

    public byte getTourneyCategory() {
        return this.tourneyCategory;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setResponseId(byte responseId) {
        this.responseId = responseId;
    }

    public void setSourceType(byte sourceType) {
        this.sourceType = sourceType;
    }

    public void setTourneyCategory(byte tourneyCategory) {
        this.tourneyCategory = tourneyCategory;
    }

    public String toString() {
        // As in ResponseSNGGroupRegister, requestId and responseId both use tag rI. The first
        // follows mN and the second follows mI, for example |rI-21|mI-400|rI-1.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|rI-").append(this.requestId).append("|mI-").append(
                this.mtctId).append("|rI-").append(this.responseId).append("|sT-").append(this.sourceType).append("|tC-").append(
                this.tourneyCategory).toString();
    }

}
