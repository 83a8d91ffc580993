/*
 * Message holding one currency pair and its forward and reverse factors in a single flat object,
 * with no markup type. All four fields are set only by the constructor and read through getters.
 * The no-argument form leaves the codes null and both factors 0.
 */
package common.messages;

import common.Message;

/**
 * The rate of one currency pair applied to a tournament buy-in (fixed point, 1000000000 = 1.0).
 */
public class FXRateDetails extends Message {

    private static final String MESSAGE_NAME = "FXRateDetails";
    private String fromCurrencyCode;
    private String toCurrencyCode;
    private long conversionFactor4Client;
    private long reverseConversionFactor4Client;

    public FXRateDetails() {
    }

    /**
     * The codes and factors are stored as given, with no check that the codes differ or that the
     * two factors correspond.
     */
    public FXRateDetails(String fromCurrencyCode, String toCurrencyCode, long conversionFactor4Client, long reverseConversionFactor4Client) {
        this.fromCurrencyCode = fromCurrencyCode;
        this.toCurrencyCode = toCurrencyCode;
        this.conversionFactor4Client = conversionFactor4Client;
        this.reverseConversionFactor4Client = reverseConversionFactor4Client;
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

    public long getConversionFactor4Client() {
        return conversionFactor4Client;
    }

    public long getReverseConversionFactor4Client() {
        return reverseConversionFactor4Client;
    }

    /**
     * The fCC, tCC, cFC and rCFC tags follow msgNumber in field order, so an unset instance prints
     * |fCC-null|tCC-null|cFC-0|rCFC-0 after the number.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|fCC-").append(fromCurrencyCode)
                .append("|tCC-").append(toCurrencyCode)
                .append("|cFC-").append(conversionFactor4Client)
                .append("|rCFC-").append(reverseConversionFactor4Client).toString();
    }
}
