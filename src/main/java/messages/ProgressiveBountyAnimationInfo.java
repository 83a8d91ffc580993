/*
 * Groups the data for one progressive bounty animation into a message: a list named
 * koPlayersScrNames and three maps of bounty values. All four collections are raw types held by
 * reference, set through either constructor or the setters and returned unchanged by the getters.
 * Nothing here ties the list's entries to the maps' keys. toString prints each collection with its
 * own toString.
 */
package messages;

import common.Message;

import java.util.List;
import java.util.Map;

public class ProgressiveBountyAnimationInfo
  extends Message
{
  private static final String MESSAGE_NAME = "ProgressiveBountyAnimationInfo";
  private List koPlayersScrNames;
  /**
   * Raw Map, so key and value types are not fixed by the compiler; callers must agree on them and
   * cast on read.
   */
  private Map winnersBountyValues;
  private Map allPlayersBountyOnHeadValues;
  private Map allPlayersBountyTopUpValues;
  
  /**
   * Assigns the four collections in the order given. Passing the same map object for two
   * parameters makes both fields share it, so an edit made through one getter shows through the
   * other.
   */
  public ProgressiveBountyAnimationInfo(int orderNumber, List koPlayersScrNames, Map winnersBountyValues, Map allPlayersBountyOnHeadValues, Map allPlayersBountyTopUpValues)
  {
    super(orderNumber);
    this.koPlayersScrNames = koPlayersScrNames;
    this.winnersBountyValues = winnersBountyValues;
    this.allPlayersBountyOnHeadValues = allPlayersBountyOnHeadValues;
    this.allPlayersBountyTopUpValues = allPlayersBountyTopUpValues;
  }
  
  public ProgressiveBountyAnimationInfo(List koPlayersScrNames, Map winnersBountyValues, Map allPlayersBountyOnHeadValues, Map allPlayersBountyTopUpValues) {
    this.koPlayersScrNames = koPlayersScrNames;
    this.winnersBountyValues = winnersBountyValues;
    this.allPlayersBountyOnHeadValues = allPlayersBountyOnHeadValues;
    this.allPlayersBountyTopUpValues = allPlayersBountyTopUpValues;
  }
  
  /**
   * Every collection starts null, so a getter called before its setter returns null.
   */
  public ProgressiveBountyAnimationInfo() {}
  
  public final String _getMessageName()
  {
    return "ProgressiveBountyAnimationInfo";
  }
  
  public Map getAllPlayersBountyOnHeadValues()
  {
    return this.allPlayersBountyOnHeadValues;
  }
  
  public Map getAllPlayersBountyTopUpValues()
  {
    return this.allPlayersBountyTopUpValues;
  }
  
  public List getKoPlayersScrNames()
  {
    return this.koPlayersScrNames;
  }
  
  public Map getWinnersBountyValues()
  {
    return this.winnersBountyValues;
  }
  
  public void setAllPlayersBountyOnHeadValues(Map allPlayersBountyOnHeadValues)
  {
    this.allPlayersBountyOnHeadValues = allPlayersBountyOnHeadValues;
  }
  
  public void setAllPlayersBountyTopUpValues(Map allPlayersBountyTopUpValues)
  {
    this.allPlayersBountyTopUpValues = allPlayersBountyTopUpValues;
  }
  
  public void setKoPlayersScrNames(List koPlayersScrNames)
  {
    this.koPlayersScrNames = koPlayersScrNames;
  }
  
  public void setWinnersBountyValues(Map winnersBountyValues)
  {
    this.winnersBountyValues = winnersBountyValues;
  }
  
  public String toString()
  {
    return "|MN-ProgressiveBountyAnimationInfo|mN-" + this.msgNumber + "|kPSN-" + this.koPlayersScrNames + "|wBV-" + this.winnersBountyValues + "|aPBOHV-" + this.allPlayersBountyOnHeadValues + "|aPBTUV-" + this.allPlayersBountyTopUpValues;
  }
}
