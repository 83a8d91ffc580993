/*
 * Wraps a single AutoOption as a Message; the constructors and accessors store and return the
 * reference unchanged, and toString prints it for logging.
 */
package messages;

import common.Message;

public class SelectedAutoOption extends Message{

	private static final String MESSAGE_NAME = "SelectedAutoOption";
	public SelectedAutoOption(){
	}
	public SelectedAutoOption(int msgNumber,AutoOption autoOption){
		super(msgNumber);
		this.autoOption = autoOption;
	}

	/**
	 * Keeps the AutoOption reference as passed, without copying it; msgNumber comes from the
	 * no-argument Message constructor.
	 */
	public SelectedAutoOption(AutoOption autoOption){
		this.autoOption = autoOption;
	}

	
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}
	
	//Instance variables
	private AutoOption autoOption;

	
	//Getters and Setters
	public AutoOption getAutoOption() {
		return autoOption;
	}
	public void setAutoOption(AutoOption autoOption) {
		this.autoOption = autoOption;
	}
	
	//toString
	public String toString(){
		// The autoOption is rendered through its own toString, or as null when unset.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
				append("|aO-").append(autoOption).toString();
	}
	
	
}
