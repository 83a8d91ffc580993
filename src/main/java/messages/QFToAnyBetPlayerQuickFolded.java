package messages;

import common.Message;

/**
 * Message Name : QFToAnyBetPlayerQuickFolded
 */
public class QFToAnyBetPlayerQuickFolded extends Message
{
  /**
   * Has no fields of its own. The message name and the inherited msgNumber are all it carries.
   */
  private static final String MESSAGE_NAME = "QFToAnyBetPlayerQuickFolded";

  /**
   * Default Constructor of this class
   */
  public QFToAnyBetPlayerQuickFolded()
  {
  }

  /**
   * Parameterized constructor of this class
   *
   * @param p_msgNumber
   */
  public QFToAnyBetPlayerQuickFolded( int p_msgNumber )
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
    // With msgNumber 9 this yields "|MN-QFToAnyBetPlayerQuickFolded|mN-9".
    s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber );
    return s.toString();
  }
}
