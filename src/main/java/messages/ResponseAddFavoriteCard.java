/*
 * Response pairing an int response code with a favorite id string. Either constructor fills both
 * fields, and the setters can change them afterwards. toString lists the name, the message number,
 * the code and the id, each tagged and separated by pipes.
 */
package messages;

import common.Message;

public class ResponseAddFavoriteCard extends Message
{
	private static final String MESSAGE_NAME = "ResponseAddFavoriteCard";
	private int responseCode;
	private String favoriteId;

	public ResponseAddFavoriteCard()
	{		
	}
		
	public ResponseAddFavoriteCard(int msgNumber, int responseCode, String favoriteId)
	{
		super(msgNumber);
		this.responseCode = responseCode;
		this.favoriteId = favoriteId;
	}

	/**
	 * Sets only the payload; the message number stays as the parent's no-argument constructor
	 * leaves it.
	 */
	public ResponseAddFavoriteCard(int responseCode, String favoriteId)
	{
		this.responseCode = responseCode;
		this.favoriteId = favoriteId;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public String getFavoriteId() {
		return favoriteId;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setFavoriteId(String aFavoriteId) {
		favoriteId = aFavoriteId;
	}

	public void setResponseCode(int aResponseCode) {
		responseCode = aResponseCode;
	}

	/**
	 * For example, (5, 0, "f1") prints "|MN-ResponseAddFavoriteCard|mN-5|rC-0|fI-f1"; a null id
	 * prints as "null".
	 */
	public String toString()
    {
        StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append("ResponseAddFavoriteCard");
		sb.append("|mN-").append(this.msgNumber);
		sb.append("|rC-").append(this.responseCode);
		sb.append("|fI-").append(this.favoriteId);

		return sb.toString();
	}
}
