/*
 * Carries a tournament's rebuy and add-on settings, together with the counts used so far, as a
 * flat message object built on Message. Both full constructors set every field at once, and one of
 * them also hands a message number to Message. The no-argument form leaves every field at its Java
 * default (0 or false), so setters or another layer must fill it. Each field has a plain getter
 * and setter with no validation or cross-checks. toString renders the whole state as one
 * pipe-delimited line for logging.
 */
package messages;

import common.Message;

public class MTCTRebuyAddonInfo extends Message {

	/**
	 * Returned by _getMessageName and also written after the MN- tag in toString, so both always
	 * report the same name.
	 */
	private static final String	MESSAGE_NAME	= "MTCTRebuyAddonInfo";

	private int					maxRebuyCount;
	private int					rebuyEndBreakNumber;
	private boolean				addonSupported;
	private int					maxAddonCount;
	private int					rebuyBuyIn;
	private int					rebuyChips;
	private int					addonBuyIn;
	private int					addonChips;
	private int					rebuyCountTillNow;
	private int					addonCountTillNow;
	/**
	 * Kept as a raw byte, and nothing in this class interprets particular values. toString prints
	 * it as a signed decimal, so a value cast from 200 shows as -56.
	 */
	private byte				rebuyAddonStatus;
	private int					rebuyFee;
	private int					addonFee;

	/**
	 * Leaves every field at 0 or false and implicitly runs Message's no-argument constructor.
	 */
	public MTCTRebuyAddonInfo() {
	}

	/**
	 * Assigns each argument straight to its field with no checks, so a used count above its
	 * maximum, or a negative fee, is stored as given; msgNumber is passed on to Message.
	 */
	public MTCTRebuyAddonInfo(int msgNumber,
			int maxRebuyCount,
			int rebuyEndBreakNumber,
			boolean addonSupported,
			int maxAddonCount,
			int rebuyBuyIn,
			int rebuyChips,
			int addonBuyIn,
			int addonChips,
			int rebuyCountTillNow,
			int addonCountTillNow,
			byte rebuyAddonStatus,
			int rebuyFee,
			int addonFee) {
		super(msgNumber);
		this.maxRebuyCount = maxRebuyCount;
		this.rebuyEndBreakNumber = rebuyEndBreakNumber;
		this.addonSupported = addonSupported;
		this.maxAddonCount = maxAddonCount;
		this.rebuyBuyIn = rebuyBuyIn;
		this.rebuyChips = rebuyChips;
		this.addonBuyIn = addonBuyIn;
		this.addonChips = addonChips;
		this.rebuyCountTillNow = rebuyCountTillNow;
		this.addonCountTillNow = addonCountTillNow;
		this.rebuyAddonStatus = rebuyAddonStatus;
		this.rebuyFee = rebuyFee;
		this.addonFee = addonFee;
	}

	/**
	 * Makes the same assignments as the constructor above, but runs Message's no-argument
	 * constructor, so msgNumber is not set from here.
	 */
	public MTCTRebuyAddonInfo(int maxRebuyCount,
			int rebuyEndBreakNumber,
			boolean addonSupported,
			int maxAddonCount,
			int rebuyBuyIn,
			int rebuyChips,
			int addonBuyIn,
			int addonChips,
			int rebuyCountTillNow,
			int addonCountTillNow,
			byte rebuyAddonStatus,
			int rebuyFee,
			int addonFee) {
		super();
		this.maxRebuyCount = maxRebuyCount;
		this.rebuyEndBreakNumber = rebuyEndBreakNumber;
		this.addonSupported = addonSupported;
		this.maxAddonCount = maxAddonCount;
		this.rebuyBuyIn = rebuyBuyIn;
		this.rebuyChips = rebuyChips;
		this.addonBuyIn = addonBuyIn;
		this.addonChips = addonChips;
		this.rebuyCountTillNow = rebuyCountTillNow;
		this.addonCountTillNow = addonCountTillNow;
		this.rebuyAddonStatus = rebuyAddonStatus;
		this.rebuyFee = rebuyFee;
		this.addonFee = addonFee;
	}

