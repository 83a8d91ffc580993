package messages;

import common.Message;

import java.util.List;

/** Carries a list of recommended stake limits.
 * Message Name: RecommendedStakesMessage
 *
 */
public class RecommendedStakesMessage extends Message
{
    private static final String MESSAGE_NAME = "RecommendedStakesMessage";
    /**
     * Raw List held by reference. Its elements are not type-checked, so readers must cast them,
     * and a caller's later changes to the list show in this message.
     */
    private List recommendedStakesLimits;

    /**
     * Default Constructor of this class
     *
     */
    public RecommendedStakesMessage()
    {
    }

    /**
     * Parameterized constructor of this class
     *
     * @param p_msgNumber
     * @param p_recommendedStakesLimits list of recommended stake limits
     */
    public RecommendedStakesMessage( int p_msgNumber, List p_recommendedStakesLimits )
    {
	super( p_msgNumber );
	recommendedStakesLimits = p_recommendedStakesLimits;
    }

    /**
     * Parameterized constructor of this class
     *
     * @param p_recommendedStakesLimits list of recommended stake limits
     */
    public RecommendedStakesMessage( List p_recommendedStakesLimits )
    {
	// Leaves msgNumber to Message's no-argument constructor.
	recommendedStakesLimits = p_recommendedStakesLimits;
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
   * Getter for property recommendedStakesLimits.
   *
   * @return Value of property recommendedStakesLimits.
   */
  public List getRecommendedStakesLimits()
	{
    return recommendedStakesLimits;
  }

  /**
   * Setter for property recommendedStakesLimits.
   *
   * @param p_recommendedStakesLimits list of recommended stake limits
   */
  public void setRecommendedStakesLimits( List p_recommendedStakesLimits )
	{
    recommendedStakesLimits = p_recommendedStakesLimits;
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
    // A null list prints as "null", e.g. "|MN-RecommendedStakesMessage|mN-5|rSL-null" for
    // msgNumber 5.
    s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|rSL-" ).append( recommendedStakesLimits );
    return s.toString();
  }
}
