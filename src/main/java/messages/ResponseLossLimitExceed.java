/*
 * Carries a StringEx message and a long entry id, set through the constructors or setters and read
 * back unchanged; toString prints both after short tags.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseLossLimitExceed extends Message {
	private StringEx message;

	private long entryId;

	public ResponseLossLimitExceed() {
	}

	/**
	 * Forwards msgNo to Message; the two-argument form below skips that and keeps Message's
	 * no-argument default.
	 */
	public ResponseLossLimitExceed(int msgNo, StringEx message, long entryId) {
		super(msgNo);
		this.message = message;
		this.entryId = entryId;
	}
    
	public ResponseLossLimitExceed(StringEx message, long entryId) {
		this.message = message;
		this.entryId = entryId;
	}

	public final String _getMessageName() {
		return "ResponseLossLimitExceed";
	}

	public long getEntryId() {
		return entryId;
	}

	public StringEx getMessage() {
		return message;
	}

	public void setEntryId(long entryId) {
		this.entryId = entryId;
	}

	public void setMessage(StringEx message) {
		this.message = message;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append("ResponseLossLimitExceed").append("|mN-").append(
				this.msgNumber).append("|m-").append(this.message).append(
				"|eI-").append(this.entryId).toString();
	}
}
