/*
 * Carries an MTCT id with noOfParticipants, both ints. Constructors and setters store values
 * without checks, so zero or negative counts pass through unchanged.
 */
package messages;

import common.Message;

public class LSMTCTRegistrationChangeEvent extends Message {
    private final static String MESSAGE_NAME = "LSMTCTRegistrationChangeEvent";

    private int    mtctId;
    private int     noOfParticipants;

    public LSMTCTRegistrationChangeEvent() {
    }

    /**
     * With only ints in both signatures, (mtctId, noOfParticipants) and (messageNumber, mtctId,
     * noOfParticipants) differ only in argument count; a three-int call always reads its first
     * value as the message number.
     */
    public LSMTCTRegistrationChangeEvent(int mtctId, int noOfParticipants) {
        super();
        this.mtctId = mtctId;
        this.noOfParticipants = noOfParticipants;
    }

    public LSMTCTRegistrationChangeEvent(int messageNumber, int mtctId, int noOfParticipants) {
        super(messageNumber);
        this.mtctId = mtctId;
        this.noOfParticipants = noOfParticipants;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMtctId() {
        return mtctId;
    }

    public int getNoOfParticipants() {
        return noOfParticipants;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setNoOfParticipants(int noOfParticipants) {
        this.noOfParticipants = noOfParticipants;
    }

    /**
     * Id 12 with 30 participants ends in |mI-12|nOP-30.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("|MN-").append       (MESSAGE_NAME);
        sb.append("|mN-").append       (msgNumber);
        sb.append("|mI-").append       (mtctId);
        sb.append("|nOP-").append       (noOfParticipants);

        return sb.toString();
    }



}
