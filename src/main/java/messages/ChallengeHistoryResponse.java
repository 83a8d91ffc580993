/*
 * Carries an int response code and a list of challenge history entries as a Message subclass, with
 * a fixed name returned by _getMessageName and a pipe-delimited toString.
 */
package messages;

import common.Message;

import java.util.List;

public class ChallengeHistoryResponse extends Message {

	private final static String MESSAGE_NAME = "ChallengeHistoryResponse";

	private int responseCode;

	/**
	 * This is a raw List, so element types are not checked. The constructors and setter keep the
	 * caller's reference, so later changes to that list show through this message.
	 */
	private List challengeHistoryDataList;

	public ChallengeHistoryResponse() {
		super();
	}

	public ChallengeHistoryResponse(int iMessageNumber, int iResponseCode,
			List iChallengeHistoryDataList) {
		super(iMessageNumber);
		this.responseCode = iResponseCode;
		this.challengeHistoryDataList = iChallengeHistoryDataList;
	}

	/**
	 * This constructor does not call super(iMessageNumber), so Java runs Message's no-argument
	 * constructor and the message number is whatever that sets.
	 */
	public ChallengeHistoryResponse(int iResponseCode,
			List iChallengeHistoryDataList) {
		this.responseCode = iResponseCode;
		this.challengeHistoryDataList = iChallengeHistoryDataList;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the challengeHistoryDataList.
	 */
	public List getChallengeHistoryDataList() {
		return challengeHistoryDataList;
	}

	/**
	 * @return Returns the responseCode.
	 */
	public int getResponseCode() {
		return responseCode;
	}

	/**
	 * @param iChallengeHistoryDataList
	 *            The challengeHistoryDataList to set.
	 */
	public void setChallengeHistoryDataList(List iChallengeHistoryDataList) {
		this.challengeHistoryDataList = iChallengeHistoryDataList;
	}

	/**
	 * @param iResponseCode
	 *            The responseCode to set.
	 */
	public void setResponseCode(int iResponseCode) {
		this.responseCode = iResponseCode;
	}

	public String toString() {
		// Null fields print as "null". For example, number 4, code 0 and list [a, b] give
		// |MN-ChallengeHistoryResponse|mN-4|rC-0|cHDL-[a, b].
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|rC-").append(responseCode)
				.append("|cHDL-").append(challengeHistoryDataList).toString();
	}
}
