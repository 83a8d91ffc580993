/*
 * Wraps a Vector of CurrencyDetails in one Message; the Vector is stored and returned by
 * reference.
 */
package messages;

import common.Message;

import java.util.Vector;

/**
 * The CurrencyDetails pushed after login, or asked for with CurrencyDetailsRequest.
 */
public class CurrencyDetailsList extends Message {

    private static final String MESSAGE_NAME = "CurrencyDetailsList";
    /**
     * The element type is checked only at compile time. Generics are erased, so the contents of a
     * deserialized Vector are not checked.
     */
    private Vector<CurrencyDetails> currencies;

    public CurrencyDetailsList() {
    }

    public CurrencyDetailsList(Vector<CurrencyDetails> currencies) {
        this.currencies = currencies;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Vector<CurrencyDetails> getCurrencies() {
        return currencies;
    }

    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|c-").append(currencies).toString();
    }
}
