/*
 * Carries an md5sum string and a logged-in flag. Both constructors set the two values together,
 * and the msgNumber one also forwards that number to Message.
 */
package messages;

import common.Message;

public class RequestLobbyConfig extends Message {
	private static final String MESSAGE_NAME = "RequestLobbyConfig";

	/**
	 * Stored exactly as given, with no length or format check; it is null after the no-arg
	 * constructor.
	 */
	private String md5sum;
	private boolean isLogedIn;
	
	public RequestLobbyConfig() {
	}

	public RequestLobbyConfig(int msgNumber, String md5sum, boolean isLogedIn) {
		super(msgNumber);
		this.md5sum = md5sum;
		this.isLogedIn = isLogedIn;
	}

	public RequestLobbyConfig(String md5sum, boolean isLogedIn) {
		super();
		this.md5sum = md5sum;
		this.isLogedIn = isLogedIn;
	}

	public final String _getMessageName() {

		return MESSAGE_NAME;
	}

	public boolean getIsLogedIn() {
		return isLogedIn;
	}

	public String getMd5sum() {
		return md5sum;
	}

	public void setIsLogedIn(boolean isLogedIn) {
		this.isLogedIn = isLogedIn;
	}

	public void setMd5sum(String md5sum) {
		this.md5sum = md5sum;
	}

	/**
	 * A null md5sum prints as "null" under the m- key, and the iLI- key and the flag follow it.
	 */
	public String toString() {
		return new StringBuffer().append(
                "|MN-").append(MESSAGE_NAME).append(
                "|mN-").append(msgNumber).append(
                "|m-").append(md5sum).append(
                "|iLI-").append(isLogedIn).toString();
	}


}
