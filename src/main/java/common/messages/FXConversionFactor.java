/*
 * Immutable Message holding a markup type string and two conversion factors as independent longs.
 * All three are set by the constructor, read through getters and printed by toString. The reverse
 * factor is stored, not derived from the forward one.
 */
package common.messages;

import common.Message;

/**
 * Conversion factors between two currencies for one markup type ("cashgames", ...).
 * Factors are fixed point: 1000000000 stands for 1.0.
 */
public class FXConversionFactor extends Message {

    private static final String MESSAGE_NAME = "FXConversionFactor";
    private String markupType;
    private long conversionFactor4Client;
    private long reverseConversionFactor4Client;

    public FXConversionFactor() {
    }

    /**
     * Both factors are stored as given, with no check that they are non-zero or that one is the
     * inverse of the other.
     */
    public FXConversionFactor(String markupType, long conversionFactor4Client, long reverseConversionFactor4Client) {
        this.markupType = markupType;
        this.conversionFactor4Client = conversionFactor4Client;
        this.reverseConversionFactor4Client = reverseConversionFactor4Client;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getMarkupType() {
        return markupType;
    }

    public long getConversionFactor4Client() {
        return conversionFactor4Client;
    }

    public long getReverseConversionFactor4Client() {
        return reverseConversionFactor4Client;
    }

    /**
     * The tags follow msgNumber in field order, for example
     * |MN-FXConversionFactor|mN-0|mT-cashgames|cFC-5|rCFC-7 for factors 5 and 7.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|mT-").append(markupType)
                .append("|cFC-").append(conversionFactor4Client)
                .append("|rCFC-").append(reverseConversionFactor4Client).toString();
    }
}
