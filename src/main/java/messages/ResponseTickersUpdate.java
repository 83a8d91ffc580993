package messages;

import common.Message;

import java.util.List;

/**
 * Wraps one raw list of tickers whose element type is not checked.
 */
public class ResponseTickersUpdate extends Message {
    private static final String MESSAGE_NAME = "ResponseTickersUpdate";
    private List tickers;
//---------------------------empty constructor---------------------------------------
    public ResponseTickersUpdate() {
    }
//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTickersUpdate(int _msgNumber, List _tickers) {
        super(_msgNumber);
        // Stores the caller's list itself, so later changes to it are visible through getTickers
        // and toString.
        tickers = _tickers;
    }

//-------------------constructor---------------------------------------
    /**
      *  Call this constructor to create an message with the given parameters
      */
    public ResponseTickersUpdate(List _tickers) {
        // msgNumber is left to Message's no-arg constructor here.
        tickers = _tickers;
    }

//-------------method for getting the message name----------------------------------------
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    public List getTickers() {
        return tickers;
    }
    public void setTickers(List newTickers) {
        tickers = newTickers;
    }
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|t-").append(tickers).toString();
    }
}
