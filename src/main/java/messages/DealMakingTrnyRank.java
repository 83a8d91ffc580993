/*
 * Carries tournament ranking figures for deal making as a Message in four int fields: trnyRank,
 * mtctId, participantNo and eliminatedPosition. Each is set through a constructor or setter and
 * returned unchanged. No method checks the four values or relates them to one another.
 */
package messages;

import common.Message;

public class DealMakingTrnyRank extends Message
{

    private int trnyRank;
    private int mtctId;
    private int participantNo;
    private int eliminatedPosition;
	private static final String MESSAGE_NAME = "DealMakingTrnyRank";

    /**
     * All four ints start at 0, which cannot be told apart from a real value of 0.
     */
    public DealMakingTrnyRank()
    {
    }

	/**
	 * All four parameters are int, so swapping two of them compiles without error. The order must
	 * match the field order shown.
	 */
	public DealMakingTrnyRank(int trnyRank,int mtctId,int participantNo,int eliminatedPosition)
	{
		this.trnyRank = trnyRank;
		this.mtctId = mtctId;
		this.participantNo = participantNo;
		this.eliminatedPosition = eliminatedPosition;
	}

	/**
	 * Five int parameters with msgNumber first, which goes to Message. A misplaced argument
	 * compiles silently here as well.
	 */
	public DealMakingTrnyRank(int msgNumber,int trnyRank,int mtctId,int participantNo,int eliminatedPosition)
	{
		super(msgNumber);
		this.trnyRank = trnyRank;
		this.mtctId = mtctId;
		this.participantNo = participantNo;
		this.eliminatedPosition = eliminatedPosition;
	}

	public int getEliminatedPosition()
	{
		return eliminatedPosition;
	}

	public int getMtctId()
	{
		return mtctId;
	}

	public int getParticipantNo()
	{
		return participantNo;
	}

	public int getTrnyRank()
	{
		return trnyRank;
	}

	public void setEliminatedPosition(int eliminatedPosition)
	{
		this.eliminatedPosition = eliminatedPosition;
	}

	public void setMtctId(int mtctId)
	{
		this.mtctId = mtctId;
	}

	public void setParticipantNo(int participantNo)
	{
		this.participantNo = participantNo;
	}

	public void setTrnyRank(int trnyRank)
	{
		this.trnyRank = trnyRank;
	}

	/**
	 * Final, and the name equals the class's simple name.
	 */
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	/**
	 * For example, rank 3, mtctId 12, participant 7 and eliminated position 4 print as
	 * |tR-3|mI-12|pN-7|eP-4 after the name and number tags.
	 */
	public String toString()
	{
        return new StringBuffer(350)
                            .append("|MN-")
                            .append(MESSAGE_NAME)
                            .append("|mN-")
                            .append(this.msgNumber)
                            .append("|tR-")
                            .append(trnyRank)
                            .append("|mI-")
                            .append(mtctId)
                            .append("|pN-")
                            .append(participantNo)
                            .append("|eP-")
                            .append(eliminatedPosition)
                            .toString();
	}
}
