/*
 * Holds three values for a time bank (an option set id, a timeout value and an auto-enable flag)
 * plus the inherited message number. Both populated constructors fill the same three fields, and
 * only the first also passes a message number to Message. toString writes each value after a short
 * pipe-delimited tag.
 */
package messages;

import common.Message;

public class EnableTimeBank
  extends Message
{
  public EnableTimeBank()
  {
  }
  
  public EnableTimeBank(int a_messageNumber, long a_optionSetId, long a_timeBankTimeoutAt, boolean a_timeBankAutoEnabled)
  {
    super(a_messageNumber);
    this.optionSetId = a_optionSetId;
    this.timeBankTimeoutAt = a_timeBankTimeoutAt;
    this.timeBankAutoEnabled = a_timeBankAutoEnabled;
  }
  
  public EnableTimeBank(long a_optionSetId, long a_timeBankTimeoutAt, boolean a_timeBankAutoEnabled)
  {
    this.optionSetId = a_optionSetId;
    this.timeBankTimeoutAt = a_timeBankTimeoutAt;
    this.timeBankAutoEnabled = a_timeBankAutoEnabled;
  }
  
  private static final String MESSAGE_NAME = "EnableTimeBank";
  private long optionSetId;
  /**
   * Stored as a raw long; nothing here checks its range or converts its unit, so callers must
   * agree on what it means.
   */
  private long timeBankTimeoutAt;
  private boolean timeBankAutoEnabled;
  
  public final String _getMessageName()
  {
    return "EnableTimeBank";
  }
  
  public long getOptionSetId()
  {
    return this.optionSetId;
  }
  
  public boolean getTimeBankAutoEnabled()
  {
    return this.timeBankAutoEnabled;
  }
  
  public long getTimeBankTimeoutAt()
  {
    return this.timeBankTimeoutAt;
  }
  
  public void setOptionSetId(long a_optionSetId)
  {
    this.optionSetId = a_optionSetId;
  }
  
  public void setTimeBankAutoEnabled(boolean a_timeBankAutoEnabled)
  {
    this.timeBankAutoEnabled = a_timeBankAutoEnabled;
  }
  
  public void setTimeBankTimeoutAt(long a_timeBankTimeoutAt)
  {
    this.timeBankTimeoutAt = a_timeBankTimeoutAt;
  }
  
  /**
   * Output starts with the name tag, then the message number, then the fields in declaration
   * order; for message number 3, option set 7, timeout 0 and auto-enable true it reads
   * "|MN-EnableTimeBank|mN-3|oSI-7|tBTA-0|tBAE-true".
   */
  public String toString()
  {
    return 
    
      new StringBuffer().append("|MN-").append("EnableTimeBank").append("|mN-").append(this.msgNumber).append("|oSI-").append(this.optionSetId).append("|tBTA-").append(this.timeBankTimeoutAt).append("|tBAE-").append(this.timeBankAutoEnabled).toString();
  }
}
