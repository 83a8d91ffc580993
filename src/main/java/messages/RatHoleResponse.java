package messages;

import common.Message;

/**
 * Carries the ratholing minimum amount together with a block seat response.
 *
 * Message Name  : RatHoleResponse
 */
public class RatHoleResponse extends Message
{
    private static final String MESSAGE_NAME = "RatHoleResponse";
    private long minAmount;
    /**
     * The nested BlockSeatResponse is held by reference, so changes made to it after construction
     * show in this message.
     */
    private BlockSeatResponse blockSeatResponse;

    /**
     * Default Constructor of this class
     *
     */
    public RatHoleResponse()
    {
    }

    /**
     * Parameterized constructor of this class
     *
     * @param p_msgNumberl message number
     * @param p_ma minimum amount
     * @param p_blockSeatResponse BlockSeatResponse
     */
    public RatHoleResponse( int p_msgNumberl,long p_ma, BlockSeatResponse p_blockSeatResponse )
    {
        // minAmount comes before the nested response in both constructors. Only this one sets
        // msgNumber.
        super( p_msgNumberl );
	minAmount = p_ma;
	blockSeatResponse = p_blockSeatResponse;
    }

    /**
     * Parameterized constructor of this class
     *
     * @param p_ma minimum amount
     * @param p_blockSeatResponse BlockSeatResponse
     */
    public RatHoleResponse(long p_ma, BlockSeatResponse p_blockSeatResponse )
    {
	minAmount = p_ma;
	blockSeatResponse = p_blockSeatResponse;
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

    public long getMinAmount()
    {
	return minAmount;
    }

    public BlockSeatResponse getBlockSeatResponse()
    {
	return blockSeatResponse;
    }

    public void setMinAmount( long p_minA )
    {
	minAmount = p_minA;
    }

    public void setBlockSeatResponse( BlockSeatResponse p_blockSeatResponse )
    {
	blockSeatResponse = p_blockSeatResponse;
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
        // The nested response is appended through String.valueOf, so a null one prints as "null".
        // For example, minAmount 500 with no response ends the string with "|mA-500|bSR-null".
        s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|mA-" ).append( minAmount ).append( "|bSR-" ).append( blockSeatResponse );
        return s.toString();
    }
}
