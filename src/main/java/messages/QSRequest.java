package messages;

import common.Message;

import java.util.List;

/**
 * Message Name : QSRequest
 */
public class QSRequest extends Message
{
    private static final String MESSAGE_NAME = "QSRequest";
    private int requestId;
    /**
     * requestType is a byte, so an int literal needs a cast when passed to a constructor or the
     * setter.
     */
    private byte requestType;
    /**
     * The three lists are raw and held by reference. Entries are not type-checked, and later
     * changes to a passed list show in this message and in its toString output.
     */
    private List paramList;
    private List tableIdList;
    private List tabTypes;

    /**
     * Default Constructor of this class
     */
    public QSRequest()
    {
    }

    /**
     * Parameterized constructor of this class
     *
     * @param p_requestId 
     * @param p_requestType
     * @param p_paramList
     * @param p_tableIdList
     * @param p_tabTypes
     */
    public QSRequest( int p_requestId,byte p_requestType,List p_paramList,List p_tableIdList,List p_tabTypes )
    {
	// Argument order is requestId, requestType, paramList, tableIdList, tabTypes. The three lists
	// share the raw type List, so mixing up their order still compiles.
	requestId = p_requestId;
	requestType = p_requestType;
	paramList = p_paramList;
	tableIdList = p_tableIdList;
	tabTypes = p_tabTypes;
    }

    /**
     * Parameterized constructor of this class
     *
     * @param p_msgNumber
     * @param p_requestId
     * @param p_requestType
     * @param p_paramList
     * @param p_tableIdList
     * @param p_tabTypes
     */
    public QSRequest( int p_msgNumber, int p_requestId,byte p_requestType,List p_paramList,List p_tableIdList,List p_tabTypes )
    {
	// The six-argument form only adds msgNumber in front. The five-argument form leaves it to
	// Message's no-argument constructor.
	super( p_msgNumber );
	requestId = p_requestId;
	requestType = p_requestType;
	paramList = p_paramList;
	tableIdList = p_tableIdList;
	tabTypes = p_tabTypes;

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
    public List getParamList()
    {
	return paramList;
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
     * Getter for property requestType.
     *
     * @return Value of property requestType.
     */
    public byte getRequestType()
    {
	return requestType;
    }
	
    /**
     * Getter for property tabTypes.
     *
     * @return Value of property tabTypes.
     */
    public List getTabTypes()
    {
	return tabTypes;
    }
	
    /**
     * Getter for property tableIdList.
     *
     * @return Value of property tableIdList.
     */
    public List getTableIdList()
    {
	return tableIdList;
    }
	
    /**
     * Setter for property paramList.
     *
     * @param p_paramList New value of property paramList.
     */
    public void setParamList( List p_paramList )
    {
	paramList = p_paramList;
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
     * Setter for property requestType.
     *
     * @param p_reqType New value of property requestType.
     */
    public void setRequestType( byte p_reqType )
    {
	requestType = p_reqType;
    }
	
  /**
   * Setter for property tabTypes.
   *
   * @param p_tabTypes New value of property tabTypes.
   */
  public void setTabTypes( List p_tabTypes )
  {
    tabTypes = p_tabTypes;
  }

  /**
   * Setter for property tableIdList.
   *
   * @param p_tIL New value of property tableIdList.
   */
  public void setTableIdList( List p_tIL )
  {
    tableIdList = p_tIL;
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
	// Fields print in declaration order and null lists print as "null", e.g.
	// "|MN-QSRequest|mN-1|rI-8|rT-2|pL-null|tIL-null|tT-null".
	s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|rI-" ).append( requestId ).append( "|rT-" ).append( requestType ).append( "|pL-" ).append( paramList ).append( "|tIL-" ).append( tableIdList ).append( "|tT-" ).append( tabTypes );
	return s.toString();
    }
}
