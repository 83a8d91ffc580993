/*
 * Carries a rebuy or add-on request inside a Message: a boolean addon, an int count of add-ons and
 * a long conversationId. Values pass through constructors and setters unchanged, and toString
 * prints them after the message number.
 */
package messages;

import common.Message;

public class MTCTDoRebuyAddon extends Message {
	private static final String MESSAGE_NAME = "MTCTDoRebuyAddon";

	/**
	 * Only a flag: the class itself does not tie numberOfAddons to it or check the count against
	 * any limit.
	 */
	private boolean addon;
	private int numberOfAddons;
	private long conversationId;

	public MTCTDoRebuyAddon() {
	}

	/**
	 * Forwards messageNumber to Message, then stores the three values in the same order as the
	 * shorter constructor below.
	 */
	public MTCTDoRebuyAddon(int messageNumber, boolean addon,
			int numberOfAddons, long conversationId) {
		super(messageNumber);
		this.addon = addon;
		this.numberOfAddons = numberOfAddons;
		this.conversationId = conversationId;
	}

	public MTCTDoRebuyAddon(boolean addon, int numberOfAddons,
			long conversationId) {
		this.addon = addon;
		this.numberOfAddons = numberOfAddons;
		this.conversationId = conversationId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public boolean getAddon() {
		return this.addon;
	}

	public long getConversationId() {
		return this.conversationId;
	}

	public int getNumberOfAddons() {
		return this.numberOfAddons;
	}

	public void setAddon(boolean addon) {
		this.addon = addon;
	}

	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	public void setNumberOfAddons(int numberOfAddons) {
		this.numberOfAddons = numberOfAddons;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append("MTCTDoRebuyAddon")
				.append("|mN-").append(this.msgNumber).append("|a-").append(
						this.addon).append("|nOA-")
				.append(this.numberOfAddons).append("|cI-").append(
						this.conversationId).toString();
	}
}
