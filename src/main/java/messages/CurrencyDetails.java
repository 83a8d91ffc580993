/*
 * Pairs a currency code with its display symbol in an immutable Message, set by the constructor
 * and read through getters.
 */
package messages;

import common.Message;

/**
 * Code and display symbol of one currency.
 */
public class CurrencyDetails extends Message {

    private static final String MESSAGE_NAME = "CurrencyDetails";
    private String code;
    private String symbol;

    public CurrencyDetails() {
    }

    public CurrencyDetails(String code, String symbol) {
        this.code = code;
        this.symbol = symbol;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getCode() {
        return code;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * For example, new CurrencyDetails("USD", "$") with msgNumber 0 prints
     * |MN-CurrencyDetails|mN-0|c-USD|s-$.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|c-").append(code)
                .append("|s-").append(symbol).toString();
    }
}
