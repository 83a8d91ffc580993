/*
 * Wraps one raw Map named allCardsMap in a Message. The map is stored and returned as the same
 * reference, so it is never copied.
 */
package messages;

import common.Message;

import java.util.Map;

public class ResponseFFDataOnClick extends Message {
	private static final String MESSAGE_NAME = "ResponseFFDataOnClick";

	/**
	 * No key or value types are declared, so entries need casts when read. The field is null after
	 * the no-argument constructor until it is set.
	 */
	private Map allCardsMap;

	public ResponseFFDataOnClick() {
	}

	public ResponseFFDataOnClick(Map allCardsMap) {
		super();
		this.allCardsMap = allCardsMap;
	}

	public ResponseFFDataOnClick(int msgNumber, Map allCardsMap) {
		super(msgNumber);
		this.allCardsMap = allCardsMap;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public Map getAllCardsMap() {
		return allCardsMap;
	}

	public void setAllCardsMap(Map allCardsMap) {
		this.allCardsMap = allCardsMap;
	}

	public String toString() {
		// An empty map gives |MN-ResponseFFDataOnClick|mN-0|aCM-{} for msgNumber 0, and a null map
		// prints null.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
		.append("|aCM-").append(allCardsMap).toString();
	}
}
