package messages;

import common.Message;
import common.StringEx;

/**
 * Message Name : RGLimitErrorMsg
 */

public class RGLimitErrorMsg extends Message
{
  private static final String MESSAGE_NAME = "RGLimitErrorMsg";
  private StringEx errorMsg;
	/**
	 * conversationId is a long and responseId an int. Both constructors take them in that order,
	 * after the error message.
	 */
	private long conversationId;
	private int responseId;

  /**
   * Default Constructor of this class
   */
  public RGLimitErrorMsg()
  {
  }

  /**
   * Parameterized constructor of this class
   *
   * @param p_msgNumber
   * @param p_errorMsg
	 * @param p_cI
	 * @param p_rI
   */
  public RGLimitErrorMsg( int p_msgNumber, StringEx p_errorMsg, long p_cI, int p_rI )
  {
    // Only this form sets msgNumber. The three-argument form leaves it to Message's no-argument
    // constructor.
    super( p_msgNumber );
    // errorMsg is kept by reference, and the getter returns that same object.
    errorMsg = p_errorMsg;
		conversationId = p_cI;
		responseId = p_rI;
  }

  /**
   * Parameterized constructor of this class
   *
   * @param p_errorMsg
	 * @param p_cI
	 * @param p_rI
   */
  public RGLimitErrorMsg( StringEx p_errorMsg, long p_cI, int p_rI )
  {
    errorMsg = p_errorMsg;
		conversationId = p_cI;
		responseId = p_rI;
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
   * Getter for property conversationId.
   *
   * @return Value of property conversationId.
   */
  public long getConversationId()
	{
	  return conversationId;
	}

  /**
   * Getter for property errorMsg.
   *
   * @return Value of property errorMsg.
   */
  public StringEx getErrorMsg()
	{
    return errorMsg;
  }

  /**
   * Getter for property responseId.
   *
   * @return Value of property responseId.
   */
  public int getResponseId()
	{
	  return responseId;
	}

  /**
   * Setter for property conversationId.
   *
   * @param p_cI New value of property conversationId.
   */
  public void setConversationId( long p_cI )
	{
	  conversationId = p_cI;
	}

  /**
   * Setter for property errorMsg.
   *
   * @param p_em New value of property errorMsg.
   */
  public void setErrorMsg( StringEx p_em )
	{
    errorMsg = p_em;
  }

  /**
   * Setter for property responseId.
   *
   * @param p_rI New value of property responseId.
   */
  public void setResponseId( int p_rI )
	{
	  responseId = p_rI;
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
    // errorMsg is appended through String.valueOf, so a null one prints as "null". For example,
    // conversationId 100 and responseId 2 end the string with "|cI-100|rI-2".
    s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|eM-" ).append( errorMsg ).append( "|cI-" ).append( conversationId ).append( "|rI-" ).append( responseId );
    return s.toString();
  }
}
