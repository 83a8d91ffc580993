package com.zenrino.context.utils;

import java.util.Map;

/**
 * Base of the brand's web page url builders.
 */
public abstract class WebUrlProvider {

    /**
     * Appends params as a query to base ("?" or, when base has a query already, "&"). Values go in
     * as given: callers encode those that need it. A null base stays null.
     */
    protected static String buildURL(String base, Map<String, String> params) {
        if (base == null || params == null || params.isEmpty()) {
            return base;
        }
        StringBuilder sb = new StringBuilder(base);
        char separator = base.indexOf('?') >= 0 ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(separator).append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
            separator = '&';
        }
        return sb.toString();
    }
}
