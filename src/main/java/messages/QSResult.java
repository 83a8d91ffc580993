package messages;

import common.Message;

import java.util.Map;

/**
 * Message Name : QSResult
 */
public class QSResult extends Message
{
    private static final String MESSAGE_NAME = "QSResult";
    /**
     * rank, waitListStatus and seatNo are bytes, so int literals passed in need a cast. Casting an
     * int above 127 gives a negative value, e.g. (byte) 200 is -56.
     */
    private byte rank;
    private int tableId;
    private int tableInfoId;
    private int peerId;
    private boolean isExact;
    private byte waitListStatus;
    /**
     * errorCode here is an int, unlike the byte errorCode in QSError.
     */
    private int errorCode;
    /**
     * Raw Map held by reference. Keys and values are not type-checked, and later changes to it
     * show in this message.
     */
    private Map fuzzyParams;

    private byte seatNo;
    private long blockSeatExpiresAt;
    /**
     * Default Constructor of this class
     */
    public QSResult()
    {
    }

    /**
     * Parameterized constructor of this class.
     *
     * @param p_rank
     * @param p_tableId
     * @param p_tableInfoId
     * @param p_peerId
     * @param p_isExact
     * @param p_waitLsitStatus
     * @param p_errorCode
     * @param p_fuzzyParams
     * @param seatNumber
     * @param expiresAt
     */
    public QSResult( byte p_rank, int p_tableId, int p_tableInfoId, int p_peerId, boolean p_isExact, byte p_waitLsitStatus, int p_errorCode, Map p_fuzzyParams,byte seatNumber,long expiresAt)
    {
	// Several neighbouring arguments share a type (tableId, tableInfoId and peerId are ints; the
	// bytes likewise). Swapping two of the same type still compiles, so keep the declared order.
	rank = p_rank;
	tableId = p_tableId;
	tableInfoId = p_tableInfoId;
	peerId = p_peerId;
	isExact = p_isExact;
	waitListStatus = p_waitLsitStatus;
	errorCode = p_errorCode;
	fuzzyParams = p_fuzzyParams;
	seatNo = seatNumber;
	blockSeatExpiresAt = expiresAt;

    }

    /**
     * Parameterized constructor of this class
     *
     * @param p_mn
     * @param p_rank
     * @param p_tableId
     * @param p_tableInfoId
     * @param p_peerId
     * @param p_isExact
     * @param p_waitLsitStatus
     * @param p_errorCode
     * @param p_fuzzyParams
     * @param seatNumber
     * @param expiresAt
     */
    public QSResult( int p_mn, byte p_rank, int p_tableId, int p_tableInfoId, int p_peerId, boolean p_isExact, byte p_waitLsitStatus, int p_errorCode, Map p_fuzzyParams,byte seatNumber,long expiresAt )
    {
	// Same as the ten-argument form with msgNumber added in front. The extra leading argument
	// selects this overload.
	super( p_mn );
	rank = p_rank;
	tableId = p_tableId;
	tableInfoId = p_tableInfoId;
	peerId = p_peerId;
	isExact = p_isExact;
	waitListStatus = p_waitLsitStatus;
	errorCode = p_errorCode;
	fuzzyParams = p_fuzzyParams;
	seatNo = seatNumber;
	blockSeatExpiresAt = expiresAt;
    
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
    
    /*
      Getters and Setters      
    */
    public byte getSeatNo()
    {
	return seatNo;
    }
	
    public void setSeatNo(byte seatNumber)
    {
	seatNo= seatNumber;
    }
	
    public long getBlockSeatExpiresAt()
    {
	return blockSeatExpiresAt;
    }
	
    public void setBlockSeatExpiresAt(long expiresAt)
    {
	blockSeatExpiresAt= expiresAt;
    }
	
    /**
     * Getter for property errorCode.
     *
     * @return Value of property errorCode.
     */
    public int getErrorCode()
    {
	return errorCode;
    }

    /**
     * Getter for property fuzzyParams.
     *
     * @return Value of property fuzzyParams.
     */
    public Map getFuzzyParams()
    {
	return fuzzyParams;
    }

  /**
   * Getter for property isExact.
   *
   * @return Value of property isExact.
   */
  public boolean getIsExact()
  {
    return isExact;
  }

  /**
   * Getter for property peerId.
   *
   * @return Value of property peerId.
   */
  public int getPeerId()
  {
    return peerId;
  }

  /**
     * Getter for property rank.
     *
     * @return Value of property rank.
     */
    public byte getRank()
    {
	return rank;
    }

    /**
     * Getter for property tableId.
     *
     * @return Value of property tableId.
     */
    public int getTableId()
    {
	return tableId;
    }

    /**
     * Getter for property tableInfoId.
     *
     * @return Value of property tableInfoId.
     */
    public int getTableInfoId()
    {
	return tableInfoId;
    }
	
    /**
     * Getter for property waitListStatus.
     *
     * @return Value of property waitListStatus.
     */
    public byte getWaitListStatus()
    {
	return waitListStatus;
    }
	
    /**
     * Setter for property errorCode.
     *
     * @param p_errorCode New value of property errorCode.
     */
    public void setErrorCode( int p_errorCode )
    {
	errorCode = p_errorCode;
    }
	
    /**
     * Setter for property fuzzyParams.
     *
     * @param p_fuzzyParams New value of property fuzzyParams.
     */
    public void setFuzzyParams( Map p_fuzzyParams )
    {
	fuzzyParams = p_fuzzyParams;
    }

  /**
   * Setter for property isExact.
   *
   * @param p_isExact New value of property isExact.
   */
  public void setIsExact( boolean p_isExact )
  {
    isExact = p_isExact;
  }

  /**
   * Setter for property peerId.
   *
   * @param p_peerId New value of property peerId.
   */
  public void setPeerId( int p_peerId )
  {
    peerId = p_peerId;
  }

  /**
     * Setter for property rank.
     *
     * @param p_rank New value of property rank.
     */
    public void setRank( byte p_rank )
    {
	rank = p_rank;
    }

    /**
     * Setter for property tableId.
     *
     * @param p_tableId New value of property tableId.
     */
    public void setTableId( int p_tableId )
    {
	tableId = p_tableId;
    }

    /**
     * Setter for property tableInfoId.
     *
     * @param p_tableInfoId New value of property tableInfoId.
     */
    public void setTableInfoId( int p_tableInfoId )
    {
	tableInfoId = p_tableInfoId;
    }
	
    /**
     * Setter for property waitListStatus.
     *
     * @param p_waitListStatus New value of property waitListStatus.
     */
    public void setWaitListStatus( byte p_waitListStatus )
    {
	waitListStatus = p_waitListStatus;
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
	// All eleven values appear in declaration order, and a null map prints as "null". For example,
	// seatNo 3 and blockSeatExpiresAt 0 end the string with "|sN-3|bSEA-0".
	s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|r-" ).append( rank ).append( "|tI-" ).append( tableId ).append( "|tII-" ).append( tableInfoId ).append( "|pI-" ).append( peerId ).append( "|iE-" ).append( isExact ).append( "|wLS-" ).append( waitListStatus ).append( "|eC-" ).append( errorCode ).append( "|fP-" ).append( fuzzyParams ).append( "|sN-" ).append( seatNo ).append( "|bSEA-" ).append( blockSeatExpiresAt );
	return s.toString();
    }
}
