/*
 * Message that reports an integer status for a numbered participant; both values are plain ints
 * stored and printed without checks.
 */
package messages;

import common.Message;

public class LSHeadsUpParticipantStatus extends Message

    {
    private final static String MESSAGE_NAME = "LSHeadsUpParticipantStatus";
    private int participantNo;
    private int status;

    public LSHeadsUpParticipantStatus()
        {
        super();
        }

    /**
     * Two ints here mean participantNo then status; the three-int form prepends msgNumber, so
     * adding or dropping an argument shifts which field each value fills.
     */
    public LSHeadsUpParticipantStatus(int participantNo, int status)
        {
        this.participantNo = participantNo;
        this.status = status;
        }

    public LSHeadsUpParticipantStatus(int msgNumber, int participantNo,
        int status)
        {
        super(msgNumber);
        this.participantNo = participantNo;
        this.status = status;
        }

    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public int getParticipantNo()
        {
        return participantNo;
        }

    public int getStatus()
        {
        return status;
        }

    public void setParticipantNo(int participantNo)
        {
        this.participantNo = participantNo;
        }

    public void setStatus(int status)
        {
        this.status = status;
        }

    /**
     * participantNo 2, status 1 and msgNumber 5 give
     * "|MN-LSHeadsUpParticipantStatus|mN-5|pN-2|s-1".
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(
            MESSAGE_NAME).append("|mN-").append(msgNumber).append("|pN-").append(
            participantNo).append("|s-").append(status).toString();
        }
    }
