/*
 * Holds a challengeId, a creator name, a list of invitees and a challengeType for one challenge.
 * Fields are set by constructor or setter and returned as stored.
 */
package messages;

import common.Message;

import java.util.List;

public class ChallengeDetails extends Message {

	private static final String MESSAGE_NAME = "ChallengeDetails";

	private int challengeId;
	private String creator;
	/**
	 * A raw List with no element type, so it accepts any objects. The constructors and setInvitees
	 * keep the caller's list itself, and getInvitees hands that same list back, so changes made
	 * through either reference show in the other.
	 */
	private List invitees;
	private int challengeType;

	public ChallengeDetails() {
	}

	public ChallengeDetails(int msgNumber, int challengeId, String creator, List invitees, int challengeType) {
		super(msgNumber);
		this.challengeId = challengeId;
		this.creator = creator;
		this.invitees = invitees;
		this.challengeType = challengeType;
	}

	/**
	 * Leaves msgNumber to the superclass's no-argument constructor.
	 */
	public ChallengeDetails(int challengeId, String creator, List invitees, int challengeType) {
		this.challengeId = challengeId;
		this.creator = creator;
		this.invitees = invitees;
		this.challengeType = challengeType;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getChallengeId() {
		return challengeId;
	}

	public int getChallengeType() {
		return challengeType;
	}

	public String getCreator() {
		return creator;
	}

	public List getInvitees() {
		return invitees;
	}

	public void setChallengeId(int challengeId) {
		this.challengeId = challengeId;
	}

	public void setChallengeType(int challengeType) {
		this.challengeType = challengeType;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setInvitees(List invitees) {
		this.invitees = invitees;
	}

	/**
	 * Invitees print through the list's own toString, for example [a, b], or as null when unset.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|cI-").append(challengeId).append("|c-").append(creator).append("|i-").append(invitees).append("|cT-").append(challengeType).toString();
	}

}
