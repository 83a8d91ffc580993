/*
 * Bundles the full state of one item keyed by mtctId into a single Message: status, info, prize,
 * rebuy-and-add-on and shootout objects, a participant status map, an event list, two round bytes,
 * a timestamp, the last participant number and a flag about schedule removal on delta updates.
 * Nothing is computed. Both full constructors assign the thirteen fields in the same order,
 * setters replace them one at a time, and getters hand back the stored references. toString walks
 * the fields in declaration order and relies on each nested object's toString for its part.
 */
package messages;

import common.Message;

import java.util.List;
import java.util.Map;

public class MTCTDetails extends Message {
	private static final String MESSAGE_NAME = "MTCTDetails";

	private int mtctId;
	private MTCTTourneyStatus mtctTourneyStatus;
	private MTCTTourneyInfo mtctTourneyInfo;
	private MTCTPrizeInfo prizeInfo;
	/**
	 * Raw Map with no type arguments, so the compiler does not check its keys or values; readers
	 * must cast entries to whatever types the sender put in.
	 */
	private Map participantStatus;
	/**
	 * Stored and returned as given; nothing in this class compares or advances it.
	 */
	private long lastUpdateTimeStamp;
	private int lastParticipantNo;
	private MTCTRebuyAddonInfo rebuyAddonInfo;
	private ShootoutInfo shootoutInfo;
	/**
	 * Raw List like participantStatus; getMtctEvents returns this same list, so changes made
	 * through it show in this message.
	 */
	private List mtctEvents;
	/**
	 * Signed bytes, so a round number above 127 would wrap negative.
	 */
	private byte currentHeadsUpRound;
	private byte currentSOSRound;
	private boolean removeScheduleOnDeltaUpdate;

	/**
	 * Leaves object fields null, numbers zero and the flag false; toString still works on such an
	 * instance and prints null for each missing part.
	 */
	public MTCTDetails() {
	}

	/**
	 * Several neighbouring parameters share a type, so swapping currentHeadsUpRound and
	 * currentSOSRound compiles and silently exchanges them. messageNumber goes to Message first.
	 */
	public MTCTDetails(int messageNumber, int mtctId,
			MTCTTourneyStatus mtctTourneyStatus,
			MTCTTourneyInfo mtctTourneyInfo, MTCTPrizeInfo prizeInfo,
			Map participantStatus, long lastUpdateTimeStamp,
			int lastParticipantNo, MTCTRebuyAddonInfo rebuyAddonInfo,
			ShootoutInfo shootoutInfo, List mtctEvents,
			byte currentHeadsUpRound, byte currentSOSRound,
			boolean removeScheduleOnDeltaUpdate) {
		super(messageNumber);
		this.mtctId = mtctId;
		this.mtctTourneyStatus = mtctTourneyStatus;
		this.mtctTourneyInfo = mtctTourneyInfo;
		this.prizeInfo = prizeInfo;
		this.participantStatus = participantStatus;
		this.lastUpdateTimeStamp = lastUpdateTimeStamp;
		this.lastParticipantNo = lastParticipantNo;
		this.rebuyAddonInfo = rebuyAddonInfo;
		this.shootoutInfo = shootoutInfo;
		this.mtctEvents = mtctEvents;
		this.currentHeadsUpRound = currentHeadsUpRound;
		this.currentSOSRound = currentSOSRound;
		this.removeScheduleOnDeltaUpdate = removeScheduleOnDeltaUpdate;
	}

