/*
 * Carries two lists as a Message subclass, one held as appFBFriendDetails and the other as
 * otherFBFriendDetails. Either list-taking constructor fills both lists, and the setters replace
 * them one at a time. toString renders the message name, the inherited msgNumber and both lists as
 * one pipe-separated line.
 */
package messages;

import common.Message;

import java.util.List;

public class AppFriendsListResponse extends Message {

	private static final String MESSAGE_NAME = "AppFriendsListResponse";

	/**
	 * Raw List, so the compiler does not check element types; the caller's reference is kept as
	 * given, so later changes to that list show up here.
	 */
	private List appFBFriendDetails;

	private List otherFBFriendDetails;

	public AppFriendsListResponse() {
	}

	/**
	 * Passes msgNumber up to Message; the two-list constructor below skips this, so there the
	 * number is whatever Message's no-argument constructor leaves.
	 */
	public AppFriendsListResponse(int msgNumber, List appFBFriendDetails,
			List otherFBFriendDetails) {
		super(msgNumber);
		this.appFBFriendDetails = appFBFriendDetails;
		this.otherFBFriendDetails = otherFBFriendDetails;
	}

	public AppFriendsListResponse(List appFBFriendDetails,
			List otherFBFriendDetails) {
		this.appFBFriendDetails = appFBFriendDetails;
		this.otherFBFriendDetails = otherFBFriendDetails;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the appFBFriendDetails.
	 */
	public List getAppFBFriendDetails() {
		return appFBFriendDetails;
	}

	/**
	 * @return Returns the otherFBFriendDetails.
	 */
	public List getOtherFBFriendDetails() {
		return otherFBFriendDetails;
	}

	/**
	 * @param appFBFriendDetails
	 *            The appFBFriendDetails to set.
	 */
	public void setAppFBFriendDetails(List appFBFriendDetails) {
		this.appFBFriendDetails = appFBFriendDetails;
	}

	/**
	 * @param otherFBFriendDetails
	 *            The otherFBFriendDetails to set.
	 */
	public void setOtherFBFriendDetails(List otherFBFriendDetails) {
		this.otherFBFriendDetails = otherFBFriendDetails;
	}

	public String toString() {
		StringBuffer builder = new StringBuffer();
		builder.append("|MN-").append(MESSAGE_NAME);
		builder.append("|mN-").append(msgNumber);
		// StringBuffer writes a null list as the text null, so an unset list shows as |aFBFD-null.
		builder.append("|aFBFD-").append(appFBFriendDetails);
		builder.append("|oFBFD-").append(otherFBFriendDetails);
		return builder.toString();
	}

}
