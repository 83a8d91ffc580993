/*
 * Describes a semi-final calendar as a Message: a raw List of groups plus three int values for
 * total entries, a distribution multiplier and a maximum of chips per day. Nothing here types or
 * checks the list elements, so any objects can be stored in it. Values pass through the
 * constructors and setters unchanged and come back through the getters.
 */
package messages;

import common.Message;

import java.util.List;

public class SemiFinalCalendar extends Message{

	private static final String MESSAGE_NAME = "SemiFinalCalendar";
	public SemiFinalCalendar(){
	}
	/**
	 * Hands msgNumber to Message, then stores the list reference and the three ints without
	 * validation, so zero or negative values pass straight through.
	 */
	public SemiFinalCalendar(int msgNumber,List semiFinalGroups, int totalEntries, int distribMultiplier,
			int maxChipsPerDay){
		super(msgNumber);
		this.semiFinalGroups = semiFinalGroups;
		this.totalEntries = totalEntries;
		this.distribMultiplier = distribMultiplier;
		this.maxChipsPerDay = maxChipsPerDay;

	}

	/**
	 * Same fields without msgNumber, relying on the no-argument Message constructor.
	 */
	public SemiFinalCalendar(List semiFinalGroups, int totalEntries, int distribMultiplier,
			int maxChipsPerDay){
		this.semiFinalGroups = semiFinalGroups;
		this.totalEntries = totalEntries;
		this.distribMultiplier = distribMultiplier;
		this.maxChipsPerDay = maxChipsPerDay;

	}

	
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}
	
	//Instance variables
	private List semiFinalGroups;  // Consists of semi final groups
	private int totalEntries;
	private int distribMultiplier;
	private int maxChipsPerDay;
	
	//Getters and Setters
	public int getDistribMultiplier() {
		return distribMultiplier;
	}
	public int getMaxChipsPerDay() {
		return maxChipsPerDay;
	}
	/**
	 * Returns the same list instance the caller supplied, so editing it changes this message.
	 */
	public List getSemiFinalGroups() {
		return semiFinalGroups;
	}
	public int getTotalEntries() {
		return totalEntries;
	}
	public void setDistribMultiplier(int distribMultiplier) {
		this.distribMultiplier = distribMultiplier;
	}
	public void setMaxChipsPerDay(int maxChipsPerDay) {
		this.maxChipsPerDay = maxChipsPerDay;
	}
	public void setSemiFinalGroups(List semiFinalGroups) {
		this.semiFinalGroups = semiFinalGroups;
	}
	public void setTotalEntries(int totalEntries) {
		this.totalEntries = totalEntries;
	}
	//toString
	public String toString(){
		// The groups list prints through List.toString, which calls each element's toString, so a
		// list of messages nests their |MN- lines inside square brackets.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
				append("|sFG-").append(semiFinalGroups).
				append("|tE-").append(totalEntries).
				append("|dM-").append(distribMultiplier).
				append("|mCPD-").append(maxChipsPerDay).toString();
	}
	
	
}
