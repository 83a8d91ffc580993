/*
 * Carries a list of currency details together with the inherited message number; the constructors
 * and setter keep the list reference as given rather than copying it, and the getter returns that
 * same reference.
 */
package messages;

import common.Message;

import java.util.List;

public class GameCurrencyDetailsList
  extends Message
{
  public GameCurrencyDetailsList()
  {
  }
  
  public GameCurrencyDetailsList(int a_messageNumber, List a_currenciesDetails)
  {
    super(a_messageNumber);
    this.currenciesDetails = a_currenciesDetails;
  }
  
  public GameCurrencyDetailsList(List a_currenciesDetails)
  {
    this.currenciesDetails = a_currenciesDetails;
  }
  
  private static final String MESSAGE_NAME = "GameCurrencyDetailsList";
  private List currenciesDetails;
  
  public final String _getMessageName()
  {
    return "GameCurrencyDetailsList";
  }
  
  public List getCurrenciesDetails()
  {
    return this.currenciesDetails;
  }
  
  public void setCurrenciesDetails(List a_currenciesDetails)
  {
    this.currenciesDetails = a_currenciesDetails;
  }
  
  public String toString()
  {
    // The list prints through its own toString, so the output grows with the number of entries; a
    // null list prints as "|cD-null".
    return 
    
      new StringBuffer().append("|MN-").append("GameCurrencyDetailsList").append("|mN-").append(this.msgNumber).append("|cD-").append(this.currenciesDetails).toString();
  }
}
