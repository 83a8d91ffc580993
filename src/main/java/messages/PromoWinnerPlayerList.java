/*
 * Wraps a raw List of promo winner screen names as a message. The list is stored and returned by
 * reference, and toString prints it after the message number.
 */
package messages;

import common.Message;

import java.util.List;

public class PromoWinnerPlayerList
  extends Message
{
  private static final String MESSAGE_NAME = "PromoWinnerPlayerList";
  private List promoWinnerPlayerScreenNames;
  
  /**
   * Forwards orderNumber to the superclass; the list-only constructor below skips it and uses the
   * superclass no-argument constructor.
   */
  public PromoWinnerPlayerList(int orderNumber, List promoWinnerPlayerScreenNames)
  {
    super(orderNumber);
    this.promoWinnerPlayerScreenNames = promoWinnerPlayerScreenNames;
  }
  
  public PromoWinnerPlayerList(List promoWinnerPlayerScreenNames) {
    this.promoWinnerPlayerScreenNames = promoWinnerPlayerScreenNames;
  }
  
  public PromoWinnerPlayerList() {}
  
  public final String _getMessageName()
  {
    return "PromoWinnerPlayerList";
  }
  
  public List getPromoWinnerPlayerScreenNames()
  {
    return this.promoWinnerPlayerScreenNames;
  }
  
  public void setPromoWinnerPlayerScreenNames(List promoWinnerPlayerScreenNames)
  {
    this.promoWinnerPlayerScreenNames = promoWinnerPlayerScreenNames;
  }
  
  public String toString()
  {
    return "|MN-PromoWinnerPlayerList|mN-" + this.msgNumber + "|pWPSN-" + this.promoWinnerPlayerScreenNames;
  }
}
