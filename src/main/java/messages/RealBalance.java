package messages;

import common.Message;

import java.util.List;

/*******************************************************************************
 * Class Name: RealBalance
 *
 * This class holds the current balance(accountBalance) of the player. Data Members : 
 * 1. long - accountBalance 
 * 2. String - accountCurrency 
 * 3. long - cashOutableBalance 
 * 4. List - restrictedBalance 
 * 5. long - PayPalBalance
 *******************************************************************************/
public class RealBalance extends Message 
{
  private static final String MESSAGE_NAME = "RealBalance";
  /**
   * All amounts are stored exactly as given. Nothing here checks their sign, or that
   * cashOutableBalance stays within accountBalance.
   */
  private long accountBalance;
  private String accountCurrency;
  private long cashOutableBalance;
  /**
   * restrictedBalance is a raw List held by reference. Entries are not type-checked, and later
   * changes to the passed list show in this message.
   */
  private List restrictedBalance;
  private long PayPalBalance;

  /**
   * This is the default constructor for this class
   *
   */
  public RealBalance()
  {
  }

  /**
   * This is another constructor for this class which initializes the data members.
   *
   * @param p_msgNumber
   * @param p_accountBalance
   * @param p_accountCurrency
   * @param p_cashOutableBalance
   * @param p_restrictedBalance
   * @param p_PayPalBalance
   */
  public RealBalance( int p_msgNumber, long p_accountBalance, String p_accountCurrency, long p_cashOutableBalance,
      List p_restrictedBalance, long p_PayPalBalance )
  {
    // Arguments follow field order: accountBalance, accountCurrency, cashOutableBalance,
    // restrictedBalance, then the last balance. The three long amounts can be swapped with one
    // another without a compile error.
    super( p_msgNumber );
    accountBalance = p_accountBalance;
    accountCurrency = p_accountCurrency;
    cashOutableBalance = p_cashOutableBalance;
    restrictedBalance = p_restrictedBalance;
    PayPalBalance = p_PayPalBalance;
  }

  /**
   * Same order without the message number. msgNumber is left to Message's no-argument constructor.
   */
  public RealBalance( long p_accountBalance, String p_accountCurrency, long p_cashOutableBalance, List p_restrictedBalance,
      long p_PayPalBalance )
  {
    accountBalance = p_accountBalance;
    accountCurrency = p_accountCurrency;
    cashOutableBalance = p_cashOutableBalance;
    restrictedBalance = p_restrictedBalance;
    PayPalBalance = p_PayPalBalance;
  }

  public final String _getMessageName()
  {
    return MESSAGE_NAME;
  }

  /**
   * Getter for property accountBalance.
   *
   * @return Value of property accountBalance.
   */
  public long getAccountBalance()
  {
    return accountBalance;
  }

  /**
   * Getter for property accountCurrency.
   *
   * @return Value of property accountCurrency.
   */
  public String getAccountCurrency()
  {
    return accountCurrency;
  }

  /**
   * Getter for property cashOutableBalance.
   *
   * @return Value of property cashOutableBalance.
   */
  public long getCashOutableBalance()
  {
    return cashOutableBalance;
  }

  /**
   * Getter for property restrictedBalance.
   *
   * @return Value of property restrictedBalance.
   */
  public List getRestrictedBalance()
  {
    return restrictedBalance;
  }

  /**
   * Getter for property PayPalBalance.
   *
   * @return Value of property PayPalBalance.
   */
  public long getPayPalBalance()
  {
    return PayPalBalance;
  }

  /**
   * Setter for property accountBalance.
   *
   * @param p_accountBalance
   *          New value of property accountBalance.
   */
  public void setAccountBalance( long p_accountBalance )
  {
    accountBalance = p_accountBalance;
  }

  /**
   * Setter for property accountCurrency.
   *
   * @param p_accountCurrency
   *          New value of property accountCurrency.
   */
  public void setAccountCurrency( String p_accountCurrency )
  {
    accountCurrency = p_accountCurrency;
  }

  /**
   * Setter for property cashOutableBalance.
   *
   * @param p_cashOutableBalance
   *          New value of property cashOutableBalance.
   */
  public void setCashOutableBalance( long p_cashOutableBalance )
  {
    cashOutableBalance = p_cashOutableBalance;
  }

  /**
   * Setter for property restrictedBalance.
   *
   * @param p_restrictedBalance New value of property restrictedBalance.
   */
  public void setRestrictedBalance( List p_restrictedBalance )
  {
    restrictedBalance = p_restrictedBalance;
  }

  public void setPayPalBalance( long p_PayPalBalance )
  {
    PayPalBalance = p_PayPalBalance;
  }

  public String toString()
  {
    StringBuffer s = new StringBuffer();
    // Tags follow field order, and a null currency or list prints as "null". For example,
    // accountBalance 1500 and cashOutableBalance 1000 appear as "|aB-1500" and "|cOB-1000".
    s.append( "|MN-" ).append( MESSAGE_NAME ).append( "|mN-" ).append( msgNumber ).append( "|aB-" ).append( accountBalance )
        .append( "|aC-" ).append( accountCurrency ).append( "|cOB-" ).append( cashOutableBalance ).append( "|rB-" )
        .append( restrictedBalance ).append( "|PPB-" ).append( PayPalBalance );
    return s.toString();
  }
}
