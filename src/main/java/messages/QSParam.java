package messages;

import common.Message;

/**
 * Message Name : QSParam
 */

public class QSParam extends Message
{
    private static final String MESSAGE_NAME = "QSParam";
    private int paramId;
    /**
     * paramId and operatorId are both int, so swapping them in a constructor call still compiles.
     * Keep the order paramId, operatorId, value.
     */
    private int operatorId;
    private String value;

    /**
     * Default Constructor of this class
     */
    public QSParam()
    {
    }

    /**
     * Parameterized constructor of this class
     *
     * @param p_msgNumber
     * @param p_paramId
     * @param p_operatorId
     * @param p_value
     */
    public QSParam( int p_msgNumber, int p_paramId, int p_operatorId, String p_value )
    {
	// This differs from the three-argument form only by the leading message number. With four
	// values the first is always taken as msgNumber.
	super( p_msgNumber );
	paramId = p_paramId;
	operatorId = p_operatorId;
	value = p_value;
    }

    /**
     * Parameterized constructor of this class
     *
     * @param p_paramId
     * @param p_operatorId
     * @param p_value
     */
    public QSParam( int p_paramId, int p_operatorId, String p_value )
    {
	// msgNumber is left to Message's no-argument constructor.
	paramId = p_paramId;
	operatorId = p_operatorId;
	value = p_value;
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
   * Getter for property operatorId.
   *
   * @return Value of property operatorId.
   */
  public int getOperatorId()
  {
    return operatorId;
  }
	
    /**
     * Getter for property paramId.
     *
     * @return Value of property paramId.
     */
    public int getParamId()
    {
	return paramId;
    }

  /**
   * Getter for property value.
   *
   * @return Value of property value.
   */
  public String getValue()
  {
    return value;
  }
	
    /**
     * Setter for property operatorId.
     *
     * @param p_operatorId New value of property operatorId.
     */
  public void setOperatorId( int p_operatorId )
  {
    operatorId = p_operatorId;
  }
	
    /**
     * Setter for property paramId.
     *
     * @param p_pI New value of property paramId.
     */
    public void setParamId( int p_pI )
    {
	paramId = p_pI;
    }

  /**
   * Setter for property value.
   *
   * @param p_value New value of property value.
   */
  public void setValue( String p_value )
  {
    value = p_value;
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
	// A null value prints as "null". For example, msgNumber 2, paramId 5, operatorId 1 and value
	// "x" give "|MN-QSParam|mN-2|pI-5|oI-1|v-x".
	s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|pI-" ).append( paramId ).append( "|oI-" ).append( operatorId ).append( "|v-" ).append( value );
	return s.toString();
    }
}
