/*
 * Carries the user's three net balances in one message. The three-argument constructor sets all
 * parts, and the no-argument constructor leaves them all null. The getters return the same objects
 * that were passed in, and toString flattens everything into one pipe-separated line.
 */
package messages;

import common.Message;

/**
 * Net real, play-money and tournament-currency balances of the user. Any part may be null.
 */
public class ResponseNetUserBalanceInfo extends Message {

    private static final String MESSAGE_NAME = "ResponseNetUserBalanceInfo";
    private NetRealBalance netRealBalance;
    private PlayBalance playBalance;
    private TourneyCurrencyBalance tourneyCurrencyBalance;

    public ResponseNetUserBalanceInfo() {
    }

    public ResponseNetUserBalanceInfo(NetRealBalance netRealBalance, PlayBalance playBalance, TourneyCurrencyBalance tourneyCurrencyBalance) {
        this.netRealBalance = netRealBalance;
        this.playBalance = playBalance;
        this.tourneyCurrencyBalance = tourneyCurrencyBalance;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public NetRealBalance getNetRealBalance() {
        return netRealBalance;
    }

    public PlayBalance getPlayBalance() {
        return playBalance;
    }

    public TourneyCurrencyBalance getTourneyCurrencyBalance() {
        return tourneyCurrencyBalance;
    }

    public String toString() {
        // StringBuffer.append writes a null part as the text null. A present part is written
        // through its own toString, so its tagged fields appear nested after the outer tag, as in
        // |tCB-|MN-TourneyCurrencyBalance|mN-...
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|nRB-").append(netRealBalance)
                .append("|pB-").append(playBalance)
                .append("|tCB-").append(tourneyCurrencyBalance).toString();
    }
}
