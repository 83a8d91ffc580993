/*
 * Message that pairs a currency code string with an amount held as a long; it only stores and
 * returns these two values and formats them for logging.
 */
package messages;

import common.Message;

public class LSCurrencyAmount extends Message

    {
    private final static String MESSAGE_NAME = "LSCurrencyAmount";
    private String currencyCode;
    /**
     * Held as a whole long; nothing here scales, rounds or checks its sign.
     */
    private long currencyAmount;

    public LSCurrencyAmount()
        {
        super();
        }

    public LSCurrencyAmount(int msgNumber, String currencyCode,
        long currencyAmount)
        {
        super(msgNumber);
        this.currencyCode = currencyCode;
        this.currencyAmount = currencyAmount;
        }

    /**
     * msgNumber is not set here; the no-arg superclass constructor runs implicitly.
     */
    public LSCurrencyAmount(String currencyCode, long currencyAmount)
        {
        this.currencyCode = currencyCode;
        this.currencyAmount = currencyAmount;
        }

    public final String _getMessageName()
        {
        return MESSAGE_NAME;
        }


    public long getCurrencyAmount()
        {
        return currencyAmount;
        }

    public String getCurrencyCode()
        {
        return currencyCode;
        }

    public void setCurrencyAmount(long currencyAmount)
        {
        this.currencyAmount = currencyAmount;
        }

    public void setCurrencyCode(String currencyCode)
        {
        this.currencyCode = currencyCode;
        }

    /**
     * Example: code "EUR", amount 1250 and msgNumber 4 give
     * "|MN-LSCurrencyAmount|mN-4|cC-EUR|cA-1250".
     */
    public String toString()
        {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).
            append("|mN-").append(msgNumber).append("|cC-").append(
            currencyCode).append("|cA-").append(currencyAmount).toString();
        }
    }
