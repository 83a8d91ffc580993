/*
 * Carries a tournament response made up of a tracker id list, a response id, a StringEx message,
 * the tournament id, a conversation id, a rematch flag and a participant number. The constructors
 * fill all of these at once, setters replace them one at a time, and toString lists them in
 * pipe-delimited form. References are kept as given rather than copied.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

public class MTCTResponse extends Message {

	private static final String	MESSAGE_NAME	= "MTCTResponse";

	/**
	 * A raw List, so its element type is unchecked. The constructor and setter keep the caller's
	 * own list object, so later changes the caller makes show through getTrackerIdList and
	 * toString.
	 */
	private List				trackerIdList;
	private int					responseId;
	/**
	 * May be null, and toString then prints |m-null; otherwise it prints whatever StringEx's own
	 * toString returns.
	 */
	private StringEx                   message;
	private int					mtctID;
	private long				conversationId;
	private boolean				isRematchRegRes;
	private int					participantNo;

	public MTCTResponse() {
	}

	/**
	 * msgNumber goes to Message; every other argument is stored without copying or checks.
	 */
	public MTCTResponse(int msgNumber,
		List trackerIdList,
		int responseId,
		StringEx message, 
		int mtctID,
		long conversationId,
		boolean isRematchRegRes,
		int participantNo) {
		super(msgNumber);
		this.trackerIdList = trackerIdList;
		this.responseId = responseId;
		this.message = message;
		this.mtctID = mtctID;
		this.conversationId = conversationId;
		this.isRematchRegRes = isRematchRegRes;
		this.participantNo = participantNo;
	}

	public MTCTResponse(List trackerIdList,
		int responseId,
		StringEx message, 
		int mtctID,
		long conversationId,
		boolean isRematchRegRes,
		int participantNo) {
		super();
		this.trackerIdList = trackerIdList;
		this.responseId = responseId;
		this.message = message;
		this.mtctID = mtctID;
		this.conversationId = conversationId;
		this.isRematchRegRes = isRematchRegRes;
		this.participantNo = participantNo;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getConversationId() {
		return conversationId;
	}

	public boolean getIsRematchRegRes() {
		return isRematchRegRes;
	}

	public StringEx getMessage() {
		return message;
	}

	public int getMtctID() {
		return mtctID;
	}

	public int getParticipantNo() {
		return participantNo;
	}

	public int getResponseId() {
		return responseId;
	}

	public List getTrackerIdList() {
		return trackerIdList;
	}

	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	public void setIsRematchRegRes(boolean isRematchRegRes) {
		this.isRematchRegRes = isRematchRegRes;
	}

	public void setMessage(StringEx message) {
		this.message = message;
	}

	public void setMtctID(int mtctID) {
		this.mtctID = mtctID;
	}

	public void setParticipantNo(int participantNo) {
		this.participantNo = participantNo;
	}

	public void setResponseId(int responseId) {
		this.responseId = responseId;
	}

	public void setTrackerIdList(List trackerIdList) {
		this.trackerIdList = trackerIdList;
	}

	/**
	 * The list prints through its own toString, so an ArrayList holding 3 and 9 gives |tIL-[3, 9]
	 * and a null list gives |tIL-null.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-")
				.append(MESSAGE_NAME)
				.append("|mN-")
				.append(msgNumber)
				.append("|tIL-")
				.append(trackerIdList)
				.append("|rI-")
				.append(responseId)
				.append("|m-")
				.append(message)
				.append("|mID-")
				.append(mtctID)
				.append("|cI-")
				.append(conversationId)
				.append("|iRRR-")
				.append(isRematchRegRes)
				.append("|pN-")
				.append(participantNo)
				.toString();
	}

}
