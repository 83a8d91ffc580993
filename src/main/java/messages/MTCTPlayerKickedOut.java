/*
 * Describes one participant leaving a tournament as a Message: the tournament id, a rank, a
 * participant number and an eliminated position, all plain ints. Both constructors take them in
 * the order id, rank, participant number, eliminated position, which differs from the field
 * declaration order; the longer one first passes a message number up to Message.
 */
package messages;

import common.Message;

public class MTCTPlayerKickedOut extends Message
{
    private int eliminatedPosition;

    private int mtctId;

    private int participantNo;

    private int rank;

    public MTCTPlayerKickedOut()
    {
    }

    /**
     * Four int parameters in a row, so swapping rank and eliminated position compiles silently and
     * only shows up in the data.
     */
    public MTCTPlayerKickedOut(int mtctId, int rank, int participantNo, int eliminatedPosition)
    {
        this.mtctId = mtctId;

        this.rank = rank;

        this.participantNo = participantNo;

        this.eliminatedPosition = eliminatedPosition;
    }

    public MTCTPlayerKickedOut(int msgNumber, int mtctId, int rank, int participantNo, int eliminatedPosition)
    {
        super(msgNumber);
        this.mtctId = mtctId;

        this.rank = rank;

        this.participantNo = participantNo;

        this.eliminatedPosition = eliminatedPosition;
    }

    private static final String MESSAGE_NAME = "MTCTPlayerKickedOut";

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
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

    public int getRank()
    {
        return rank;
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

    public void setRank(int rank)
    {
        this.rank = rank;
    }

    public String toString()
    {
        // Tags follow the constructor order: r- rank, pN- participant number, eP- eliminated
        // position.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|mI-" + mtctId + "|r-"
        + rank + "|pN-" + participantNo + "|eP-" + eliminatedPosition;
    }
}
