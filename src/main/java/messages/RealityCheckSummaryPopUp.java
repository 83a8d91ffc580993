package messages;

import common.Message;

/**
 * Carries the session duration and net win amount of a reality check summary.
 * Message Name  : RealityCheckSummaryPopUp
 */
public class RealityCheckSummaryPopUp extends Message
{
  private static final String MESSAGE_NAME = "RealityCheckSummaryPopUp";
  /**
   * sessionDuration and netWinAmount are kept as given with no range check, so netWinAmount can be
   * negative.
   */
  private int sessionDuration;
  private long netWinAmount;
  /**
   * currencyCode is stored without validation and may be null, which toString prints as "null".
   */
  private String currencyCode;

  /**
   * Default Constructor of this class
   */ 
  public RealityCheckSummaryPopUp()
  {
  }

  /**
   * Parameterized constructor of this class
   * @param p_msgNumber
   * @param p_sessionDuration
   * @param p_netWinAmount
   * @param p_currencyCode
   */
  public RealityCheckSummaryPopUp( int p_msgNumber, int p_sessionDuration, long p_netWinAmount, String p_currencyCode )
  {
    // Both constructors take sessionDuration, netWinAmount and currencyCode in that order. Only
    // this one sets msgNumber.
    super( p_msgNumber );
    sessionDuration = p_sessionDuration;
    netWinAmount = p_netWinAmount;
    currencyCode = p_currencyCode;
  }

  /**
   * Parameterized constructor of this class
   * @param p_sessionDuration
   * @param p_netWinAmount
   * @param p_currencyCode
   */
  public RealityCheckSummaryPopUp( int p_sessionDuration, long p_netWinAmount, String p_currencyCode )
  {
    sessionDuration = p_sessionDuration;
    netWinAmount = p_netWinAmount;
    currencyCode = p_currencyCode;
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
   * Getter for property currencyCode.
   *
   * @return Value of property currencyCode.
   */
  public String getCurrencyCode()
  {
    return currencyCode;
  }

  /**
   * Getter for property netWinAmount.
   *
   * @return Value of property netWinAmount.
   */
  public long getNetWinAmount()
  {
    return netWinAmount;
  }

  /**
   * Getter for property sessionDuration.
   *
   * @return Value of property sessionDuration.
   */
  public int getSessionDuration()
  {
    return sessionDuration;
  }

  /**
   * Setter for property currencyCode.
   *
   * @param p_currencyCode New value of property currencyCode.
   */
  public void setCurrencyCode( String p_currencyCode )
  {
    currencyCode = p_currencyCode;
  }

  /**
   * Setter for property netWinAmount.
   *
   * @param p_netWinAmount New value of property netWinAmount.
   */
  public void setNetWinAmount( long p_netWinAmount )
  {
    netWinAmount = p_netWinAmount;
  }

  /**
   * Setter for property sessionDuration.
   *
   * @param p_sessionDuration New value of property sessionDuration.
   */
  public void setSessionDuration( int p_sessionDuration )
  {
    sessionDuration = p_sessionDuration;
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
    // For example, sessionDuration 60, netWinAmount -250 and currencyCode "EUR" give
    // "|sD-60|nWA--250|cC-EUR". A negative amount doubles the dash after its tag.
    s.append( "|sD-" ).append( sessionDuration ).append( "|nWA-" ).append( netWinAmount ).append( "|cC-" ).append( currencyCode );
    return s.toString();
  }
}
