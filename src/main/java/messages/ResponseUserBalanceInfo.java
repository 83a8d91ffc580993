/*
 * Pairs a real-money and a play-money balance in one message. There is no setter, so only the
 * two-argument constructor fills the parts, and toString writes the name, the message number and
 * both parts.
 */
package messages;

import common.Message;

/**
 * Real and play-money balances of the user. Either part may be null.
 */
public class ResponseUserBalanceInfo extends Message {

    private static final String MESSAGE_NAME = "ResponseUserBalanceInfo";
    private RealBalance realBalance;
    private PlayBalance playBalance;

    public ResponseUserBalanceInfo() {
    }

    public ResponseUserBalanceInfo(RealBalance realBalance, PlayBalance playBalance) {
        this.realBalance = realBalance;
        this.playBalance = playBalance;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public RealBalance getRealBalance() {
        return realBalance;
    }

    public PlayBalance getPlayBalance() {
        return playBalance;
    }

    public String toString() {
        // Each part prints through its own toString after the rB or pB tag, or as null when it is
        // absent.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|rB-").append(realBalance)
                .append("|pB-").append(playBalance).toString();
    }
}
