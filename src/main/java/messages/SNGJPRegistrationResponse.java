/*
 * Reports the result of a registration for one sngJackpotID. It carries a byte status, a list of
 * registration infos, a list of failure details, and the conversationId that
 * SNGJPRegistrationRequest also carries. Both lists are raw List types, so the compiler checks no
 * element types and readers must cast what they take out. The lists are stored by reference
 * exactly as passed, and toString prints each one through the list's own toString.
 */
package messages;

import common.Message;

import java.util.List;

public class SNGJPRegistrationResponse extends Message {

	private static final String MESSAGE_NAME = "SNGJPRegistrationResponse";

	private int sngJackpotID;

	private byte status;

	/**
	 * This is the caller's own list reference, so later changes to that list show up in this
	 * message. It stays null when the no-argument constructor is used and no setter is called.
	 */
	private List sngJPRegistrationInfos;

	/**
	 * Handled like the info list: a raw, shared reference that is null until set.
	 */
	private List sngjpRegistrationFailureDetails;

	private long conversationId;

	public SNGJPRegistrationResponse() {
	}

	public SNGJPRegistrationResponse(int sngJackpotID, byte status, List sngJPRegistrationInfos,
			List sngjpRegistrationFailureDetails, long conversationId) {
		this.sngJackpotID = sngJackpotID;
		this.status = status;
		this.sngJPRegistrationInfos = sngJPRegistrationInfos;
		this.sngjpRegistrationFailureDetails = sngjpRegistrationFailureDetails;
		this.conversationId = conversationId;
	}

	/**
	 * Forwards msgNumber to Message. The constructor without msgNumber relies on Message's
	 * implicit no-argument constructor instead.
	 */
	public SNGJPRegistrationResponse(int msgNumber, int sngJackpotID, byte status, List sngJPRegistrationInfos,
			List sngjpRegistrationFailureDetails, long conversationId) {
		super(msgNumber);
		this.sngJackpotID = sngJackpotID;
		this.status = status;
		this.sngJPRegistrationInfos = sngJPRegistrationInfos;
		this.sngjpRegistrationFailureDetails = sngjpRegistrationFailureDetails;
		this.conversationId = conversationId;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getConversationId() {
		return this.conversationId;
	}

	public List getSngJPRegistrationInfos() {
		return this.sngJPRegistrationInfos;
	}

	public int getSngJackpotID() {
		return this.sngJackpotID;
	}

	public List getSngjpRegistrationFailureDetails() {
		return this.sngjpRegistrationFailureDetails;
	}

	public byte getStatus() {
		return this.status;
	}

	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	/**
	 * Replaces the stored reference without copying, so the message and the caller share one list.
	 */
	public void setSngJPRegistrationInfos(List sngJPRegistrationInfos) {
		this.sngJPRegistrationInfos = sngJPRegistrationInfos;
	}

	public void setSngJackpotID(int sngJackpotID) {
		this.sngJackpotID = sngJackpotID;
	}

	public void setSngjpRegistrationFailureDetails(List sngjpRegistrationFailureDetails) {
		this.sngjpRegistrationFailureDetails = sngjpRegistrationFailureDetails;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// A null list prints as null and an empty one as [], giving for example
		// |sJPRI-[]|sRFD-null. Each element's text comes from that element's toString.
		StringBuffer retString = new StringBuffer();

		retString.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|sJID-")
				.append(this.sngJackpotID).append("|s-").append(this.status).append("|sJPRI-")
				.append(this.sngJPRegistrationInfos).append("|sRFD-").append(this.sngjpRegistrationFailureDetails)
				.append("|cI-").append(this.conversationId);

		return (retString.toString());
	}
}
