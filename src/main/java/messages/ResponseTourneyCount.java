package messages;

import common.Message;

/**
 * Carries trnyCount and requestType as plain ints, stored without range checks.
 */
public class ResponseTourneyCount extends Message {
    private static final String MESSAGE_NAME = "ResponseTourneyCount";
    private int trnyCount;
    private int requestType;
//---------------------------empty constructor---------------------------------------
    public ResponseTourneyCount() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message without message number
      */
    public ResponseTourneyCount(int _trnyCount, int _requestType) {
        // This two-int form takes no message number, while the three-int form takes it first. Only
        // the argument count decides whether the first int is msgNumber.
        trnyCount = _trnyCount;
        requestType = _requestType;
    }

//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTourneyCount(int _msgNumber, int _trnyCount, int _requestType) {
        super(_msgNumber);
        trnyCount = _trnyCount;
        requestType = _requestType;
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public int getRequestType() {
        return requestType;
    }
    public int getTrnyCount() {
        return trnyCount;
    }
    public void setRequestType(int newRequestType) {
        requestType = newRequestType;
    }
    public void setTrnyCount(int newTrnyCount) {
        trnyCount = newTrnyCount;
    }
    public String toString() {
        // msgNumber 6, count 12 and type 1 give "|MN-ResponseTourneyCount|mN-6|tC-12|rT-1".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tC-").append(trnyCount).append("|rT-").append(requestType).toString();
    }
}
