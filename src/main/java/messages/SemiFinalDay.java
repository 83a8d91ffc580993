/*
 * Holds one day entry as a Message: a date kept as a plain String, an int count of extra starting
 * chips, and two flags, selected and disable. The date is not parsed or checked, so any text or
 * null is accepted. Constructors and setters store the values as given, and the getters return
 * them.
 */
package messages;

import common.Message;

public class SemiFinalDay extends Message{

	private static final String MESSAGE_NAME = "SemiFinalDay";
	
	public SemiFinalDay(){
	}

	/**
	 * Passes msgNumber to Message before filling the four fields.
	 */
	public SemiFinalDay(int msgNumber, String date, int extraStartingChips, boolean selected, boolean disable){
		super(msgNumber);
		this.date = date;
		this.extraStartingChips = extraStartingChips;
		this.selected = selected;
		this.disable = disable;		
	}

	/**
	 * Without msgNumber, the no-argument Message constructor sets it.
	 */
	public SemiFinalDay(String date, int extraStartingChips, boolean selected, boolean disable){
		this.date = date;
		this.extraStartingChips = extraStartingChips;
		this.selected = selected;
		this.disable = disable;
	}

	
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}
	
	//Instance variables
	private String date;
	private int extraStartingChips;
	private boolean selected;
	private boolean disable;
	
	//Getters and Setters
	public String getDate() {
		return date;
	}
	public boolean getDisable() {
		return disable;
	}
	public int getExtraStartingChips() {
		return extraStartingChips;
	}
	public boolean getSelected() {
		return selected;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setDisable(boolean disable) {
		this.disable = disable;
	}
	public void setExtraStartingChips(int extraStartingChips) {
		this.extraStartingChips = extraStartingChips;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	//toString
	public String toString(){
		// Both date and disable are written under the key |d-, so only position tells them apart:
		// the first |d- holds the date and the last holds the flag, e.g.
		// |d-<date>|eSC-100|s-true|d-false.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
				append("|d-").append(date).
				append("|eSC-").append(extraStartingChips).
				append("|s-").append(selected).
				append("|d-").append(disable).toString();
	}

}
