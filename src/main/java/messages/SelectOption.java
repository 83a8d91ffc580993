/*
 * Carries a chosen Option as a Message, together with the id of the option set it came from, a
 * byte count of seconds the options were displayed, a byte click-simulation type and a long
 * selection time. Values come in through a constructor or the setters and are read back through
 * the getters, and nothing is validated or derived on the way. toString renders every field as a
 * pipe-delimited line of short keys for logging.
 */
package messages;

import common.Message;

public class SelectOption extends Message{

	private static final String MESSAGE_NAME = "SelectOption";
	
	/**
	 * All types are automatically initialized to 0, false, and null.
	 */
	public SelectOption(){
	}
	
	/**
	 * Sends msgNumber to the Message constructor first, then stores each argument unchanged; the
	 * Option reference is kept as given rather than copied.
	 */
	public SelectOption(int msgNumber, Option option, long optionSetId, byte displayedOptionsForSecs,
			byte mouseClickSimulationType, long optionSelectedAt){
		super(msgNumber);
		this.option = option;
		this.optionSetId = optionSetId;
		this.displayedOptionsForSecs = displayedOptionsForSecs;
		this.mouseClickSimulationType = mouseClickSimulationType;
		this.optionSelectedAt = optionSelectedAt;
	}

	/**
	 * Takes the same arguments without msgNumber, so msgNumber is set only by the implicit
	 * no-argument Message constructor.
	 */
	public SelectOption(Option option, long optionSetId, byte displayedOptionsForSecs,
			byte mouseClickSimulationType, long optionSelectedAt){
		this.option = option;
		this.optionSetId = optionSetId;
		this.displayedOptionsForSecs = displayedOptionsForSecs;
		this.mouseClickSimulationType = mouseClickSimulationType;
		this.optionSelectedAt = optionSelectedAt;
	}

	
	/**
	 * Final, so every subclass still reports SelectOption as its name.
	 */
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}
	
	//Instance variables
	private Option option;
	private long optionSetId;
	/**
	 * A byte holds -128 to 127, so a display time above 127 cannot be stored in this field.
	 */
	private byte displayedOptionsForSecs;
	private byte mouseClickSimulationType;
	private long optionSelectedAt;

	
	//Getters and Setters
	public byte getDisplayedOptionsForSecs() {
		return displayedOptionsForSecs;
	}
	public byte getMouseClickSimulationType() {
		return mouseClickSimulationType;
	}
	public Option getOption() {
		return option;
	}
	public long getOptionSelectedAt() {
		return optionSelectedAt;
	}
	public long getOptionSetId() {
		return optionSetId;
	}
	public void setDisplayedOptionsForSecs(byte displayedOptionsForSecs) {
		this.displayedOptionsForSecs = displayedOptionsForSecs;
	}
	public void setMouseClickSimulationType(byte mouseClickSimulationType) {
		this.mouseClickSimulationType = mouseClickSimulationType;
	}
	public void setOption(Option option) {
		this.option = option;
	}
	public void setOptionSelectedAt(long optionSelectedAt) {
		this.optionSelectedAt = optionSelectedAt;
	}
	public void setOptionSetId(long optionSetId) {
		this.optionSetId = optionSetId;
	}
	
	//toString
	public String toString(){

		// Keys are appended in a fixed order, and a null option prints as null, e.g.
		// |MN-SelectOption|mN-5|o-null|oSI-9|dOFS-3|mCST-1|oSA-0.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
				append("|o-").append(option).
				append("|oSI-").append(optionSetId).
				append("|dOFS-").append(displayedOptionsForSecs).
				append("|mCST-").append(mouseClickSimulationType).
				append("|oSA-").append(optionSelectedAt).toString();
	}

	
	
}
