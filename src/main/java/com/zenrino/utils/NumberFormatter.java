package com.zenrino.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts held in cents (money, chips and blinds alike) as units with a currency symbol:
 * 150050 with "€" gives "€1,500.50". EMPTY has no symbol and is used for chips and play money.
 */
public class NumberFormatter {

    /**
     * Where the symbol goes. NORMAL puts it in front of the number.
     */
    public enum FormatType {
        NORMAL
    }

    public static final NumberFormatter EMPTY = new NumberFormatter("");

    private final String currencySymbol;
    private final FormatType formatType;

    public NumberFormatter(String currencySymbol) {
        this(currencySymbol, FormatType.NORMAL);
    }

    public NumberFormatter(String currencySymbol, FormatType formatType) {
        // A null symbol is kept as "", so symbols can always be compared.
        this.currencySymbol = currencySymbol == null ? "" : currencySymbol;
        this.formatType = formatType == null ? FormatType.NORMAL : formatType;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * Currency amounts always show two decimals; without a symbol (chips) the decimals are shown
     * only when there are cents.
     */
    public String format(long cents) {
        return format(cents, currencySymbol.isEmpty());
    }

    /**
     * With trimZeroDecimals, whole amounts are shown without ".00".
     */
    public String format(long cents, boolean trimZeroDecimals) {
        String number = number(cents, trimZeroDecimals, true);
        if (cents < 0) {
            return "-" + currencySymbol + number.substring(1);
        }
        return currencySymbol + number;
    }

    /**
     * Bounty amounts: like format, but whole amounts without decimals.
     */
    public String bountyFormatDefault(long cents) {
        return format(cents, true);
    }

    /**
     * The bare number, no symbol and no grouping, e.g. for an editable field: 150050 gives
     * "1500.5", 150000 gives "1500".
     */
    public String WithOutGrouping(long cents) {
        return BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }

    private static String number(long cents, boolean trimZeroDecimals, boolean grouping) {
        boolean whole = cents % 100 == 0;
        DecimalFormat df = new DecimalFormat(trimZeroDecimals && whole ? "#,##0" : "#,##0.00",
                DecimalFormatSymbols.getInstance(Locale.US));
        df.setGroupingUsed(grouping);
        return df.format(BigDecimal.valueOf(cents, 2));
    }
}
