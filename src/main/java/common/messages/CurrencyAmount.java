/*
 * Immutable Message holding a currency code and a long amount. Both are set only by the
 * two-argument constructor and read through getters. The no-argument form leaves the code null and
 * the amount 0.
 */
package common.messages;

import common.Message;

/**
 * An amount in the smallest unit of a currency (cents for EUR), with the currency code.
 */
public class CurrencyAmount extends Message {

    private static final String MESSAGE_NAME = "CurrencyAmount";
    private String currencyCode;
    private long amount;

    public CurrencyAmount() {
    }

    public CurrencyAmount(String currencyCode, long amount) {
        this.currencyCode = currencyCode;
        this.amount = amount;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * For example, new CurrencyAmount("EUR", 150) with msgNumber left at 0 prints
     * |MN-CurrencyAmount|mN-0|cC-EUR|a-150, and a null code prints as null.
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|cC-").append(currencyCode)
                .append("|a-").append(amount).toString();
    }
}
