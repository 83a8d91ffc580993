package messages;

import common.Message;

/**
 * Holds one stake limit as three plain ints, with no range checks on any of them.
 */
public class RecommendedStakeLimit extends Message
{
  private static final String MESSAGE_NAME = "RecommendedStakeLimit";

	private int gameType;
	private int limitType;
	private int value;

  public RecommendedStakeLimit()
  {
  }

  /**
   * All parameters are int, so gameType, limitType and value can be swapped without a compile
   * error. A fourth, leading int selects the constructor that also sets msgNumber.
   */
  public RecommendedStakeLimit( int p_gameType, int p_limitType, int p_value )
  {
    gameType = p_gameType;
    limitType = p_limitType;
    value = p_value;
  }

  public RecommendedStakeLimit( int p_msgNumber, int p_gameType, int p_limitType, int p_value )
  {
    super( p_msgNumber );
    gameType = p_gameType;
    limitType = p_limitType;
    value = p_value;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  /**
   * Getter for property gameType.
   *
   * @return Value of property gameType.
   */
  public int getGameType()
  {
    return gameType;
  }

  /**
   * Getter for property limitType.
   *
   * @return Value of property limitType.
   */
  public int getLimitType()
  {
    return limitType;
  }

  /**
   * Getter for property value.
   *
   * @return Value of property value.
   */
  public int getValue()
  {
    return value;
  }

  /**
   * Setter for property gameType.
   *
   * @param p_gt New value of property gameType.
   */
  public void setGameType( int p_gt )
  {
    gameType = p_gt;
  }

  /**
   * Setter for property limitType.
   *
   * @param p_lt New value of property limitType.
   */
  public void setLimitType( int p_lt )
  {
    limitType = p_lt;
  }

  /**
   * Setter for property value.
   *
   * @param p_value New value of property value.
   */
  public void setValue( int p_value )
  {
    value = p_value;
  }

  public String toString()
  {
    StringBuffer s = new StringBuffer();
    // For example, msgNumber 1, gameType 2, limitType 3 and value 50 give
    // "|MN-RecommendedStakeLimit|mN-1|gT-2|lT-3|v-50".
    s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber );
    s.append( "|gT-" ).append( gameType );
    s.append( "|lT-" ).append( limitType );
    s.append( "|v-" ).append( value );
    return s.toString();
  }
}
