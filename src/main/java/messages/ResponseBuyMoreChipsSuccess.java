/*
 * Holds five primitive values reported for a buy-more-chips success: a conversation id, two
 * balances, a byte of refresh types and a rebuy amount. Both full constructors fill every field
 * the same way. The no-argument constructor leaves them all at zero for the setters to fill later.
 * toString prints each field after a short tag, in declaration order.
 */
package messages;

import common.Message;

public class ResponseBuyMoreChipsSuccess extends Message {
	private static final String MESSAGE_NAME = "ResponseBuyMoreChipsSuccess";

	private long conversationId;

	/**
	 * The amounts are plain longs, and nothing here converts or checks them, so whatever scale the
	 * sender used passes through unchanged.
	 */
	private long partnerBalanceAC;

	private long realMoneyBalanceAC;

	/**
	 * Only values from -128 to 127 fit in a byte, so an int cast down by a caller keeps just its
	 * low eight bits.
	 */
	private byte refreshBalanceTypes;

	private long rebuyAmountAC;

	public ResponseBuyMoreChipsSuccess() {
	}

	public ResponseBuyMoreChipsSuccess(long conversationId, long partnerBalanceAC,
			long realMoneyBalanceAC, byte refreshBalanceTypes, long rebuyAmountAC) {
		super();
		this.conversationId = conversationId;
		this.partnerBalanceAC = partnerBalanceAC;
		this.realMoneyBalanceAC = realMoneyBalanceAC;
		this.refreshBalanceTypes = refreshBalanceTypes;
		this.rebuyAmountAC = rebuyAmountAC;
	}

	/**
	 * conversationId and the three long amounts share one type, so swapping two of these arguments
	 * still compiles and silently stores wrong values.
	 */
	public ResponseBuyMoreChipsSuccess(int msgNumber, long conversationId, long partnerBalanceAC,
			long realMoneyBalanceAC, byte refreshBalanceTypes, long rebuyAmountAC) {
		super(msgNumber);
		this.conversationId = conversationId;
		this.partnerBalanceAC = partnerBalanceAC;
		this.realMoneyBalanceAC = realMoneyBalanceAC;
		this.refreshBalanceTypes = refreshBalanceTypes;
		this.rebuyAmountAC = rebuyAmountAC;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getConversationId() {
		return conversationId;
	}

	public long getPartnerBalanceAC() {
		return partnerBalanceAC;
	}

	public long getRealMoneyBalanceAC() {
		return realMoneyBalanceAC;
	}

	public long getRebuyAmountAC() {
		return rebuyAmountAC;
	}

	public byte getRefreshBalanceTypes() {
		return refreshBalanceTypes;
	}

	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	public void setPartnerBalanceAC(long partnerBalanceAC) {
		this.partnerBalanceAC = partnerBalanceAC;
	}

	public void setRealMoneyBalanceAC(long realMoneyBalanceAC) {
		this.realMoneyBalanceAC = realMoneyBalanceAC;
	}

	public void setRebuyAmountAC(long rebuyAmountAC) {
		this.rebuyAmountAC = rebuyAmountAC;
	}

	public void setRefreshBalanceTypes(byte refreshBalanceTypes) {
		this.refreshBalanceTypes = refreshBalanceTypes;
	}

	public String toString() {
		// With msgNumber 1, conversationId 9, balances 100 and 200, refresh byte 2 and rebuy 50,
		// the result is
		// |MN-ResponseBuyMoreChipsSuccess|mN-1|cI-9|pBAC-100|rMBAC-200|rBT-2|rAAC-50.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
				.append("|cI-").append(conversationId).append("|pBAC-").append(partnerBalanceAC)
				.append("|rMBAC-").append(realMoneyBalanceAC).append("|rBT-").append(
						refreshBalanceTypes).append("|rAAC-").append(rebuyAmountAC).toString();
	}
}
