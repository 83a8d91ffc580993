/*
 * Wraps a raw Vector of rate entries in one Message so that a whole set of pairs travels together.
 * The Vector is stored and returned by reference, so changes a caller makes are seen by this
 * message.
 */
package common.messages;

import common.Message;

import java.util.Vector;

/**
 * Pushed after login: the current FXRateData of every currency pair.
 */
public class FXRateSnapshot extends Message {

    private static final String MESSAGE_NAME = "FXRateSnapshot";
    private Vector fxRates;

    public FXRateSnapshot() {
    }

    public FXRateSnapshot(Vector fxRates) {
        this.fxRates = fxRates;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Vector getFxRates() {
        return fxRates;
    }

    /**
     * Each element prints through its own toString inside [ ].
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|fR-").append(fxRates).toString();
    }
}
