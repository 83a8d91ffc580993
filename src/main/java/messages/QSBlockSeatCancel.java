package messages;

import common.Message;

import java.util.List;

/**
 * Message Name : QSBlockSeatCancel
 */

public class QSBlockSeatCancel extends Message
{
    private static final String MESSAGE_NAME = "QSBlockSeatCancel";
    /**
     * Raw List held by reference. The caller's list and getPeerTableList share one object, and no
     * element type is enforced.
     */
    private List peerTableList;

    /**
     * Default Constructor of this class
     */
    public QSBlockSeatCancel()
    {
	
    }

    /**
     * Parameterized constructor of this class
     *
     * @param pTL
     * @param p_msgNumber
     */
    public QSBlockSeatCancel( int p_msgNumber, List pTL )
    {
	super( p_msgNumber );
	peerTableList = pTL;
    }

    /**
     * Parameterized constructor of this class
     *
     * @param pTL
     */
    public QSBlockSeatCancel( List pTL )
    {
	// msgNumber is not set here. It keeps whatever Message's no-argument constructor gives it.
	peerTableList = pTL;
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
     * Getter for property peerTableList.
     *
     * @return Value of property peerTableList.
     */
    public List getPeerTableList()
    {
	return peerTableList;
    }

    /**
     * Setter for property peerTableList.
     *
     * @param pTL peerTableList.
     */
    public void setPeerTableList( List pTL )
    {
	peerTableList = pTL;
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
	// A null list prints as "null" rather than throwing.
	s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|pTL-" ).append( peerTableList );
	return s.toString();
    }
}
