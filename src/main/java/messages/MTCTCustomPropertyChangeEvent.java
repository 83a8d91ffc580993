/*
 * Carries changed properties of one item keyed by mtctId as a Message: buy-in info as a StringEx,
 * an int of party points and a String of allowed country codes. The object stores what it is given
 * and does no parsing or validation of the country code string. toString appends buyInInfo through
 * its own toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class MTCTCustomPropertyChangeEvent extends Message {
	private static final String MESSAGE_NAME = "MTCTCustomPropertyChangeEvent";

	private int mtctId;
	/**
	 * Stored by reference, not copied, so this message and the caller share one StringEx object.
	 */
	private StringEx buyInInfo;
	private int partyPoints;
	private String allowedCountryCodes;

	public MTCTCustomPropertyChangeEvent() {
	}

	public MTCTCustomPropertyChangeEvent(int messageNumber, int mtctId,
			StringEx buyInInfo, int partyPoints, String allowedCountryCodes) {
		super(messageNumber);
		this.mtctId = mtctId;
		this.buyInInfo = buyInInfo;
		this.partyPoints = partyPoints;
		this.allowedCountryCodes = allowedCountryCodes;
	}

	public MTCTCustomPropertyChangeEvent(int mtctId, StringEx buyInInfo,
			int partyPoints, String allowedCountryCodes) {
		this.mtctId = mtctId;
		this.buyInInfo = buyInInfo;
		this.partyPoints = partyPoints;
		this.allowedCountryCodes = allowedCountryCodes;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getAllowedCountryCodes() {
		return this.allowedCountryCodes;
	}

	public StringEx getBuyInInfo() {
		return this.buyInInfo;
	}

	public int getMtctId() {
		return this.mtctId;
	}

	public int getPartyPoints() {
		return this.partyPoints;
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
	 * A null buyInInfo or allowedCountryCodes prints as the text null, since StringBuffer.append
	 * writes null references that way.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(
				"MTCTCustomPropertyChangeEvent").append("|mN-").append(
				this.msgNumber).append("|mI-").append(this.mtctId).append(
				"|bII-").append(this.buyInInfo).append("|pP-").append(
				this.partyPoints).append("|aCC-").append(
				this.allowedCountryCodes).toString();
	}
}
