/*
 * Carries no data beyond the message number: a bare Message signalling a session reset, whose
 * toString prints only its name and msgNumber.
 */
package messages;

import common.Message;

public class SessionReset extends Message{

	private static final String MESSAGE_NAME = "SessionReset";
	
	public SessionReset(){
	}
	
	public SessionReset(int msgNumber){
		super(msgNumber);
	}
	
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}
	
	//toString
	public String toString(){
		// With msgNumber 7 this gives |MN-SessionReset|mN-7.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
	}

}
