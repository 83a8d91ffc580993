package messages;

import common.Message;

import java.util.List;

/**
 * Message Name : QSResponse
 */
public class QSResponse extends Message
{
    private static final String MESSAGE_NAME = "QSResponse";
    private int requestId;
    /**
     * Raw List held by reference. Elements are not type-checked, and the getter hands back the
     * same object.
     */
    private List resultList;

    /**
     * Default Constructor of this class
     *
     */
    public QSResponse()
    {
    }

    /**
     * Parameterized constructor of this class
     *
     * @param p_msgNumber
     * @param p_reqId
     * @param p_resultList
     */
    public QSResponse( int p_msgNumber, int p_reqId, List p_resultList )
    {
	// Both constructors take requestId before resultList. Only this one sets msgNumber.
	super( p_msgNumber );
	requestId = p_reqId;
	resultList = p_resultList;
    }

    /**
     * Parameterized constructor of this class
     *
     * @param p_reqId
     * @param p_resultList
     */
    public QSResponse( int p_reqId, List p_resultList )
    {
	requestId = p_reqId;
	resultList = p_resultList;
    }
	
 
    /**
     * returns message name of this class
     *
     * @return message name
     */
    public final String _getMessageName()
    {
	return MESSAGE_NAME;
    }

	
    /**
     * Getter for property requestId.
     *
     * @return Value of property requestId.
     */
    public int getRequestId()
    {
	return requestId;
    }
	
    /**
     * Getter for property resultList.
     *
     * @return Value of property resultList.
     */
    public List getResultList()
    {
	return resultList;
    }
	
    /**
     * Setter for property requestId.
     *
     * @param p_reqId New value of property requestId.
     */
    public void setRequestId( int p_reqId )
    {
	requestId = p_reqId;
    }

    /**
     * Setter for property resultList.
     *
     * @param p_resultList New value of property resultList.
     */
    public void setResultList( List p_resultList )
    {
	resultList = p_resultList;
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
	// With msgNumber 3, requestId 8 and no result list this gives
	// "|MN-QSResponse|mN-3|rI-8|rL-null".
	s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|rI-" ).append( requestId ).append( "|rL-" ).append( resultList );
	return s.toString();
    }
}
