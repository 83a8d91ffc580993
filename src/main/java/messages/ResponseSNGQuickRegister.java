/*
 * Carries the reply fields of an SNG quick-register exchange as a plain data object built on
 * Message. One of two constructors fills every field at once, and each setter can replace one
 * field later. toString flattens the whole state into one pipe-separated line for logs. No field
 * is checked against another, so any mix of ids, error text and tracker list is kept as given.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class ResponseSNGQuickRegister extends Message {
    /**
     * Returned by _getMessageName and printed first by toString, so both always show the same
     * name.
     */
    private static final String MESSAGE_NAME = "ResponseSNGQuickRegister";
    private int requestId;
    private int cardId;
    private long fxSnapShotId;
    private StringEx errorMessage;
    private int mtctId;
    private byte responseId;
    /**
     * Raw List with no fixed element type; the reference passed in is stored as is, so later
     * changes the caller makes to that list show up here and in toString.
     */
    private List trackerIdList;
    private long conversationId;
    private int participantNo;
//---------------------------empty constructor---------------------------------------
    public ResponseSNGQuickRegister() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseSNGQuickRegister(int _msgNumber, int _requestId, int _cardId, long _fxSnapShotId, StringEx _errorMessage, int _mtctId, byte _responseId, List _trackerIdList, long _conversationId, int _participantNo) {
        // Hands the message number to Message; msgNumber, which toString reads, is inherited from
        // there.
        super(_msgNumber);
        requestId = _requestId;
        cardId = _cardId;
        fxSnapShotId = _fxSnapShotId;
        errorMessage = _errorMessage;
        mtctId = _mtctId;
        responseId = _responseId;
        trackerIdList = _trackerIdList;
        conversationId = _conversationId;
        participantNo = _participantNo;
    }

//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseSNGQuickRegister(int _requestId, int _cardId, long _fxSnapShotId, StringEx _errorMessage, int _mtctId, byte _responseId, List _trackerIdList, long _conversationId, int _participantNo) {
        // With no super(...) call, Message's no-argument constructor runs, so msgNumber keeps
        // whatever value that constructor leaves.
        requestId = _requestId;
        cardId = _cardId;
        fxSnapShotId = _fxSnapShotId;
        errorMessage = _errorMessage;
        mtctId = _mtctId;
        responseId = _responseId;
        trackerIdList = _trackerIdList;
        conversationId = _conversationId;
        participantNo = _participantNo;
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public int getCardId() {
        return cardId;
    }
    public long getConversationId() {
        return conversationId;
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
    public void setCardId(int newCardId) {
        cardId = newCardId;
    }
    public void setConversationId(long newConversationId) {
        conversationId = newConversationId;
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
        // Each value follows its tag in field order; |rI- tags both requestId and responseId and
        // |cI- both cardId and conversationId, so a reader must go by position. A null
        // errorMessage or trackerIdList prints as the text null, because
        // StringBuffer.append(Object) goes through String.valueOf.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|rI-").append(requestId).append("|cI-").append(cardId).append("|fSSI-").append(fxSnapShotId).append("|eM-").append(errorMessage).append("|mI-").append(mtctId).append("|rI-").append(responseId).append("|tIL-").append(trackerIdList).append("|cI-").append(conversationId).append("|pN-").append(participantNo).toString();
    }
}
