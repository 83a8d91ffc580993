/*
 * Wraps one FXConversionFactor from common.messages together with the inherited message number,
 * exposing it through a getter and setter and printing it in pipe-delimited form.
 */
package messages;

import common.Message;
import common.messages.FXConversionFactor;

public class FXConversionData
  extends Message
{
  public FXConversionData()
  {
  }
  
  public FXConversionData(int a_messageNumber, FXConversionFactor a_fxFactor)
  {
    super(a_messageNumber);
    this.fxFactor = a_fxFactor;
  }
  
  public FXConversionData(FXConversionFactor a_fxFactor)
  {
    this.fxFactor = a_fxFactor;
  }
  
  private static final String MESSAGE_NAME = "FXConversionData";
  /**
   * The only payload field; the no-argument constructor leaves it null, and toString then prints
   * "|fF-null".
   */
  private FXConversionFactor fxFactor;
  
  public final String _getMessageName()
  {
    return "FXConversionData";
  }
  
  public FXConversionFactor getFxFactor()
  {
    return this.fxFactor;
  }
  
  public void setFxFactor(FXConversionFactor a_fxFactor)
  {
    this.fxFactor = a_fxFactor;
  }
  
  public String toString()
  {
    return 
    
      new StringBuffer().append("|MN-").append("FXConversionData").append("|mN-").append(this.msgNumber).append("|fF-").append(this.fxFactor).toString();
  }
}
