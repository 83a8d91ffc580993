/*
 * Carries a list of favorites and the inherited message number; the list is stored, returned and
 * printed as the same reference it was given.
 */
package messages;

import common.Message;

import java.util.List;

public class FavoriteCards
  extends Message
{
  public FavoriteCards()
  {
  }
  
  public FavoriteCards(int a_messageNumber, List a_favorites)
  {
    super(a_messageNumber);
    this.favorites = a_favorites;
  }
  
  public FavoriteCards(List a_favorites)
  {
    this.favorites = a_favorites;
  }
  
  private static final String MESSAGE_NAME = "FavoriteCards";
  /**
   * Raw List with no element type; a null list prints as "|f-null" and an empty ArrayList as
   * "|f-[]".
   */
  private List favorites;
  
  public final String _getMessageName()
  {
    return "FavoriteCards";
  }
  
  public List getFavorites()
  {
    return this.favorites;
  }
  
  public void setFavorites(List a_favorites)
  {
    this.favorites = a_favorites;
  }
  
  public String toString()
  {
    return 
    
      new StringBuffer().append("|MN-").append("FavoriteCards").append("|mN-").append(this.msgNumber).append("|f-").append(this.favorites).toString();
  }
}
