/*
 * Carries a list of current entries under a fixed message name, marks itself privileged by always
 * returning true, and writes its fields as a pipe-separated tagged string.
 */
package messages;

import common.Message;

import java.util.List;

public class PoolAvailabilityRequest extends Message{
	private static final String MESSAGE_NAME = "PoolAvailabilityRequest";

	/**
	 * Raw List with no element type. The constructors and setter keep the caller's reference, so
	 * later changes to that list show through here and in toString.
	 */
	private List currentEntries;

	public PoolAvailabilityRequest(){
	}

	public PoolAvailabilityRequest(int messageNumber, List currentEntries){
		super(messageNumber);

		this.currentEntries = currentEntries;
	}

	public PoolAvailabilityRequest(List currentEntries){
		super();

		this.currentEntries = currentEntries;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public List getCurrentEntries(){
		return currentEntries;
	}

	public boolean isPrivileged(){
		return true;
	}

	public void setCurrentEntries(List currentEntries){
		this.currentEntries = currentEntries;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append(MESSAGE_NAME);
		sb.append("|mN-").append(msgNumber);
		sb.append("|cE-").append(currentEntries);

		return sb.toString();
	}
}
