/*
 * Holds one participant's rank record: rank, tournament id, participant number and eliminated
 * position. All four are ints set by the constructor and replaceable through setters, with no
 * range checks. DealMakingDetailsVo has a tourney-rank dialog type, but it holds no field of this
 * type, so rank records are passed around separately from the details object.
 */
package com.zenrino.poker.mtct.pg.dealmaking.vo;

public class DealMakingTourneyRankVo
{
	private int trnyRank;
	private int mtctId;
	private int participantNo;
	private int eliminatedPosition;


	public DealMakingTourneyRankVo(int trnyRank, int mtctId, int participantNo, int eliminatedPosition){

		this.trnyRank = trnyRank;
		this.mtctId = mtctId	;
		this.participantNo = participantNo;
		this.eliminatedPosition = eliminatedPosition;
	}

	public int getTrnyRank()
	{
		return this.trnyRank;
	}
	public void setTrnyRank(int trnyRank)
	{
		this.trnyRank = trnyRank;
	}
	public int getMtctId()
	{
		return this.mtctId;
	}
	public void setMtctId(int mtctId)
	{
		this.mtctId = mtctId;
	}
	public int getParticipantNo()
	{
		return this.participantNo;
	}
	public void setParticipantNo(int participantNo)
	{
		this.participantNo = participantNo;
	}
	public int getEliminatedPosition()
	{
		return this.eliminatedPosition;
	}
	public void setEliminatedPosition(int eliminatedPosition)
	{
		this.eliminatedPosition = eliminatedPosition;
	}


}
