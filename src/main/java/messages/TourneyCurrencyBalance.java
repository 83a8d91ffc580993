/*
 * Wraps one long tournament-currency amount. The one-argument constructor sets it, and the
 * no-argument constructor leaves it at 0.
 */
package messages;

import common.Message;

/**
 * Tournament-currency (T$) balance of the user.
 */
public class TourneyCurrencyBalance extends Message {

    private static final String MESSAGE_NAME = "TourneyCurrencyBalance";
    private long tourneyCurrencyBalance;

    public TourneyCurrencyBalance() {
    }

    public TourneyCurrencyBalance(long tourneyCurrencyBalance) {
        this.tourneyCurrencyBalance = tourneyCurrencyBalance;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getTourneyCurrencyBalance() {
        return tourneyCurrencyBalance;
    }

    public String toString() {
        // With msgNumber 3 and a balance of 500, this returns
        // |MN-TourneyCurrencyBalance|mN-3|tCB-500.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|tCB-").append(tourneyCurrencyBalance).toString();
    }
}
