/*
 * Requests a range of participant names for one MTCT id, as a Message carrying three ints: the id
 * and the start and end positions. Nothing here checks that rangeStart is at most rangeEnd or that
 * either is non-negative, and this code does not settle whether the end is inclusive.
 */
package messages;

import common.Message;

public class SendMTCTParticipantNames extends Message{

	private static final String MESSAGE_NAME = "SendMTCTParticipantNames";

	public SendMTCTParticipantNames(){
	}

	/**
	 * Leaves msgNumber to the no-argument Message constructor; all three parameters are int, so
	 * swapping start and end still compiles.
	 */
	public SendMTCTParticipantNames(int mtctId, int rangeStart, int rangeEnd){
		this.mtctId = mtctId;
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;
	}

	public SendMTCTParticipantNames(int msgNumber, int mtctId, int rangeStart, int rangeEnd){
		super(msgNumber);
		this.mtctId = mtctId;
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;
	}

	
	public final String _getMessageName(){
		return MESSAGE_NAME;
	}
	
	//Instance variables
	private int mtctId;		//The MTCT ID
	private int rangeStart;	//The starting position of the requested participant names
	private int rangeEnd;	//The ending position
	
	//Getters and Setters
	public int getMtctId() {
		return mtctId;
	}
	public int getRangeEnd() {
		return rangeEnd;
	}
	public int getRangeStart() {
		return rangeStart;
	}
	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}
	public void setRangeEnd(int rangeEnd) {
		this.rangeEnd = rangeEnd;
	}
	public void setRangeStart(int rangeStart) {
		this.rangeStart = rangeStart;
	}
	
	//toString
	public String toString(){
		// With msgNumber 3, id 12 and a range of 0 to 49, this gives
		// |MN-SendMTCTParticipantNames|mN-3|mI-12|rS-0|rE-49.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
				append("|mI-").append(mtctId).
				append("|rS-").append(rangeStart).
				append("|rE-").append(rangeEnd).toString();
	}
}
