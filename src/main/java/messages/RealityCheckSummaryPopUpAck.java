package messages;

import common.Message;

/**
 * Acknowledges a reality check summary with the action the client chose.
 * Message Name  : RealityCheckSummaryPopUpAck
 */
public class RealityCheckSummaryPopUpAck extends Message
{
  private static final String MESSAGE_NAME = "RealityCheckSummaryPopUpAck";
  /**
   * clientActionType is a plain int. Nothing here restricts which values are accepted.
   */
  private int clientActionType;

  /**
   * Default Constructor of this class
   */ 
  public RealityCheckSummaryPopUpAck()
  {
  }

  /**
   * Parameterized constructor of this class
   * @param p_msgNumber
   * @param p_clientActionType
   */
  public RealityCheckSummaryPopUpAck( int p_msgNumber, int p_clientActionType )
  {
    super( p_msgNumber );
    clientActionType = p_clientActionType;
  }

  /**
   * Parameterized constructor of this class
   * @param p_clientActionType
   */
  public RealityCheckSummaryPopUpAck( int p_clientActionType )
  {
    // This form leaves msgNumber to Message's no-argument constructor.
    clientActionType = p_clientActionType;
  }

  /**
   * Getter for property messageName
   *
   * @return String message name.
   */
  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  /**
   * Getter for property clientActionType.
   *
   * @return Value of property clientActionType.
   */
  public int getClientActionType()
  {
    return clientActionType;
  }

  /**
   * Setter for property clientActionType.
   *
   * @param p_clientActionType New value of property clientActionType.
   */
  public void setClientActionType( int p_clientActionType )
  {
    clientActionType = p_clientActionType;
  }

  /**
   * toString method: creates a String representation of the object.
   *
   * @return String value of object.
   */
  public String toString()
  {
    StringBuffer s = new StringBuffer();
    s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber );
    // With msgNumber 4 and clientActionType 1 this gives "|MN-RecommendedStakeLimit"-style output:
    // "|MN-RealityCheckSummaryPopUpAck|mN-4|cAT-1".
    s.append( "|cAT-" ).append( clientActionType );
    return s.toString();
  }
}
