/*
 * Carries a tournament's changed custom properties as one message: buy-in info as a StringEx, an
 * int party points value and a single string of allowed country codes. Fields are set through a
 * constructor or a setter and returned as stored, with no parsing or validation in this class.
 */
package messages;

import common.Message;
import common.StringEx;

public class LSTourneyCustomPropertyChange extends Message {
  private static final String MESSAGE_NAME = "LSTourneyCustomPropertyChange";

  private StringEx buyInInfo;
  private int partyPoints;
  /**
   * Kept as one unparsed String, so any splitting into separate codes falls to whoever reads it.
   */
  private String allowedCountryCodes;

  public LSTourneyCustomPropertyChange() {
  }

  public LSTourneyCustomPropertyChange(int msgNumber, StringEx buyInInfo, int partyPoints, String allowedCountryCodes) {
    super(msgNumber);
    this.buyInInfo = buyInInfo;
    this.partyPoints = partyPoints;
    this.allowedCountryCodes = allowedCountryCodes;
  }

  public LSTourneyCustomPropertyChange(StringEx buyInInfo, int partyPoints, String allowedCountryCodes) {
    this.buyInInfo = buyInInfo;
    this.partyPoints = partyPoints;
    this.allowedCountryCodes = allowedCountryCodes;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public String getAllowedCountryCodes() {
    return allowedCountryCodes;
  }

  public StringEx getBuyInInfo() {
    return buyInInfo;
  }

  public int getPartyPoints() {
    return partyPoints;
  }

  public void setAllowedCountryCodes(String allowedCountryCodes) {
    this.allowedCountryCodes = allowedCountryCodes;
  }

  public void setBuyInInfo(StringEx buyInInfo) {
    this.buyInInfo = buyInInfo;
  }

  public void setPartyPoints(int partyPoints) {
    this.partyPoints = partyPoints;
  }

  public String toString() {
    // buyInInfo is appended through its own toString, and a null field prints as null.
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(
            msgNumber).append("|bII-").append(buyInInfo).append("|pP-").append(
            partyPoints).append("|aCC-").append(allowedCountryCodes).toString();
  }
}
