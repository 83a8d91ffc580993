/*
 * Holds an int table id, a StringEx message and an int delay in seconds under the message name
 * CloseTable. Nothing here checks that the delay is non-negative or acts on it.
 */
package messages;

import common.Message;
import common.StringEx;

public class CloseTable extends Message {

	private final static String MESSAGE_NAME = "CloseTable";

	private int tableId;

	private StringEx message;

	/**
	 * A plain int with no unit conversion in this class. It is 0 when the no-argument constructor
	 * is used.
	 */
	private int delayInSecs;

	public CloseTable() {
		super();
	}

	public CloseTable(int iMessageNumber, int iTableId, StringEx iMessage,
			int iDelayInSecs) {
		super(iMessageNumber);
		this.tableId = iTableId;
		this.message = iMessage;
		this.delayInSecs = iDelayInSecs;
	}

	/**
	 * Without a message number, Java's implicit super() call leaves that field to Message's
	 * no-argument constructor.
	 */
	public CloseTable(int iTableId, StringEx iMessage, int iDelayInSecs) {
		this.tableId = iTableId;
		this.message = iMessage;
		this.delayInSecs = iDelayInSecs;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the delayInSecs.
	 */
	public int getDelayInSecs() {
		return delayInSecs;
	}

	/**
	 * @return Returns the message.
	 */
	public StringEx getMessage() {
		return message;
	}

	/**
	 * @return Returns the tableId.
	 */
	public int getTableId() {
		return tableId;
	}

	/**
	 * @param iDelayInSecs
	 *            The delayInSecs to set.
	 */
	public void setDelayInSecs(int iDelayInSecs) {
		this.delayInSecs = iDelayInSecs;
	}

	/**
	 * @param iMessage
	 *            The message to set.
	 */
	public void setMessage(StringEx iMessage) {
		this.message = iMessage;
	}

	/**
	 * @param iTableId
	 *            The tableId to set.
	 */
	public void setTableId(int iTableId) {
		this.tableId = iTableId;
	}

	public String toString() {
		// Table 3, a null message and 30 seconds give |tI-3|m-null|dIS-30 after the name and
		// number.
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|tI-").append(tableId).append(
				"|m-").append(message).append("|dIS-").append(delayInSecs)
				.toString();
	}
}
