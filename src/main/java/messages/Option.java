/*
 * Bundles an option id, a raw List used as its title and a long amount into one named message,
 * built with or without a message number for Message.
 */
package messages;

import common.Message;

import java.util.List;

public class Option extends Message {

	private static final String MESSAGE_NAME = "Option";

	private int optionId;
	/**
	 * optionTitle is a List rather than a String, so its element type is not fixed here, and the
	 * reference passed in is stored as is.
	 */
	private List optionTitle;
	private long amount;

	public Option() {
	}

	public Option(int optionId, List optionTitle, long amount) {
		this.optionId = optionId;
		this.optionTitle = optionTitle;
		this.amount = amount;
	}

	public Option(int msgNo, int optionId, List optionTitle, long amount) {
		super(msgNo);
		this.optionId = optionId;
		this.optionTitle = optionTitle;
		this.amount = amount;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getAmount() {
		return amount;
	}

	public int getOptionId() {
		return optionId;
	}

	public List getOptionTitle() {
		return optionTitle;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public void setOptionId(int optionId) {
		this.optionId = optionId;
	}

	public void setOptionTitle(List optionTitle) {
		this.optionTitle = optionTitle;
	}

	/**
	 * For option 1 with amount 50, the output reads |oI-1, then |oT- with the list's own text,
	 * then |a-50.
	 */
	public String toString() {
		return new StringBuffer()
			  .append("|MN-").append(MESSAGE_NAME)
			  .append("|mN-").append(msgNumber)
			  .append("|oI-").append(optionId)
			  .append("|oT-").append(optionTitle)
			  .append("|a-").append(amount)
			  .toString();
	}
}
