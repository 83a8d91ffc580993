/*
 * Wraps one raw List named result, stored and returned by reference, and prints it after the |r-
 * tag.
 */
package messages;

import common.Message;

import java.util.List;

public class ResponsePlayerSearch extends Message {
	private List result;

	public ResponsePlayerSearch() {
	}

	public ResponsePlayerSearch(int msgNo, List result) {
		super(msgNo);
		this.result = result;
	}
    
	/**
	 * Skips msgNo, leaving the message number to Message's no-argument constructor.
	 */
	public ResponsePlayerSearch(List result) {
		this.result = result;
	}

	public final String _getMessageName() {
		return "ResponsePlayerSearch";
	}

	public List getResult() {
		return result;
	}

	public void setResult(List result) {
		this.result = result;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append("ResponsePlayerSearch")
				.append("|mN-").append(this.msgNumber).append("|r-").append(
						this.result).toString();
	}
}
