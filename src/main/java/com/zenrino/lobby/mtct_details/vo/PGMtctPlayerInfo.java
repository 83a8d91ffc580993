/*
 * Holds one tournament participant's standing, bounty and prize data as public fields. equals and
 * hashCode treat two records as equal when every field except isByePlayer matches, with the name
 * compared ignoring case. hashCode hashes the name through caseInsensitiveHash, so equal records
 * get equal hashes.
 */
package com.zenrino.lobby.mtct_details.vo;

import com.zenrino.lobby.vo.MtctPlayerPrizeType;
import com.zenrino.lobby.vo.MtctUserTTPAwardType;

public class PGMtctPlayerInfo {
	/**
	 * Numeric fields start at -1 and the two enum fields at null. The copy constructor carries
	 * every field, isByePlayer included.
	 */
	public int participantNo = -1;
	public long chips = -1;
	public int chipsRank = -1;
	public int rank = -1;
	public int noOfBounties = -1;
	public int totalBountyWon = -1;
	public int specialBountyAmount = -1;
	public int progressiveOnHeadBountyAmount = -1;
	public String participantName = "";
	public boolean isByePlayer = false;
	public int bountyValue = -1;
	public int prizeAmt = -1;
	public int prizeMsgTemplateId = -1;
	public long qualifiedChips = -1;
	public MtctPlayerPrizeType prizeType;
	public MtctUserTTPAwardType userTTPAwardType;

	public PGMtctPlayerInfo(PGMtctPlayerInfo other) {
		this.chips = other.chips;
		this.participantNo = other.participantNo;
		this.chipsRank = other.chipsRank;
		this.rank = other.rank;
		this.noOfBounties = other.noOfBounties;
		this.totalBountyWon = other.totalBountyWon;
		this.specialBountyAmount = other.specialBountyAmount;
		this.participantName = other.participantName;
		this.isByePlayer = other.isByePlayer;
		this.bountyValue = other.bountyValue;
		this.progressiveOnHeadBountyAmount = other.progressiveOnHeadBountyAmount;
		this.prizeAmt = other.prizeAmt;
		this.prizeMsgTemplateId = other.prizeMsgTemplateId;
		this.prizeType = other.prizeType;
		this.userTTPAwardType = other.userTTPAwardType;
		this.qualifiedChips = other.qualifiedChips;
	}

	public PGMtctPlayerInfo() {
	}

	/**
	 * isByePlayer is left out of the comparison, so bye marking does not change equality. The name
	 * comparison expects this record's name to be non-null.
	 */
	public boolean equals(Object o) {
		if (o == this)
			return true;
		else if (o == null || o.getClass() != getClass())
			return false;

		final PGMtctPlayerInfo o1 = (PGMtctPlayerInfo) o;
		boolean equals = participantNo == o1.participantNo
				&& participantName.equalsIgnoreCase(o1.participantName)
				&& chips == o1.chips
				&& chipsRank == o1.chipsRank
				&& rank == o1.rank
				&& noOfBounties == o1.noOfBounties
				&& totalBountyWon == o1.totalBountyWon
				&& specialBountyAmount == o1.specialBountyAmount
				&& bountyValue == o1.bountyValue
				&& progressiveOnHeadBountyAmount == o1.progressiveOnHeadBountyAmount
				&& prizeAmt == o1.prizeAmt
				&& prizeMsgTemplateId == o1.prizeMsgTemplateId
				&& prizeType == o1.prizeType && userTTPAwardType == o1.userTTPAwardType
				&& qualifiedChips == o1.qualifiedChips;
		return equals;
	}

	public int hashCode() {
		int result = 1;
		// A null name hashes to 0. Names that are equal ignoring case hash alike: "Ab" and "aB"
		// both reach 31 * 'a' + 'b'.
		result = 31 * result + ((participantName == null) ? 0 : caseInsensitiveHash(participantName));
		result = 31 * result + participantNo;
		result = 31 * result + Long.valueOf(chips).hashCode();
		result = 31 * result + chipsRank;
		result = 31 * result + rank;
		result = 31 * result + noOfBounties;
		result = 31 * result + totalBountyWon;
		result = 31 * result + specialBountyAmount;
		result = 31 * result + bountyValue;
		result = 31 * result + progressiveOnHeadBountyAmount;
		result = 31 * result + prizeAmt;
		result = 31 * result + prizeMsgTemplateId;
		result = 31 * result + (prizeType != null ? prizeType.hashCode() : 0);
		result = 31 * result + (userTTPAwardType != null ? userTTPAwardType.hashCode() : 0);
		result = 31 * result + Long.valueOf(qualifiedChips).hashCode();
		return result;
	}

	/**
	 * Each char is upper-cased and then lower-cased before mixing, matching the per-character
	 * folding of equalsIgnoreCase, so the hash agrees with equals for such names.
	 */
	private static int caseInsensitiveHash(String s) {
		int h = 0;
		for (int i = 0; i < s.length(); i++) {
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
		}
		return h;
	}

	/**
	 * Builds a newline-separated dump of every field, one label and value per line.
	 */
	public String toString() {
		String result = "participantNo: " + participantNo + "\n" + "participiantName: " + participantName
				+ "\n" + "chips: " + chips + "\n" + "chipsRank: " + chipsRank
				+ "\n" + "Rank: " + rank + "\n" + "noOfBounties: " + noOfBounties
				+ "\n" + "totalBountyWon: " + totalBountyWon
				+ "\n" + "specialBountyAmount: "
				+ specialBountyAmount
				+ "\n" + "bountyValue: " + bountyValue + "\n" + "isByePlayer: "
				+ isByePlayer
				+ "\n" + "progressiveOnHeadBountyAmount: "
				+ progressiveOnHeadBountyAmount
				+ "\n" + "prizeAmt: " + prizeAmt + "\n" + "prizeMsgTemplateId: "
				+ prizeMsgTemplateId + "\n" + "prizeType: " + prizeType + "\n"
				+ "userTTPAwardType: " + userTTPAwardType + "\n" + "qualifiedChips: " + qualifiedChips + "\n";
		return result;
	}
}