	/**
	 * Declared final, so a subclass cannot report a name different from the one toString prints.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getAddonBuyIn() {
		return addonBuyIn;
	}

	public int getAddonChips() {
		return addonChips;
	}

	public int getAddonCountTillNow() {
		return addonCountTillNow;
	}

	public int getAddonFee() {
		return addonFee;
	}

	/**
	 * Boolean getters in this message use a get prefix rather than is, so callers must look for
	 * getAddonSupported.
	 */
	public boolean getAddonSupported() {
		return addonSupported;
	}

	public int getMaxAddonCount() {
		return maxAddonCount;
	}

	public int getMaxRebuyCount() {
		return maxRebuyCount;
	}

	public byte getRebuyAddonStatus() {
		return rebuyAddonStatus;
	}

	public int getRebuyBuyIn() {
		return rebuyBuyIn;
	}

	public int getRebuyChips() {
		return rebuyChips;
	}

	public int getRebuyCountTillNow() {
		return rebuyCountTillNow;
	}

	public int getRebuyEndBreakNumber() {
		return rebuyEndBreakNumber;
	}

	public int getRebuyFee() {
		return rebuyFee;
	}

	public void setAddonBuyIn(int addonBuyIn) {
		this.addonBuyIn = addonBuyIn;
	}

	public void setAddonChips(int addonChips) {
		this.addonChips = addonChips;
	}

	public void setAddonCountTillNow(int addonCountTillNow) {
		this.addonCountTillNow = addonCountTillNow;
	}

	public void setAddonFee(int addonFee) {
		this.addonFee = addonFee;
	}

	public void setAddonSupported(boolean addonSupported) {
		this.addonSupported = addonSupported;
	}

	public void setMaxAddonCount(int maxAddonCount) {
		this.maxAddonCount = maxAddonCount;
	}

	public void setMaxRebuyCount(int maxRebuyCount) {
		this.maxRebuyCount = maxRebuyCount;
	}

	public void setRebuyAddonStatus(byte rebuyAddonStatus) {
		this.rebuyAddonStatus = rebuyAddonStatus;
	}

	public void setRebuyBuyIn(int rebuyBuyIn) {
		this.rebuyBuyIn = rebuyBuyIn;
	}

	public void setRebuyChips(int rebuyChips) {
		this.rebuyChips = rebuyChips;
	}

	public void setRebuyCountTillNow(int rebuyCountTillNow) {
		this.rebuyCountTillNow = rebuyCountTillNow;
	}

	public void setRebuyEndBreakNumber(int rebuyEndBreakNumber) {
		this.rebuyEndBreakNumber = rebuyEndBreakNumber;
	}

	public void setRebuyFee(int rebuyFee) {
		this.rebuyFee = rebuyFee;
	}

	/**
	 * Builds the tags in a fixed order, starting with the name and msgNumber; booleans print as
	 * true or false and the byte status as a number. For example, a maximum of 5 rebuys with 3
	 * used gives ...|mRC-5|... and later ...|rCTN-3|..., so limit and usage can be compared in one
	 * log line.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-")
				.append(MESSAGE_NAME)
				.append("|mN-")
				.append(msgNumber)
				.append("|mRC-")
				.append(maxRebuyCount)
				.append("|rEBN-")
				.append(rebuyEndBreakNumber)
				.append("|aS-")
				.append(addonSupported)
				.append("|mAC-")
				.append(maxAddonCount)
				.append("|rBI-")
				.append(rebuyBuyIn)
				.append("|rC-")
				.append(rebuyChips)
				.append("|aBI-")
				.append(addonBuyIn)
				.append("|aC-")
				.append(addonChips)
				.append("|rCTN-")
				.append(rebuyCountTillNow)
				.append("|aCTN-")
				.append(addonCountTillNow)
				.append("|rAS-")
				.append(rebuyAddonStatus)
				.append("|rF-")
				.append(rebuyFee)
				.append("|aF-")
				.append(addonFee)
				.toString();
	}

}