	public MTCTDetails(int mtctId, MTCTTourneyStatus mtctTourneyStatus,
			MTCTTourneyInfo mtctTourneyInfo, MTCTPrizeInfo prizeInfo,
			Map participantStatus, long lastUpdateTimeStamp,
			int lastParticipantNo, MTCTRebuyAddonInfo rebuyAddonInfo,
			ShootoutInfo shootoutInfo, List mtctEvents,
			byte currentHeadsUpRound, byte currentSOSRound,
			boolean removeScheduleOnDeltaUpdate) {
		this.mtctId = mtctId;
		this.mtctTourneyStatus = mtctTourneyStatus;
		this.mtctTourneyInfo = mtctTourneyInfo;
		this.prizeInfo = prizeInfo;
		this.participantStatus = participantStatus;
		this.lastUpdateTimeStamp = lastUpdateTimeStamp;
		this.lastParticipantNo = lastParticipantNo;
		this.rebuyAddonInfo = rebuyAddonInfo;
		this.shootoutInfo = shootoutInfo;
		this.mtctEvents = mtctEvents;
		this.currentHeadsUpRound = currentHeadsUpRound;
		this.currentSOSRound = currentSOSRound;
		this.removeScheduleOnDeltaUpdate = removeScheduleOnDeltaUpdate;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public byte getCurrentHeadsUpRound() {
		return this.currentHeadsUpRound;
	}

	public byte getCurrentSOSRound() {
		return this.currentSOSRound;
	}

	public int getLastParticipantNo() {
		return this.lastParticipantNo;
	}

	public long getLastUpdateTimeStamp() {
		return this.lastUpdateTimeStamp;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List getMtctEvents() {
		return this.mtctEvents;
	}

	public int getMtctId() {
		return this.mtctId;
	}

	public MTCTTourneyInfo getMtctTourneyInfo() {
		return this.mtctTourneyInfo;
	}

	public MTCTTourneyStatus getMtctTourneyStatus() {
		return this.mtctTourneyStatus;
	}

	/**
	 * Returns the stored map itself, so callers that add or remove entries change this message.
	 */
	public Map getParticipantStatus() {
		return this.participantStatus;
	}

	public MTCTPrizeInfo getPrizeInfo() {
		return this.prizeInfo;
	}

	public MTCTRebuyAddonInfo getRebuyAddonInfo() {
		return this.rebuyAddonInfo;
	}

	public boolean getRemoveScheduleOnDeltaUpdate() {
		return this.removeScheduleOnDeltaUpdate;
	}

	public ShootoutInfo getShootoutInfo() {
		return this.shootoutInfo;
	}

	public void setCurrentHeadsUpRound(byte currentHeadsUpRound) {
		this.currentHeadsUpRound = currentHeadsUpRound;
	}

	public void setCurrentSOSRound(byte currentSOSRound) {
		this.currentSOSRound = currentSOSRound;
	}

	public void setLastParticipantNo(int lastParticipantNo) {
		this.lastParticipantNo = lastParticipantNo;
	}

	public void setLastUpdateTimeStamp(long lastUpdateTimeStamp) {
		this.lastUpdateTimeStamp = lastUpdateTimeStamp;
	}

	public void setMtctEvents(List mtctEvents) {
		this.mtctEvents = mtctEvents;
	}

	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}

	public void setMtctTourneyInfo(MTCTTourneyInfo mtctTourneyInfo) {
		this.mtctTourneyInfo = mtctTourneyInfo;
	}

	public void setMtctTourneyStatus(MTCTTourneyStatus mtctTourneyStatus) {
		this.mtctTourneyStatus = mtctTourneyStatus;
	}

	public void setParticipantStatus(Map participantStatus) {
		this.participantStatus = participantStatus;
	}

	public void setPrizeInfo(MTCTPrizeInfo prizeInfo) {
		this.prizeInfo = prizeInfo;
	}

	public void setRebuyAddonInfo(MTCTRebuyAddonInfo rebuyAddonInfo) {
		this.rebuyAddonInfo = rebuyAddonInfo;
	}

	public void setRemoveScheduleOnDeltaUpdate(
			boolean removeScheduleOnDeltaUpdate) {
		this.removeScheduleOnDeltaUpdate = removeScheduleOnDeltaUpdate;
	}

	public void setShootoutInfo(ShootoutInfo shootoutInfo) {
		this.shootoutInfo = shootoutInfo;
	}

	/**
	 * Nested objects, the map and the list are appended through String.valueOf, so their text
	 * depends on their own toString and null prints as null. A large participant map makes this
	 * string long.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append("MTCTDetails").append(
				"|mN-").append(this.msgNumber).append("|mI-").append(
				this.mtctId).append("|mTS-")
				.append(this.mtctTourneyStatus).append("|mTI-").append(
						this.mtctTourneyInfo).append("|pI-").append(
						this.prizeInfo).append("|pS-").append(
						this.participantStatus).append("|lUTS-").append(
						this.lastUpdateTimeStamp).append("|lPN-").append(
						this.lastParticipantNo).append("|rAI-").append(
						this.rebuyAddonInfo).append("|sI-").append(
						this.shootoutInfo).append("|mE-")
				.append(this.mtctEvents).append("|cHUR-").append(
						this.currentHeadsUpRound).append("|cSOSR-").append(
						this.currentSOSRound).append("|rSODU-").append(
						this.removeScheduleOnDeltaUpdate).toString();
	}
}
