/*
 * Carries the reply of the advanced SNG quick-register exchange as a plain data object on Message.
 * It holds the same fields as ResponseSNGQuickRegister except cardId and conversationId. The
 * constructors set every field in one step, the setters replace single fields, and toString writes
 * them all into one pipe-separated line. Values are stored without checks or copies.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class ResponseSNGQuickRegisterAdvanced extends Message {
    /**
     * Returned by _getMessageName and printed as the first tag by toString.
     */
    private static final String MESSAGE_NAME = "ResponseSNGQuickRegisterAdvanced";
    private int requestId;
    private long fxSnapShotId;
    private StringEx errorMessage;
    private int mtctId;
    private byte responseId;
    /**
     * Raw List kept by reference, so edits made by the caller after construction or
     * setTrackerIdList are seen by this message.
     */
    private List trackerIdList;
    private int participantNo;
//---------------------------empty constructor---------------------------------------
    public ResponseSNGQuickRegisterAdvanced() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseSNGQuickRegisterAdvanced(int _msgNumber, int _requestId, long _fxSnapShotId, StringEx _errorMessage, int _mtctId, byte _responseId, List _trackerIdList, int _participantNo) {
        // Passes the message number to Message; toString later prints it through the inherited
        // msgNumber.
        super(_msgNumber);
        requestId = _requestId;
        fxSnapShotId = _fxSnapShotId;
        errorMessage = _errorMessage;
        mtctId = _mtctId;
        responseId = _responseId;
        trackerIdList = _trackerIdList;
        participantNo = _participantNo;
    }

//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseSNGQuickRegisterAdvanced(int _requestId, long _fxSnapShotId, StringEx _errorMessage, int _mtctId, byte _responseId, List _trackerIdList, int _participantNo) {
        // Leaves the message number to Message's no-argument constructor, as no super(...) call is
        // made.
        requestId = _requestId;
        fxSnapShotId = _fxSnapShotId;
        errorMessage = _errorMessage;
        mtctId = _mtctId;
        responseId = _responseId;
        trackerIdList = _trackerIdList;
        participantNo = _participantNo;
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public StringEx getErrorMessage() {
        return errorMessage;
    }
    public long getFxSnapShotId() {
        return fxSnapShotId;
    }
    public int getMtctId() {
        return mtctId;
    }
    public int getParticipantNo() {
        return participantNo;
    }
    public int getRequestId() {
        return requestId;
    }
    public byte getResponseId() {
        return responseId;
    }
    public List getTrackerIdList() {
        return trackerIdList;
    }
    public void setErrorMessage(StringEx newErrorMessage) {
        errorMessage = newErrorMessage;
    }
    public void setFxSnapShotId(long newFxSnapShotId) {
        fxSnapShotId = newFxSnapShotId;
    }
    public void setMtctId(int newMtctId) {
        mtctId = newMtctId;
    }
    public void setParticipantNo(int newParticipantNo) {
        participantNo = newParticipantNo;
    }
    public void setRequestId(int newRequestId) {
        requestId = newRequestId;
    }
    public void setResponseId(byte newResponseId) {
        responseId = newResponseId;
    }
    public void setTrackerIdList(List newTrackerIdList) {
        trackerIdList = newTrackerIdList;
    }
    public String toString() {
        // Tags run in field order; |rI- appears twice, first for requestId and then for
        // responseId. With requestId 4 and responseId 1 the text holds |rI-4 and later |rI-1, so
        // only position tells them apart.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|rI-").append(requestId).append("|fSSI-").append(fxSnapShotId).append("|eM-").append(errorMessage).append("|mI-").append(mtctId).append("|rI-").append(responseId).append("|tIL-").append(trackerIdList).append("|pN-").append(participantNo).toString();
    }
}
