/*
 * Pairs a pool entry id with two string codes, a session id and a participation id, under a fixed
 * message name. The strings are stored as given, with no format check. toString writes all three
 * after the message name and number.
 */
package messages;

import common.Message;

public class PoolItaliaAuthorizationCodes extends Message{
	private static final String MESSAGE_NAME = "PoolItaliaAuthorizationCodes";

	private long entryId;
	/**
	 * May be null. toString then writes the text null after its tag, and the same holds for
	 * participationId.
	 */
	private String sessionId;
	private String participationId;

	public PoolItaliaAuthorizationCodes(){
	}

	public PoolItaliaAuthorizationCodes(int messageNumber, long entryId, String sessionId, String participationId){
		super(messageNumber);

		this.entryId = entryId;
		this.sessionId = sessionId;
		this.participationId = participationId;
	}

	public PoolItaliaAuthorizationCodes(long entryId, String sessionId, String participationId){
		super();

		this.entryId = entryId;
		this.sessionId = sessionId;
		this.participationId = participationId;
	}

	public final String _getMessageName(){
		return MESSAGE_NAME;
	}

	public long getEntryId(){
		return entryId;
	}

	public String getParticipationId(){
		return participationId;
	}

	public String getSessionId(){
		return sessionId;
	}

	public void setEntryId(long entryId){
		this.entryId = entryId;
	}

	public void setParticipationId(String participationId){
		this.participationId = participationId;
	}

	public void setSessionId(String sessionId){
		this.sessionId = sessionId;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("|MN-").append(MESSAGE_NAME);
		sb.append("|mN-").append(msgNumber);
		sb.append("|eI-").append(entryId);
		sb.append("|sI-").append(sessionId);
		sb.append("|pI-").append(participationId);

		return sb.toString();
	}
}
