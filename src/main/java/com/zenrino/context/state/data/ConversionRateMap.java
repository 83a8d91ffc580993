package com.zenrino.context.state.data;

import com.zenrino.utils.CurrencyRate;

import java.util.HashMap;
import java.util.Map;

/**
 * Exchange rates between currency pairs (FXRateSnapshot), keyed by makeKey(from, to).
 */
public class ConversionRateMap {

    private final Map<String, CurrencyRate> rates;

    public ConversionRateMap(Map<String, CurrencyRate> rates) {
        this.rates = rates == null ? new HashMap<String, CurrencyRate>() : rates;
    }

    public static String makeKey(String fromCurrencyCode, String toCurrencyCode) {
        return String.valueOf(fromCurrencyCode).toUpperCase() + ">" + String.valueOf(toCurrencyCode).toUpperCase();
    }

    /**
     * The rate from one currency to another; when only the opposite pair is known, its reverse;
     * null when neither is.
     */
    public CurrencyRate getConversionRate(String fromCurrencyCode, String toCurrencyCode) {
        CurrencyRate rate = rates.get(makeKey(fromCurrencyCode, toCurrencyCode));
        if (rate == null) {
            CurrencyRate reverse = rates.get(makeKey(toCurrencyCode, fromCurrencyCode));
            if (reverse != null) {
                rate = reverse.makeReverse();
            }
        }
        return rate;
    }
}
