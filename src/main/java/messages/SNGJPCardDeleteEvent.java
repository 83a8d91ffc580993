/*
 * A message that carries a single SNG jackpot id, the same kind of value SNGJPCard holds in
 * sngJPId, under its own fixed message name.
 */
package messages;

import common.Message;

/**
 * Event raised when SNGJPCard is deleted.
 */
public class SNGJPCardDeleteEvent extends Message {

	/** constants */
	private static final String MESSAGE_NAME = "SNGJPCardDeleteEvent";

	private int sngJPId;

	/** Default constructor */
	public SNGJPCardDeleteEvent() {
		super();
	}

	/**
	 * The no-argument superclass constructor runs here, so only the two-argument form sets the
	 * message number.
	 */
	public SNGJPCardDeleteEvent(int sngJPId) {
		this.sngJPId = sngJPId;
	}

	public SNGJPCardDeleteEvent(int msgNumber, int sngJPId) {
		super(msgNumber);
		this.sngJPId = sngJPId;
	}

	/** Returns message name */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getSngJPId() {
		return sngJPId;
	}

	public void setSngJPId(int sngJPId) {
		this.sngJPId = sngJPId;
	}

	/** Returns String representation */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|sJPI-").append(sngJPId).toString();
	}

}
