package messages;

import common.Message;

/**
 * Message Name : QSError
 */
public class QSError extends Message
{
    private static final String MESSAGE_NAME = "QSError";
    private int requestId;
    /**
     * errorCode is a byte, so a literal passed to a constructor or setter needs a cast, e.g. new
     * QSError(12, (byte) 3).
     */
    private byte errorCode;

    /**
     * Default Constructor of this class
     */
    public QSError()
    {
	
    }

    /**
     * Parameterized constructor of this class
     *
     * @param p_requestId
     * @param p_errorCode
     */
    public QSError( int p_requestId,byte p_errorCode )
    {
	// The two-argument form leaves msgNumber to Message's no-argument constructor. The
	// three-argument form takes it first.
	requestId = p_requestId;
	errorCode = p_errorCode;
    }

    /**
     * Parameterized constructor of this class
     *
     * @param p_msgNumber
     * @param p_requestId
     * @param p_errorCode
     */
    public QSError( int p_msgNumber,int p_requestId,byte p_errorCode )
    {
	super( p_msgNumber );
	requestId = p_requestId;
	errorCode = p_errorCode;

    }

    /*
      Getters and Setters
    */
    public final String _getMessageName()
    {
	return MESSAGE_NAME;
    }

    public int getRequestId()
    {
	return requestId;
    }

    public void setRequestId( int p_requestId )
    {
	requestId = p_requestId;
    }

    public byte getErrorCode()
    {
	return errorCode;
    }

    public void setErrorCode( byte p_errorCode )
    {
	errorCode = p_errorCode;
    }

    /**
     * toString method: creates a String representation of the object
     *
     * @return the String representation
     *
     */
    public String toString()
    {
	StringBuffer s = new StringBuffer();
	// For example, msgNumber 7, requestId 12 and errorCode 3 give "|MN-QSError|mN-7|rI-12|eC-3". A
	// byte prints as a signed decimal.
	s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|rI-" ).append( requestId ).append( "|eC-" ).append( errorCode );
	return s.toString();
    }
}
