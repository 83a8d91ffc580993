/*
 * Carries one change to an MTCT's custom properties as a Message: an id, buy-in info, party points
 * and allowed country codes. Values come in through a constructor or the setters and are stored by
 * reference, so a later change to the same StringEx object shows through getBuyInInfo and
 * toString. The name returned by _getMessageName, and printed first by toString, is a constant
 * equal to the class's simple name.
 */
package messages;

import common.Message;
import common.StringEx;

public class LSMTCTCustomPropertyChangeEvent extends Message {
    private final static String MESSAGE_NAME = "LSMTCTCustomPropertyChangeEvent";

    private int mtctId;
    private StringEx  buyInInfo;
    private int   partyPoints;
    private String allowedCountryCodes;

    /**
     * Leaves every field at its Java default (0 or null) until the setters run.
     */
    public LSMTCTCustomPropertyChangeEvent() {
    }

    /**
     * Forwards messageNumber to Message's constructor; the four-argument form below leaves
     * numbering to Message's no-argument constructor.
     */
    public LSMTCTCustomPropertyChangeEvent(int messageNumber, int mtctId, StringEx buyInInfo, int partyPoints, String allowedCountryCodes) {
        super(messageNumber);
        this.mtctId       	= mtctId;
        this.buyInInfo      = buyInInfo;
        this.partyPoints    = partyPoints;
        this.allowedCountryCodes = allowedCountryCodes;
    }

    public LSMTCTCustomPropertyChangeEvent(int mtctId, StringEx buyInInfo, int partyPoints, String allowedCountryCodes) {
        super();
        this.mtctId       	= mtctId;
        this.buyInInfo      = buyInInfo;
        this.partyPoints    = partyPoints;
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

    public int getMtctId() {
        return mtctId;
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

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setPartyPoints(int partyPoints) {
        this.partyPoints = partyPoints;
    }

    /**
     * Builds a pipe-separated dump with short keys, and null references print as null: mtctId 42
     * with partyPoints 5 and nothing else set ends in |mI-42|bII-null|pP-5|aCC-null after the name
     * and number.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("|MN-").append       (MESSAGE_NAME);
        sb.append("|mN-").append       (msgNumber);
        sb.append("|mI-").append       (mtctId);
        sb.append("|bII-").append      (buyInInfo);
        sb.append("|pP-").append       (partyPoints);
        sb.append("|aCC-").append      (allowedCountryCodes);

        return sb.toString();
    }



}
