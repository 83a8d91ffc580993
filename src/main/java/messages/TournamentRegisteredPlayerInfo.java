/*
 * Holds one player's registration in a tournament as a Message. The data covers ids for the
 * tournament, brand, table and jackpot, plus rank, participant number, category, eliminated
 * position, registration type and qualified chips. Both constructors assign the same ten values,
 * and the longer one first passes a message number to Message. Getters and setters read and
 * replace single fields, and toString prints them all in declaration order.
 */
package messages;

import common.Message;

public class TournamentRegisteredPlayerInfo extends Message {
	
	private static final  String MESSAGE_NAME = "TournamentRegisteredPlayerInfo";
	
	private int mtctId;
	
	/**
	 * The only reference-typed field; it stays null after the no-argument constructor, and
	 * toString prints that as "null".
	 */
	private String brandId;

	private int rank;
	
	private int participantNo;
	
	/**
	 * An int here, unlike the byte used under the same name in TournamentParticipantRankInfo, so
	 * values copied into that class need a cast and wrap outside -128 to 127.
	 */
	private int tournamentCategory;
	
	private int tableId;
	
	private int sngJackpotId;
	
	private int eliminatedPosition;
	
	private int regType;
	
	/**
	 * Kept as a long, as in TournamentParticipantRankInfo, so values pass between the two classes
	 * without a cast.
	 */
	private long qualifiedChips;

	public TournamentRegisteredPlayerInfo() {
	}

	/**
	 * The seven int parameters from rank through regType sit side by side, so arguments given in
	 * the wrong order still compile; keep this exact order at every call site.
	 */
	public TournamentRegisteredPlayerInfo(int mtctId, String brandId,
			int rank, int participantNo, int tournamentCategory, int tableId,
			int sngJackpotId, int eliminatedPosition, int regType, long qualifiedChips) {
		this.mtctId = mtctId;
		this.brandId = brandId;
		this.rank = rank;
		this.participantNo = participantNo;
		this.tournamentCategory = tournamentCategory;
		this.tableId = tableId;
		this.sngJackpotId = sngJackpotId;
		this.eliminatedPosition = eliminatedPosition;
		this.regType = regType;
		this.qualifiedChips = qualifiedChips;
	}

	/**
	 * Same assignments as the constructor above, preceded by passing messageNumber to Message; a
	 * new field has to be added to both.
	 */
	public TournamentRegisteredPlayerInfo(int messageNumber, int mtctId, String brandId, int rank, int participantNo,
			int tournamentCategory, int tableId, int sngJackpotId, int eliminatedPosition, int regType, long qualifiedChips) {
		super(messageNumber);
		this.mtctId = mtctId;
		this.brandId = brandId;
		this.rank = rank;
		this.participantNo = participantNo;
		this.tournamentCategory = tournamentCategory;
		this.tableId = tableId;
		this.sngJackpotId = sngJackpotId;
		this.eliminatedPosition = eliminatedPosition;
		this.regType = regType;
		this.qualifiedChips = qualifiedChips;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getBrandId() {
		return brandId;
	}

	/**
	 * @return Returns the eliminatedPosition.
	 */
	public int getEliminatedPosition() {
		return eliminatedPosition;
	}

	public int getMtctId() {
		return mtctId;
	}

	public int getParticipantNo() {
		return participantNo;
	}

	/**
	 * @return Returns the qualifiedChips.
	 */
	public long getQualifiedChips() {
		return qualifiedChips;
	}

	public int getRank() {
		return rank;
	}
	
	public int getRegType() {
		return regType;
	}

	public int getSngJackpotId() {
		return sngJackpotId;
	}

	public int getTableId() {
		return tableId;
	}

	public int getTournamentCategory() {
		return tournamentCategory;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	/**
	 * @param eliminatedPosition The eliminatedPosition to set.
	 */
	public void setEliminatedPosition(int eliminatedPosition) {
		this.eliminatedPosition = eliminatedPosition;
	}

	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}

	public void setParticipantNo(int participantNo) {
		this.participantNo = participantNo;
	}

	/**
	 * @param qualifiedChips The qualifiedChips to set.
	 */
	public void setQualifiedChips(long qualifiedChips) {
		this.qualifiedChips = qualifiedChips;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setRegType(int regType) {
		this.regType = regType;
	}

	public void setSngJackpotId(int sngJackpotId) {
		this.sngJackpotId = sngJackpotId;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	public void setTournamentCategory(int tournamentCategory) {
		this.tournamentCategory = tournamentCategory;
	}

	public String toString() {
		// For example, msgNumber 3, mtctId 10, brandId "b", and all other values 0 give
		// "|MN-TournamentRegisteredPlayerInfo|mN-3|mI-10|bI-b|r-0|pN-0|tC-0|tI-0|sJI-0|eP-0|rT-0|qC-0".
		return  "|MN-"+MESSAGE_NAME+"|mN-"+msgNumber+"|mI-"+mtctId+"|bI-"+brandId+"|r-"+rank+"|pN-"+participantNo+"|tC-"+tournamentCategory+"|tI-"+tableId+
				"|sJI-"+sngJackpotId+"|eP-"+eliminatedPosition+"|rT-"+regType+"|qC-"+qualifiedChips;
	}

}
