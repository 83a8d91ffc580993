/*
 * Pairs an int session status with a long available session limit in a Message. Both are stored as
 * given through the constructors or setters, returned by the getters, and printed by toString for
 * logging.
 */
package messages;

import common.Message;

public class SessionTimeRemainingInfo extends Message{

	private static final String MESSAGE_NAME = "SessionTimeRemainingInfo";
	public SessionTimeRemainingInfo(){
	}

	/**
	 * Status and limit are not checked against each other, so a zero or negative limit is stored
	 * as is.
	 */
	public SessionTimeRemainingInfo(int msgNumber, int sessionStatus, long availableSessionLimit){
		super(msgNumber);
		this.sessionStatus = sessionStatus;
		this.availableSessionLimit = availableSessionLimit;
	}

	/**
	 * Without msgNumber, the no-argument Message constructor supplies it.
	 */
	public SessionTimeRemainingInfo(int sessionStatus, long availableSessionLimit){
		this.sessionStatus = sessionStatus;
		this.availableSessionLimit = availableSessionLimit;
	}

	
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}
	
	//Instance variables
	private int sessionStatus;
	private long availableSessionLimit;
	
	//Getters and Setters
	public long getAvailableSessionLimit() {
		return availableSessionLimit;
	}
	public int getSessionStatus() {
		return sessionStatus;
	}
	public void setAvailableSessionLimit(long availableSessionLimit) {
		this.availableSessionLimit = availableSessionLimit;
	}
	
	public void setSessionStatus(int sessionStatus) {
		this.sessionStatus = sessionStatus;
	}
	

	
	//toString
	public String toString(){
		// With msgNumber 1, status 2 and limit 900, this gives
		// |MN-SessionTimeRemainingInfo|mN-1|sS-2|aSL-900.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
				append("|sS-").append(sessionStatus).
				append("|aSL-").append(availableSessionLimit).toString();
	}

	
}
