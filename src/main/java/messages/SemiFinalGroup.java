/*
 * Bundles a group name, an int chip total, a raw List of days and an int id into one Message. The
 * chip total is stored as passed and is never computed from the days list, so keeping the two
 * consistent is up to the caller. Fields enter through the constructors or setters and are
 * returned unchanged.
 */
package messages;

import common.Message;

import java.util.List;

public class SemiFinalGroup extends Message{

	private static final String MESSAGE_NAME = "SemiFinalGroup";
	public SemiFinalGroup(){
	}
	/**
	 * Sends msgNumber to Message; the days list reference is kept, not copied.
	 */
	public SemiFinalGroup(int msgNumber, String groupName, int totalChips, List semiDays,
			int groupId){
		super(msgNumber);
		this.groupName = groupName;
		this.totalChips = totalChips;
		this.semiDays = semiDays;
		this.groupId = groupId;
	}

	/**
	 * Without msgNumber, the no-argument Message constructor sets it.
	 */
	public SemiFinalGroup(String groupName, int totalChips, List semiDays,
			int groupId){
		this.groupName = groupName;
		this.totalChips = totalChips;
		this.semiDays = semiDays;
		this.groupId = groupId;
	}

	
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}
	
	//Instance variables
	private String groupName;
	private int totalChips;
	private List semiDays;		//Consists of the semi final days
	private int groupId;		

	//getters and setters
	public int getGroupId() {
		return groupId;
	}
	public String getGroupName() {
		return groupName;
	}
	public List getSemiDays() {
		return semiDays;
	}
	public int getTotalChips() {
		return totalChips;
	}
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public void setSemiDays(List semiDays) {
		this.semiDays = semiDays;
	}
	public void setTotalChips(int totalChips) {
		this.totalChips = totalChips;
	}
	
	//toString
	public String toString(){
		// The id is printed last, after the days list, e.g. |gN-A|tC-3000|sD-[]|gI-1.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
				append("|gN-").append(groupName).
				append("|tC-").append(totalChips).
				append("|sD-").append(semiDays).
				append("|gI-").append(groupId).toString();
	}
}
