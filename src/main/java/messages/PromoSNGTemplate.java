/*
 * Describes one SNG template as a message: its StringEx name, buy-in, tourney fee, seat count,
 * currency, template id and sngTemplateOrderNumber. Values come in through the constructors or
 * setters and are returned unchanged. No total is computed, so a caller that wants buy-in plus fee
 * must add getBuyIn and getTourneyFee itself.
 */
package messages;

import common.Message;
import common.StringEx;

public class PromoSNGTemplate
  extends Message
{
  private static final String MESSAGE_NAME = "PromoSNGTemplate";
  private StringEx sngName;
  private int buyIn;
  private int tourneyFee;
  private int maxSeats;
  private String gameCurrency;
  private int templateId;
  /**
   * Kept apart from the orderNumber constructor parameter: that one goes to the superclass, while
   * this field stays here and prints as sTON.
   */
  private int sngTemplateOrderNumber;
  
  /**
   * The first parameter feeds the superclass and the last feeds sngTemplateOrderNumber. Both are
   * int, so swapping them still compiles.
   */
  public PromoSNGTemplate(int orderNumber, StringEx sngName, int buyIn, int tourneyFee, int maxSeats, String gameCurrency, int templateId, int sngTemplateOrderNumber)
  {
    super(orderNumber);
    this.sngName = sngName;
    this.buyIn = buyIn;
    this.tourneyFee = tourneyFee;
    this.maxSeats = maxSeats;
    this.gameCurrency = gameCurrency;
    this.templateId = templateId;
    this.sngTemplateOrderNumber = sngTemplateOrderNumber;
  }
  
  /**
   * Takes no order number, so the superclass no-argument constructor runs implicitly.
   */
  public PromoSNGTemplate(StringEx sngName, int buyIn, int tourneyFee, int maxSeats, String gameCurrency, int templateId, int sngTemplateOrderNumber)
  {
    this.sngName = sngName;
    this.buyIn = buyIn;
    this.tourneyFee = tourneyFee;
    this.maxSeats = maxSeats;
    this.gameCurrency = gameCurrency;
    this.templateId = templateId;
    this.sngTemplateOrderNumber = sngTemplateOrderNumber;
  }
  
  public PromoSNGTemplate() {}
  
  public final String _getMessageName()
  {
    return "PromoSNGTemplate";
  }
  
  public int getBuyIn()
  {
    return this.buyIn;
  }
  
  public String getGameCurrency()
  {
    return this.gameCurrency;
  }
  
  public int getMaxSeats()
  {
    return this.maxSeats;
  }
  
  public StringEx getSngName()
  {
    return this.sngName;
  }
  
  public int getSngTemplateOrderNumber()
  {
    return this.sngTemplateOrderNumber;
  }
  
  public int getTemplateId()
  {
    return this.templateId;
  }
  
  public int getTourneyFee()
  {
    return this.tourneyFee;
  }
  
  public void setBuyIn(int buyIn)
  {
    this.buyIn = buyIn;
  }
  
  public void setGameCurrency(String gameCurrency)
  {
    this.gameCurrency = gameCurrency;
  }
  
  public void setMaxSeats(int maxSeats)
  {
    this.maxSeats = maxSeats;
  }
  
  public void setSngName(StringEx sngName)
  {
    this.sngName = sngName;
  }
  
  public void setSngTemplateOrderNumber(int sngTemplateOrderNumber)
  {
    this.sngTemplateOrderNumber = sngTemplateOrderNumber;
  }
  
  public void setTemplateId(int templateId)
  {
    this.templateId = templateId;
  }
  
  public void setTourneyFee(int tourneyFee)
  {
    this.tourneyFee = tourneyFee;
  }
  
  /**
   * Prints buyIn and tourneyFee as separate ints; for example, 100 and 10 appear as |bI-100|tF-10,
   * not summed.
   */
  public String toString()
  {
    return "|MN-PromoSNGTemplate|mN-" + this.msgNumber + "|sN-" + this.sngName + "|bI-" + this.buyIn + "|tF-" + this.tourneyFee + "|mS-" + this.maxSeats + "|gC-" + this.gameCurrency + "|tI-" + this.templateId + "|sTON-" + this.sngTemplateOrderNumber;
  }
}
