package messages;

import common.Message;

/**
 * Class Name: ReadLatestRandomSeatingFlag
 *
 * Requests that the latest random seating configuration be read again.
 */
public class ReadLatestRandomSeatingFlag extends Message
{
  /**
   * Has no fields of its own. Its meaning lies entirely in its type and msgNumber.
   */
  private static final String MESSAGE_NAME = "ReadLatestRandomSeatingFlag";
	
  /**
   * Default Constructor of this class
   */
  public ReadLatestRandomSeatingFlag()
  {
  }

  /**
   * Parameterized constructor of this class
   *
   * @param p_msgNumber
   */
  public ReadLatestRandomSeatingFlag( int p_msgNumber )
  {
    super( p_msgNumber );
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
   * toString method: creates a String representation of the object
   *
   * @return the String representation
   *
   */
  public String toString()
  {
    StringBuffer s = new StringBuffer();
    // With msgNumber 11 this gives "|MN-ReadLatestRandomSeatingFlag|mN-11".
    s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber );
    return s.toString();
  }
}
