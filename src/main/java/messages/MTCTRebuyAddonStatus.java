/*
 * Holds a tournament's rebuy/add-on status byte, an add-on support flag and an
 * autoRebuyAddonEnabled byte as a small Message subclass with plain accessors and a pipe-delimited
 * toString for logs.
 */
package messages;

import common.Message;

public class MTCTRebuyAddonStatus extends Message {

	private static final String	MESSAGE_NAME	= "MTCTRebuyAddonStatus";

	private byte				status;
	private boolean				addonSupported;
	/**
	 * Stored as a byte, not a boolean, so any of 256 values passes through unchanged; nothing here
	 * interprets them.
	 */
	private byte				autoRebuyAddonEnabled;

	public MTCTRebuyAddonStatus() {
	}

	public MTCTRebuyAddonStatus(byte status,
			boolean addonSupported,
			byte autoRebuyAddonEnabled) {
		super();
		this.status = status;
		this.addonSupported = addonSupported;
		this.autoRebuyAddonEnabled = autoRebuyAddonEnabled;
	}

	public MTCTRebuyAddonStatus(int msgNumber,
			byte status,
			boolean addonSupported,
			byte autoRebuyAddonEnabled) {
		super(msgNumber);
		this.status = status;
		this.addonSupported = addonSupported;
		this.autoRebuyAddonEnabled = autoRebuyAddonEnabled;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public boolean getAddonSupported() {
		return addonSupported;
	}

	public byte getAutoRebuyAddonEnabled() {
		return autoRebuyAddonEnabled;
	}

	public byte getStatus() {
		return status;
	}

	public void setAddonSupported(boolean addonSupported) {
		this.addonSupported = addonSupported;
	}

	public void setAutoRebuyAddonEnabled(byte autoRebuyAddonEnabled) {
		this.autoRebuyAddonEnabled = autoRebuyAddonEnabled;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	/**
	 * Both bytes print as signed decimals; for example, status 1 with add-ons supported gives
	 * |s-1|aS-true after the name and msgNumber.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-")
				.append(MESSAGE_NAME)
				.append("|mN-")
				.append(msgNumber)
				.append("|s-")
				.append(status)
				.append("|aS-")
				.append(addonSupported)
				.append("|aRAE-")
				.append(autoRebuyAddonEnabled)
				.toString();
	}

}
