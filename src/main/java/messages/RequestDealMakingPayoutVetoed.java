/*
 * Payload-free deal-making Message; the only data is the number passed to Message, and toString
 * prints it after the fixed name, as in "|MN-RequestDealMakingPayoutVetoed|mN-6".
 */
package messages;

import common.Message;

public class RequestDealMakingPayoutVetoed extends Message {

    private static final String MESSAGE_NAME = "RequestDealMakingPayoutVetoed";

    public RequestDealMakingPayoutVetoed() {
    }

    public RequestDealMakingPayoutVetoed(int msgNumber) {
        super(msgNumber);
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("|MN-").append(MESSAGE_NAME);
        s.append("|mN-").append(msgNumber);
        return s.toString();
    }
}
