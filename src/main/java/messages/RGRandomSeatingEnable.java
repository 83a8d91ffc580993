package messages;

import common.Message;

/**
 * Class Name: RGRandomSeatingEnable
 *
 * Carries the flag that enables or disables random seating.
 */
public class RGRandomSeatingEnable extends Message
{
  private static final String MESSAGE_NAME = "RGRandomSeatingEnable";
  /**
   * A default-constructed instance has enableRandomSeating false, as for any unassigned boolean
   * field.
   */
  private boolean enableRandomSeating;

  /**
   * Default Constructor of this class
   */
  public RGRandomSeatingEnable()
  {
  }

  /**
   * Parameterized constructor of this class
   *
   * @param p_msgNumber
   * @param p_enableRandomSeating
   */
  public RGRandomSeatingEnable( int p_msgNumber, boolean p_enableRandomSeating )
  {
    super( p_msgNumber );
    enableRandomSeating = p_enableRandomSeating;
  }

  /**
   * Parameterized constructor of this class
   *
   * @param p_enableRandomSeating
   */
  public RGRandomSeatingEnable( boolean p_enableRandomSeating )
  {
    // Leaves msgNumber to Message's no-argument constructor, so the flag is the only value this
    // form sets.
    enableRandomSeating = p_enableRandomSeating;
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
   * Getter for property enableRandomSeating.
   *
   * @return Value of property enableRandomSeating.
   */
  public boolean getEnableRandomSeating()
	{
    return enableRandomSeating;
  }

  /**
   * Setter for property enableRandomSeating.
   *
   * @param p_enableRandomSeating New value of property enableRandomSeating.
   */
  public void setEnableRandomSeating( boolean p_enableRandomSeating )
	{
    enableRandomSeating = p_enableRandomSeating;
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
    // With msgNumber 6 and the flag on this gives "|MN-RGRandomSeatingEnable|mN-6|eRS-true".
    s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|eRS-" ).append( enableRandomSeating );
    return s.toString();
  }
}
