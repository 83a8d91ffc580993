/*
 * Acknowledges an option selection by echoing back only the option set id, wrapped as a Message
 * with a short pipe-delimited toString.
 */
package messages;

import common.Message;

public class SelectOptionAck extends Message{

	private static final String MESSAGE_NAME = "SelectOptionAck";
	
	public SelectOptionAck(){
	}
	
	public SelectOptionAck(int msgNumber, long optionSetId){
		super(msgNumber);
		this.optionSetId = optionSetId;
	}

	/**
	 * Leaves msgNumber to the no-argument Message constructor.
	 */
	public SelectOptionAck(long optionSetId){
		this.optionSetId = optionSetId;
	}

	
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}
	
	//Instance variables
	private long optionSetId;
	
	//Getters and Setters
	public long getOptionSetId() {
		return optionSetId;
	}
	public void setOptionSetId(long optionSetId) {
		this.optionSetId = optionSetId;
	}
	
	//toString
	public String toString(){
		// With msgNumber 2 and id 77 this yields |MN-SelectOptionAck|mN-2|oSI-77.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
				append("|oSI-").append(optionSetId).toString();
	}

	
	
}
