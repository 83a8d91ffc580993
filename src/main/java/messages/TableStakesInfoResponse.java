/*
 * Carries a level id and two stake lists as a Message whose name is fixed by MESSAGE_NAME: one
 * list is stored under the real prefix and one under the play prefix. Callers fill it through
 * either constructor or the setters and read it back through the getters. toString flattens every
 * field into one pipe-separated line.
 */
package messages;

import common.Message;

import java.util.List;

public class TableStakesInfoResponse extends Message {
	
	private static final  String MESSAGE_NAME = "TableStakesInfoResponse";
	
	private int levelId;
	
	/**
	 * Raw List with no element type given; the reference passed in is stored without a copy, so
	 * later changes by the caller show through here.
	 */
	private List realTableStakesInfo;
	
	private List playTableStakesInfo;

	public TableStakesInfoResponse() {}
	
	public TableStakesInfoResponse(int messageNumber, int levelId, List realTableStakesInfo, List playTableStakesInfo) {
		super(messageNumber);
		this.levelId = levelId;
		this.realTableStakesInfo = realTableStakesInfo;
		this.playTableStakesInfo = playTableStakesInfo;
	}
	
	/**
	 * No message number is passed here, so Java runs Message's no-argument constructor and
	 * msgNumber keeps whatever that sets.
	 */
	public TableStakesInfoResponse(int levelId, List realTableStakesInfo, List playTableStakesInfo) {
		this.levelId = levelId;
		this.realTableStakesInfo = realTableStakesInfo;
		this.playTableStakesInfo = playTableStakesInfo;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getLevelId() {
		return levelId;
	}

	public List getPlayTableStakesInfo() {
		return playTableStakesInfo;
	}

	public List getRealTableStakesInfo() {
		return realTableStakesInfo;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}

	public void setPlayTableStakesInfo(List playTableStakesInfo) {
		this.playTableStakesInfo = playTableStakesInfo;
	}

	public void setRealTableStakesInfo(List realTableStakesInfo) {
		this.realTableStakesInfo = realTableStakesInfo;
	}

	/**
	 * A null list prints as "null" and an empty one as "[]", so the two cases stay distinct in a
	 * log line.
	 */
	public String toString() {
		return "|MN-"+MESSAGE_NAME+"|mN-"+msgNumber+"|lI-"+levelId+"|rTSI-"+realTableStakesInfo+"|pTSI-"+playTableStakesInfo;
	}
}
