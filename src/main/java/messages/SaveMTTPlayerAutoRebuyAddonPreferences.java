package messages;

import common.Message;

/**
 * The Class SaveMTTPlayerAutoRebuyAddonPreferences.
 */
public class SaveMTTPlayerAutoRebuyAddonPreferences extends Message {
	
	/**
	 * Instantiates a new save mtt player auto rebuy addon preferences.
	 */
	public SaveMTTPlayerAutoRebuyAddonPreferences() {
	}

	

	/**
	 * Instantiates a new save mtt player auto rebuy addon preferences.
	 * 
	 * @param msgNumber the msg number
	 * @param autoRebuyOption the auto rebuy option
	 * @param autoAddonOption the auto addon option
	 */
	public SaveMTTPlayerAutoRebuyAddonPreferences(int msgNumber, byte autoRebuyOption, byte autoAddonOption) {
		// msgNumber goes to Message before the two options are stored.
		super(msgNumber);
		// Both options are bytes. A caller with an int value must cast it, and values above 127
		// wrap to negatives, for example (byte) 128 is -128.
		this.autoRebuyOption = autoRebuyOption;
		this.autoAddonOption = autoAddonOption;
	}

	
	/**
	 * Instantiates a new save mtt player auto rebuy addon preferences.
	 * 
	 * @param autoRebuyOption the auto rebuy option
	 * @param autoAddonOption the auto addon option
	 */
	public SaveMTTPlayerAutoRebuyAddonPreferences(byte autoRebuyOption, byte autoAddonOption) {

		// Without super(msgNumber), Java runs Message's no-argument constructor, so the message
		// number is whatever that constructor leaves.
		this.autoRebuyOption = autoRebuyOption;
		this.autoAddonOption = autoAddonOption;
	}

	
	/* (non-Javadoc)
	 * @see common.Message#_getMessageName()
	 */
	public final String _getMessageName() { return MESSAGE_NAME; }

	/**
	 * Gets the auto addon option.
	 * 
	 * @return the auto addon option
	 */
	public byte getAutoAddonOption() {
		return autoAddonOption;
	}

	/**
	 * Gets the auto rebuy option.
	 * 
	 * @return the auto rebuy option
	 */
	public byte getAutoRebuyOption() {
		return autoRebuyOption;
	}

	/**
	 * Sets the auto addon option.
	 * 
	 * @param autoAddonOption the new auto addon option
	 */
	public void setAutoAddonOption(byte autoAddonOption) {
		this.autoAddonOption = autoAddonOption;
	}

		
	/**
	 * Sets the auto rebuy option.
	 * 
	 * @param autoRebuyOption the new auto rebuy option
	 */
	public void setAutoRebuyOption(byte autoRebuyOption) {
		this.autoRebuyOption = autoRebuyOption;
	}


	

	private static final String MESSAGE_NAME = "SaveMTTPlayerAutoRebuyAddonPreferences";

	private byte autoRebuyOption;
	private byte autoAddonOption;
	/* (non-Javadoc)
	 * @see common.Message#toString()
	 */
	public String toString() {
		// The byte options widen to int when appended, so they print as signed decimals rather
		// than as characters.
		return new StringBuffer()
			.append("|MN-").append(MESSAGE_NAME)
			.append("|mN-").append(msgNumber)
			.append("|aRO-").append(autoRebuyOption)
			.append("|aAO-").append(autoAddonOption)
			.toString();

	}

}
