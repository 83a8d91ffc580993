/*
 * Holds the filter a caller sends to ask for challenge history: a challengeType code and four
 * independent flags, isSender, isRegistering, isPlaying and isCompleted. Any combination of flags
 * can be set, including all false; this class does not require at least one.
 */
package messages;

import common.Message;

public class ChallengeHistoryRequest extends Message {

	private static final String MESSAGE_NAME = "ChallengeHistoryRequest";

	private int challengeType;
	private boolean isSender;
	private boolean isRegistering;
	private boolean isPlaying;
	private boolean isCompleted;

	public ChallengeHistoryRequest() {
	}

	/**
	 * Passes msgNumber to the superclass before storing the five filter values unchanged.
	 */
	public ChallengeHistoryRequest(int msgNumber, int challengeType, boolean isSender, boolean isRegistering, boolean isPlaying, boolean isCompleted) {
		super(msgNumber);
		this.challengeType = challengeType;
		this.isSender = isSender;
		this.isRegistering = isRegistering;
		this.isPlaying = isPlaying;
		this.isCompleted = isCompleted;
	}

	/**
	 * Leaves msgNumber to the superclass's no-argument constructor.
	 */
	public ChallengeHistoryRequest(int challengeType, boolean isSender, boolean isRegistering, boolean isPlaying, boolean isCompleted) {
		this.challengeType = challengeType;
		this.isSender = isSender;
		this.isRegistering = isRegistering;
		this.isPlaying = isPlaying;
		this.isCompleted = isCompleted;
	}

	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getChallengeType() {
		return challengeType;
	}

	public boolean getIsCompleted() {
		return isCompleted;
	}

	public boolean getIsPlaying() {
		return isPlaying;
	}

	public boolean getIsRegistering() {
		return isRegistering;
	}

	public boolean getIsSender() {
		return isSender;
	}

	public void setChallengeType(int challengeType) {
		this.challengeType = challengeType;
	}

	public void setIsCompleted(boolean isCompleted) {
		this.isCompleted = isCompleted;
	}

	public void setIsPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

	public void setIsRegistering(boolean isRegistering) {
		this.isRegistering = isRegistering;
	}

	public void setIsSender(boolean isSender) {
		this.isSender = isSender;
	}

	/**
	 * For example, msgNumber 1, challengeType 2 and only isPlaying true give
	 * |MN-ChallengeHistoryRequest|mN-1|cT-2|iS-false|iR-false|iP-true|iC-false.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|cT-").append(challengeType).append("|iS-").append(isSender).append("|iR-").append(isRegistering).append("|iP-").append(isPlaying).append("|iC-").append(isCompleted).toString();
	}

}
