/*
 * Pairs a long update id with a raw byte array of updates inside a Message; the class stores the
 * array without reading or decoding it.
 */
package messages;

import common.Message;

public class MTCTDynaLiteralUpdate extends Message {
	private static final String MESSAGE_NAME = "MTCTDynaLiteralUpdate";

	private long mtctDynaUpdateId;
	/**
	 * Held by reference: the constructors, setter and getter pass the same array object, so writes
	 * to it by any holder show here.
	 */
	private byte[] dynaUpdates;

	public MTCTDynaLiteralUpdate() {
	}

	public MTCTDynaLiteralUpdate(int messageNumber, long mtctDynaUpdateId,
			byte[] dynaUpdates) {
		super(messageNumber);
		this.mtctDynaUpdateId = mtctDynaUpdateId;
		this.dynaUpdates = dynaUpdates;
	}

	public MTCTDynaLiteralUpdate(long mtctDynaUpdateId, byte[] dynaUpdates) {
		this.mtctDynaUpdateId = mtctDynaUpdateId;
		this.dynaUpdates = dynaUpdates;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public byte[] getDynaUpdates() {
		return this.dynaUpdates;
	}

	public long getMtctDynaUpdateId() {
		return this.mtctDynaUpdateId;
	}

	public void setDynaUpdates(byte[] dynaUpdates) {
		this.dynaUpdates = dynaUpdates;
	}

	public void setMtctDynaUpdateId(long mtctDynaUpdateId) {
		this.mtctDynaUpdateId = mtctDynaUpdateId;
	}

	/**
	 * The array goes through StringBuffer.append(Object), which prints its type and identity hash,
	 * such as [B@ and a hex value, not its bytes.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append("MTCTDynaLiteralUpdate")
				.append("|mN-").append(this.msgNumber).append("|mDUI-").append(
						this.mtctDynaUpdateId).append("|dU-").append(
						this.dynaUpdates).toString();
	}
}
