package com.zenrino.context.state.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Currency code to display symbol ("EUR" -> "€"), as sent by the server (CurrencyDetailsList).
 */
public class CurrencyCodeMap {

    private final Map<String, String> codeToSymbol;

    public CurrencyCodeMap(Map<String, String> codeToSymbol) {
        this.codeToSymbol = codeToSymbol == null ? new HashMap<String, String>() : new HashMap<String, String>(codeToSymbol);
    }

    /**
     * The symbol for the code; an unknown code stands for itself, null gives "".
     */
    public String symbolByCode(String code) {
        if (code == null) {
            return "";
        }
        String symbol = codeToSymbol.get(code);
        return symbol != null ? symbol : code;
    }

    /**
     * A modifiable copy of the entries.
     */
    public Map<String, String> getCurrencies() {
        return new HashMap<String, String>(codeToSymbol);
    }
}
