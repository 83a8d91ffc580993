/*
 * A response message holding one StringEx error text, which is set by a constructor or the setter
 * and returned unchanged by the getter.
 */
package messages;

import common.Message;
import common.StringEx;

public class ReduceChipsResponse extends Message 
{
  private static final String MESSAGE_NAME = "ReduceChipsResponse";
  /**
   * Stored by reference; left null when the empty constructor is used and the setter is never
   * called.
   */
  private StringEx errorMessageToShow;

  public ReduceChipsResponse() 
  {
  }

  public ReduceChipsResponse(int msgNumber, StringEx errorMessageToShow) 
  {
    super(msgNumber);
    this.errorMessageToShow = errorMessageToShow;
  }

  public ReduceChipsResponse(StringEx errorMessageToShow) 
  {
    this.errorMessageToShow = errorMessageToShow;
  }

  public final String _getMessageName() 
  {
    return MESSAGE_NAME;
  }

  public StringEx getErrorMessageToShow() 
  {
    return errorMessageToShow;
  }

  public void setErrorMessageToShow(StringEx errorMessageToShow) 
  {
    this.errorMessageToShow = errorMessageToShow;
  }

  public String toString() 
  {
    // StringBuffer appends a null error text as "null", for example
    // "|MN-ReduceChipsResponse|mN-5|eMTS-null".
    return (new StringBuffer().append("|MN-").append( MESSAGE_NAME ).append("|mN-").append( msgNumber ).append("|eMTS-").append( errorMessageToShow ).toString());
  }
}
