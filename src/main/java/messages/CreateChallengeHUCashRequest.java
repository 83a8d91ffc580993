package messages;

import common.Message;

/**
 * Request to create a challenge, with an invitee, a tableInfoId and a message text. The message
 * and invitee are plain Strings and are not checked for null or length.
 */
public class CreateChallengeHUCashRequest extends Message {

	private final static String MESSAGE_NAME = "CreateChallengeHUCashRequest";

	private int challengeId;

	/**
	 * Sent alongside message. Nothing here clears or ignores message when this flag is set.
	 */
	private boolean isDefaultMessage;

	private String message;

	private String invitee;

	private int tableInfoId;

	public CreateChallengeHUCashRequest() {
		super();
	}

	/**
	 * The two String parameters sit next to each other, message before invitee, so swapping them
	 * still compiles.
	 */
	public CreateChallengeHUCashRequest(int iMessageNumber, int iChallengeId,
			boolean iIsDefaultMessage, String iMessage, String iInvitee,
			int iTableInfoId) {
		super(iMessageNumber);
		this.challengeId = iChallengeId;
		this.isDefaultMessage = iIsDefaultMessage;
		this.message = iMessage;
		this.invitee = iInvitee;
		this.tableInfoId = iTableInfoId;
	}

	public CreateChallengeHUCashRequest(int iChallengeId,
			boolean iIsDefaultMessage, String iMessage, String iInvitee,
			int iTableInfoId) {
		this.challengeId = iChallengeId;
		this.isDefaultMessage = iIsDefaultMessage;
		this.message = iMessage;
		this.invitee = iInvitee;
		this.tableInfoId = iTableInfoId;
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
	 * @return Returns the invitee.
	 */
	public String getInvitee() {
		return invitee;
	}

	/**
	 * @return Returns the isDefaultMessage.
	 */
	public boolean getIsDefaultMessage() {
		return isDefaultMessage;
	}

	/**
	 * @return Returns the message.
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return Returns the tableInfoId.
	 */
	public int getTableInfoId() {
		return tableInfoId;
	}

	/**
	 * @param iChallengeId
	 *            The challengeId to set.
	 */
	public void setChallengeId(int iChallengeId) {
		this.challengeId = iChallengeId;
	}

	/**
	 * @param iInvitee
	 *            The invitee to set.
	 */
	public void setInvitee(String iInvitee) {
		this.invitee = iInvitee;
	}

	/**
	 * @param iIsDefaultMessage
	 *            The isDefaultMessage to set.
	 */
	public void setIsDefaultMessage(boolean iIsDefaultMessage) {
		this.isDefaultMessage = iIsDefaultMessage;
	}

	/**
	 * @param iMessage
	 *            The message to set.
	 */
	public void setMessage(String iMessage) {
		this.message = iMessage;
	}

	/**
	 * @param iTableInfoId
	 *            The tableInfoId to set.
	 */
	public void setTableInfoId(int iTableInfoId) {
		this.tableInfoId = iTableInfoId;
	}

	/**
	 * Includes the message text and the invitee exactly as given.
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|cI-").append(challengeId)
				.append("|iDM-").append(isDefaultMessage).append("|m-").append(
						message).append("|i-").append(invitee).append("|tII-")
				.append(tableInfoId).toString();
	}
}
