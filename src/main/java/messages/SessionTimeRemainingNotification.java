/*
 * Carries a single int reminder event type as a Message; its values are neither checked nor
 * interpreted here.
 */
package messages;

import common.Message;

public class SessionTimeRemainingNotification extends Message{

	private static final String MESSAGE_NAME = "SessionTimeRemainingNotification";
	
	public SessionTimeRemainingNotification(){
	}
	/**
	 * A lone int argument is taken as reminderEventType, not msgNumber; use the two-argument form
	 * to set the message number.
	 */
	public SessionTimeRemainingNotification(int reminderEventType){
		this.reminderEventType = reminderEventType;
	}

	public SessionTimeRemainingNotification(int msgNumber,int reminderEventType){
		super(msgNumber);
		this.reminderEventType = reminderEventType;
	}

	
	
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}
	
	//Instance variables
	private int reminderEventType;
	
	//Getters and Setters
	public int getReminderEventType() {
		return reminderEventType;
	}
	public void setReminderEventType(int reminderEventType) {
		this.reminderEventType = reminderEventType;
	}

	
	//toString
	public String toString(){
		// With msgNumber 0 and event type 2, this gives
		// |MN-SessionTimeRemainingNotification|mN-0|rET-2.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
				append("|rET-").append(reminderEventType).toString();
	}

	
}
