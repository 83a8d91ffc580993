/*
 * Holds an int challenge id and a StringEx message under the fixed name
 * ChallengeInvitationRequest, with getters, setters and a pipe-delimited toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class ChallengeInvitationRequest extends Message {

	private final static String MESSAGE_NAME = "ChallengeInvitationRequest";

	private int challengeId;

	private StringEx msg;

	public ChallengeInvitationRequest() {
		super();
	}

	public ChallengeInvitationRequest(int iMessageNumber, int iChallengeId,
			StringEx iMsg) {
		super(iMessageNumber);
		this.challengeId = iChallengeId;
		this.msg = iMsg;
	}

	/**
	 * Leaves the message number to Message's no-argument constructor, which Java calls implicitly
	 * here.
	 */
	public ChallengeInvitationRequest(int iChallengeId, StringEx iMsg) {
		this.challengeId = iChallengeId;
		this.msg = iMsg;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the challengeId.
	 */
	public int getChallengeId() {
		return challengeId;
	}

	/**
	 * @return Returns the msg.
	 */
	public StringEx getMsg() {
		return msg;
	}

	/**
	 * @param iChallengeId
	 *            The challengeId to set.
	 */
	public void setChallengeId(int iChallengeId) {
		this.challengeId = iChallengeId;
	}

	/**
	 * @param iMsg
	 *            The msg to set.
	 */
	public void setMsg(StringEx iMsg) {
		this.msg = iMsg;
	}

	public String toString() {
		// The msg part uses StringEx's own toString, or "null" when unset, so challenge id 7 with
		// no msg gives |MN-ChallengeInvitationRequest|mN-<number>|cI-7|m-null.
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|cI-").append(challengeId)
				.append("|m-").append(msg).toString();
	}
}
