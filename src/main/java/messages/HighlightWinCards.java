/*
 * Message wrapping one raw List of winners' cards. The list is stored and returned by reference,
 * so the constructor, setter and getter all share one list with their callers.
 */
package messages;

import common.Message;

import java.util.List;

public class HighlightWinCards
  extends Message
{
  private static final String MESSAGE_NAME = "HighlightWinCards";
  /**
   * Raw List, so element types are not checked; readers must cast entries themselves.
   */
  private List winnersCards;
  
  public HighlightWinCards() {}
  
  public HighlightWinCards(int msgNumber, List winnersCards)
  {
    super(msgNumber);
    this.winnersCards = winnersCards;
  }
  






  public HighlightWinCards(List winnersCards)
  {
    this.winnersCards = winnersCards;
  }
  






  public final String _getMessageName()
  {
    return "HighlightWinCards";
  }
  




  public List getWinnersCards()
  {
    return winnersCards;
  }
  





  public void setWinnersCards(List winnersCards)
  {
    this.winnersCards = winnersCards;
  }
  




  /**
   * The list prints through its own toString: an empty ArrayList gives wC-[] and an unset field
   * gives wC-null.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("HighlightWinCards").append("|").append("mN-").append(this.msgNumber).append("|").append("wC-").append(this.winnersCards).toString();
  }
}
