/*
 * Message pairing a chip amount with a start value, both stored as longs and copied in unchanged
 * by either constructor or the setters. No check ties the two together, so any pair of values,
 * including negative ones, is accepted and printed as given.
 */
package messages;

import common.Message;

public class GiveTourneyChips
  extends Message
{
  private static final String MESSAGE_NAME = "GiveTourneyChips";
  private long tourneyChips;
  private long trnyStartedAt;
  
  /**
   * Both longs start at 0 when this constructor is used.
   */
  public GiveTourneyChips() {}
  
  public GiveTourneyChips(int msgNumber, long tourneyChips, long trnyStartedAt)
  {
    super(msgNumber);
    this.tourneyChips = tourneyChips;
    this.trnyStartedAt = trnyStartedAt;
  }
  








  /**
   * Leaves the message number to Message's no-argument constructor.
   */
  public GiveTourneyChips(long tourneyChips, long trnyStartedAt)
  {
    this.tourneyChips = tourneyChips;
    this.trnyStartedAt = trnyStartedAt;
  }
  






  public final String _getMessageName()
  {
    return "GiveTourneyChips";
  }
  




  public long getTourneyChips()
  {
    return tourneyChips;
  }
  




  public long getTrnyStartedAt()
  {
    return trnyStartedAt;
  }
  





  public void setTourneyChips(long tourneyChips)
  {
    this.tourneyChips = tourneyChips;
  }
  





  public void setTrnyStartedAt(long trnyStartedAt)
  {
    this.trnyStartedAt = trnyStartedAt;
  }
  




  /**
   * Chips are printed before the start value; with number 1, 1500 chips and start 0 the text is
   * |MN-GiveTourneyChips|mN-1|tC-1500|tSA-0.
   */
  public String toString()
  {
    return new StringBuffer().append("|MN-").append("GiveTourneyChips").append("|").append("mN-").append(this.msgNumber).append("|").append("tC-").append(this.tourneyChips).append("|").append("tSA-").append(this.trnyStartedAt).toString();
  }
}
