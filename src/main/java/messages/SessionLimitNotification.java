/*
 * Reports a user's session-limit state as a Message: an int status code, three longs for the
 * limit, the time elapsed and a logged-in-since value, and a flag that tells whether the time
 * limit was updated. The class does not fix the units of the longs; it only stores and returns
 * them. Constructors and setters copy values in unchanged, the getters hand them back, and
 * toString writes them as a pipe-delimited line.
 */
package messages;

import common.Message;

public class SessionLimitNotification extends Message{

	private static final String MESSAGE_NAME = "SessionLimitNotification";
	
	public SessionLimitNotification(){
	}

	/**
	 * Sends msgNumber to Message first, then fills all five fields. No relation between
	 * userSessionLimit and sessionTimeElapsed is enforced, so the elapsed time may exceed the
	 * limit.
	 */
	public SessionLimitNotification(int msgNumber, int sessionStatus, long userSessionLimit,
									long sessionTimeElapsed, long loggedInSince, boolean isTimeLimitUpdated){
		super(msgNumber);
		this.sessionStatus = sessionStatus;
		this.userSessionLimit = userSessionLimit;
		this.sessionTimeElapsed = sessionTimeElapsed;
		this.loggedInSince = loggedInSince;
		this.isTimeLimitUpdated = isTimeLimitUpdated;
	}

	/**
	 * Takes the same fields, leaving msgNumber to the no-argument Message constructor.
	 */
	public SessionLimitNotification(int sessionStatus, long userSessionLimit, 
									long sessionTimeElapsed, long loggedInSince, boolean isTimeLimitUpdated){
		this.sessionStatus = sessionStatus;
		this.userSessionLimit = userSessionLimit;
		this.sessionTimeElapsed = sessionTimeElapsed;
		this.loggedInSince = loggedInSince;
		this.isTimeLimitUpdated = isTimeLimitUpdated;
	}

	
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}
	
	//Instance variables
	private int sessionStatus;
	private long userSessionLimit;
	private long sessionTimeElapsed;
	private long loggedInSince;
	private boolean isTimeLimitUpdated;
	
	//Getters and Setters
	public boolean getIsTimeLimitUpdated() {
		return isTimeLimitUpdated;
	}
	public long getLoggedInSince() {
		return loggedInSince;
	}
	public int getSessionStatus() {
		return sessionStatus;
	}
	public long getSessionTimeElapsed() {
		return sessionTimeElapsed;
	}
	public long getUserSessionLimit() {
		return userSessionLimit;
	}
	public void setIsTimeLimitUpdated(boolean isTimeLimitUpdated) {
		this.isTimeLimitUpdated = isTimeLimitUpdated;
	}
	public void setLoggedInSince(long loggedInSince) {
		this.loggedInSince = loggedInSince;
	}
	public void setSessionStatus(int sessionStatus) {
		this.sessionStatus = sessionStatus;
	}
	public void setSessionTimeElapsed(long sessionTimeElapsed) {
		this.sessionTimeElapsed = sessionTimeElapsed;
	}
	public void setUserSessionLimit(long userSessionLimit) {
		this.userSessionLimit = userSessionLimit;
	}
	
	//toString
	public String toString(){
		// The order is status, limit, elapsed, logged-in-since and flag, e.g.
		// |sS-1|uSL-3600|sTE-1200|lIS-0|iTLU-false.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
				append("|sS-").append(sessionStatus).
				append("|uSL-").append(userSessionLimit).
				append("|sTE-").append(sessionTimeElapsed).
				append("|lIS-").append(loggedInSince).
				append("|iTLU-").append(isTimeLimitUpdated).toString();
	}

	
}
