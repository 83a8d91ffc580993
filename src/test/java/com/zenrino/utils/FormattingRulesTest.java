package com.zenrino.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrino.context.state.data.ConversionRateMap;
import com.zenrino.context.state.data.CurrencyCodeMap;
import com.zenrino.context.state.data.NumberFormatterMap;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * Currency conversion: the rates and symbols the server sends, as the tables convert with them.
 */
public class FormattingRulesTest {

    @Test
    public void converterBuiltFromServerMapsConvertsAndFormats() {
        Map<String, String> symbols = new HashMap<>();
        symbols.put("EUR", "€");
        symbols.put("USD", "$");
        CurrencyCodeMap codes = new CurrencyCodeMap(symbols);
        Map<String, CurrencyRate> rates = new HashMap<>();
        // 1 EUR = 1.10 USD, fixed point with nine decimals, as the FX snapshot sends it
        rates.put(ConversionRateMap.makeKey("EUR", "USD"), new CurrencyRate(1100000000L, 909090909L));
        ConversionRateMap rateMap = new ConversionRateMap(rates);

        // as ToolBox.converterForGame: balance in the user's USD, game in EUR
        CurrencyRate rate = rateMap.getConversionRate("EUR", "USD");
        CurrencyConverter c = new CurrencyConverter(new NumberFormatter(codes.symbolByCode("USD")),
                new NumberFormatter(codes.symbolByCode("EUR")), rate);
        assertTrue(c.isMultiCurrency());
        assertEquals("$11.00", c.gameToBalanceStr(1000));
        assertEquals("€10.00", c.gameStr(1000));

        // only the opposite pair known: its reverse is used
        assertEquals(909L, rateMap.getConversionRate("USD", "EUR").toB(1000));
        assertNull(rateMap.getConversionRate("EUR", "GBP"));
        // unknown code stands for itself; play money has no symbol
        assertEquals("GBP", codes.symbolByCode("GBP"));
        NumberFormatterMap formatters = new NumberFormatterMap(codes);
        assertEquals("€", formatters.formatterForEntry("EUR", false).getCurrencySymbol());
        assertEquals("", formatters.formatterForEntry("EUR", true).getCurrencySymbol());
        assertFalse(new CurrencyConverter(formatters.formatterForEntry("EUR", false)).isMultiCurrency());
    }
}
