package com.zenrino.context.state.data;

import com.zenrino.utils.NumberFormatter;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Formatters for lobby entries by game currency, one per code.
 */
public class NumberFormatterMap {

    private final CurrencyCodeMap currencyCodeMap;
    private final ConcurrentHashMap<String, NumberFormatter> formatters = new ConcurrentHashMap<String, NumberFormatter>();

    public NumberFormatterMap(CurrencyCodeMap currencyCodeMap) {
        this.currencyCodeMap = currencyCodeMap;
    }

    /**
     * Play-money entries and entries without a currency get the symbol-less formatter.
     */
    public NumberFormatter formatterForEntry(String currencyCode, boolean isPlayMoney) {
        if (isPlayMoney || currencyCode == null || currencyCode.isEmpty()) {
            return NumberFormatter.EMPTY;
        }
        NumberFormatter f = formatters.get(currencyCode);
        if (f == null) {
            f = new NumberFormatter(currencyCodeMap.symbolByCode(currencyCode));
            formatters.put(currencyCode, f);
        }
        return f;
    }
}
