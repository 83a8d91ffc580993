/*
 * Pairs an int response code with a String favorite id and reports both in toString. The
 * constructors and setters store the values unchecked, so any code value and a null id are
 * accepted.
 */
package messages;

import common.Message;

public class ResponseDeleteFavoriteCard extends Message {

	private static final String MESSAGE_NAME = "ResponseDeleteFavoriteCard";

	/**
	 * Zero after the no-argument constructor, and no range is enforced here, so negative codes are
	 * stored too.
	 */
	private int responseCode;

	private String favoriteId;

	public ResponseDeleteFavoriteCard() {
	}

	public ResponseDeleteFavoriteCard(int responseCode, String favoriteId) {
		super();
		this.responseCode = responseCode;
		this.favoriteId = favoriteId;
	}

	public ResponseDeleteFavoriteCard(int msgNumber, int responseCode, String favoriteId) {
		super(msgNumber);
		this.responseCode = responseCode;
		this.favoriteId = favoriteId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getFavoriteId() {
		return favoriteId;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setFavoriteId(String favoriteId) {
		this.favoriteId = favoriteId;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public String toString() {
		// Response code 1, id abc and msgNumber 6 give
		// |MN-ResponseDeleteFavoriteCard|mN-6|rC-1|fI-abc. A null id prints as null.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
				.append("|rC-").append(responseCode).append("|fI-").append(favoriteId).toString();
	}
}
