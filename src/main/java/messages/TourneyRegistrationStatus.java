/*
 * Reports whether registrations are open for the tournament identified by mtctId. It is a Message
 * with one int id and one boolean flag, and toString renders both as a pipe-delimited line.
 */
package messages;

import common.Message;

public class TourneyRegistrationStatus extends Message {

    private int mtctId;
    /**
     * A message built with the no-arg constructor holds false here, so it reports registrations
     * closed until setRegistrationsOpen(true) is called.
     */
    private boolean registrationsOpen;

    private static final String MESSAGE_NAME = "TourneyRegistrationStatus";

    public TourneyRegistrationStatus() {
        super();
    }

    /**
     * Sets the inherited message number through Message(int); the two-argument form below leaves
     * it to Message's no-arg constructor.
     */
    public TourneyRegistrationStatus(int msgNumber, int mtctId, boolean registrationsOpen) {
        super(msgNumber);
        this.mtctId = mtctId;
        this.registrationsOpen = registrationsOpen;
    }

    public TourneyRegistrationStatus(int mtctId, boolean registrationsOpen) {
        this.mtctId = mtctId;
        this.registrationsOpen = registrationsOpen;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getMtctId() {
        return mtctId;
    }

    public boolean getRegistrationsOpen() {
        return registrationsOpen;
    }

    public void setMtctId(int mtctId) {
        this.mtctId = mtctId;
    }

    public void setRegistrationsOpen(boolean registrationsOpen) {
        this.registrationsOpen = registrationsOpen;
    }

    /**
     * Prints the flag as true or false, for example
     * |MN-TourneyRegistrationStatus|mN-3|mI-42|rO-true.
     */
    public String toString() {
        return new StringBuffer().append("|").append("MN").append("-").append(MESSAGE_NAME).append("|").append("mN")
            .append("-").append(msgNumber).append("|").append("mI").append("-").append(mtctId).append("|").append(
                "rO").append("-").append(registrationsOpen).toString();
    }

}
