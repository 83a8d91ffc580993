package com.zenrino.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrino.context.state.data.ConversionRateMap;
import com.zenrino.context.state.data.CurrencyCodeMap;
import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.context.state.vars.AppCompositeVariableResolver;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * J75 currency formatting and conversion, and the url-variable and version rules the start-up
 * screens rest on.
 */
public class FormattingRulesTest {

    @Test
    public void amountsAreCentsWithSymbolGroupingAndTrimming() {
        NumberFormatter eur = new NumberFormatter("€");
        assertEquals("€1,500.50", eur.format(150050));
        assertEquals("€1,500.00", eur.format(150000));
        assertEquals("€1,500", eur.format(150000, true));
        assertEquals("-€0.05", eur.format(-5));
        assertEquals("1500.5", eur.WithOutGrouping(150050));
        // chips and play money: no symbol, decimals only when there are cents
        assertEquals("2,000", NumberFormatter.EMPTY.format(200000));
        assertEquals("0.50", NumberFormatter.EMPTY.format(50));
    }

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

    @Test
    public void urlVariablesResolveFirstAnswerAndKeepUnknown() {
        NamedMessageFormat.IVariableResolver session = new NamedMessageFormat.IVariableResolver() {
            @Override
            public String get(String varId) {
                return "session:sso".equals(varId) ? "TOKEN" : null;
            }
        };
        NamedMessageFormat.IVariableResolver other = new NamedMessageFormat.IVariableResolver() {
            @Override
            public String get(String varId) {
                return "session:sso".equals(varId) ? "OTHER" : "app:lang-id".equals(varId) ? "fr" : null;
            }
        };
        String url = NamedMessageFormat.format("https://h:8080/p?sso=session:sso&l=app:lang-id&x=app:unknown",
                new AppCompositeVariableResolver(null, session, other));
        assertEquals("https://h:8080/p?sso=TOKEN&l=fr&x=app:unknown", url);
    }

    @Test
    public void versionsCompareNumericallyByPart() {
        assertTrue(VersionComparator.isOlder("5.6.3", "5.10"));
        assertFalse(VersionComparator.isOlder("5.6", "5.6.0"));
        assertFalse(VersionComparator.isOlder("6.0", "5.9.9"));
    }
}
