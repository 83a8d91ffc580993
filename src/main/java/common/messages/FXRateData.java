/*
 * Message naming a currency pair by its from and to codes, with a raw Vector of factor entries.
 * Fields are set only by the constructor and read through getters.
 */
package common.messages;

import common.Message;

import java.util.Vector;

/**
 * Rates of one currency pair: one FXConversionFactor per markup type.
 */
public class FXRateData extends Message {

    private static final String MESSAGE_NAME = "FXRateData";
    private String fromCurrencyCode;
    private String toCurrencyCode;
    /**
     * A raw Vector, so the element type is not enforced and readers must cast each entry; a null
     * Vector is kept as is.
     */
    private Vector factors;

    public FXRateData() {
    }

    public FXRateData(String fromCurrencyCode, String toCurrencyCode, Vector factors) {
        this.fromCurrencyCode = fromCurrencyCode;
        this.toCurrencyCode = toCurrencyCode;
        this.factors = factors;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getFromCurrencyCode() {
        return fromCurrencyCode;
    }

    public String getToCurrencyCode() {
        return toCurrencyCode;
    }

    public Vector getFactors() {
        return factors;
    }

    /**
     * The Vector prints as [e1, e2] through each element's own toString, so nested messages appear
     * inline; a null Vector prints null.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|fCC-").append(fromCurrencyCode)
                .append("|tCC-").append(toCurrencyCode)
                .append("|f-").append(factors).toString();
    }
}
