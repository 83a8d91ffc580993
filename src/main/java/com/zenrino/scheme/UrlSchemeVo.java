package com.zenrino.scheme;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One link to handle (deep link, web page link, tel/mail/store link), split into its parts:
 * scheme, host, path and decoded query parameters. Opaque links (tel:, mailto:) have only a
 * scheme; their host, path and parameters are null or empty.
 */
public class UrlSchemeVo {

    private final Object source;
    private final String url;
    private final String scheme;
    private final String host;
    private final String path;
    private final Map<String, Object> queryParams;

    public UrlSchemeVo(Object source, String url) {
        this.source = source;
        this.url = url;
        Uri uri = Uri.parse(url);
        this.scheme = uri.getScheme();
        Map<String, Object> params = new HashMap<>();
        if (uri.isHierarchical()) {
            this.host = uri.getHost();
            this.path = uri.getPath();
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        } else {
            this.host = null;
            this.path = null;
        }
        this.queryParams = Collections.unmodifiableMap(params);
    }

    /**
     * Who asked for the link (a web view, the launcher intent, ...).
     */
    public Object getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public String getScheme() {
        return scheme;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public Map<String, Object> getQueryParams() {
        return queryParams;
    }

    @Override
    public String toString() {
        return "UrlSchemeVo{" + url + " from " + source + "}";
    }
}
