package messages;

import common.Message;

/**
 * The Class ScratchCardTicker.
 */
public class ScratchCardTicker extends Message {
	
	/**
	 * Instantiates a new scratch card ticker.
	 */
	public ScratchCardTicker() {
	}

	

	/**
	 * Instantiates a new scratch card ticker.
	 * 
	 * @param msgNumber the msg number
	 * @param tickerData the ticker data
	 */
	public ScratchCardTicker(int msgNumber, long tickerData) {
		super(msgNumber);
		// tickerData is a long, so an int argument widens into it without loss.
		this.tickerData = tickerData;
	}

	
	/**
	 * Instantiates a new scratch card ticker.
	 * 
	 * @param tickerData the ticker data
	 */
	public ScratchCardTicker(long tickerData) {

		// Without super(msgNumber), Java runs Message's no-argument constructor, so the message
		// number is whatever that constructor leaves.
		this.tickerData = tickerData;
	}

	
	/* (non-Javadoc)
	 * @see common.Message#_getMessageName()
	 */
	public final String _getMessageName() { return MESSAGE_NAME; }

	/**
	 * Gets the ticker data.
	 * 
	 * @return the ticker data
	 */
	public long getTickerData() {
		return tickerData;
	}
	
	/**
	 * Sets the ticker data.
	 * 
	 * @param tickerData the new ticker data
	 */
	public void setTickerData(long tickerData) {
		this.tickerData = tickerData;
	}

	

	private static final String MESSAGE_NAME = "ScratchCardTicker";

	private long tickerData;
	/* (non-Javadoc)
	 * @see common.Message#toString()
	 */
	public String toString() {
		// Prints the name, the message number and tickerData under "tD" as a decimal long.
		return new StringBuffer()
			.append("|MN-").append(MESSAGE_NAME)
			.append("|mN-").append(msgNumber)
			.append("|tD-").append(tickerData)
			.toString();

	}

}
