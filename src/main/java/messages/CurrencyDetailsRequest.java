/*
 * Request Message carrying a raw Vector of currency codes, stored by reference. The element type
 * is not enforced, so a reader must cast each entry.
 */
package messages;

import common.Message;

import java.util.Vector;

/**
 * Asks for the CurrencyDetails of the given currency codes (Strings).
 */
public class CurrencyDetailsRequest extends Message {

    private static final String MESSAGE_NAME = "CurrencyDetailsRequest";
    private Vector currencyCodes;

    public CurrencyDetailsRequest() {
    }

    public CurrencyDetailsRequest(Vector currencyCodes) {
        this.currencyCodes = currencyCodes;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Vector getCurrencyCodes() {
        return currencyCodes;
    }

    /**
     * An empty Vector prints as [] and a null one as null after |cC-.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|cC-").append(currencyCodes).toString();
    }
}
